/*
 * Plays a video whose address arrives as the "url" intent extra; `starPlay` builds that intent.
 * `initUi` binds the VideoView, then `setupPlayer` sets the path, starts playback and registers
 * the listeners. A loading view shows from start until the first frame renders or an error occurs,
 * and any touch on the video closes the screen.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.util.LogUtil;

/***
 * 视频播放
 */
public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.video_play)
    VideoView videoPlay;

    @SuppressLint("ClickableViewAccessibility")
    private void setupPlayer() {
        // Any touch finishes the activity; returning false leaves the event unconsumed.
        videoPlay.setOnTouchListener((v, event) -> {
            finish();
            return false;
        });
        String videoUrl = getIntent().getStringExtra("url");
        videoPlay.setVideoPath(Uri.parse(videoUrl).toString());
        videoPlay.start();
        // The loading view goes up right after `start`; it is hidden only by the rendering-start
        // info event or by an error, not by `onPrepared`.
        showLoadingView();
        videoPlay.setOnPreparedListener(mp -> {
            LogUtil.showDebug("VideoPlay", "------onPrepared------");
        });
        videoPlay.setOnCompletionListener(mp -> LogUtil.showDebug("VideoPlay", "------onCompletion------"));
        videoPlay.setOnErrorListener((mp, what, extra) -> {
            LogUtil.showDebug("VideoPlay", "------onError------");
            hideLoadingView();
            // Returning false leaves the error unhandled here, so VideoView goes on to its own
            // error handling.
            return false;
        });
        videoPlay.setOnInfoListener((mp, what, extra) -> {
            LogUtil.showDebug("VideoPlay", "------onInfo------ what:" + what);
            // `MEDIA_INFO_VIDEO_RENDERING_START` marks the first drawn frame, so the loading view
            // stays up through any buffering before it.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                hideLoadingView();
            }
            return false;
        });
    }

    public static void starPlay(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initUi() {
        // Binding must come before `setupPlayer`, which reads `videoPlay`.
        ButterKnife.bind(this);
        setStatusBarWhite();
        setupPlayer();
    }

    @Override
    protected void onRequestSuccess(Object data, String interfaceName) {

    }

    @Override
    protected void onRequestFail(int errCode, String msg, String interfaceName) {
        super.onRequestFail(errCode, msg, interfaceName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

}
