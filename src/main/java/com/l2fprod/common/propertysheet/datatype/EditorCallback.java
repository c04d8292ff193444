package com.l2fprod.common.propertysheet.datatype;

import com.l2fprod.common.propertysheet.Property;

/**
 * Edits a value for DynamicPropertyEditor: returns true when it put a new value into the holder.
 */
public interface EditorCallback {
    public boolean onEdit(Object current, Property property, ObjectHolder holder) throws Exception;

    /**
     * Carries the new value out of onEdit, because the boolean result only reports whether a value
     * was set.
     */
    public static class ObjectHolder {
        private Object mObject;

        public Object getObject() {
            return mObject;
        }

        public void setObject(Object object) {
            mObject = object;
        }
    }
}
