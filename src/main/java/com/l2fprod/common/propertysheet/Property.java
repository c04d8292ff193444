package com.l2fprod.common.propertysheet;

/**
 * One value edited by a property editor, with free user data (LENGTH, MASK, LIST, DEFINITION...).
 */
public interface Property {
    public String getDisplayName();
    /**
     * The value's class, which AbstractPropertyEditor.getType returns.
     */
    public Class getType();
    public Object getValue();
    public Object getUserdata(String key);
}
