/*
 * MIME Base64 helpers: encoding breaks output into 76-character CRLF lines, and decoding skips
 * those line breaks.
 */
package com.meldevel.util;

import java.util.Base64;

public class Base64Coder {
    public static String encodeLines(byte[] buf) {
        return Base64.getMimeEncoder().encodeToString(buf);
    }

    public static byte[] decodeLines(String str) {
        return Base64.getMimeDecoder().decode(str);
    }
}
