/*
 * Starts the system content picker for openable files of the given MIME types. The chosen file
 * comes back to the activity's onActivityResult under the request code.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system file picker.
 */
public class IntentUtil {

    private static void pick(Activity activity, int requestCode, String... mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to items whose content can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A single type goes into setType. With several types, setType gets the wildcard and the
        // full list goes into EXTRA_MIME_TYPES, which narrows the choice in pickers that honour
        // that extra.
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        if (mimeTypes.length > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Any file.
     */
    public static void actionGetContent(Activity activity, int requestCode) {
        pick(activity, requestCode, "*/*");
    }

    public static void pickPdfAndWord(Activity activity, int requestCode) {
        // PDF plus the legacy .doc and the .docx Word types.
        pick(activity, requestCode, "application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
    }

    public static void pickPPT(Activity activity, int requestCode) {
        pick(activity, requestCode, "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation");
    }
}
