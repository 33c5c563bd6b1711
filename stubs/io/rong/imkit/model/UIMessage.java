// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** A message row of the older conversation screen. */
public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    /** The text of a text message, empty for other types. */
    public SpannableStringBuilder getTextMessageContent() {
        return new SpannableStringBuilder(message.getContent() instanceof TextMessage
                ? String.valueOf(((TextMessage) message.getContent()).getContent()) : "");
    }
}
