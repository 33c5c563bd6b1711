// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A high-quality voice clip. No caller reads its media fields, so only the shared fields travel. */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    public HQVoiceMessage(byte[] data) {
        readBaseJson(data);
    }

    @Override
    public byte[] encode() {
        return bytes(baseJson());
    }
}
