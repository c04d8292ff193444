/*
 * Properties-backed text tables that can be loaded from a stream, copied, merged and split by key
 * prefix. getCachedDictionary loads one table per path and reuses it, and the language
 * dictionaries depend on it. getChild writes a sub-table back out as Properties text, so that new
 * Dictionary(..) can read it as a table of its own.
 */
package com.meldevel.dictionary;

import com.meldevel.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * key=value text in java.util.Properties syntax, read in the platform charset; keys may be dotted.
 */
public class Dictionary extends Properties {
    public Dictionary() {
    }

    public Dictionary(InputStream is) {
        try {
            // Load errors are rethrown unchecked. The stream is left open, and getCachedDictionary
            // closes it in its finally block.
            load(new InputStreamReader(is));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The entries under "name." with that prefix removed, as text for new Dictionary(..).
     */
    public InputStream getChild(String strName) {
        Properties prChild = new Properties();
        String strPrefix = strName + ".";
        // The prefix includes the dot: for strName "a", the keys "a.b=1" and "a.c.d=2" become
        // "b=1" and "c.d=2", while "ab=3" is skipped.
        for (String strKey : stringPropertyNames()) {
            if (strKey.startsWith(strPrefix)) {
                prChild.setProperty(strKey.substring(strPrefix.length()), getProperty(strKey));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            prChild.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    public String getString(String strKey) {
        return getProperty(strKey);
    }

    public Dictionary cloneDictionary() {
        Dictionary dic = new Dictionary();
        // The result is a new table holding the same key and value objects, so later puts on
        // either table don't affect the other.
        dic.putAll(this);
        return dic;
    }

    public void merge(Dictionary dic, boolean bOverwrite) {
        Iterator it = dic.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            // With bOverwrite false, existing entries win and only missing keys are filled in from
            // dic.
            if (bOverwrite || !containsKey(e.getKey())) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * The cached dictionary of strPath; else the file at strPath, or the class-path resource of that
     * name, read and cached. Null when neither exists.
     */
    public static Dictionary getCachedDictionary(String strPath, Map cache) {
        // Only successful loads are cached, so a path with no file or resource is looked up again
        // on every call.
        Dictionary dic = (Dictionary) cache.get(strPath);
        if (dic != null) return dic;
        InputStream is = null;
        try {
            File f = new File(strPath);
            is = f.exists() ? new FileInputStream(f) : Dictionary.class.getClassLoader().getResourceAsStream(strPath);
            if (is == null) return null;
            dic = new Dictionary(is);
            cache.put(strPath, dic);
            return dic;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            FileUtil.safeClose(is);
        }
    }
}
