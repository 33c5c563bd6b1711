/*
 * Keeps one shared EGL context for the whole process in a singleton, created on first use, and
 * binds video tracks to RongRTCVideoView renderers. Each render method posts its work to the UI
 * handler from CenterManager. There it marks the view local or remote and initialises the view
 * with the shared EGL context. It then sends the view's first-frame and EGL-failure events to
 * CenterManager and asks RongRTCPubSubClient to attach the track. The EGL base and its context are
 * shared state guarded by the instance lock. release() tears them down, and the next
 * getBaseContext() call builds a fresh pair for views initialised afterwards.
 */
package cn.rongcloud.rtc.engine.view;

import cn.rongcloud.rtc.CenterManager;
import cn.rongcloud.rtc.core.EglBase;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;
import cn.rongcloud.rtc.utils.FinLog;

/**
 * RongRTCVideoViewManager
 */
public class RongRTCVideoViewManager {
    private String                  TAG            = "RongRTCVideoViewManager";
    /**
     * Default value only; the constructor replaces it with CenterManager's current user id.
     */
    public String localUserId = "local_id";
    /**
     * Both fields are built eagerly with the instance. release() nulls them and getBaseContext()
     * recreates them on demand.
     */
    private EglBase eglBase = EglBase.create();
    private EglBase.Context baseContext = eglBase.getEglBaseContext();

    /**
     * volatile so the double-checked locking in getInstance() cannot hand another thread a partly
     * constructed instance.
     */
    static volatile RongRTCVideoViewManager manager;

    public static RongRTCVideoViewManager getInstance() {
        if (manager == null) {
            synchronized (RongRTCVideoViewManager.class) {
                if (manager == null) {
                    manager = new RongRTCVideoViewManager();
                }
            }
        }
        return manager;
    }

    private RongRTCVideoViewManager() {
        FinLog.v(TAG, "init RongRTCVideoViewManager: " + RongRTCVideoViewManager.class);
        // Read once, when the singleton is built; nothing in this class reads it again.
        localUserId = CenterManager.getInstance().getUserId();
    }

    /**
     * Synchronized with release(), so a caller never gets a context that is halfway through
     * teardown. After a release, the first call creates a new EglBase.
     */
    public synchronized EglBase.Context getBaseContext() {
        if (baseContext == null) {
            eglBase = EglBase.create();
            baseContext = eglBase.getEglBaseContext();
        }
        return baseContext;
    }

    /**
     * Detaches, then releases the EGL base, and clears both fields. A second call does nothing,
     * and the next getBaseContext() builds a new base.
     */
    public synchronized void release() {
        if (eglBase != null) {
            eglBase.detachCurrent();
            eglBase.release();
            baseContext = null;
            eglBase = null;
        }
    }

    public void renderLocalVideoView(final VideoTrack videoTrack, final RongRTCVideoView renderer, final String userId, final String tag) {
        FinLog.v(TAG, "renderLocalVideoView videoTrack: " + videoTrack + " renderer: " + renderer);
        // The work runs later on the UI handler's thread, so this method returns before the view
        // is initialised or the track is bound.
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                if (videoTrack != null && renderer != null) {
                    renderer.setIsLocal(true);
                    // The userId and tag captured here are what CenterManager receives with the
                    // first-frame and EGL-failure events for this view.
                    renderer.init(getBaseContext(), new RendererCommon.RendererEvents() {
                        @Override
                        public void onFirstFrameRendered() {
                            FinLog.i(TAG, "renderLocalVideoView onFirstFrameRendered userId = " + userId);
                            CenterManager.getInstance().onFirstFrameDraw(userId, tag);
                        }

                        @Override
                        public void onFrameResolutionChanged(int videoWidth, int videoHeight,
                                int rotation) {
                            FinLog.d(TAG, "onFrameResolutionChanged() videoWidth: "
                                    + videoWidth + " videoHeight: " + videoHeight + " rotation: " + rotation);

                        }

                        @Override
                        public void onCreateEglFailed(Exception e) {
                            CenterManager.getInstance().onCreateEglFailed(userId, tag, e);
                        }
                    }, userId);

                    if (videoTrack == null || renderer == null) {
                        return;
                    }
                    // Runs only after init(), so the renderer already holds the shared EGL context
                    // when the track is bound to it.
                    RongRTCPubSubClient.getInstance().renderVideoTrack(videoTrack, renderer);

                }
            }
        });
    }


    /**
     * Same sequence as renderLocalVideoView, except that the view is marked remote and the log
     * lines carry the tag.
     */
    public void renderRemoteVideoView(final VideoTrack videoTrack, final RongRTCVideoView renderer, final String userId, final String tag) {
        CenterManager.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                FinLog.v(TAG, "renderRemoteVideoView videoTrack: " + videoTrack + " renderer: " + renderer);
                if (videoTrack != null && renderer != null) {
                    renderer.setIsLocal(false);
                    renderer.init(getBaseContext(), new RendererCommon.RendererEvents() {
                        @Override
                        public void onFirstFrameRendered() {
                            FinLog.i(TAG, "renderRemoteVideoView onFirstFrameRendered userId = " + userId + " ,tag = " + tag);
                            CenterManager.getInstance().onFirstFrameDraw(userId, tag);
                        }

                        @Override
                        public void onFrameResolutionChanged(int videoWidth, int videoHeight,
                                int rotation) {
                            FinLog.i(TAG, "renderRemoteVideoView onFrameResolutionChanged() videoWidth: "
                                    + videoWidth + " videoHeight: " + videoHeight + " rotation: " + rotation);
                        }

                        @Override
                        public void onCreateEglFailed(Exception e) {
                            CenterManager.getInstance().onCreateEglFailed(userId, tag, e);

                        }
                    }, userId);

                    if (videoTrack != null && renderer != null) {
                        RongRTCPubSubClient.getInstance().renderVideoTrack(videoTrack, renderer);
                    }
                }
            }

        });
    }

}
