/*
 * Represents a remote audio/video stream on the receiving side and connects its video track to a
 * display view. The track and the view may arrive in either order: whichever setter runs second
 * finds the other already stored and passes both to RongRTCVideoViewManager to start rendering.
 * The state field follows the stream's lifecycle, and setting it back to INIT releases and drops
 * the view, so a new view must be attached before video shows again.
 */
package cn.rongcloud.rtc.stream.remote;

import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.engine.view.RongRTCVideoViewManager;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCAVInputStreamState;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.utils.FinLog;

public class RongRTCAVInputStream extends RongRTCStream {

    private static final String TAG = "RongRTCAVInputStream";
    private RongRTCAVInputStreamState inputStreamState = RongRTCAVInputStreamState.INIT;
    private VideoTrack videoTrack;
    private RongRTCVideoView rongRTCVideoView;
    /**
     * Simulcast selector kept as a string; it starts as "2" and is only stored and returned here,
     * with no check on the value.
     */
    private String simulcast = "2";

    public RongRTCAVInputStream(String mediaId, MediaType mediaType, String tag, String userId, String mediaURL, ResourceState resourceState) {
        super(mediaId, mediaType, tag, userId, mediaURL, resourceState);
    }

    public RongRTCVideoView getRongRTCVideoView() {
        return rongRTCVideoView;
    }

    public RongRTCAVInputStreamState getAVInputStreamState() {
        return inputStreamState;
    }

    /**
     * The change is handed to the view's post method so it runs later rather than on the caller's
     * stack. The view is checked again inside the runnable because setAVInputStreamState can null
     * it before the runnable runs. The screen is cleared whether rendering is allowed or not.
     */
    public void setVideoDisplayRenderer(final boolean isDisplay) {
        if (this.rongRTCVideoView != null) {
            this.rongRTCVideoView.post(new Runnable() {
                @Override
                public void run() {
                    if (rongRTCVideoView != null) {
                        rongRTCVideoView.setAllowRenderer(isDisplay);
                        rongRTCVideoView.clearScreen();
                    }
                }
            });
        }
    }

    /**
     * Rendering starts here only if a track was set earlier; otherwise setRongRTCVideoTrack starts
     * it once the track arrives.
     */
    public void setRongRTCVideoView(RongRTCVideoView rongRTCVideoView) {
        FinLog.i(TAG, "setRongRTCVideoView()  userID : " + this.getUserId() + " , tag: " + this.getTag());
        this.rongRTCVideoView = rongRTCVideoView;
        if (videoTrack != null) {
            RongRTCVideoViewManager.getInstance().renderRemoteVideoView(
                    videoTrack,
                    this.rongRTCVideoView, getUserId(), getTag());
        }
    }

    /**
     * The view is released, but the field still points at it afterwards.
     */
    @Override
    public void release() {
        super.release();
        if (this.rongRTCVideoView != null) {
            this.rongRTCVideoView.release();
        }
    }

    /**
     * Counterpart of setRongRTCVideoView: rendering starts at once only when a view is already
     * attached.
     */
    public void setRongRTCVideoTrack(VideoTrack videoTrack) {
        FinLog.i(TAG, "setRongRTCVideoTrack()  userID : " + this.getUserId() + " , tag: " + this.getTag());
        this.videoTrack = videoTrack;
        if (rongRTCVideoView != null) {
            RongRTCVideoViewManager.getInstance().renderRemoteVideoView(
                    videoTrack,
                    this.rongRTCVideoView, getUserId(), getTag());
        }
    }

    /**
     * Only a change to INIT triggers cleanup; every other state is just stored.
     */
    public void setAVInputStreamState(RongRTCAVInputStreamState avInputStreamState) {
        this.inputStreamState = avInputStreamState;
        if (avInputStreamState == RongRTCAVInputStreamState.INIT) {
            if (this.rongRTCVideoView != null) {
                this.rongRTCVideoView.release();
                this.rongRTCVideoView = null;
            }
        }
    }

    public String getSimulcast() {
        return simulcast;
    }

    public void setSimulcast(String simulcast) {
        this.simulcast = simulcast;
    }
}
