/*
 * Connects a Swing form to its config and dictionary. buildForm collects every named component
 * that config mentions into FormData, applies text constraints from the MASK, LENGTH and FILTER
 * entries, and then translates labels, buttons and the window title through updateLanguage.
 * validate later walks the FormData fields and rejects an empty field whose REQUIRED entry parses
 * as true. Every component lookup walks the root pane's whole component tree.
 */
package com.meldevel.swing;

import com.meldevel.dictionary.Dictionary;
import com.meldevel.util.AppException;
import com.meldevel.util.StringUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.text.JTextComponent;

/**
 * Builds, translates and validates the fields of a form. Config entries are
 * "componentName.KEY=value"; dictionary entries are "componentName=text" and "Title=window title".
 */
public class FormAssistant {
    public FormAssistant(BuildHelper helper) {
    }

    public void buildForm(FormData formData, Component owner, JRootPane root, Dictionary config,
            Dictionary dic) {
        Set<String> setName = new HashSet<String>();
        for (Object objKey : config.keySet()) {
            String strKey = (String) objKey;
            // lastIndexOf splits at the final dot, so "a.b.MASK" yields the name "a.b". Keys with
            // no dot, or with a leading dot, are skipped.
            int iIndex = strKey.lastIndexOf('.');
            if (iIndex > 0) setName.add(strKey.substring(0, iIndex));
        }
        for (Component c : getComponents(root)) {
            String strName = c.getName();
            if (strName == null || !setName.contains(strName)) continue;
            // A second component with the same name replaces the first as this name's value.
            formData.put(strName, c);
            if (c instanceof ContraintableTextComponent) {
                // The same rules as StringPropertyEditor's user data.
                ContraintableTextComponent text = (ContraintableTextComponent) c;
                // Missing entries become "" and are skipped, so constraints already set on the
                // component stay as they are.
                String strMask = StringUtil.nvl(config.getString(strName + ".MASK"), "");
                String strLength = StringUtil.nvl(config.getString(strName + ".LENGTH"), "");
                String strFilter = StringUtil.nvl(config.getString(strName + ".FILTER"), "");
                if (!strMask.equals("")) text.setMask(strMask);
                if (!strLength.equals("")) {
                    int iLength = 0;
                    try {
                        iLength = Integer.parseInt(strLength);
                    } catch (NumberFormatException ex) {}
                    // A LENGTH such as "20" sets a cap of 20, while "0" or "abc" leaves iLength at
                    // 0 and so sets -1, which removes the cap.
                    text.setMaxLength(iLength > 0 ? iLength : -1);
                }
                if (!strFilter.equals("")) text.setFilter(strFilter);
            }
        }
        // Translation runs on every build. updateLanguage can also be called again with another
        // dictionary after the language changes.
        updateLanguage(owner, root, formData, config, dic);
    }

    public void updateLanguage(Component owner, JRootPane root, FormData formData,
            Dictionary config, Dictionary dic) {
        for (Component c : getComponents(root)) {
            // Unnamed components are skipped, and so are names with no text in dic.
            String strText = c.getName() == null ? null : dic.getString(c.getName());
            if (strText == null) continue;
            // Only labels and buttons receive text; other named components are left alone.
            if (c instanceof JLabel) ((JLabel) c).setText(strText);
            else if (c instanceof AbstractButton) ((AbstractButton) c).setText(strText);
        }
        // The "Title" entry is applied only when the owner is a Frame or a Dialog.
        String strTitle = dic.getString("Title");
        if (strTitle != null) {
            if (owner instanceof Frame) ((Frame) owner).setTitle(strTitle);
            else if (owner instanceof Dialog) ((Dialog) owner).setTitle(strTitle);
        }
    }

    public boolean validate(Component owner, FormData formData, Dictionary config, Dictionary dic,
            Dictionary errorDic) throws AppException {
        // Checks every field in FormData order, which is the order of discovery in the component
        // tree.
        return validate(owner, formData, config, dic, errorDic,
                formData.keySet().toArray(new String[0]));
    }

    /**
     * Focuses the first required field in the list that is empty and throws MELDEVEL-20001 with
     * its label; AppException reads the error dictionary itself, so errorDic goes unused.
     */
    public boolean validate(Component owner, FormData formData, Dictionary config, Dictionary dic,
            Dictionary errorDic, String[] strFieldList) throws AppException {
        for (String strName : strFieldList) {
            Component c = formData.get(strName);
            // Boolean.parseBoolean accepts only "true", ignoring case, so a missing REQUIRED entry
            // means the field is optional. Names in the list that FormData lacks are skipped.
            if (c == null || !Boolean.parseBoolean(config.getString(strName + ".REQUIRED"))) continue;
            Object value;
            // ControlableValue is tested first, so a component that is also a text component or
            // combo box is read through getValue.
            if (c instanceof ControlableValue) value = ((ControlableValue) c).getValue();
            else if (c instanceof JTextComponent) value = ((JTextComponent) c).getText();
            else if (c instanceof JComboBox) value = ((JComboBox) c).getSelectedItem();
            else continue;
            if (StringUtil.nvl(value, "").length() == 0) {
                // Focus moves to the empty field before the throw, and only the first empty field
                // in the list is reported.
                c.requestFocusInWindow();
                throw new AppException("MELDEVEL-20001", StringUtil.nvl(dic.getString(strName), strName));
            }
        }
        // Returns true when no required field is empty; failure is signalled only by the
        // exception.
        return true;
    }

    /** Every component under the container, depth first in tree order. */
    private List<Component> getComponents(Container container) {
        List<Component> list = new ArrayList<Component>();
        // The walk goes into every Container, which includes the root pane's layered and content
        // panes, and adds each parent before its children.
        for (Component c : container.getComponents()) {
            list.add(c);
            if (c instanceof Container) list.addAll(getComponents((Container) c));
        }
        return list;
    }
}
