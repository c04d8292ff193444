/*
 * Maps each field name to its component and also acts as one TrackChangeListener for the whole
 * form: backup, restore and clearBackup are forwarded to each field that tracks changes. Fields
 * that do not implement TrackChangeListener are skipped.
 */
package com.meldevel.swing;

import java.awt.Component;
import java.util.LinkedHashMap;

/**
 * The fields of one built form by component name, in the order of the form's component tree.
 */
public class FormData extends LinkedHashMap<String, Component> implements TrackChangeListener {
    public void backup() {
        for (Component c : values()) {
            if (c instanceof TrackChangeListener) ((TrackChangeListener) c).backup();
        }
    }

    public void restore() {
        for (Component c : values()) {
            if (c instanceof TrackChangeListener) ((TrackChangeListener) c).restore();
        }
    }

    public boolean isChanged() {
        for (Component c : values()) {
            // Stops at the first changed field, so one change is enough.
            if (c instanceof TrackChangeListener && ((TrackChangeListener) c).isChanged()) return true;
        }
        return false;
    }

    public void clearBackup() {
        for (Component c : values()) {
            if (c instanceof TrackChangeListener) ((TrackChangeListener) c).clearBackup();
        }
    }
}
