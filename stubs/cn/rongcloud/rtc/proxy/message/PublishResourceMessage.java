// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.proxy.message;

import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.MessageTag;

import java.util.List;

/** Tells the room which of the sender's resources were published. */
@MessageTag(value = "RCRTC:PublishResource", flag = MessageTag.NONE)
public class PublishResourceMessage extends ResourceMessage {
    public PublishResourceMessage(List<MediaResourceInfo> resources) {
        super("publishResource", resources);
    }

    public PublishResourceMessage(byte[] data) {
        super("publishResource", data);
    }

    public List<MediaResourceInfo> getPublishResource() {
        return resources;
    }
}
