/*
 * Enforces length, mask, forbidden-character and allowed-character rules on a text component's
 * document. The constructor installs the filter on the component's document, which must be an
 * AbstractDocument. The owning field writes the package-private rule fields directly. Each insert
 * is routed into replace, checked and case-converted by convert, and then either passed on through
 * the bypass or dropped.
 */
package com.meldevel.swing;

import java.util.ArrayList;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * The one input filter of JXText, JXPassword and JXTextArea: typed, pasted and set text all pass
 * through replace. An insert with any refused character, or one that makes the text too long, is
 * refused whole and the text stays as it was.
 */
class ConstraintFilter extends DocumentFilter {
    /**
     * Zero or less means no length limit, because convert tests iMaxLength > 0.
     */
    int iMaxLength = -1;

    /**
     * Each mask character governs the document character at the same position; null or empty means
     * no mask.
     */
    String strMask = null;

    String strFilter = null;

    /**
     * When this string or vtAllowanceRange is non-empty, only the characters they list may be
     * entered.
     */
    String strAllowance = null;

    /**
     * Each entry is an inclusive {low, high} pair of characters.
     */
    ArrayList<char[]> vtFilterRange = new ArrayList<char[]>();

    ArrayList<char[]> vtAllowanceRange = new ArrayList<char[]>();

    /**
     * Compared against JXText.AUTO_CORRECT_UPPER and AUTO_CORRECT_LOWER; any other value leaves
     * case alone.
     */
    int iAutoCorrectMode = 0;

    ConstraintFilter(JTextComponent txt) {
        ((AbstractDocument) txt.getDocument()).setDocumentFilter(this);
    }

    public void insertString(FilterBypass fb, int iOffset, String strText, AttributeSet attr)
            throws BadLocationException {
        replace(fb, iOffset, 0, strText, attr);
    }

    public void replace(FilterBypass fb, int iOffset, int iLength, String strText, AttributeSet attrs)
            throws BadLocationException {
        // The first argument is the length that survives the replacement: replacing 2 of the 4
        // characters of "abcd" with "xyz" gives 2, so the new length is 5. A null text counts as
        // empty, so a pure deletion still passes through the length check.
        String strNew = convert(fb.getDocument().getLength() - iLength, iOffset, strText == null ? "" : strText);
        if (strNew != null) {
            fb.replace(iOffset, iLength, strNew, attrs);
        }
    }

    /**
     * Returns the text to put at iOffset, case converted, or null when it is refused. iKept is the
     * length of the text that stays.
     */
    private String convert(int iKept, int iOffset, String strText) {
        // The mask also caps the length: the mask "##-##" allows at most 5 characters.
        int iNewLength = iKept + strText.length();
        boolean bMask = strMask != null && strMask.length() > 0;
        if ((iMaxLength > 0 && iNewLength > iMaxLength) || (bMask && iNewLength > strMask.length())) {
            return null;
        }
        boolean bAllowance = (strAllowance != null && strAllowance.length() > 0) || !vtAllowanceRange.isEmpty();
        char[] ac = strText.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            // The steps run in a fixed order: auto-correct, then the mask fit test, then the
            // mask's case change, then the filter and allowance tests on the final character. So
            // with mask 'U' and allowance "A", a typed 'a' becomes 'A' and passes.
            if (iAutoCorrectMode == JXText.AUTO_CORRECT_UPPER) {
                ac[i] = Character.toUpperCase(ac[i]);
            } else if (iAutoCorrectMode == JXText.AUTO_CORRECT_LOWER) {
                ac[i] = Character.toLowerCase(ac[i]);
            }
            if (bMask) {
                // The mask index is the absolute document position, and it stays in range because
                // the length check above ensures iOffset + strText.length() is at most the mask
                // length.
                char m = strMask.charAt(iOffset + i);
                if (!fits(m, ac[i])) {
                    return null;
                }
                if (m == 'U') {
                    ac[i] = Character.toUpperCase(ac[i]);
                } else if (m == 'L') {
                    ac[i] = Character.toLowerCase(ac[i]);
                }
            }
            // The filter takes precedence: a character that is both forbidden and allowed is
            // refused.
            if (contains(strFilter, vtFilterRange, ac[i]) || (bAllowance && !contains(strAllowance, vtAllowanceRange, ac[i]))) {
                return null;
            }
        }
        return new String(ac);
    }

    private static boolean fits(char m, char c) {
        switch (m) {
        // Mask codes: '#' is a digit, '?', 'U' and 'L' are letters, 'A' is a letter or digit, 'H'
        // is a hex digit of either case, and '*' is anything. Any other mask character must be
        // typed literally, so "##-##" requires a '-' at position 2.
        case '#':
            return Character.isDigit(c);
        case '?':
        case 'U':
        case 'L':
            return Character.isLetter(c);
        case 'A':
            return Character.isLetterOrDigit(c);
        case 'H':
            return Character.digit(c, 16) >= 0;
        case '*':
            return true;
        default:
            return m == c;
        }
    }

    private static boolean contains(String str, ArrayList<char[]> vtRange, char c) {
        if (str != null && str.indexOf(c) >= 0) {
            return true;
        }
        for (char[] range : vtRange) {
            // Both ends of the range are included.
            if (c >= range[0] && c <= range[1]) {
                return true;
            }
        }
        return false;
    }
}
