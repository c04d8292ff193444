/*
 * Tests Dictionary parsing, prefix children, merging and the path cache, plus AppException's
 * lookup of error texts through the error dictionary.
 */
package com.meldevel.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.meldevel.util.AppException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DictionaryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Dictionary read(String strText) {
        // Parses key=value lines from the text's bytes in the platform default charset.
        return new Dictionary(new ByteArrayInputStream(strText.getBytes()));
    }

    @Test
    public void childrenAndMerge() {
        // getChild strips the Config. prefix; ConfigX does not match it, so only one entry
        // results.
        Dictionary dic = read("Config.txtName.LENGTH=20\nDictionary.en.lblName=Name\nConfigX=1\n");
        Dictionary dicConfig = new Dictionary(dic.getChild("Config"));
        assertEquals(1, dicConfig.size());
        assertEquals("20", dicConfig.getString("txtName.LENGTH"));
        // Two getChild steps walk Dictionary. then en. to reach the per-language texts.
        Dictionary dicEn = new Dictionary(new Dictionary(dic.getChild("Dictionary")).getChild("en"));
        assertEquals("Name", dicEn.getString("lblName"));

        Dictionary dicBase = read("a=1\nb=2\n");
        // Merging into a clone leaves dicBase unchanged; with false an existing b keeps 2 while
        // the new c is added.
        Dictionary dicKept = dicBase.cloneDictionary();
        dicKept.merge(read("b=3\nc=4\n"), false);
        assertEquals("2", dicKept.getString("b"));
        assertEquals("4", dicKept.getString("c"));
        // With true the merged value overwrites: b becomes 3.
        dicBase.merge(read("b=3\n"), true);
        assertEquals("3", dicBase.getString("b"));
    }

    @Test
    public void cachedFromFileThenClassPath() throws Exception {
        Map cache = new HashMap();
        File f = tmp.newFile("x.txt");
        Files.write(f.toPath(), "k=v\n".getBytes());
        Dictionary dic = Dictionary.getCachedDictionary(f.getPath(), cache);
        assertEquals("v", dic.getString("k"));
        f.delete();
        // After deletion the same instance comes back, so the second call is answered from the
        // cache map, not the disk.
        assertSame(dic, Dictionary.getCachedDictionary(f.getPath(), cache));

        // Not a file on disk, so the lookup falls back to the class path.
        String strPath = "resource/com/meldevel/dictionary/DefaultDictionaryen.txt";
        assertEquals("True", Dictionary.getCachedDictionary(strPath, cache).getString("true"));
        // Found in neither place: null, not an exception.
        assertNull(Dictionary.getCachedDictionary("resource/none.txt", cache));
    }

    @Test
    public void appExceptionMessage() {
        assertEquals("There is no file data to save.", new AppException("MELDEVEL-20000").getMessage());
        assertEquals("Name is required.", new AppException("MELDEVEL-20001", "Name").getMessage());
        // An unknown code becomes its own message.
        assertEquals("NO-CODE", new AppException("NO-CODE").getMessage());
    }
}
