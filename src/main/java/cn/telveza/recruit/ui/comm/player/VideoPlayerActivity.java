/*
 * Full-screen screen that plays one video address from its intent with the platform VideoView.
 * initUi binds the views, sets a transparent title bar with only a back icon, then starts playback
 * with a loading view shown. The loading view is hidden either when the info listener reports the
 * first rendered frame or when playback fails. Any touch on the video closes the screen.
 */
package cn.telveza.recruit.ui.comm.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.LogUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class VideoPlayerActivity extends BaseActivity {


    /**
     * Tag for the debug lines logged from each playback callback.
     */
    private static final String LOG_TAG = "VideoPlay";

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.video_play)
    VideoView videoPlay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.translucent(this);

        ButterKnife.bind(this);
        setupTitleBar();
        setupVideoPlayer();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRequestSuccess(Object data, String requestCode) {

    }

    @Override
    protected void onRequestFail(int status, String msg, String requestCode) {
        super.onRequestFail(status, msg, requestCode);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupTitleBar() {
        // Transparent bar with the back icon and an empty title; the scroll-state hooks are left
        // empty.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {
            @Override
            protected Drawable getNavigationIcon(Context context) {
                return ResourcesCompat.getDrawable(context.getResources(), R.drawable.title_back_bg, context.getTheme());
            }

            @Override
            protected String getTitle() {
                return "";
            }

            @Override
            protected void needUpdateStateViews(List<View> viewList) {
            }

            @Override
            public void updateState(float scale) {
            }

            @Override
            protected boolean needTopMargin() {
                return true;
            }
        });
    }


    /**
     * The address comes from the "url" extra, the key launchActivity writes. Playback is requested
     * right away, and the loading view stays up until a callback below hides it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupVideoPlayer() {
        videoPlay.setOnTouchListener((view, motionEvent) -> onVideoTouch(view, motionEvent));
        String playUrl = getIntent().getStringExtra("url");
        Uri videoUri = Uri.parse(playUrl);
        videoPlay.setVideoPath(videoUri.toString());
        videoPlay.start();
        showLoadingView();
        videoPlay.setOnPreparedListener(mediaPlayer -> LogUtil.showDebug(LOG_TAG, "------onPrepared------"));
        videoPlay.setOnCompletionListener(mediaPlayer -> LogUtil.showDebug(LOG_TAG, "------onCompletion------"));
        // The loading view is hidden first so it does not stay over the error. Returning false
        // leaves the error unhandled, so VideoView goes on to its default handling: an error
        // dialog, then the completion listener.
        videoPlay.setOnErrorListener((mediaPlayer, i, i1) -> {
            LogUtil.showDebug(LOG_TAG, "------onError------");
            hideLoadingView();
            return false;
        });
        videoPlay.setOnInfoListener((mediaPlayer, what, extra) -> onVideoInfo(mediaPlayer, what, extra));
    }


    /**
     * Closes the screen on the first touch event of any kind, so a tap dismisses the video.
     * Returning false does not consume the event.
     */
    private boolean onVideoTouch(View v, MotionEvent event) {
        finish();
        return false;
    }

    private boolean onVideoInfo(MediaPlayer mediaPlayer, int what, int extra) {
        LogUtil.showDebug(LOG_TAG, "------onInfo------ what:" + what);
        // MEDIA_INFO_VIDEO_RENDERING_START marks the first drawn frame, which is when the loading
        // view can go; buffering and other info codes are only logged.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
            hideLoadingView();
        return false;
    }

    /**
     * Stores playUrl under "url", the key setupVideoPlayer reads.
     */
    public static void launchActivity(Context context, String playUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", playUrl);
        context.startActivity(intent);
    }


}
