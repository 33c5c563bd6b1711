// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/** The default of MessageInterceptor's insert-outgoing check with a callback, callable from an override. */
public final class f {
    private f() {
    }

    /** Decided as the same check without a callback. */
    public static boolean a(MessageInterceptor interceptor, Conversation.ConversationType type, String targetId,
                            Message.SentStatus sentStatus, MessageContent content, long sentTime, RongIMClient.ResultCallback callback) {
        return interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, sentTime);
    }
}
