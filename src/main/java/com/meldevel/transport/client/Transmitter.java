/*
 * Client-side transmitter type, declared with no fields or methods.
 */
package com.meldevel.transport.client;

public class Transmitter {
}
