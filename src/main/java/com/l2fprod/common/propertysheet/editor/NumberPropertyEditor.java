package com.l2fprod.common.propertysheet.editor;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

public class NumberPropertyEditor extends AbstractPropertyEditor {

    /**
     * @param type Integer, Long, Short, Float or Double: the class of the value.
     */
    public NumberPropertyEditor(final Class type) {
        // The whole text must parse through type.valueOf(String), so no digits are lost to a
        // locale format and "12abc" is no number; empty text is null.
        DefaultFormatter formatter = new DefaultFormatter() {
            public Object stringToValue(String text) throws ParseException {
                if (text.equals("")) {
                    return null;
                }
                try {
                    // Calls the static valueOf(String) through reflection. For Integer, "1.5"
                    // fails there and becomes a ParseException.
                    return type.getMethod("valueOf", String.class).invoke(null, text);
                } catch (Exception ex) {
                    throw new ParseException(text, 0);
                }
            }
        };
        // Insert mode, so a typed character goes in beside the next one instead of replacing it.
        formatter.setOverwriteMode(false);
        editor = new JFormattedTextField(formatter);
    }

    /**
     * The typed number; text that is no number leaves the last valid value.
     */
    public Object getValue() {
        JFormattedTextField txt = (JFormattedTextField) editor;
        try {
            txt.commitEdit();
        } catch (ParseException ex) {}
        return txt.getValue();
    }

    public void setValue(Object value) {
        ((JFormattedTextField) editor).setValue(value);
    }
}
