// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** A short video, kept by its local uri and duration in seconds. */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MessageContent {
    private Uri localPath;
    private int duration;

    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage m = new SightMessage();
        m.localPath = localPath;
        m.duration = duration;
        return m;
    }

    private SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = readBaseJson(data);
        String path = json.optString("localPath");
        localPath = TextUtils.isEmpty(path) ? null : Uri.parse(path);
        duration = json.optInt("duration");
    }

    @Override
    public byte[] encode() {
        JSONObject json = baseJson();
        try {
            json.putOpt("localPath", localPath == null ? null : localPath.toString());
            json.put("duration", duration);
        } catch (Exception ignored) {
        }
        return bytes(json);
    }
}
