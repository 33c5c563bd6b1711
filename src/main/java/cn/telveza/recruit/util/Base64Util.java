/*
 * Converts strings to and from Base64 over their UTF-8 bytes using Android's Base64. The DEFAULT
 * flag inserts line breaks in long output, and base64EncodeNoWrap keeps the output on one line.
 */
package cn.telveza.recruit.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    public static String base64Decode(String data) {
        LogUtil.showDebug("response--------"+data);
        try {
            byte[] bytes = data.getBytes("UTF-8");
           // The decoded bytes become a String through the platform default charset. Malformed
           // Base64 makes Base64.decode throw IllegalArgumentException, which is not caught here.
           return new String(Base64.decode(bytes, Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is reported unsupported, so callers can get null.
        return null;
    }

    public static String base64Encode(String data) {
        try {
            return Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64 of the UTF-8 bytes on one line, with no line breaks.
     */
    public static String base64EncodeNoWrap(String data) {
        return Base64.encodeToString(data.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
