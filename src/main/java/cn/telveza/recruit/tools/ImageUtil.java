/*
 * Turns picked uris into file paths and scales bitmaps down. getPath resolves file uris directly
 * and resolves document uris by their provider: external storage, downloads or media. Any other
 * content uri is resolved through the MediaStore DATA column, read by dataColumn.
 * copyAndUseUriAboveQ instead copies the content into the cache and returns the path of the copy.
 * compressBitmap rescales only images larger than the given bounds.
 */
package cn.telveza.recruit.tools;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Paths of picked files and bitmap scaling.
 */
public class ImageUtil {

    /**
     * The file-system path behind a uri, or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            // External storage document ids look like "primary:DCIM/a.jpg", which maps to the
            // external storage directory plus "/DCIM/a.jpg". Ids on any other volume give null.
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                // split always has an element 0, so split[0] is safe to read. The length check
                // covers an id with nothing after the colon.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself: "raw:/storage/emulated/0/Download/a.pdf"
                // yields everything after those four characters.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Other download ids are numeric row ids in the public downloads table. A
                // non-numeric id makes parseLong throw, and that lands in the catch as null.
                try {
                    return dataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                } catch (Exception e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like "image:42". The prefix picks the collection, with unknown
                // prefixes falling back to the Files collection, and 42 becomes the _id argument.
                // An id with no colon queries an empty _id.
                String[] split = docId.split(":");
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                return dataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // A plain content uri, for example from a gallery app, is asked for its DATA column
            // directly.
            return dataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Returns DATA from the first row, or null when there is no cursor or no row, when the column
     * is absent (getColumnIndexOrThrow throws) or when the query fails. try-with-resources closes
     * the cursor on every path.
     */
    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the uri's content into the app's cache under its display name and returns that path
     * (scoped storage gives no direct path), or null when it cannot be read.
     */
    public static String copyAndUseUriAboveQ(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a display name, the current time in milliseconds becomes the file name.
        if (name == null) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used then. getName keeps only the last path segment of the display name, so the
        // copy sits directly in that folder. A same-named earlier copy is overwritten.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null for a provider without data, which is reported as
            // null.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bitmap scaled to fit within maxWidth x maxHeight, keeping its aspect ratio.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        // The smaller ratio keeps both sides within bounds. For example, 4000x3000 into 1080x1920
        // gives min(0.27, 0.64) = 0.27, so the result is 1080x810. Math.max keeps a very thin
        // image at least one pixel wide. An image that already fits is returned as the same
        // instance.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
