/*
 * Contract for supplying a Packet that requests combo box data.
 */
package com.meldevel.swing;

import com.meldevel.transport.Packet;

public interface UIConfigurable {
    public Packet getQueryComboDataRequest();
}
