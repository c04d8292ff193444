package com.meldevel.swing;

import java.awt.Window;

public class WindowManager {
    /**
     * Centres the window on the screen and shows it; a modal dialog blocks until it is closed.
     */
    public static void centeredWindow(Window window) {
        // Null centres on the screen using the current size, so size the window before calling.
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }
}
