package cn.telveza.recruit.tools;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Objects kept as files in the app's private files folder, and small file helpers.
 */
public class FileUtil {

    private static File objFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * Writes the Serializable object under name, replacing what was there; callers handle a failed write.
     */
    public static <T> void objSaveToFile(Context context, T obj, String name) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(objFile(context, name)))) {
            out.writeObject(obj);
        }
    }

    /**
     * The object saved under name, or null when there is none or it cannot be read.
     */
    public static Object objFromFile(Context context, String name) {
        File file = objFile(context, name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean objExistInCache(Context context, String name) {
        return objFile(context, name).exists();
    }

    public static void deleteObjSaved(Context context, String name) {
        objFile(context, name).delete();
    }

    /**
     * The file's bytes in Base64 on one line, or null when it cannot be read.
     */
    public static String fileToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            byte[] bytes = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The last path segment of a url or path ("a/b/c.pdf?x=1" gives "c.pdf"), which carries the
     * file type.
     */
    public static String getFileSuffix(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
