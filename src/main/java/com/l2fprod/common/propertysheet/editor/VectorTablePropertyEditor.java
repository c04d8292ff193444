/*
 * Edits a Vector-of-rows property through a button that opens a table dialog whose columns come
 * from the property's "DEFINITION" user data, cast to Vector. Values pass unchanged between the
 * property and the nested button. initEditor must run first, since getValue and setValue cast the
 * editor field to that button. A click deep-copies the current rows, lets the dialog edit the
 * copy, then stores it and fires a change from the untouched old Vector to the new one.
 */
package com.l2fprod.common.propertysheet.editor;

import com.l2fprod.common.propertysheet.Property;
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

public class VectorTablePropertyEditor extends AbstractPropertyEditor {
    @Override
    public void initEditor() {
        Property property = getProperty();
        Vector vtDefinition = (Vector) property.getUserdata("DEFINITION");
        // The display name is passed as the thread-name argument, and null as the parent
        // component.
        editor = new JButtonEditor( this, null, true, property.getDisplayName(), vtDefinition );
    }

    @Override
    public Object getValue() {
        return ((JButtonEditor) editor).getValue();
    }

    @Override
    public void setValue(Object value) {
        if (value == null) {
            ((JButtonEditor) editor).setValue( null );
        } else {
            ((JButtonEditor) editor).setValue( value );
        }
    }

    static public class JButtonEditor extends TableParameterEditor {
        private VectorTablePropertyEditor editor;
        public JButtonEditor( VectorTablePropertyEditor editor, Component cmp, boolean bModal, String strThreadName,
                              Vector vtDefinition ) {
            super(cmp, bModal, strThreadName, vtDefinition);
            this.editor = editor;
        }

        /**
         * Copies nested Vectors recursively and shares leaf objects; for example, [[a], b] gives
         * new Vectors around the same a and b. Null returns null, so with no value set the dialog
         * receives null rows.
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
                // Stored and fired as soon as centeredWindow returns, with no check for edits, so
                // listeners may get two distinct Vectors with equal contents.
                setValue( vtNewValue );
                editor.firePropertyChange( vtOldValue, vtNewValue );
            } catch( Exception e ) {
                LogUtil.log.error( "Error", e );
                MessageBox.showMessageDialog( this, e, Global.APP_NAME, JOptionPane.ERROR_MESSAGE );
            }
        }
    }
}
