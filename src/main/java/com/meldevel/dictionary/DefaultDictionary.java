/*
 * Looks up UI texts in the dictionary of one process-wide current language and loads each
 * language's file once into a static cache keyed by path.
 */
package com.meldevel.dictionary;

import java.util.HashMap;
import java.util.Map;

public class DefaultDictionary {
    private static final Map mapCache = new HashMap();

    private static String mstrLanguage = "en";

    public static String getCurrentLanguage() {
        return mstrLanguage;
    }

    public static void setCurrentLanguage(String strLanguage) {
        mstrLanguage = strLanguage;
    }

    /**
     * The current language's text for strKey, or strKey itself when there is none.
     */
    public static String getString(String strKey) {
        Dictionary dic = Dictionary.getCachedDictionary(
                "resource/com/meldevel/dictionary/DefaultDictionary" + mstrLanguage + ".txt", mapCache);
        if (dic == null) return strKey;
        return dic.getProperty(strKey, strKey);
    }
}
