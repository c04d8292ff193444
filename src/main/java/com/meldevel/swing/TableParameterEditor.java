package com.meldevel.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Button holding a Vector of table rows; a click edits them in a DialogTableParameter.
 */
public class TableParameterEditor extends JButton implements ControlableValue {
    private Component mcmpParent;

    private boolean mbModal;

    private String mstrThreadName;

    private Vector mvtDefinition;

    private Vector mvtValue;

    public TableParameterEditor(Component cmpParent, boolean bModal, String strThreadName, Vector vtDefinition) {
        mcmpParent = cmpParent;
        mbModal = bModal;
        mstrThreadName = strThreadName;
        mvtDefinition = vtDefinition;
        // Starts from an empty Vector, so the button reads "(0 rows)" and onClick never hands null
        // to the dialog.
        setValue(null);
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onClick();
            }
        });
    }

    protected void onClick() {
        // The dialog writes the rows back into mvtValue on OK.
        WindowManager.centeredWindow(new DialogTableParameter(mcmpParent, mbModal, mstrThreadName, mvtDefinition, mvtValue));
        // Refreshes the row count once the dialog returns; with a non-modal dialog setVisible
        // returns at once, so this runs before any edit.
        setValue(mvtValue);
    }

    /**
     * Null is kept as an empty Vector, so a property with no value yet can be edited.
     */
    public void setValue(Object objValue) {
        // Any non-null value must be a Vector, or the cast throws ClassCastException.
        mvtValue = objValue == null ? new Vector() : (Vector) objValue;
        setText(String.valueOf(getDisplayValue(mvtValue)));
    }

    public Object getValue() {
        return mvtValue;
    }

    /**
     * Ignores the held value; objValue must be a Vector, e.g. three rows show "(3 rows)".
     */
    public Object getDisplayValue(Object objValue) {
        return "(" + ((Vector) objValue).size() + " rows)";
    }

    public String getThreadName() {
        return mstrThreadName;
    }

    public Vector getDefinition() {
        return mvtDefinition;
    }
}
