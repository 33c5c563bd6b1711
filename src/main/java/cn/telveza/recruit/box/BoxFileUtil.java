/*
 * Static file helpers: one renders an int byte count as a short size string, and the other reads a
 * whole file into a byte array, returning null if reading fails.
 */
package cn.telveza.recruit.box;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class BoxFileUtil {


    public static String formatFileSize(int fileS) {// 转换文件大小
        String fileSizeString = "";
        // Negative sizes also take this branch and print as, for example, -5B.
        if (fileS < 1024) {
            fileSizeString = Long.toString(fileS) + "B";
        } else if (fileS < 1048576) {
            float temp = (float) fileS / 1024;
            // Appending "000" guarantees at least two digits after the point, and cutting at index
            // + 3 truncates rather than rounds: 1536 gives 1.5f, then "1.5000", index 1, then
            // "1.50KB".
            int index = (temp + "000").indexOf(".");
            fileSizeString = (temp + "000").substring(0, index + 3) + "KB";
        } else if (fileS < 1073741824) {
            float temp = (float) fileS / 1048576;
            int index = (temp + "000").indexOf(".");
            fileSizeString = (temp + "000").substring(0, index + 3) + "MB";
        } else {
            float temp = (float) fileS / 1073741824;
            int index = (temp + "000").indexOf(".");
            fileSizeString = (temp + "000").substring(0, index + 3) + "GB";
        }
        return fileSizeString;
    }

    public static byte[] getBytesFromFile(String file) {
        return getBytesFromFile(new File(file));
    }

    public static byte[] getBytesFromFile(File file) {
        try (FileInputStream stream = new FileInputStream(file);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] b = new byte[1024];
            int n;
            // The file is copied in 1024-byte chunks until read returns -1, so files of any length
            // are read whole.
            while ((n = stream.read(b)) != -1)
                out.write(b, 0, n);
            byte[] bs = out.toByteArray();
            out.close();
            return bs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
