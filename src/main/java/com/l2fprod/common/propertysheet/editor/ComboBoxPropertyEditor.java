/*
 * Edits a property by picking one entry from a JComboBox of available values; entries may be Value
 * wrappers that show one text and stand for another object. getValue unwraps the selection, and
 * setValue finds the matching entry by value or by shown text. Each action event of the box fires
 * a "value" change from the last announced value to the new one. setValue goes through that path
 * too, because selecting an index raises the box's action event.
 */
package com.l2fprod.common.propertysheet.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboBoxPropertyEditor extends AbstractPropertyEditor {
    // The value last announced, the old side of the next change event.
    private Object mOldValue;

    public ComboBoxPropertyEditor() {
        // The listener is registered once, before any model is set, so it survives
        // setAvailableValues replacing the model.
        editor = new JComboBox();
        ((JComboBox) editor).addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object objNew = getValue();
                // mOldValue starts as null, so the first event reports null as the old value.
                firePropertyChange(mOldValue, objNew);
                mOldValue = objNew;
            }
        });
    }

    public void setAvailableValues(Object[] values) {
        ((JComboBox) editor).setModel(new DefaultComboBoxModel(values));
    }

    public Object getValue() {
        return valueOf(((JComboBox) editor).getSelectedItem());
    }

    /**
     * Selects the item whose value equals value or whose text equals String.valueOf(value), else
     * none.
     */
    public void setValue(Object value) {
        JComboBox cbo = (JComboBox) editor;
        int iSelected = -1;
        // The loop stops at the first match. With entries Value(1, "One") and "2",
        // setValue(Integer 2) fails the equals test against "2" but matches on text, since both
        // sides print as "2".
        for (int i = 0; i < cbo.getItemCount() && iSelected < 0; i++) {
            Object objItem = cbo.getItemAt(i);
            if ((value != null && value.equals(valueOf(objItem)))
                    || String.valueOf(objItem).equals(String.valueOf(value))) {
                iSelected = i;
            }
        }
        // An index of -1 clears the selection when nothing matched.
        cbo.setSelectedIndex(iSelected);
    }

    private static Object valueOf(Object item) {
        // Plain entries stand for themselves.
        return item instanceof Value ? ((Value) item).mValue : item;
    }

    /**
     * A combo item that shows visualValue and stands for value.
     */
    public static class Value {
        private Object mValue;
        private Object mVisualValue;

        public Value(Object value, Object visualValue) {
            mValue = value;
            mVisualValue = visualValue;
        }

        /**
         * The combo box's default renderer shows this text, and setValue's text comparison uses it
         * too.
         */
        public String toString() {
            return String.valueOf(mVisualValue);
        }
    }
}
