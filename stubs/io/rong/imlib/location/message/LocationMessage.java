// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib.location.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A shared location. No caller reads its coordinates, so only the shared fields travel. */
@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    public LocationMessage(byte[] data) {
        readBaseJson(data);
    }

    @Override
    public byte[] encode() {
        return bytes(baseJson());
    }
}
