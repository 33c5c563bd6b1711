// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.proxy.message;

import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.MessageTag;

import java.util.List;

/** Tells the room which of the sender's resources were changed (muted or back on). */
@MessageTag(value = "RCRTC:ModifyResource", flag = MessageTag.NONE)
public class ModifyResourceMessage extends ResourceMessage {
    public ModifyResourceMessage(List<MediaResourceInfo> resources) {
        super("modifyResource", resources);
    }

    public ModifyResourceMessage(byte[] data) {
        super("modifyResource", data);
    }

    public List<MediaResourceInfo> getModifyResource() {
        return resources;
    }
}
