package com.meldevel.util;

public class StringUtil {
    public static String nvl(Object obj, String strDefault) {
        // Null gives the default; anything else gives String.valueOf, so an empty string stays
        // empty.
        return obj == null ? strDefault : String.valueOf(obj);
    }

    /**
     * Replaces every occurrence of strFind literally, not as a regular expression.
     */
    public static String replaceAll(String strText, String strFind, String strReplace) {
        // Throws NullPointerException if any of the three arguments is null.
        return strText.replace(strFind, strReplace);
    }
}
