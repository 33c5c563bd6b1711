// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

/** A message sent (or failed). */
public class SendEvent {
    private final Message message;

    public SendEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
