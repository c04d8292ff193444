package com.l2fprod.common.propertysheet.editor;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * A "..." button without margins.
 */
public final class FixedButton extends JButton {

  /**
   * FixedButton's constructor.
   */
  public FixedButton() {
    super("...");
    // Zero insets keep the button small enough to sit beside a table cell editor.
    setMargin(new Insets(0, 0, 0, 0));
  }
}
