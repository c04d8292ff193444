/*
 * Edits a property as single-line text set up from the "MASK", "LENGTH" and "FILTER" user data. An
 * empty entry leaves that setting untouched. Values are written with String.valueOf and read back
 * as text, so null reads back as an empty string and non-string values come back as String.
 */
package com.l2fprod.common.propertysheet.editor;

import com.l2fprod.common.util.LookAndFeelTweaks;
import com.meldevel.swing.JXText;
import com.meldevel.util.StringUtil;

/**
 * StringPropertyEditor.<br>
 * Uses a {@link JXText} as the default editor.
 */
public class StringPropertyEditor extends AbstractPropertyEditor {
    public void initEditor() {
      editor = new JXText();

      String strMask = StringUtil.nvl(getProperty().getUserdata("MASK"), "");
      String strLength = StringUtil.nvl(getProperty().getUserdata("LENGTH"), "");
      String strFilter = StringUtil.nvl(getProperty().getUserdata("FILTER"), "");

      if (!strMask.equals("")) JXText.class.cast(editor).setMask( strMask );

      // A LENGTH of "20" caps input at 20 characters. "0", "-5" or unparsable text such as "x"
      // sets -1.
      if (!strLength.equals("")) {
          int iLength = 0;
          try {
              iLength = Integer.parseInt(strLength);
          } catch (NumberFormatException ex) {}

          if (iLength > 0) {
              ((JXText) editor).setMaxLength( iLength );
          } else {
              ((JXText) editor).setMaxLength( -1 );
          }
      }

      if (!strFilter.equals("")) JXText.class.cast(editor).setFilter(strFilter);

      JXText.class.cast(editor).setHistoryEnabled(false);

      editor.setBorder(LookAndFeelTweaks.EMPTY_BORDER);
    }

    @Override
    public Object getValue() {
        return ((JXText) editor).getText();
    }

    @Override
    public void setValue(Object value) {
        if (value == null) {
            ((JXText) editor).setText("");
        } else {
            ((JXText) editor).setText(String.valueOf(value));
        }
    }
}
