package com.l2fprod.common.propertysheet.editor;

import java.util.Vector;

/**
 * ListPropertyEditor.<br>
 * Offers the values of the "LIST" user data in a combo box.
 */
public class ListPropertyEditor extends ComboBoxPropertyEditor {

  /**
   * ListPropertyEditor's constructor.
   */
  public ListPropertyEditor() {
    super();
  }
  
    @Override
    public void initEditor() {
        Object objDefinition = getProperty().getUserdata( "LIST" );
        Vector vtDefinition = null;
        // Missing or non-Vector LIST data gives an empty choice list instead of an error.
        if (objDefinition instanceof Vector) {
            vtDefinition = (Vector) objDefinition;
        } else {
            vtDefinition = new Vector();
        }
        Object[] values = new Object[vtDefinition.size()];
        vtDefinition.toArray(values);
        setAvailableValues(values);
    }
}
