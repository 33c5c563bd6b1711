// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

/** Sends a recorded video as a short video message. */
public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** duration in milliseconds. */
    public void sendMedia(Context context, ConversationIdentifier conversation, Uri uri, long duration) {
        IMCenter.getInstance().sendMessage(Message.obtain(conversation.getTargetId(), conversation.getType(),
                SightMessage.obtain(uri, (int) (duration / 1000))), null, null, null);
    }
}
