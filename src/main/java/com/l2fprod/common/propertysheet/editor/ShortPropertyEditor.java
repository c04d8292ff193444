/*
 * Number editor bound to Short through the superclass constructor.
 */
package com.l2fprod.common.propertysheet.editor;

public class ShortPropertyEditor extends NumberPropertyEditor {

  /**
   * ShortPropertyEditor's constructor.
   */
  public ShortPropertyEditor() {
    super(Short.class);
  }
}
