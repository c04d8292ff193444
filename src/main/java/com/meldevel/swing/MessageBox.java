/*
 * Shows an exception's message in a Swing option pane; the short overload titles it with the
 * application name and uses the error icon.
 */
package com.meldevel.swing;

import com.meldevel.util.Global;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageBox {
    public static void showMessageDialog(Component parent, Exception e) {
        showMessageDialog(parent, e, Global.APP_NAME, JOptionPane.ERROR_MESSAGE);
    }

    public static void showMessageDialog(Component parent, Exception e, String strTitle, int iType) {
        JOptionPane.showMessageDialog(parent, e.getMessage(), strTitle, iType);
    }
}
