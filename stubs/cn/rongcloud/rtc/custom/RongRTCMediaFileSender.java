// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.custom;

import android.content.Context;

import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.local.RongRTCAVOutputStream;

/** Sends a video file as a stream; the stand-in device has no video decoder, so start() reports failure. */
public class RongRTCMediaFileSender {
    private final String path;
    private RongRTCAVOutputStream outputStream;
    private OnSendListener listener;
    private boolean playback;

    public RongRTCMediaFileSender(String path) {
        this.path = path;
    }

    public void init(Context context, int width, int height) {
        outputStream = new RongRTCAVOutputStream(MediaType.VIDEO, "RongRTCFileVideo");
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    public void setPlayback(boolean playback) {
        this.playback = playback;
    }

    public void start() {
        if (listener != null) {
            listener.onSendFailed();
        }
    }

    public RongRTCAVOutputStream getOutputStream() {
        return outputStream;
    }

    public void release() {
        if (outputStream != null) {
            outputStream.release();
        }
    }
}
