/*
 * Shows a table of rows, one column per ThreadParameter in definition, where the user adds,
 * deletes and edits rows. jbInit builds the whole dialog from the constructor and copies each row
 * of value into the table model. OK ends any open cell edit, replaces value's contents with the
 * model's rows and disposes the dialog. Cancel and closing the window only dispose it. Every
 * element of value must itself be a Vector whose entries line up with definition by index.
 */
package com.meldevel.swing;

import com.meldevel.thread.ThreadParameter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Edits a Vector of rows in a table, one column per ThreadParameter. OK writes the rows back into
 * the given Vector; Cancel leaves it untouched.
 */
public class DialogTableParameter extends JDialog {
    /**
     * The name of each ThreadParameter is its column header, and its getValue is the default for
     * new rows. Columns of type 2 get a length-limited JXText editor.
     */
    private Vector mvtDefinition;

    /**
     * This Vector is owned by the caller and changed in place on OK, which is how the caller
     * receives the result.
     */
    private Vector mvtValue;

    private DefaultTableModel mtblModel = new DefaultTableModel();

    private JTable mtbl = new JTable(mtblModel);

    public DialogTableParameter(Component parent, boolean modal, String title, Vector definition, Vector value) {
        // A null parent gives an ownerless dialog; otherwise the owner is the window that contains
        // parent.
        super(parent == null ? null : SwingUtilities.getWindowAncestor(parent), title,
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        mvtDefinition = definition;
        mvtValue = value;
        jbInit();
    }

    private void jbInit() {
        // Closing the window acts like Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        for (int i = 0; i < mvtDefinition.size(); i++) {
            // Column order follows definition order, so row entries are matched to columns by
            // index.
            mtblModel.addColumn(((ThreadParameter) mvtDefinition.get(i)).getName());
        }
        // The model gets copies: it resizes and edits its rows, and Cancel must leave value as it was.
        Iterator it = mvtValue.iterator();
        while (it.hasNext()) {
            mtblModel.addRow(new Vector((Vector) it.next()));
        }
        for (int i = 0; i < mvtDefinition.size(); i++) {
            ThreadParameter tp = (ThreadParameter) mvtDefinition.get(i);
            if (tp.getType() == 2) {
                JXText txt = new JXText();
                // getDefinition must parse as an int, or the constructor throws
                // NumberFormatException. A value of zero or less leaves the editor unlimited, per
                // ConstraintFilter.
                txt.setMaxLength(Integer.parseInt(tp.getDefinition()));
                mtbl.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(txt));
            }
        }

        JButton btnAdd = new JButton("Add");
        JButton btnDelete = new JButton("Delete");
        JButton btnOK = new JButton("OK");
        JButton btnCancel = new JButton("Cancel");
        JPanel pnlButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pnlButtons.add(btnAdd);
        pnlButtons.add(btnDelete);
        pnlButtons.add(btnOK);
        pnlButtons.add(btnCancel);
        getContentPane().add(new JScrollPane(mtbl), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);

        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A new row starts with each column's default value.
                Vector vtRow = new Vector();
                for (int i = 0; i < mvtDefinition.size(); i++) {
                    vtRow.add(((ThreadParameter) mvtDefinition.get(i)).getValue());
                }
                mtblModel.addRow(vtRow);
            }
        });
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Any open cell edit is ended before the row is removed, so the editor is not left
                // on a row that moves or disappears.
                stopEditing();
                // getSelectedRow gives the first selected row, or -1 when nothing is selected, in
                // which case nothing is removed.
                int iRow = mtbl.getSelectedRow();
                if (iRow >= 0) {
                    mtblModel.removeRow(iRow);
                }
            }
        });
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Without this step, text still sitting in an open cell editor would never reach
                // the model and would be lost.
                stopEditing();
                mvtValue.clear();
                // getDataVector returns the model's own row Vectors, so value ends up holding
                // those rows in table order.
                mvtValue.addAll(mtblModel.getDataVector());
                dispose();
            }
        });
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        // Sizes the dialog to the preferred sizes of the table and the buttons.
        pack();
    }

    private void stopEditing() {
        if (mtbl.isEditing()) {
            mtbl.getCellEditor().stopCellEditing();
        }
    }
}
