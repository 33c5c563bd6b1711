/*
 * Full-screen player for one video URL, handed over by starPlay through the "url" extra. initUi
 * binds the VideoView and then sets it up. Playback starts, a loading view is shown until the
 * first frame renders or an error occurs, and any touch closes the screen. The activity makes no
 * requests of its own, so its request callbacks add nothing to the base class.
 */
package cn.telveza.recruit.ui.circle;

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

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.video_play)
    VideoView videoPlay;

    @SuppressLint("ClickableViewAccessibility")
    private void setupVideoPlayer() {
        // Any touch, not only a tap, finishes the activity; returning false leaves the event to
        // the view.
        videoPlay.setOnTouchListener((v, event) -> {
            finish();
            return false;
        });
        // A missing extra yields null, which Uri.parse rejects with an exception.
        Uri uri = Uri.parse(getIntent().getStringExtra("url"));
        videoPlay.setVideoPath(uri.toString());
        // 通过VideoView在播放视频
        videoPlay.start();
        showLoadingView();
        videoPlay.setOnPreparedListener(mp -> LogUtil.showDebug("VideoPlay", "------onPrepared------"));
        videoPlay.setOnCompletionListener(mp -> LogUtil.showDebug("VideoPlay", "------onCompletion------"));
        videoPlay.setOnErrorListener((mp, what, extra) -> {
            LogUtil.showDebug("VideoPlay", "------onError------");
            hideLoadingView();
            // Returning false lets VideoView go on with its default error handling once the
            // loading view is hidden.
            return false;
        });
        videoPlay.setOnInfoListener((mp, what, extra) -> {
            LogUtil.showDebug("VideoPlay", "------onInfo------ what:" + what);
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    break;
                // Only the first rendered frame ends the loading view; buffering events are only
                // logged.
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    hideLoadingView();
                    break;
            }
            return false;
        });
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {

    }

    @Override
    protected void onRequestFail(String errorCode, String errorMsg) {
        super.onRequestFail(errorCode, errorMsg);
    }

    public static void starPlay(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setStatusBarWhite();
        setupVideoPlayer();
    }
}
