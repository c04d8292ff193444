/*
 * Edits a property as masked password text, with an optional length cap from the "LENGTH" user
 * data. Values are written with String.valueOf and read back as the field's text, so a null value
 * reads back as an empty string.
 */
package com.l2fprod.common.propertysheet.editor;

import com.l2fprod.common.util.LookAndFeelTweaks;
import com.meldevel.swing.JXPassword;
import com.meldevel.util.StringUtil;

/**
 * PasswordPropertyEditor.<br>
 * Uses a {@link JXPassword} as the default editor.
 */
public class PasswordPropertyEditor extends AbstractPropertyEditor {
    @Override
    public void initEditor() {
        editor = new JXPassword();

        editor.setBorder(LookAndFeelTweaks.EMPTY_BORDER);

        String strLength = StringUtil.nvl( getProperty().getUserdata("LENGTH"), "" );

        // An empty LENGTH skips the call. Zero, negative or unparsable text sets -1; for example,
        // "abc" leaves iLength at 0.
        if (!strLength.equals("")) {
            int iLength = 0;
            try {
                iLength = Integer.parseInt(strLength);
            } catch( NumberFormatException ex ) {}
            if (iLength > 0) {
                ((JXPassword) editor).setMaxLength( iLength );
            } else {
                ((JXPassword) editor).setMaxLength( -1 );
            }            
        }

    }

    @Override
    public Object getValue() {
        return ((JXPassword) editor).getText();
    }

    @Override
    public void setValue(Object value) {
        if (value == null) {
            ((JXPassword) editor).setText("");
        } else {
            ((JXPassword) editor).setText(String.valueOf(value));
        }
    }
}
