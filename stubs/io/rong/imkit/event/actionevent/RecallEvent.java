// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

/** A message replaced by its recall notice. */
public class RecallEvent {
    private final Message message;

    public RecallEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
