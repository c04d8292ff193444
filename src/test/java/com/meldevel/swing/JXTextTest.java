/*
 * Tests JXText's input constraints one field at a time: length, mask, filter and allowance ranges,
 * upper-case correction, undo history and change tracking.
 */
package com.meldevel.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.KeyStroke;

import org.junit.Test;

public class JXTextTest {
    /** Types each piece at the end of the text; refused pieces leave the text as it was. */
    private static String type(JXText txt, String... astrPieces) throws Exception {
        for (String str : astrPieces) {
            txt.getDocument().insertString(txt.getDocument().getLength(), str, null);
        }
        return txt.getText();
    }

    private static void press(JXText txt, String strKey) {
        // Runs the action bound to the keystroke directly, with a null event, instead of sending a
        // key press.
        txt.getActionMap().get(txt.getInputMap().get(KeyStroke.getKeyStroke(strKey))).actionPerformed(null);
    }

    @Test
    public void constraints() throws Exception {
        JXText txt = new JXText();
        txt.setMaxLength(3);
        // cd would make four characters, so the whole piece is refused instead of cut to fit;
        // setText is refused the same way.
        assertEquals("ab", type(txt, "ab", "cd"));
        txt.setText("wxyz");
        assertEquals("ab", txt.getText());

        txt = new JXText();
        txt.setMask("##-UU");
        // Trace: 1 fits #, x fails #, 2 fits, 3 falls on the literal dash and is refused, the dash
        // fits, ab fills UU as AB, and c is past the mask.
        assertEquals("12-AB", type(txt, "1", "x", "2", "3", "-", "ab", "c"));

        txt = new JXText();
        txt.setFilter("x");
        txt.addFilterBoundary('0', '9');
        // a1 is refused whole for its 1, and x is filtered.
        assertEquals("ab", type(txt, "a1", "ab", "x"));

        txt = new JXText();
        txt.addAllowanceBoundary('a', 'c');
        // abd is refused for its d, which lies outside a to c.
        assertEquals("cab", type(txt, "abd", "cab"));

        txt = new JXText();
        txt.setAutoCorrectMode(JXText.AUTO_CORRECT_UPPER);
        assertEquals("ABC", type(txt, "aBc"));

        txt = new JXText();
        type(txt, "ab");
        // The single insert of ab is undone in one step.
        press(txt, "ctrl Z");
        assertEquals("", txt.getText());
        press(txt, "ctrl Y");
        assertEquals("ab", txt.getText());
        txt.setHistoryEnabled(false);
        type(txt, "c");
        // With history off, c was not recorded, so the undo changes nothing.
        press(txt, "ctrl Z");
        assertEquals("abc", txt.getText());

        txt.backup();
        assertFalse(txt.isChanged());
        type(txt, "d");
        assertTrue(txt.isChanged());
        txt.restore();
        assertEquals("abc", txt.getText());
        assertFalse(txt.isChanged());
    }
}
