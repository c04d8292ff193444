/*
 * Combo-box editor with two choices, Boolean.TRUE and Boolean.FALSE. Each choice is shown with its
 * label looked up in the dictionary.
 */
package com.l2fprod.common.propertysheet.editor;

import com.meldevel.dictionary.DefaultDictionary;

public class BooleanPropertyEditor extends ComboBoxPropertyEditor {

/**
 * BooleanPropertyEditor's constructor.
 */
public BooleanPropertyEditor() {
  super();
    Object[] values = new Object[] {
        new Value(Boolean.TRUE, DefaultDictionary.getString("true")),
        new Value(Boolean.FALSE, DefaultDictionary.getString("false")),
    };
    setAvailableValues(values);
  }
}
