/*
 * A text field that installs a ConstraintFilter on its document and exposes that filter's rules
 * through setters. Document edits are recorded in an UndoManager bound to Ctrl+Z and Ctrl+Y, and a
 * one-step text snapshot supports change tracking. The setters write the filter's fields directly,
 * so new rules apply only to later input and leave the existing text as it is. backup, isChanged,
 * restore and clearBackup share mstrBackup and bStored; FormData calls them across a whole form.
 */
package com.meldevel.swing;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

/**
 * A text field whose input is limited by a ConstraintFilter. With history enabled, Ctrl+Z and
 * Ctrl+Y undo and redo the edits.
 */
public class JXText extends JTextField implements ContraintableTextComponent, TrackChangeListener {
    public static final int AUTO_CORRECT_NONE = 0;

    public static final int AUTO_CORRECT_UPPER = 1;

    public static final int AUTO_CORRECT_LOWER = 2;

    /**
     * This field initializer runs before the constructor body, on the field's default document.
     */
    private ConstraintFilter mFilter = new ConstraintFilter(this);

    private UndoManager mUndo = new UndoManager();

    /**
     * History is on by default.
     */
    private boolean bHistory = true;

    private String mstrBackup = null;

    /**
     * Marks a live snapshot, so isChanged and restore do nothing until backup has been called.
     */
    private boolean bStored = false;

    public JXText() {
        getDocument().addUndoableEditListener(new UndoableEditListener() {
            public void undoableEditHappened(UndoableEditEvent e) {
                // Edits made while history is off are not recorded, and inserts the filter refuses
                // never reach the document, so they leave no undo entry.
                if (bHistory) {
                    mUndo.addEdit(e.getEdit());
                }
            }
        });
        // The key strokes are bound in the field's focused input map; the names "undo" and "redo"
        // link them to the action map entries below.
        getInputMap().put(KeyStroke.getKeyStroke("ctrl Z"), "undo");
        getInputMap().put(KeyStroke.getKeyStroke("ctrl Y"), "redo");
        getActionMap().put("undo", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // The guard keeps Ctrl+Z with nothing to undo from throwing CannotUndoException.
                if (mUndo.canUndo()) {
                    mUndo.undo();
                }
            }
        });
        getActionMap().put("redo", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (mUndo.canRedo()) {
                    mUndo.redo();
                }
            }
        });
    }

    /**
     * Values of zero or less remove the cap.
     */
    public void setMaxLength(int length) {
        mFilter.iMaxLength = length;
    }

    public int getMaxLength() {
        return mFilter.iMaxLength;
    }

    /**
     * The mask's length also caps the text length; see ConstraintFilter.fits for the mask codes.
     */
    public void setMask(String mask) {
        mFilter.strMask = mask;
    }

    public String getMask() {
        return mFilter.strMask;
    }

    public void setFilter(String filter) {
        mFilter.strFilter = filter;
    }

    public String getFilter() {
        return mFilter.strFilter;
    }

    /**
     * The range is inclusive: addFilterBoundary('0', '9') refuses every ASCII digit.
     */
    public void addFilterBoundary(char begin, char end) {
        mFilter.vtFilterRange.add(new char[] {begin, end});
    }

    /**
     * Indexes follow the order in which ranges were added, and removing a range shifts the later
     * ones down.
     */
    public void removeFilterBoundary(int index) {
        mFilter.vtFilterRange.remove(index);
    }

    public int getFilterBoundaryCount() {
        return mFilter.vtFilterRange.size();
    }

    public char getLowerFilterBoundary(int index) {
        return mFilter.vtFilterRange.get(index)[0];
    }

    public char getUpperFilterBoundary(int index) {
        return mFilter.vtFilterRange.get(index)[1];
    }

    /**
     * Any non-empty allowance string or allowance range turns the allow-list on.
     */
    public void setAllowance(String allowance) {
        mFilter.strAllowance = allowance;
    }

    public String getAllowance() {
        return mFilter.strAllowance;
    }

    public void addAllowanceBoundary(char begin, char end) {
        mFilter.vtAllowanceRange.add(new char[] {begin, end});
    }

    public void removeAllowanceBoundary(int index) {
        mFilter.vtAllowanceRange.remove(index);
    }

    public int getAllowanceBoundaryCount() {
        return mFilter.vtAllowanceRange.size();
    }

    public char getLowerAllowanceBoundary(int index) {
        return mFilter.vtAllowanceRange.get(index)[0];
    }

    public char getUpperAllowanceBoundary(int index) {
        return mFilter.vtAllowanceRange.get(index)[1];
    }

    public int getAutoCorrectMode() {
        return mFilter.iAutoCorrectMode;
    }

    /**
     * Expects AUTO_CORRECT_NONE, UPPER or LOWER; any other value converts nothing.
     */
    public void setAutoCorrectMode(int mode) {
        mFilter.iAutoCorrectMode = mode;
    }

    public boolean isHistoryEnabled() {
        return bHistory;
    }

    public void setHistoryEnabled(boolean b) {
        bHistory = b;
        // Both undo and redo history are dropped, so nothing from before the switch can be
        // replayed.
        mUndo.discardAllEdits();
    }

    public void backup() {
        // Overwrites any earlier snapshot.
        mstrBackup = getText();
        bStored = true;
    }

    public void restore() {
        // As in JXFileData: nothing without a backup, and the snapshot is dropped once restored.
        if (!bStored)
            return;
        // The restored text passes through the filter, and while history is on it is itself
        // undoable.
        setText(mstrBackup);
        clearBackup();
    }

    public boolean isChanged() {
        // Compares text only: after backup of "abc", typing "abcd" counts as changed, and deleting
        // back to "abc" does not.
        return bStored && !getText().equals(mstrBackup);
    }

    public void clearBackup() {
        mstrBackup = null;
        bStored = false;
    }
}
