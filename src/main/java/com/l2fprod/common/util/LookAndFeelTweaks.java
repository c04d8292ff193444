package com.l2fprod.common.util;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Holds shared Swing constants; each field is a single instance reused by every caller.
 */
public class LookAndFeelTweaks {
    // For editors drawn inside a table cell.
    public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder();
}
