/*
 * Package-private stream type for data input that passes all its fields to RongRTCStream; its two
 * receive hooks, for byte and string payloads, have empty bodies here.
 */
package cn.rongcloud.rtc.stream.remote;

import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCStream;

class RongRTCDataInputStream extends RongRTCStream {


    public RongRTCDataInputStream(String mediaId, MediaType mediaType, String tag, String userId, String mediaURL, ResourceState resourceState) {
        super(mediaId, mediaType, tag, userId, mediaURL, resourceState);
    }

    protected void receiveDataInputStream(RongRTCDataInputStream dataStream, byte[] data) {

    }

    protected void receiveStringInputStream(RongRTCDataInputStream dataStream, String data) {

    }
}
