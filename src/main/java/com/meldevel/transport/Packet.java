/*
 * Transport packet type; as declared here it holds no fields or methods.
 */
package com.meldevel.transport;

public class Packet {
}
