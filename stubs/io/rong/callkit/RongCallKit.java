// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.callkit;

import android.content.Context;

import io.rong.common.RLog;

/**
 * Entry of the audio/video call screens. This app ships no call screens or call engine service,
 * so a call cannot be started; the request is logged and dropped.
 */
public class RongCallKit {
    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        RLog.e("RongCallKit", "no call screen in this app; " + mediaType + " call to " + targetId + " not started");
    }
}
