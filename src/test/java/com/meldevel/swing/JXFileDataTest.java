/*
 * Tests JXFileData's load, save, clear and restore cycle, and that its packed value keeps a file
 * name longer than 127 bytes.
 */
package com.meldevel.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldevel.util.Base64Coder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JXFileDataTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadSaveClearRestore() throws Exception {
        byte[] content = "hello".getBytes();
        File fileIn = tmp.newFile("a.txt");
        Files.write(fileIn.toPath(), content);
        JXFileData data = new JXFileData();
        // The second argument is the display name; the value shows as that name followed by the
        // byte count.
        data.loadFile(fileIn.getPath(), "a.txt");
        assertEquals("a.txt(5 bytes)", data.getDisplayValue(data.getValue()));

        // Decoded as the save button does: sign, name-length byte and name dropped.
        byte[] buf = Base64Coder.decodeLines((String) data.getValue());
        File fileOut = new File(tmp.getRoot(), "b.txt");
        // The header is 4 + 1 + 5 = 10 bytes here, so from offset 10 on lie exactly the five bytes
        // of hello.
        data.saveFile(fileOut.getPath(), Arrays.copyOfRange(buf, 4 + 1 + 5, buf.length));
        assertArrayEquals(content, Files.readAllBytes(fileOut.toPath()));

        data.backup();
        // Clearing after a backup marks the data changed; restore brings back the loaded file.
        data.clearFile();
        assertTrue(data.isChanged());
        data.restore();
        assertFalse(data.isChanged());
        assertEquals("a.txt(5 bytes)", data.getDisplayValue(data.getValue()));

        // The name-length byte is unsigned: a 200-byte name.
        String strLong = new String(new char[200]).replace('\0', 'n');
        data.loadFile(fileIn.getPath(), strLong);
        assertEquals(strLong + "(5 bytes)", data.getDisplayValue(data.getValue()));
    }
}
