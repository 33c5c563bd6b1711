/*
 * Loads a file's whole contents into memory as a byte array.
 */
package cn.telveza.recruit.share.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Copies one byte per read call into an in-memory buffer until read returns -1. The finally
     * block closes both streams whether or not an error occurred, and any IOException there is
     * only printed.
     */
    public static byte[] inputStreamToByte(String path) {
        FileInputStream is = null;
        ByteArrayOutputStream bytestream = null;
        try {
            is = new FileInputStream(path);
            bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte[] imgdata = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (bytestream != null)
                    bytestream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception was caught and printed, so callers must check for null.
        return null;

    }
}
