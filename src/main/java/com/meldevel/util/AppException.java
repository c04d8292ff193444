package com.meldevel.util;

import com.meldevel.dictionary.ErrorDictionary;

import java.text.MessageFormat;

/**
 * Its message is the current language's error-dictionary text for the code, or the code itself.
 */
public class AppException extends Exception {
    public AppException(String strCode, Object... params) {
        // A code missing from the dictionary becomes the message itself, e.g. "NO-CODE".
        super(format(StringUtil.nvl(ErrorDictionary.getDictionary(ErrorDictionary.getCurrentLanguage())
                .getString(strCode), strCode), params));
    }

    private static String format(String strText, Object[] params) {
        // Without params the text skips MessageFormat, so quotes and braces stay literal.
        return params.length == 0 ? strText : MessageFormat.format(strText, params);
    }
}
