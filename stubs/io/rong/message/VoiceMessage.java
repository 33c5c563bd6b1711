// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A voice clip. No caller reads its media fields, so only the shared fields travel. */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    public VoiceMessage(byte[] data) {
        readBaseJson(data);
    }

    @Override
    public byte[] encode() {
        return bytes(baseJson());
    }
}
