/*
 * Edits a property through a button that passes the current value to an EditorCallback taken from
 * the property's "DEFINITION" user data. initEditor must run before getValue or setValue, because
 * both cast the editor field to the nested button. A click gives the stored value to the callback.
 * If the callback reports a change, the holder's object becomes the new value and a change from
 * old to new is fired on the owning editor. Exceptions raised while editing are logged and shown
 * in an error dialog instead of being thrown on.
 */
package com.l2fprod.common.propertysheet.editor;

import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.datatype.EditorCallback;
import com.meldevel.swing.MessageBox;
import com.meldevel.util.Global;
import com.meldevel.util.LogUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class DynamicPropertyEditor extends AbstractPropertyEditor {
    @Override
    public void initEditor() {
        Property property = getProperty();
        EditorCallback callback = (EditorCallback) property.getUserdata("DEFINITION");
        editor = new JButtonEditor( this, callback, property );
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

    static public class JButtonEditor extends JButton {
        private final EditorCallback callback;
        private final Property property;
        private DynamicPropertyEditor editor;
        private Object value;

        public JButtonEditor( DynamicPropertyEditor editor, EditorCallback callback, Property property ) {
            super("(Click to edit)");
            this.editor = editor;
            this.callback = callback;
            this.property = property;

            addActionListener( new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onClick();
                }
            });
        }

        protected void onClick() {
            try {
                EditorCallback.ObjectHolder o = new EditorCallback.ObjectHolder();
                Object currentValue = getValue();
                // The holder is read only when onEdit returns true. On false, the stored value
                // stays and no event is fired.
                boolean changed = callback.onEdit(currentValue, property, o);
                if (changed) {
                    setValue( o.getObject() );
                    // setValue runs first, so the button already holds the new value when
                    // listeners hear of the change.
                    editor.firePropertyChange( currentValue, o.getObject() );
                }
            } catch( Exception e ) {
                LogUtil.log.error( "Error", e );
                MessageBox.showMessageDialog( this, e, Global.APP_NAME, JOptionPane.ERROR_MESSAGE );
            }
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

}
