// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** A picture, kept by its local file uri (and thumbnail), sent original-size or not. */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private boolean full;

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        m.full = isFull;
        return m;
    }

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = readBaseJson(data);
        thumUri = uri(json.optString("thumUri"));
        localUri = uri(json.optString("localUri"));
        full = json.optBoolean("full");
    }

    private static Uri uri(String s) {
        return TextUtils.isEmpty(s) ? null : Uri.parse(s);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = baseJson();
        try {
            json.putOpt("thumUri", thumUri == null ? null : thumUri.toString());
            json.putOpt("localUri", localUri == null ? null : localUri.toString());
            json.put("full", full);
        } catch (Exception ignored) {
        }
        return bytes(json);
    }
}
