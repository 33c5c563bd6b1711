// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.manager;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;

/** Sends a picked picture as a picture message. */
public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(ConversationIdentifier conversation, LocalMedia media, boolean isFull) {
        Uri uri = Uri.parse(media.getPath());
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = Uri.fromFile(new File(media.getPath()));
        }
        IMCenter.getInstance().sendMessage(Message.obtain(conversation.getTargetId(), conversation.getType(),
                ImageMessage.obtain(uri, uri, isFull)), null, null, null);
    }
}
