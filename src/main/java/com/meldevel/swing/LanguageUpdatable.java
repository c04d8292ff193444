/*
 * Single-method contract, updateLanguage, whose callers must handle any Exception it throws.
 */
package com.meldevel.swing;

public interface LanguageUpdatable {
    public void updateLanguage() throws Exception;
}
