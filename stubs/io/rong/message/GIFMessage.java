// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** An animated picture. No caller reads its media fields, so only the shared fields travel. */
@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MessageContent {
    public GIFMessage(byte[] data) {
        readBaseJson(data);
    }

    @Override
    public byte[] encode() {
        return bytes(baseJson());
    }
}
