/*
 * Builds a sample window: three library controls, one row per property sheet editor and two
 * buttons, laid out two components per grid row. BuildHelper then configures the named components
 * from the inline FORM text, so names are assigned before buildForm runs. Both buttons send their
 * action command to the helper's default action, which runs the matching action map entry: ok
 * validates and prints each value, language toggles between English and French and re-applies the
 * texts.
 */
package example;

import com.l2fprod.common.propertysheet.DefaultProperty;
import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.datatype.EditorCallback;
import com.l2fprod.common.propertysheet.editor.AbstractPropertyEditor;
import com.l2fprod.common.propertysheet.editor.BooleanPropertyEditor;
import com.l2fprod.common.propertysheet.editor.DynamicPropertyEditor;
import com.l2fprod.common.propertysheet.editor.EnumPropertyEditor;
import com.l2fprod.common.propertysheet.editor.IntegerPropertyEditor;
import com.l2fprod.common.propertysheet.editor.ListPropertyEditor;
import com.l2fprod.common.propertysheet.editor.MapPropertyEditor;
import com.l2fprod.common.propertysheet.editor.PasswordPropertyEditor;
import com.l2fprod.common.propertysheet.editor.StringPropertyEditor;
import com.l2fprod.common.propertysheet.editor.TextAreaPropertyEditor;
import com.l2fprod.common.propertysheet.editor.VectorTablePropertyEditor;
import com.meldevel.dictionary.DefaultDictionary;
import com.meldevel.swing.BuildHelper;
import com.meldevel.swing.JXFile;
import com.meldevel.swing.JXFileData;
import com.meldevel.swing.JXFrame;
import com.meldevel.swing.JXText;
import com.meldevel.thread.ParameterUtil;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The library's example: one form built from inline text, with its controls and one row per
 * property editor. OK validates the form and prints every value.
 */
public class Example extends JXFrame {
    /**
     * Passed as the enum editor's property type, so its three constants are offered.
     */
    enum Size { SMALL, MEDIUM, LARGE }

    /**
     * Only txtName is required and capped at 10 characters; the two file controls are explicitly
     * optional.
     */
    private static final String FORM = "Config.txtName.LENGTH=10\n"
            + "Config.txtName.REQUIRED=true\n"
            + "Config.fileName.REQUIRED=false\n"
            + "Config.fileData.REQUIRED=false\n"
            + "Dictionary.en.Title=Example\n"
            + "Dictionary.en.lblName=Name\n"
            + "Dictionary.en.txtName=Name\n"
            + "Dictionary.en.lblFile=File\n"
            + "Dictionary.en.lblData=File data\n"
            + "Dictionary.en.btnOk=OK\n"
            + "Dictionary.en.btnLanguage=Language\n"
            + "Dictionary.fr.Title=Exemple\n"
            + "Dictionary.fr.lblName=Nom\n"
            + "Dictionary.fr.txtName=Nom\n"
            + "Dictionary.fr.lblFile=Fichier\n"
            + "Dictionary.fr.lblData=Contenu du fichier\n"
            + "Dictionary.fr.btnOk=Valider\n"
            + "Dictionary.fr.btnLanguage=Langue\n";

    private final BuildHelper helper = new BuildHelper(this);
    private final JPanel pnlMain = new JPanel(new GridBagLayout());
    private final JXText txtName = new JXText();
    private final JXFile fileName = new JXFile();
    private final JXFileData fileData = new JXFileData();
    /**
     * Kept so onOk can print each editor's value.
     */
    private final List<AbstractPropertyEditor> lstEditors = new ArrayList<AbstractPropertyEditor>();

    public Example() throws Exception {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Rows go straight into the content pane, which addRow fills two components at a time.
        setContentPane(pnlMain);
        addRow("lblName", null, txtName, "txtName");
        addRow("lblFile", null, fileName, "fileName");
        addRow("lblData", null, fileData, "fileData");

        Vector vtList = new Vector(Arrays.asList("One", "Two", "Three"));
        Vector vtColumns = new Vector();
        // Type 2 with definition 5 makes Code a text of at most five characters; Note is type 1,
        // plain text.
        vtColumns.add(ParameterUtil.createParameter("Code", "", 2, "5"));
        vtColumns.add(ParameterUtil.createParameter("Note", "", 1, ""));
        // A LinkedHashMap keeps the entry order in the editor.
        LinkedHashMap mpValue = new LinkedHashMap();
        mpValue.put("host", "localhost");
        // showInputDialog returns null on cancel, so cancelling refuses the edit and the current
        // value stays.
        EditorCallback callback = new EditorCallback() {
            public boolean onEdit(Object current, Property property, ObjectHolder holder) {
                Object objNew = JOptionPane.showInputDialog(Example.this, "New text", current);
                holder.setObject(objNew);
                return objNew != null;
            }
        };
        addEditor(new BooleanPropertyEditor(), "Boolean", Boolean.class, Boolean.TRUE, null, null);
        addEditor(new IntegerPropertyEditor(), "Integer", Integer.class, 42, null, null);
        addEditor(new EnumPropertyEditor(), "Enum", Size.class, Size.MEDIUM, null, null);
        addEditor(new ListPropertyEditor(), "List", String.class, "Two", "LIST", vtList);
        addEditor(new StringPropertyEditor(), "String (mask ##-UU)", String.class, "", "MASK", "##-UU");
        addEditor(new PasswordPropertyEditor(), "Password (8)", String.class, "", "LENGTH", "8");
        addEditor(new TextAreaPropertyEditor(), "TextArea (40)", String.class, "", "LENGTH", "40");
        addEditor(new MapPropertyEditor(), "Map", LinkedHashMap.class, mpValue, null, null);
        addEditor(new VectorTablePropertyEditor(), "VectorTable", Vector.class, null, "DEFINITION", vtColumns);
        addEditor(new DynamicPropertyEditor(), "Dynamic", String.class, "first", "DEFINITION", callback);

        JButton btnOk = new JButton();
        JButton btnLanguage = new JButton();
        // Language button on the left, OK on the right; addRow sets the right component's name to
        // null here.
        addRow(null, btnLanguage, btnOk, null);
        // Named only after addRow, which would otherwise overwrite the name with null.
        btnOk.setName("btnOk");
        btnOk.setActionCommand("ok");
        // Both buttons share the helper's default action, which dispatches by action command to
        // the entries put below.
        btnOk.addActionListener(helper.getDefaultAction());
        btnLanguage.setName("btnLanguage");
        btnLanguage.setActionCommand("language");
        btnLanguage.addActionListener(helper.getDefaultAction());
        helper.getActionMap().put("ok", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                onOk();
            }
        });
        helper.getActionMap().put("language", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Any language other than en switches to en, so the toggle always lands on en or
                // fr.
                DefaultDictionary.setCurrentLanguage(
                        "en".equals(DefaultDictionary.getCurrentLanguage()) ? "fr" : "en");
                try {
                    // Re-applies dictionary texts for the new language; a failure is only printed.
                    helper.updateLanguage();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Built last, once every named component is in the pane.
        helper.buildForm(FORM);
        // Packing after the build measures labels with their dictionary texts in place.
        pack();
    }

    private void addEditor(AbstractPropertyEditor editor, String strName, Class type, Object value,
            String strKey, Object userdata) {
        DefaultProperty property = new DefaultProperty();
        property.setDisplayName(strName);
        property.setType(type);
        // The value is set on both the property and the editor; strKey and userdata are null for
        // editors that need none.
        property.setValue(value);
        property.setUserdata(strKey, userdata);
        editor.setProperty(property);
        editor.setValue(value);
        lstEditors.add(editor);
        // The editor's own component fills the right cell under a plain unnamed label.
        addRow(null, new JLabel(strName), editor.getCustomEditor(), null);
    }

    private void addRow(String strLabel, Component cmpLeft, Component cmpRight, String strName) {
        // With a label name, a new named JLabel replaces cmpLeft; otherwise the caller's cmpLeft
        // is used as is.
        if (strLabel != null) {
            cmpLeft = new JLabel();
            cmpLeft.setName(strLabel);
        }
        cmpRight.setName(strName);
        // Each row adds exactly two components, so halving the count gives the next row: after
        // three rows, 6 / 2 = row 3.
        int iRow = pnlMain.getComponentCount() / 2;
        pnlMain.add(cmpLeft, new GridBagConstraints(0, iRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
        // Column 1 takes all extra width and fills it, with 160 pixels of internal padding
        // widening each control.
        pnlMain.add(cmpRight, new GridBagConstraints(1, iRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 4, 2, 4), 160, 0));
    }

    private void onOk() {
        // A validation failure stops here, so nothing is printed.
        if (!helper.validateInput()) return;
        System.out.println("txtName=" + txtName.getText());
        System.out.println("fileName=" + fileName.getText());
        // The file data prints as name and byte count, not as its encoded value.
        System.out.println("fileData=" + fileData.getDisplayValue(fileData.getValue()));
        for (AbstractPropertyEditor editor : lstEditors) {
            System.out.println(editor.getProperty().getDisplayName() + "=" + editor.getValue());
        }
    }

    public static void main(String[] args) {
        // The frame is built and shown on the event dispatch thread; a constructor failure is
        // printed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    new Example().setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
