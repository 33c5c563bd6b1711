/*
 * Live-broadcast form of the remote audio/video stream, built from only a media id, user id and
 * URL. The media type is fixed to VIDEO, the tag to an empty string and the resource state to
 * NORMAL. Track and view are paired the same way as in the non-live input stream: whichever setter
 * runs second starts rendering through RongRTCVideoViewManager, and a reset to INIT releases and
 * drops the view.
 */
package cn.rongcloud.rtc.stream.remote;

import android.util.Log;

import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.view.RongRTCVideoView;
import cn.rongcloud.rtc.engine.view.RongRTCVideoViewManager;
import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.RongRTCAVInputStreamState;
import cn.rongcloud.rtc.stream.RongRTCStream;
import cn.rongcloud.rtc.utils.FinLog;

public class RongRTCLiveAVInputStream extends RongRTCStream {

    private static final String TAG = "RongRTCAVInputStream";
    private RongRTCAVInputStreamState inputStreamState = RongRTCAVInputStreamState.INIT;
    private VideoTrack videoTrack;
    private RongRTCVideoView rongRTCVideoView;

    public RongRTCLiveAVInputStream(String mediaId, String userId, String mediaURL) {
        super(mediaId, MediaType.VIDEO, "", userId, mediaURL,ResourceState.NORMAL);
    }

    public RongRTCVideoView getRongRTCVideoView() {
        return rongRTCVideoView;
    }

    public RongRTCAVInputStreamState getAVInputStreamState() {
        return inputStreamState;
    }

    /**
     * The view is checked again inside the posted runnable, since a reset to INIT can null it
     * before the runnable runs.
     */
    public void setVideoDisplayRenderer(final boolean isDisplay){
        if(this.rongRTCVideoView != null){
            this.rongRTCVideoView.post(new Runnable() {
                @Override
                public void run() {
                    if(rongRTCVideoView != null){
                        rongRTCVideoView.setAllowRenderer(isDisplay);
                        rongRTCVideoView.clearScreen();
                    }
                }
            });
        }
    }

    /**
     * Rendering begins here only when a track was stored earlier.
     */
    public void setRongRTCVideoView(RongRTCVideoView rongRTCVideoView){
        FinLog.i(TAG, "setRongRTCVideoView()  userID : " + this.getUserId() + " , tag: " + this.getTag());
        this.rongRTCVideoView = rongRTCVideoView;
        if(videoTrack != null) {
            RongRTCVideoViewManager.getInstance().renderRemoteVideoView(
                    videoTrack,
                    this.rongRTCVideoView,getUserId(),getTag());
        }
    }

    @Override
    public void release() {
        // The base stream is released first; the view is released but the field keeps its
        // reference.
        super.release();
        if(this.rongRTCVideoView != null) {
            this.rongRTCVideoView.release();
        }
    }

    /**
     * Renders at once only if a view is already attached; otherwise the track waits for
     * setRongRTCVideoView.
     */
    public void setRongRTCVideoTrack(VideoTrack videoTrack){
        Log.i(TAG,"setRongRTCVideoTrack()");
        this.videoTrack = videoTrack;
        if(rongRTCVideoView != null) {
            RongRTCVideoViewManager.getInstance().renderRemoteVideoView(
                    videoTrack,
                    this.rongRTCVideoView,getUserId(),getTag());
        }
    }

    /**
     * Only INIT releases the view; other states are just stored.
     */
    public void setAVInputStreamState(RongRTCAVInputStreamState avInputStreamState) {
        this.inputStreamState = avInputStreamState;
        if(avInputStreamState == RongRTCAVInputStreamState.INIT){
            if(this.rongRTCVideoView != null) {
                this.rongRTCVideoView.release();
                this.rongRTCVideoView = null;
            }
        }
    }
}
