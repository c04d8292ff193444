/*
 * Mutable holder for one string value whose text form is the value itself.
 */
package com.l2fprod.common.propertysheet.datatype;

public class TextAreaString {
    private String mstrValue;

    public TextAreaString() {
    }

    public String getValue() {
        return mstrValue;
    }

    public void setValue(String value) {
        mstrValue = value;
    }
    
    public String toString() {
        // Returns null, not the text "null", until setValue stores a string.
        return getValue();
    }
}
