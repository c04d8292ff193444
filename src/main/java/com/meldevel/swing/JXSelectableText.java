/*
 * A BorderLayout panel with a JXText in the center and a FixedButton on the east side. getText and
 * setText pass straight to the inner field, so its constraints and history apply to them.
 */
package com.meldevel.swing;

import com.l2fprod.common.propertysheet.editor.FixedButton;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A JXText with a "..." button on its right; subclasses listen to the button.
 */
public class JXSelectableText extends JPanel {
    private JXText txtValue = new JXText();

    private FixedButton btnChoose = new FixedButton();

    public JXSelectableText() {
        super(new BorderLayout());
        add(txtValue, BorderLayout.CENTER);
        add(btnChoose, BorderLayout.EAST);
    }

    public String getText() {
        return txtValue.getText();
    }

    public void setText(String strText) {
        txtValue.setText(strText);
    }

    /**
     * Callers attach their action listeners to this button.
     */
    public JButton getChooseButton() {
        return btnChoose;
    }
}
