// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.engine.view;

import android.content.Context;
import android.view.SurfaceView;

import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.VideoFrame;
import cn.rongcloud.rtc.core.VideoSink;

/**
 * The view a stream is shown in (a renderer: it draws nothing here). It takes the frames of the
 * track it is bound to and reports the first one and size changes to its renderer events.
 */
public class RongRTCVideoView extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private String userId;
    private boolean mirror;
    private boolean local;
    private boolean allowRenderer = true;
    private boolean firstFrameShown;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public RongRTCVideoView(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events, String userId) {
        this.events = events;
        this.userId = userId;
        firstFrameShown = false;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setIsLocal(boolean local) {
        this.local = local;
    }

    public void setAllowRenderer(boolean allow) {
        allowRenderer = allow;
    }

    public void clearScreen() {
        firstFrameShown = false;
    }

    public void release() {
        events = null;
        firstFrameShown = false;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents ev = events;
        if (!allowRenderer || ev == null || frame == null || frame.getBuffer() == null) {
            return;
        }
        if (!firstFrameShown) {
            firstFrameShown = true;
            ev.onFirstFrameRendered();
        }
        int w = frame.getBuffer().getWidth();
        int h = frame.getBuffer().getHeight();
        if (w != frameWidth || h != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = w;
            frameHeight = h;
            frameRotation = frame.getRotation();
            ev.onFrameResolutionChanged(w, h, frameRotation);
        }
    }
}
