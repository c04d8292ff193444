/*
 * Number editor bound to Double through the superclass constructor.
 */
package com.l2fprod.common.propertysheet.editor;

public class DoublePropertyEditor extends NumberPropertyEditor {

  /**
   * DoublePropertyEditor's constructor.
   */
  public DoublePropertyEditor() {
    super(Double.class);
  }
}
