// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.proxy.message;

import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.MessageTag;

import java.util.List;

/** Tells the room which of the sender's resources were unpublished. */
@MessageTag(value = "RCRTC:UnpublishResource", flag = MessageTag.NONE)
public class UnPublishResourceMessage extends ResourceMessage {
    public UnPublishResourceMessage(List<MediaResourceInfo> resources) {
        super("unpublishResource", resources);
    }

    public UnPublishResourceMessage(byte[] data) {
        super("unpublishResource", data);
    }

    public List<MediaResourceInfo> getUnPublishResource() {
        return resources;
    }
}
