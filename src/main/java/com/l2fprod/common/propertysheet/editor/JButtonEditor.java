/*
 * Table-editing button used by MapPropertyEditor. A click deep-copies the current Vector of rows,
 * opens a table dialog on the copy, then stores the copy and fires a change from old to new on the
 * owning editor. Copying first leaves the old Vector untouched, so listeners receive two distinct
 * objects. Exceptions are logged and shown in an error dialog.
 */
package com.l2fprod.common.propertysheet.editor;

import com.meldevel.swing.DialogTableParameter;
import com.meldevel.swing.MessageBox;
import com.meldevel.swing.TableParameterEditor;
import com.meldevel.swing.WindowManager;
import com.meldevel.util.Global;
import com.meldevel.util.LogUtil;

import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

class JButtonEditor extends TableParameterEditor {
    private MapPropertyEditor editor;
    public JButtonEditor( MapPropertyEditor editor, Component cmp, boolean bModal, String strThreadName,
                          Vector vtDefinition ) {
        super(cmp, bModal, strThreadName, vtDefinition);        
        this.editor = editor;
    }

    /**
     * Copies nested Vectors recursively at any depth and shares every non-Vector element. For
     * example, [[a, b], c] gives a new outer and a new inner Vector holding the same a, b and c. A
     * null input returns null.
     */
    public static Vector cloneVector( Vector vt ) {
      if (vt == null) {
          return null;
      }
      Vector vtReturn = new Vector();
      Iterator it = vt.iterator();
      while (it.hasNext()) {
          Object obj = it.next();
          if (obj instanceof Vector) {
              vtReturn.add( cloneVector((Vector) obj) );
          } else {
              vtReturn.add( obj );
          }
      }
      return vtReturn;
    }

    protected void onClick() {
        try {
            Vector vtOldValue = (Vector) getValue();
            Vector vtNewValue = cloneVector(vtOldValue);
            DialogTableParameter dlg = new DialogTableParameter(null, true, getThreadName(), getDefinition(), vtNewValue);
            WindowManager.centeredWindow( dlg );
            // Once centeredWindow returns, the copy is stored and the change is fired without
            // checking whether any row was edited.
            setValue( vtNewValue );
            editor.firePropertyChange( vtOldValue, vtNewValue );
        } catch( Exception e ) {
            LogUtil.log.error( "Error", e );
            MessageBox.showMessageDialog( this, e, Global.APP_NAME, JOptionPane.ERROR_MESSAGE );
        }
    }
}
