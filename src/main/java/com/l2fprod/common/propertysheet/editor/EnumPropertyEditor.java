/*
 * Combo-box editor for enum types. It lists the type's constants, stores the selection as toString
 * text and turns that text back into a constant with Enum.valueOf.
 */
package com.l2fprod.common.propertysheet.editor;

public class EnumPropertyEditor extends ComboBoxPropertyEditor {

    @Override
    public void initEditor() {
        Class clazz = getType();
        if (clazz.isEnum()) {
            Object values[] = clazz.getEnumConstants();
            setAvailableValues(values);
        }
    }

    @Override
    public Object getValue() {
        Object obj = super.getValue();
        // With nothing selected, the property's current value is returned as it is.
        if (obj == null) {
            return getProperty().getValue();
        }
        // valueOf matches constant names, so the text stored by setValue must equal the constant's
        // name().
        return Enum.valueOf(getType(), String.valueOf(obj));
    }

    @Override
    public void setValue(Object value) {
        if (value == null) {
            super.setValue(getProperty().getValue());
        } else {
            super.setValue(((Enum) value).toString());
        }
    }

    @Override
    public boolean canHandle(Class type) {
        return type.isEnum();
    }
}
