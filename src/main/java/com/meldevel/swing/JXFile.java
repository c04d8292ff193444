/*
 * Adds a file chooser to a selectable text field: pressing the choose button opens an open or save
 * dialog, depending on the selection mode, and an approved choice puts the chosen file's absolute
 * path into the text.
 */
package com.meldevel.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

public class JXFile extends JXSelectableText implements ActionListener {
	public static int MODE_OPEN = JFileChooser.OPEN_DIALOG;

	public static int MODE_SAVE = JFileChooser.SAVE_DIALOG;

	/**
	 * Starts at 0, which equals JFileChooser.OPEN_DIALOG, so a new field uses the open dialog
	 * until the mode is set.
	 */
	private int selectionMode;

	public JXFile() {
		getChooseButton().addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		JFileChooser dlg = new JFileChooser();
		int iReturn;
		// Any mode other than MODE_OPEN, not only MODE_SAVE, shows the save dialog.
		if (getSelectionMode() == MODE_OPEN) {
			iReturn = dlg.showOpenDialog(this);
		} else {
			iReturn = dlg.showSaveDialog(this);
		}
		// A cancelled or failed dialog leaves the current text as it was.
		if (iReturn == JFileChooser.APPROVE_OPTION) {
			setText(dlg.getSelectedFile().getAbsolutePath());
		}
	}

	public void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
	}

	public int getSelectionMode() {
		return selectionMode;
	}
}
