/*
 * Number editor bound to Long through the superclass constructor.
 */
package com.l2fprod.common.propertysheet.editor;

public class LongPropertyEditor extends NumberPropertyEditor {

  /**
   * LongPropertyEditor's constructor.
   */
  public LongPropertyEditor() {
    super(Long.class);
  }
}
