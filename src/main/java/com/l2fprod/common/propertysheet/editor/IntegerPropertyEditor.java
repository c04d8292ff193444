/*
 * Number editor bound to Integer through the superclass constructor.
 */
package com.l2fprod.common.propertysheet.editor;

public class IntegerPropertyEditor extends NumberPropertyEditor {

  /**
   * IntegerPropertyEditor's constructor.
   */
  public IntegerPropertyEditor() {
    super(Integer.class);
  }
}
