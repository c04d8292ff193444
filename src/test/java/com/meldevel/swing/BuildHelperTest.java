/*
 * Tests BuildHelper, which configures a form's named components from Config. and Dictionary.
 * entries, given as inline text or read from the form class's own files. Components are matched by
 * name, so add names each one before adding it to the content pane. The tests cover max length and
 * required checks, label texts and language switching, snapshot and restore, and the default
 * action that dispatches by action command.
 */
package com.meldevel.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meldevel.dictionary.DefaultDictionary;
import com.meldevel.util.AppException;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JRootPane;

import org.junit.Test;

public class BuildHelperTest {
    /**
     * Config keys are component name plus setting, Dictionary keys are language plus component
     * name; txtCode has a REQUIRED rule but no text.
     */
    private static final String FORM = "Config.txtName.LENGTH=5\n"
            + "Config.txtName.REQUIRED=true\n"
            + "Config.txtCode.REQUIRED=true\n"
            + "Dictionary.en.lblName=Name\n"
            + "Dictionary.en.txtName=Name\n"
            + "Dictionary.fr.lblName=Nom\n";

    private static <T extends Component> T add(JRootPane root, T c, String strName) {
        c.setName(strName);
        root.getContentPane().add(c);
        return c;
    }

    @Test
    public void inlineBuildTracksChangesAndLanguage() throws Exception {
        JXPanel form = new JXPanel();
        JLabel lblName = add(form, new JLabel(), "lblName");
        JXText txtName = add(form, new JXText(), "txtName");
        BuildHelper helper = new BuildHelper(form);
        helper.buildForm(FORM);
        // Input controls go into the form data keyed by name; labels do not.
        assertSame(txtName, helper.getFormData().get("txtName"));
        assertFalse(helper.getFormData().containsKey("lblName"));
        // LENGTH=5 becomes the text field's max length.
        assertEquals(5, txtName.getMaxLength());
        assertEquals("Name", lblName.getText());

        txtName.setText("abc");
        // The snapshot holds abc; editing after it marks the form changed, and restore puts abc
        // back so it compares equal again.
        helper.backup();
        txtName.setText("xyz");
        assertTrue(helper.isChanged());
        helper.restore();
        assertEquals("abc", txtName.getText());
        assertFalse(helper.isChanged());

        // The current language is global, so finally resets it to en for the other tests.
        DefaultDictionary.setCurrentLanguage("fr");
        try {
            // updateLanguage re-reads label texts: lblName turns into Nom from the fr entries.
            helper.updateLanguage();
            assertEquals("Nom", lblName.getText());
        } finally {
            DefaultDictionary.setCurrentLanguage("en");
        }
    }

    /** "true", or the message of the AppException that validate threw. */
    private static String validate(JXPanel form, BuildHelper helper, String[] strFields) {
        // strFields null validates every configured field; otherwise only the listed ones.
        FormAssistant fa = helper.getFormAssistant();
        try {
            return String.valueOf(strFields == null
                    ? fa.validate(form, helper.formData, helper.getConfig(), helper.getDictionary(), null)
                    : fa.validate(form, helper.formData, helper.getConfig(), helper.getDictionary(), null,
                            strFields));
        } catch (AppException e) {
            return e.getMessage();
        }
    }

    @Test
    public void validateRequiredFields() throws Exception {
        JXPanel form = new JXPanel();
        JXText txtName = add(form, new JXText(), "txtName");
        JXText txtCode = add(form, new JXText(), "txtCode");
        BuildHelper helper = new BuildHelper(form);
        helper.buildForm(FORM);
        // Both fields are empty; txtName is reported first, using its dictionary text Name.
        assertEquals("Name is required.", validate(form, helper, null));
        txtName.setText("a");
        // txtCode has no dictionary entry, so the message falls back to the component name.
        assertEquals("txtCode is required.", validate(form, helper, null));
        // Limiting validation to txtName passes even though txtCode is still empty.
        assertEquals("true", validate(form, helper, new String[] {"txtName"}));
        txtCode.setText("b");
        assertEquals("true", validate(form, helper, null));
    }

    @Test
    public void fileBuildMergesClassChain() throws Exception {
        FormDialogSample form = new FormDialogSample();
        JLabel lblName = add(form, new JLabel(), "lblName");
        JLabel lblCode = add(form, new JLabel(), "lblCode");
        JXText txtName = add(form, new JXText(), "txtName");
        BuildHelper helper = new BuildHelper(form);
        // With no argument the build reads the form class's files up its superclass chain.
        helper.buildForm();
        assertSame(txtName, helper.getFormData().get("txtName"));
        assertEquals(3, txtName.getMaxLength());
        // Sub name is the subclass's entry winning; Code exists only in the superclass file yet
        // still applies.
        assertEquals("Sub name", lblName.getText());
        assertEquals("Code", lblCode.getText());
        // The module name comes from the subclass's properties file.
        assertEquals("mnuSample", helper.getModuleName());
    }

    @Test
    public void formWithoutPropertiesBuildsNothing() throws Exception {
        BuildHelper helper = new BuildHelper(new JXPanel());
        // A form with no properties file builds nothing and throws nothing; with no fields,
        // validation passes.
        helper.buildForm();
        helper.updateLanguage();
        assertTrue(helper.getFormData().isEmpty());
        assertTrue(helper.validateInput());
        assertTrue(helper.getDictionary().isEmpty());
    }

    @Test
    public void defaultActionRunsStoredAction() {
        BuildHelper helper = new BuildHelper(new JXPanel());
        final String[] strRun = {null};
        helper.getActionMap().put("ok", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                strRun[0] = e.getActionCommand();
            }
        });
        // A command with no stored action is ignored.
        helper.getDefaultAction().actionPerformed(new ActionEvent(this, 0, "none"));
        assertNull(strRun[0]);
        // ok finds the stored action, which receives the same event.
        helper.getDefaultAction().actionPerformed(new ActionEvent(this, 0, "ok"));
        assertEquals("ok", strRun[0]);
    }
}

/** Form superclass with its own dictionary file (resource/com/meldevel/swing/FormSampleBaseen.txt). */
class FormSampleBase extends JXPanel {
}

/** Form with a properties file; its dictionary entries win over its superclass's. */
class FormDialogSample extends FormSampleBase {
}
