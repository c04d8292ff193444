/*
 * Edits a property as multi-line text, with an optional length cap from the "LENGTH" user data. A
 * null value displays as an empty string, and getValue always returns the area's text.
 */
package com.l2fprod.common.propertysheet.editor;

import com.l2fprod.common.util.LookAndFeelTweaks;
import com.meldevel.swing.JXTextArea;
import com.meldevel.util.StringUtil;

/**
 * TextAreaPropertyEditor.<br>
 * Uses a {@link JXTextArea} as the default editor.
 */
public class TextAreaPropertyEditor extends AbstractPropertyEditor {
    public void initEditor() {
      editor = new JXTextArea();

      String strLength = StringUtil.nvl(getProperty().getUserdata("LENGTH"), "");

      if (!strLength.equals("")) {
          int iLength = 0;
          try {
              iLength = Integer.parseInt(strLength);
          } catch (NumberFormatException ex) {}

          // A positive LENGTH becomes the cap. Zero, negative or unparsable text sets -1.
          if (iLength > 0) {
              ((JXTextArea) editor).setMaxLength( iLength );
          } else {
              ((JXTextArea) editor).setMaxLength( -1 );
          }
      }

      editor.setBorder(LookAndFeelTweaks.EMPTY_BORDER);
    }

    @Override
    public Object getValue() {
        return ((JXTextArea) editor).getText();
    }

    @Override
    public void setValue(Object value) {
        if (value == null) {
            ((JXTextArea) editor).setText("");
        } else {
            ((JXTextArea) editor).setText(String.valueOf(value));
        }
    }
}
