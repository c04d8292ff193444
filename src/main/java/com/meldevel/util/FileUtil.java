/*
 * File helpers: one reads a whole file into memory at once; safeClose closes a Closeable, ignoring
 * null and discarding any exception close throws.
 */
package com.meldevel.util;

import java.io.Closeable;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtil {
    public static byte[] readSmallFileToByteArray(String strFile) throws Exception {
        return Files.readAllBytes(Paths.get(strFile));
    }

    public static void safeClose(Closeable obj) {
        if (obj == null) return;
        try {
            obj.close();
        } catch (Exception e) {
        }
    }
}
