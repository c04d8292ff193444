/*
 * Contract for components holding a value with a separate display form.
 */
package com.meldevel.swing;

public interface ControlableValue {
    public void setValue(Object value);
    public Object getValue();
    public Object getDisplayValue(Object value);
    
}
