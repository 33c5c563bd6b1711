// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib.model;

/** A conversation's pinned and notification settings as reported to a ConversationStatusListener. */
public class ConversationStatus {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final boolean top;
    private final Conversation.ConversationNotificationStatus notifyStatus;

    public ConversationStatus(Conversation.ConversationType conversationType, String targetId, boolean top,
                              Conversation.ConversationNotificationStatus notifyStatus) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.top = top;
        this.notifyStatus = notifyStatus;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public Conversation.ConversationNotificationStatus getNotifyStatus() {
        return notifyStatus;
    }
}
