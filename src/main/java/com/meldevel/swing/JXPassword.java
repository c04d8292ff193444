/*
 * A password field with a length cap; zero or less means no cap.
 */
package com.meldevel.swing;

import javax.swing.JPasswordField;

public class JXPassword extends JPasswordField {
    private ConstraintFilter mFilter = new ConstraintFilter(this);

    public void setMaxLength(int length) {
        mFilter.iMaxLength = length;
    }
}
