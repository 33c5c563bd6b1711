/*
 * Package-private stream type that forwards its tag and media type unchanged to RongRTCStream.
 */
package cn.rongcloud.rtc.stream.local;

import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.RongRTCStream;

class RongRTCDataOutputStream extends RongRTCStream {

    RongRTCDataOutputStream(String tag, MediaType mediaType) {
        super(tag, mediaType);
    }
}
