/*
 * Loads the error texts for each language through Dictionary's path cache, using a static map
 * separate from DefaultDictionary's, and follows DefaultDictionary's language setting.
 */
package com.meldevel.dictionary;

import java.util.HashMap;
import java.util.Map;

public class ErrorDictionary {
    private static final Map mapCache = new HashMap();

    public static String getCurrentLanguage() {
        return DefaultDictionary.getCurrentLanguage();
    }

    /**
     * The error texts of strLanguage; empty when it has no file.
     */
    public static Dictionary getDictionary(String strLanguage) {
        Dictionary dic = Dictionary.getCachedDictionary(
                "resource/com/meldevel/dictionary/ErrorDictionary" + strLanguage + ".txt", mapCache);
        // A missing file gives a fresh, uncached empty table, so callers never get null.
        return dic == null ? new Dictionary() : dic;
    }
}
