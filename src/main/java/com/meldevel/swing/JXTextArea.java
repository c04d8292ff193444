/*
 * Text area whose setMaxLength stores the limit in a ConstraintFilter built around this area.
 */
package com.meldevel.swing;

import javax.swing.JTextArea;

public class JXTextArea extends JTextArea {
    private ConstraintFilter mFilter = new ConstraintFilter(this);

    public void setMaxLength(int length) {
        mFilter.iMaxLength = length;
    }
}
