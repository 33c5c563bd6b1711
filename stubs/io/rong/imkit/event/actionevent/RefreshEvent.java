// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Conversation;

/** A conversation's state (unread, pinned, notification) changed. */
public class RefreshEvent {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public RefreshEvent(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
