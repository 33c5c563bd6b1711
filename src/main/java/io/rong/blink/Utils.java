package io.rong.blink;

import android.text.TextUtils;

/**
 * The call kit names a remote video by the stream's media id, "userId_tag"; a plain user id
 * (no '_') means that user's default stream.
 */
class Utils {
    private static final String DEFAULT_TAG = "RongCloudRTC";

    static String parseUserId(String uid) {
        int cut = uid == null ? -1 : uid.lastIndexOf('_');
        return cut > 0 ? uid.substring(0, cut) : uid;
    }

    static String parseTag(String uid) {
        int cut = uid == null ? -1 : uid.lastIndexOf('_');
        return cut > 0 && !TextUtils.isEmpty(uid.substring(cut + 1)) ? uid.substring(cut + 1) : DEFAULT_TAG;
    }
}
