/*
 * Holds one file's bytes as a Base64 string value, with a small header that records the file's
 * name. Loading reads the file, writes the sign bytes, a one-byte name length, the name and the
 * data, and encodes them all. Saving decodes the value, strips the header when the sign matches,
 * suggests the stored name in a save dialog and writes only the data. setValue changes currentData
 * and then refreshes the button states and the label. backup, restore and isChanged compare the
 * current value with a stored copy.
 */
package com.meldevel.swing;

import com.meldevel.util.AppException;
import com.meldevel.util.Base64Coder;
import com.meldevel.util.FileUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class JXFileData extends JPanel implements TrackChangeListener, ControlableValue {
    /**
     * Built with the platform default charset; loadFile writes these bytes first, and both
     * decoders compare them byte by byte.
     */
    private final static byte[] HEADER_SIGN = "TSFD".getBytes();

    private JButton btnLoad = new JButton("^");

    private JButton btnClear = new JButton("x");

    private JButton btnSave = new JButton("v");

    private JLabel lblDisplay = new JLabel();

    /**
     * Base64 text of header plus data; null or an empty string means no file is held.
     */
    private String currentData = null;

    private String backupedData = null;

    /**
     * Separates "a backup of null was taken" from "no backup exists", since backupedData is null
     * in both cases.
     */
    private boolean bStored = false;

    /**
     * Keeps the requested flag, because the panel's own enabled state is always forced to false.
     */
    private boolean mIsEnabled;

    public JXFileData() {
        jbInit();
    }

    private void jbInit() {
        // The buttons are field initialisers, so they already exist here; currentData is still
        // null, so save and clear start disabled.
        setEnabled(true);

        setLayout(new GridBagLayout());
        setBorder(Skin.BORDER_ETCHED);

        btnClear.setPreferredSize(new Dimension(22, 18));
        btnLoad.setPreferredSize(new Dimension(22, 18));
        btnSave.setPreferredSize(new Dimension(22, 18));

        btnSave.setMargin(new Insets(1, 1, 1, 1));
        btnLoad.setMargin(new Insets(1, 1, 1, 1));
        btnClear.setMargin(new Insets(1, 1, 1, 1));
        add(lblDisplay, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 2, 2));
        add(btnClear, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 2, 2));
        add(btnLoad, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 2, 2));
        add(btnSave, new GridBagConstraints(3, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 2, 2));
        lblDisplay.setText(String.valueOf(getDisplayValue(currentData)));

        btnLoad.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JFileChooser dlg = new JFileChooser();
                int iReturn = dlg.showOpenDialog(JXFileData.this);
                if (iReturn == JFileChooser.APPROVE_OPTION) {
                    try {
                        loadFile(dlg.getSelectedFile().getAbsolutePath(), dlg.getSelectedFile().getName());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        MessageBox.showMessageDialog(JXFileData.this, ex);
                    }
                }

            }

        });

        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (currentData == null)
                    MessageBox.showMessageDialog(JXFileData.this, new AppException("MELDEVEL-20000"));
                byte[] buf = Base64Coder.decodeLines(currentData);
                String strFilename = "";
                // Data shorter than the sign has no header and is saved whole.
                if (buf.length >= HEADER_SIGN.length) {

                    // Check sign
                    boolean matched_sign = true;
                    for (int i = 0; i < HEADER_SIGN.length; i++)
                        if (HEADER_SIGN[i] != buf[i]) {
                            matched_sign = false;
                            break;
                        }
                    if (matched_sign) {
                        // The unsigned name-length byte follows the sign, and the name follows it.
                        int iNameLength = buf[HEADER_SIGN.length] & 0xFF;
                        // Example: sign (4) + length byte 7 + "doc.txt" + 10 data bytes = 22
                        // bytes; the name comes from bytes 5 to 11, and temp holds 22-4-1-7 = 10
                        // bytes.
                        byte[] header = new byte[iNameLength];
                        
                        System.arraycopy(buf, HEADER_SIGN.length + 1, header, 0, iNameLength);
                        strFilename = new String(header);

                        byte[] temp = new byte[buf.length - 1 - iNameLength - HEADER_SIGN.length];
                        System.arraycopy(buf, HEADER_SIGN.length + 1 + iNameLength, temp, 0, buf.length - HEADER_SIGN.length
                                - 1 - iNameLength);
                        buf = temp;
                    }
                }
                JFileChooser dlg = new JFileChooser();
                // When no header was found the name is empty, so the dialog suggests no file name.
                dlg.setSelectedFile(new File(strFilename));
                int iReturn = dlg.showSaveDialog(JXFileData.this);
                if (iReturn == JFileChooser.APPROVE_OPTION) {
                    try {
                        // Writes the payload with its header removed, not the stored Base64 text.
                        saveFile(dlg.getSelectedFile().getAbsolutePath(), buf);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        MessageBox.showMessageDialog(JXFileData.this, ex);
                    }
                }
            }
        });

        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearFile();
            }
        });
    }

    /**
     * Sets an empty string rather than null; its length is 0, so save and clear become disabled.
     */
    public void clearFile() {
        setValue("");
    }

    /**
     * Example: name "a.bin" adds 4 + 1 + 5 = 10 header bytes before the file data; the result goes
     * through setValue, so the label and buttons update.
     */
    public void loadFile(String strFile, String strShortName) throws Exception {
        byte[] data = FileUtil.readSmallFileToByteArray(strFile);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(HEADER_SIGN);
        byte[] name = strShortName.getBytes();
        // The name length is one byte, so a longer name is cut to its first 255 bytes.
        int iNameLength = Math.min(name.length, 255);
        // write(int) stores only the low 8 bits, which is why the length is capped at 255; the
        // decoders read it back with & 0xFF.
        out.write(iNameLength);
        out.write(name, 0, iNameLength);
        out.write(data);
        String dataString = Base64Coder.encodeLines(out.toByteArray());
        setValue(dataString);
    }

    public static void writeSmallFile(String strFile, byte[] buf) throws Exception {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(strFile);
            os.write(buf);
        } finally {
            // Runs even when opening or writing fails, so the stream is closed on every path.
            FileUtil.safeClose(os);
        }
    }

    public void saveFile(String strFile, byte[] buf) throws Exception {
        if (currentData == null)
            throw new AppException("MELDEVEL-20000");
        writeSmallFile(strFile, buf);
    }

    public JButton getSaveButton() {
        return btnSave;
    }

    public JButton getLoadButton() {
        return btnLoad;
    }

    public JButton getClearButton() {
        return btnClear;
    }

    public Border getBorder() {
        Border bdr = super.getBorder();
        if (bdr == null) {
            return bdr;
        }
        // Adds an 18-pixel empty inset on the right, inside the existing border; a null border is
        // returned unchanged.
        return new CompoundBorder(bdr,new EmptyBorder(0,0,0,18));
    }
    
    public void setEnabled(boolean enabled) {
        super.setEnabled(false); // the panel itself always stays disabled; only the buttons follow the flag
        mIsEnabled = enabled;
        btnLoad.setEnabled(enabled);
        // Save and clear also need non-empty data, so they stay disabled while the value is null
        // or empty.
        btnSave.setEnabled(enabled && currentData != null && currentData.length() > 0);
        btnClear.setEnabled(enabled && currentData != null && currentData.length() > 0);
    }

    public void backup() {
        // Takes a snapshot for restore and isChanged; a later backup overwrites it.
        backupedData = currentData;
        bStored = true;
    }

    public void restore() {
        if (!bStored)
            return;
        // Goes through setValue so the label and buttons match the restored value; the backup is
        // then dropped.
        setValue(backupedData);
        clearBackup();
    }

    /**
     * No backup gives false; two non-null values compare by content; two nulls give false; exactly
     * one null gives true. For example, a backup of null followed by loading a file reports a
     * change.
     */
    public boolean isChanged() {
        if (!bStored)
            return false;
        if ((currentData != null) && (backupedData != null))
            return !backupedData.equals(currentData);
        else if ((currentData == null) && (backupedData == null))
            return false;

        return true;
    }

    public void clearBackup() {
        backupedData = null;
        bStored = false;
    }

    public void setValue(Object objValue) {
        // Any value that is not a String, null included, is stored as null.
        if ((objValue != null) && (objValue instanceof String))
            currentData = (String) objValue;
        else
            currentData = null;
        // Re-applies the remembered flag so that save and clear follow the new data.
        setEnabled(mIsEnabled);
        lblDisplay.setText(String.valueOf(getDisplayValue(objValue)));
    }

    public Object getValue() {
        return currentData;
    }

    /**
     * Non-String values show "(null)"; otherwise the text is decoded, and a value with the sign
     * shows the name and data size, while one without it shows only the byte count.
     */
    public Object getDisplayValue(Object objValue) {
        if (objValue == null)
            return "(null)";
        if (!(objValue instanceof String))
            return "(null)";
        byte[] buf = Base64Coder.decodeLines((String) objValue);
        if (buf.length >= HEADER_SIGN.length) {
            // Check sign
            boolean matched_sign = true;
            for (int i = 0; i < HEADER_SIGN.length; i++)
                if (HEADER_SIGN[i] != buf[i]) {
                    matched_sign = false;
                    break;
                }
            if (matched_sign) {
                int iNameLength = buf[HEADER_SIGN.length] & 0xFF;
                byte[] header = new byte[iNameLength];
                System.arraycopy(buf, HEADER_SIGN.length + 1, header, 0, iNameLength);
                // The data size is the total minus the sign, the length byte and the name; for the
                // 22-byte example this gives "doc.txt(10 bytes)".
                return new String(header) + "("
                        + (buf.length - HEADER_SIGN.length - 1 - iNameLength) + " bytes)";
            }
        }
        // Without a matching sign every decoded byte is counted as data.
        return "(" + buf.length + " bytes)";
    }

}
