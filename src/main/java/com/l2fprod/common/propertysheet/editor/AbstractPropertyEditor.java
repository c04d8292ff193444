package com.l2fprod.common.propertysheet.editor;

import com.l2fprod.common.propertysheet.Property;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

/**
 * Base of the property editors: the host calls setProperty, shows getCustomEditor, then uses
 * setValue/getValue and listens for "value" changes.
 */
public abstract class AbstractPropertyEditor {
    protected JComponent editor;
    private Property mProperty;
    private PropertyChangeSupport pcsListeners = new PropertyChangeSupport(this);

    public void setProperty(Property property) {
        mProperty = property;
        // initEditor runs after the property is stored, so subclasses can read getProperty()
        // there. It runs again on every setProperty call.
        initEditor();
    }

    public Property getProperty() {
        return mProperty;
    }

    public Class getType() {
        // Throws NullPointerException until setProperty has been called.
        return mProperty.getType();
    }

    /**
     * Called by setProperty; subclasses build their editor here from the property's user data.
     */
    public void initEditor() {
    }

    public boolean canHandle(Class type) {
        return false;
    }

    public JComponent getCustomEditor() {
        return editor;
    }

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcsListeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcsListeners.removePropertyChangeListener(listener);
    }

    protected void firePropertyChange(Object oldValue, Object newValue) {
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null.
        pcsListeners.firePropertyChange("value", oldValue, newValue);
    }
}
