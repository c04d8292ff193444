/*
 * Holds one etched Border, created at class load, for components to share.
 */
package com.meldevel.swing;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class Skin {
    public static final Border BORDER_ETCHED = BorderFactory.createEtchedBorder();
}
