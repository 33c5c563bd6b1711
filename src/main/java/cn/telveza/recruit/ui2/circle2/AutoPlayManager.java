/*
 * Keeps one shared ExoPlayer and one detached PlayerView, and chooses which RecyclerView row
 * should play while the list scrolls. getInstance builds both objects the first time it is called.
 * onScrollPlayVideo walks the visible rows and picks the first one whose video holder frame is
 * mostly on screen, judged by the screen-position helpers. It starts that row through
 * startVideoInHolder and reports every other holder row to the caller's listener as paused. Player
 * state changes go to the stored VideoPlayListener, tagged with currentItemView, which the scroll
 * scan keeps updating. release tears down the player and the view and clears the singleton, so the
 * next getInstance builds new ones.
 */
package cn.telveza.recruit.ui2.circle2;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.ui.video.VideoPlayerHelper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * 单例播放管理，列表滚动时自动播放可见区域内的视频
 */
public class AutoPlayManager {
    //单例
    private static AutoPlayManager instance;
    /**
     * Shared player built in the constructor; releaseCurPlayer and release set it to null, which
     * turns the pause and resume methods into no-ops.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * Last row holding a video frame that onScrollPlayVideo visited; every player callback reports
     * this row. After a match it is the chosen row, otherwise the last holder row scanned.
     */
    private View currentItemView;
    /**
     * Receives the player state callbacks; it is separate from the listener passed to
     * onScrollPlayVideo, which only gets pause calls.
     */
    private VideoPlayListener playListener;
    private PlayerView playerView;

    private AutoPlayManager(Context context) {
        // Built with the application context, so the player does not depend on the Context passed
        // to getInstance; that context is only used to inflate the view.
        exoPlayer = new SimpleExoPlayer.Builder(NZPApplication.getInstance(), new DefaultRenderersFactory(NZPApplication.getInstance())).build();

        //PlayerView此处不绑定父布局
        playerView = (PlayerView) LayoutInflater.from(context).inflate(R.layout.reusing_player_view, null, false);

        // Repeat-all makes the current media start again instead of stopping at its end.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);    // ALL 列表循环
        playerView.setPlayer(exoPlayer);
        //去掉调节界面
        playerView.setUseController(false);

        // Each override forwards to playListener with currentItemView and does nothing while no
        // listener is set.
        exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (playListener != null) {
                    playListener.onPlayChanged(currentItemView, isPlaying);
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The default branch receives STATE_ENDED, the one Player state not matched above.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        if (playListener != null) {
                            playListener.onVideoIdle(currentItemView);
                        }
                        break;
                    case Player.STATE_BUFFERING:
                        if (playListener != null) {
                            playListener.onVideoBuffering(currentItemView);
                        }
                        break;
                    case Player.STATE_READY:
                        if (playListener != null) {
                            playListener.onVideoReady(currentItemView);
                        }
                        break;
                    default:
                        if (playListener != null) {
                            playListener.onVideoEnded(currentItemView);
                        }
                }
            }

            @Override
            public void onRenderedFirstFrame() {
                if (playListener != null) {
                    playListener.onLoadedFirstFrame(currentItemView);
                }
            }
        });
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass. Only release() clears instance, so only after it does a new
     * player and view get built.
     */
    public static AutoPlayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AutoPlayManager.class) {
                if (instance == null) {
                    instance = new AutoPlayManager(context);
                }
            }
        }
        return instance;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    /**
     * 外层调用
     *
     * @param recyclerView
     * @param firstVisiblePosition
     * @param lastVisiblePosition
     */
    public void onScrollReleaseAllVideos(RecyclerView recyclerView, int firstVisiblePosition, int lastVisiblePosition, float percent) {
    }

    /**
     * 外层调用
     *
     * @param recyclerView
     * @param videoHolderId 视频容器FrameLayout的id
     */
    public void onScrollPlayVideo(RecyclerView recyclerView, int videoHolderId, boolean isMute, VideoPlayListener listener) {
        if (recyclerView == null) {
            return;
        }
        // The layout manager must be a LinearLayoutManager or a subclass, otherwise the cast
        // throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Children are indexed from 0 among attached views. For example, first=3 and last=6 give
        // 3, so i runs 0..3 over four children. With an empty list both positions are -1, the
        // value is 0, and getChildAt(0) returns null, so the row is skipped.
        int endVisibleItem = lastVisibleItem - firstVisibleItem;
        for (int i = 0; i <= endVisibleItem; i++) {
            View currentItem = recyclerView.getChildAt(i);
            if (currentItem == null) continue;
            FrameLayout frameLayout = currentItem.findViewById(videoHolderId);
            if (frameLayout == null) {
                continue;
            }
            currentItemView = currentItem;  //不论是否为播放对象，赋值，暂停时回调
            //顶部可见超过90%且底部可见超过75%时播放
            if (getViewVisiblePercentTop(frameLayout) > 0.9f
                    && getViewVisiblePercentBottom(frameLayout) > 0.75f) {
                // Example: a 400px frame whose top is at screen y=-30 scores (-30+400)/400=0.925
                // and passes the top test. At y=-50 it scores 0.875 and is reported as paused
                // instead.
                startVideoInHolder(frameLayout, isMute);

                //其余可见item暂停
                while (++i <= endVisibleItem) {
                    // Rows after the chosen one get a pause callback only if they contain the
                    // holder frame.
                    View exceptedNextItem = recyclerView.getChildAt(i);
                    FrameLayout exceptedCurFl = exceptedNextItem.findViewById(videoHolderId);
                    if (exceptedCurFl != null) {
                        if (listener != null) {
                            listener.onVideoPause(exceptedNextItem);
                        }
                    }
                }
                // Stops after the first match, so each call starts at most one row.
                break;
            } else {
                // Holder rows scanned before a match are paused through the caller's listener, not
                // playListener.
                if (listener != null) {
                    listener.onVideoPause(currentItem);
                }
            }
        }
    }

    /**
     * The frame's first child is its player view. If there is none, the video URL must be a String
     * stored as the frame's tag, and a null or empty URL starts nothing.
     */
    private void startVideoInHolder(FrameLayout frameLayout, boolean isMute) {
        //获取载体控件
        View childAt = frameLayout.getChildAt(0);
        if (childAt == null) {//说明还未被初始化
            //视频地址通过Tag来携带
            String videoUrl = (String) frameLayout.getTag();
            if (!TextUtils.isEmpty(videoUrl)) {
                // VideoPlayerHelper builds a player for this frame with the mute flag; prepare
                // must come before play so the media loads.
                SimpleExoPlayer exoPlayer = VideoPlayerHelper.getInstance().prepareNewVideoResource(playerView.getContext(), frameLayout, isMute, videoUrl);
                exoPlayer.prepare();
                exoPlayer.play();
            }
        } else {
            // The first child is taken to be a PlayerView holding a SimpleExoPlayer, and playback
            // resumes without preparing again.
            SimpleExoPlayer exoPlayer = (SimpleExoPlayer) ((PlayerView) childAt).getPlayer();
            exoPlayer.play();
        }
    }

    public void pauseCurPlayer() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    /**
     * An idle player needs prepare before play; a ready player just plays. Buffering and ended
     * states are left untouched.
     */
    public void resumeCurPlayer() {
        if (exoPlayer != null) {
            if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                exoPlayer.prepare();
                exoPlayer.play();
            } else if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
                exoPlayer.play();
            }
        }
    }

    /**
     * Frees only the player. The view and the singleton stay, so getInstance keeps returning this
     * manager with a null player until release() runs.
     */
    public void releaseCurPlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Full teardown: unbinds and detaches the view, then clears instance so the next getInstance
     * builds everything again.
     */
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }

        if (playerView != null) {
            playerView.setPlayer(null);

            ViewParent parent = playerView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(playerView);
            }
            playerView = null;
        }

        instance = null;
    }


    /**
     * 获取可视区域占View的百分比   //获取View高度可见区域占全View的比例
     *
     * @param view
     * @return 0.0 -1.0
     */
    public float getViewVisiblePercent(View view) {
        // Uses the local visible rect: a 400px view with visible rect top 100 and bottom 400
        // returns 0.75.
        if (view == null) {
            return 0f;
        }
        int viewHeight = view.getHeight();

        Rect rect = new Rect();
        boolean isVisib;
        //获取视图在窗体的可见范围   通过rect保存  部分或全部可见返回true  全部不在可见区域返回false
        isVisib = view.getLocalVisibleRect(rect);
        if (isVisib) {
            //获取可见部分高度
            int visibleHeight = rect.bottom - rect.top;
            //可见部分视图占总视图的比例
            return (float) visibleHeight / viewHeight;
        } else {
            // getLocalVisibleRect returned false, meaning no part of the view is visible.
            return 0;
        }
    }

    /**
     * 在屏幕底部
     *
     * @param view
     * @return
     */
    public float getViewVisiblePercentBottom(View view) {
        // Measures from the view's top edge on screen down to SCREEN_HEIGHT. With a 2000px screen,
        // a top at 1700 and a height of 400, it returns 300/400=0.75; a view wholly above the
        // bottom edge is capped at 1.0.
        if (view == null) {
            return 0f;
        }
        int viewHeight = view.getHeight();

        int[] rect = new int[2];
        //屏幕上的Y值放入rect[1]
        view.getLocationOnScreen(rect);
        // A top edge below the bottom of the screen means nothing is visible.
        if (rect[1] > NZPApplication.SCREEN_HEIGHT) {  //view的开头位置大于屏幕下方，则返回0f
            return 0f;
        }
        float percentBottom = (float) (NZPApplication.SCREEN_HEIGHT - rect[1]) / viewHeight;
        return Math.min(percentBottom, 1.0f);  //防止超过
    }

    /**
     * 在屏幕顶部
     *
     * @param view
     * @return
     */
    public float getViewVisiblePercentTop(View view) {
        if (view == null) {
            return 0f;
        }
        int viewHeight = view.getHeight();

        int[] rect = new int[2];
        //屏幕上的Y值放入rect[1]
        view.getLocationOnScreen(rect);
        // A top exactly at 0 falls through to the formula and also yields 1.0.
        if (rect[1] > 0) {   //view的开头位置大于0 则100%
            return 1.0f;
        }
        // A view scrolled fully off the top gives 0 or less, for example y=-500 with height 400
        // gives -0.25.
        return ((float) rect[1] + (float) viewHeight) / viewHeight;  //如 (-100 + 400) / 400 = 75%
    }

    private void showCoverAndPlayIcon(ImageView coverIv, ImageView playIconIvInner, ProgressBar progressBar) {
        coverIv.setVisibility(View.VISIBLE);
        playIconIvInner.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    //region 回调方法
    public interface VideoPlayListener {
        void onVideoPreResume(View view);

        /**
         * Called only from onScrollPlayVideo, on the listener passed to that method.
         */
        void onVideoPause(View view);

        /**
         * @param view
         * @param isPlaying
         */
        void onPlayChanged(View view, boolean isPlaying);

        void onVideoBuffering(View view);

        void onVideoReady(View view);

        void onVideoIdle(View view);

        /**
         * Receives every playback state other than idle, buffering and ready.
         */
        void onVideoEnded(View view);

        void onLoadedFirstFrame(View view);
    }
    //endregion

    public void removeFromParent(Context context) {
        // Works through getInstance(context) rather than this object, so after release() it builds
        // a fresh manager. It only detaches from a FrameLayout parent, then stops the player with
        // reset.
        AutoPlayManager autoPlayManager = AutoPlayManager.getInstance(context);
        PlayerView playerView = autoPlayManager.getPlayerView();
        if (playerView != null) {
            ViewParent parent = playerView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(playerView);
                Player player = playerView.getPlayer();
                if (player != null) {
                    player.stop(true);
                }
            }
        }
    }

    public SimpleExoPlayer getSingletonExoPlayer() {
        return exoPlayer;
    }

    public SimpleExoPlayer getSimpleExoPlayer() {
        return exoPlayer;
    }

    /**
     * Replaces any earlier listener; passing null silences the player callbacks.
     */
    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.playListener = videoPlayListener;
    }

}
