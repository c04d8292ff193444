/*
 * Number editor bound to Float through the superclass constructor.
 */
package com.l2fprod.common.propertysheet.editor;

public class FloatPropertyEditor extends NumberPropertyEditor {

  /**
   * FloatPropertyEditor's constructor.
   */
  public FloatPropertyEditor() {
    super(Float.class);
  }
}
