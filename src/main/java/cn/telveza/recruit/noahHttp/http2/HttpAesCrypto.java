/*
 * Holds one process-wide key and a decrypt entry point. With isAES false, content is returned
 * unchanged; otherwise it goes to decryptWithKey.
 */
package cn.telveza.recruit.noahHttp.http2;

import androidx.annotation.NonNull;

import java.io.IOException;

public class HttpAesCrypto {
    private static String key;

    /**
     * The key is static, so each call replaces it for every caller.
     */
    static void setKey(@NonNull String key) {
        HttpAesCrypto.key = key;
    }

    public static String decrypt(String content, boolean isAES) throws Exception {
        String result;
        if (!isAES) {
            return content;
        } else {
            result = decryptWithKey(content);
        }

        return result;
    }

    static String encryptWithKey(String content) {
        return  null;
    }

    static String decryptWithKey(String content) throws IOException {
        return  null;
    }
}
