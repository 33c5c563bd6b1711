// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** A file, kept by its local uri. */
@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private Uri localPath;

    public static FileMessage obtain(Uri localPath) {
        FileMessage m = new FileMessage();
        m.localPath = localPath;
        return m;
    }

    private FileMessage() {
    }

    public FileMessage(byte[] data) {
        String path = readBaseJson(data).optString("localPath");
        localPath = TextUtils.isEmpty(path) ? null : Uri.parse(path);
    }

    @Override
    public byte[] encode() {
        JSONObject json = baseJson();
        try {
            json.putOpt("localPath", localPath == null ? null : localPath.toString());
        } catch (Exception ignored) {
        }
        return bytes(json);
    }
}
