package com.meldevel.swing;

/**
 * Keeps a snapshot of a value, so that it can be restored and compared.
 */
public interface TrackChangeListener {
    /**
     * Takes the snapshot that restore returns to and isChanged compares against.
     */
    public void backup();
    public void restore();
    public boolean isChanged();
    public void clearBackup();
}
