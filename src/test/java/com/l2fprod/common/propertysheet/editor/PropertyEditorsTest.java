/*
 * Tests the property sheet editors through the Swing components they return from getCustomEditor,
 * as a user would reach them. edit binds a DefaultProperty carrying one userdata entry, type feeds
 * characters into the component's Document, and listen records the PropertyChangeEvents the editor
 * fires. Each test sets or types a value, then checks what getValue reads back and, where it
 * matters, how many events fired.
 */
package com.l2fprod.common.propertysheet.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.l2fprod.common.propertysheet.DefaultProperty;
import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.datatype.EditorCallback;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class PropertyEditorsTest {

    /**
     * The property type is set before binding because editors such as the enum one take their
     * choices from it; key and data may be placeholders when the editor reads no userdata.
     */
    private static AbstractPropertyEditor edit(AbstractPropertyEditor editor, Class type, String key, Object data) {
        DefaultProperty property = new DefaultProperty();
        property.setDisplayName("Test");
        property.setType(type);
        property.setUserdata(key, data);
        editor.setProperty(property);
        return editor;
    }

    /** Types strText one character at a time, as a user would; returns the resulting text. */
    private static String type(AbstractPropertyEditor editor, String strText) throws Exception {
        JTextComponent txt = (JTextComponent) editor.getCustomEditor();
        Document doc = txt.getDocument();
        for (int i = 0; i < strText.length(); i++) {
            // Inserting at the current length appends, and one character per call means a refused
            // character is dropped alone while the rest still go in.
            doc.insertString(doc.getLength(), strText.substring(i, i + 1), null);
        }
        return txt.getText();
    }

    private static List<PropertyChangeEvent> listen(AbstractPropertyEditor editor) {
        final List<PropertyChangeEvent> vtEvents = new ArrayList<PropertyChangeEvent>();
        editor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                vtEvents.add(evt);
            }
        });
        return vtEvents;
    }

    @Test
    public void booleanShowsDictionaryLabelsAndFiresOnChoice() {
        AbstractPropertyEditor editor = edit(new BooleanPropertyEditor(), Boolean.class, "x", null);
        JComboBox cbo = (JComboBox) editor.getCustomEditor();
        // The combo items display as True and False, matching the default English dictionary's
        // entry for true checked in DictionaryTest.
        assertEquals("True", String.valueOf(cbo.getItemAt(0)));
        assertEquals("False", String.valueOf(cbo.getItemAt(1)));
        editor.setValue(Boolean.TRUE);
        assertEquals("True", String.valueOf(cbo.getSelectedItem()));
        // Listening starts only after setValue, so the single expected event is the one from the
        // selection below.
        List<PropertyChangeEvent> vtEvents = listen(editor);
        cbo.setSelectedIndex(1);
        assertEquals(Boolean.FALSE, editor.getValue());
        assertEquals(1, vtEvents.size());
        assertEquals(Boolean.FALSE, vtEvents.get(0).getNewValue());
    }

    @Test
    public void numbersBecomeTheirClassAndNonNumbersDoNot() throws Exception {
        AbstractPropertyEditor editor = new IntegerPropertyEditor();
        assertEquals("42", type(editor, "42"));
        assertEquals(Integer.valueOf(42), editor.getValue());
        // A non-number does not replace the value: it stays at the last parsed 42.
        type(editor, "x");
        assertEquals(Integer.valueOf(42), editor.getValue());
        ((JFormattedTextField) editor.getCustomEditor()).setText("");
        // An empty field reads as null, not zero.
        assertNull(editor.getValue());

        editor = new DoublePropertyEditor();
        editor.setValue(Double.valueOf(1.23456));
        // setValue(1.23456) writes all five decimals to the text, so appending 7 yields 1.234567,
        // which parses back as that Double.
        assertEquals("1.234567", type(editor, "7"));
        assertEquals(Double.valueOf(1.234567), editor.getValue());
    }

    @Test
    public void enumRoundTripsAConstant() {
        // Thread.State serves as a ready-made enum; the property type tells the editor which
        // constants to offer.
        AbstractPropertyEditor editor = edit(new EnumPropertyEditor(), Thread.State.class, "x", null);
        editor.setValue(Thread.State.BLOCKED);
        assertEquals(Thread.State.BLOCKED, ((JComboBox) editor.getCustomEditor()).getSelectedItem());
        assertEquals(Thread.State.BLOCKED, editor.getValue());
    }

    @Test
    public void listOffersTheListValues() {
        Vector vtList = new Vector();
        vtList.add("red");
        vtList.add("green");
        // The LIST userdata supplies the choices, in the Vector's order.
        AbstractPropertyEditor editor = edit(new ListPropertyEditor(), String.class, "LIST", vtList);
        JComboBox cbo = (JComboBox) editor.getCustomEditor();
        assertEquals(2, cbo.getItemCount());
        assertEquals("green", cbo.getItemAt(1));
        editor.setValue("green");
        assertEquals("green", editor.getValue());
        // A value outside the list selects nothing and reads back as null.
        editor.setValue("blue");
        assertNull(editor.getValue());
    }

    @Test
    public void stringAppliesLengthMaskAndFilter() throws Exception {
        DefaultProperty property = new DefaultProperty();
        property.setUserdata("LENGTH", "3");
        property.setUserdata("MASK", "AAAA");
        property.setUserdata("FILTER", "x");
        AbstractPropertyEditor editor = new StringPropertyEditor();
        // No property type is set; the editor works here from the three userdata keys alone.
        editor.setProperty(property);
        // '-' fails the mask, 'x' is filtered, 'c' is over the length.
        assertEquals("a1b", type(editor, "-xa1bc"));
        assertEquals("a1b", editor.getValue());
    }

    @Test
    public void passwordAndTextAreaApplyLength() throws Exception {
        // LENGTH 3 keeps the first three characters and refuses the fourth.
        assertEquals("abc", type(edit(new PasswordPropertyEditor(), String.class, "LENGTH", "3"), "abcd"));
        // A non-numeric LENGTH such as x sets no limit, so all four characters stay; the text area
        // editor below reads LENGTH the same way.
        assertEquals("abcd", type(edit(new PasswordPropertyEditor(), String.class, "LENGTH", "x"), "abcd"));
        assertEquals("abc", type(edit(new TextAreaPropertyEditor(), String.class, "LENGTH", "3"), "abcd"));
        assertEquals("abcd", type(edit(new TextAreaPropertyEditor(), String.class, "LENGTH", "x"), "abcd"));
    }

    @Test
    public void dynamicStoresOnlyWhatTheCallbackAccepts() {
        // Accepts an edit of "a" only; any other value is refused although the holder is set.
        EditorCallback callback = new EditorCallback() {
            public boolean onEdit(Object current, Property property, ObjectHolder holder) {
                // The holder is filled before the verdict, so the test shows a refused edit is
                // discarded rather than stored.
                holder.setObject(current + "!");
                return "a".equals(current);
            }
        };
        AbstractPropertyEditor editor = edit(new DynamicPropertyEditor(), String.class, "DEFINITION", callback);
        editor.setValue("a");
        List<PropertyChangeEvent> vtEvents = listen(editor);
        JButton btn = (JButton) editor.getCustomEditor();
        // First click: current is a, the holder gets a!, the callback accepts, so the value
        // becomes a! and one event fires.
        btn.doClick();
        assertEquals("a!", editor.getValue());
        assertEquals(1, vtEvents.size());
        // Second click: current is a!, the holder gets a!!, the callback refuses, so the value and
        // the event count stay as they were.
        btn.doClick();
        assertEquals("a!", editor.getValue());
        assertEquals(1, vtEvents.size());
    }
}
