/*
 * Screen that plays one progressive media address from its intent with ExoPlayer inside a
 * PlayerView. initUi binds the views, sets the transparent title bar, and builds and prepares the
 * player. Playback itself starts in onResume, which seeks to the saved window and position and
 * sets play-when-ready. onPause records the current window and position and pauses, so the next
 * onResume continues from there. onDestroy releases the player; the null checks in the lifecycle
 * methods keep them from touching it after that.
 */
package cn.telveza.recruit.ui.comm.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.util.LogUtil;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;
import java.util.Locale;

/**
 * 名  称：exoplayer2实例
 */
public class VideoPlayerActivity2 extends BaseActivity {

    private static final String LOG_TAG = "VideoPlay2";

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.player_view)
    PlayerView playerView;

    /**
     * Created in setupExoPlayer and set back to null after release in onDestroy.
     */
    private SimpleExoPlayer exoPlayer;

    /**
     * Position in milliseconds, ExoPlayer's unit for getCurrentPosition, saved on pause. It is 0
     * until the first pause, so the first resume starts at the beginning.
     */
    private long playbackPosition;
    /**
     * Index of the window playing at the last pause; with the single progressive source built here
     * it is 0.
     */
    private int windowIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play2;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.translucent(this);

        ButterKnife.bind(this);
        setupTitleBar();
        setupExoPlayer();
    }

    @Override
    protected void onRequestSuccess(Object data, String requestCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after initUi, windowIndex and playbackPosition are both 0, so this
        // seeks to the start. After a pause at 42000 ms it seeks back to 42000 ms in window 0 and
        // resumes.
        if (exoPlayer != null) {
            exoPlayer.seekTo(windowIndex, playbackPosition);
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once exoPlayer is null below, any later onResume or onPause skips the player entirely.
        windowIndex = 0;
        playbackPosition = 0;
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves where playback is so onResume can seek back. Pausing rather than releasing keeps
        // the prepared media loaded across pause and resume.
        if (exoPlayer != null) {
            windowIndex = exoPlayer.getCurrentWindowIndex();
            playbackPosition = exoPlayer.getCurrentPosition();
            exoPlayer.setPlayWhenReady(false);
        }
    }

    private void setupTitleBar() {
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
     * Reads the "video_url" extra that launchActivity writes. The player is built with default
     * renderers and attached to playerView before any media is set.
     */
    private void setupExoPlayer() {
        String videoUrl = getIntent().getStringExtra("video_url");

        exoPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).build();
        playerView.setPlayer(exoPlayer);

        // The user agent is built from the app label plus "cn.telveza.recruit". The listener only
        // logs. onBytesTransferred fires once per chunk read, so it can log very often.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "cn.telveza.recruit"), new TransferListener() {
            @Override
            public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                LogUtil.i(LOG_TAG, "onTransferInitializing");
                LogUtil.i(LOG_TAG, String.format(Locale.getDefault(), "source = %s  dataSpec Http Method = %s  isNetwork = %b",
                        source.toString(), dataSpec.getHttpMethodString(), isNetwork));
            }

            @Override
            public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                LogUtil.i(LOG_TAG, "onTransferStart");
                LogUtil.i(LOG_TAG, String.format(Locale.getDefault(), "source = %s  dataSpec Http Method = %s  isNetwork = %b",
                        source.toString(), dataSpec.getHttpMethodString(), isNetwork));
            }

            @Override
            public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                LogUtil.i(LOG_TAG, "onBytesTransferred");
                LogUtil.i(LOG_TAG, String.format(Locale.getDefault(), "source = %s  dataSpec Http Method = %s  isNetwork = %b  bytesTransferred = %d",
                        source.toString(), dataSpec.getHttpMethodString(), isNetwork, bytesTransferred));
            }

            @Override
            public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                LogUtil.i(LOG_TAG, "onTransferEnd");
                LogUtil.i(LOG_TAG, String.format(Locale.getDefault(), "source = %s  dataSpec Http Method = %s  isNetwork = %b",
                        source.toString(), dataSpec.getHttpMethodString(), isNetwork));
            }
        });
        // The media source factory wraps dataSourceFactory, so reads for this URI go through the
        // logging listener above. prepare loads the source, but playback waits until onResume
        // turns on play-when-ready.
        Uri uri = Uri.parse(videoUrl);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
        exoPlayer.prepare(mediaSource);
    }

    /**
     * Stores videoUrl under "video_url", the key setupExoPlayer reads; the VideoView screen uses
     * "url" instead, so each screen must be started through its own launchActivity.
     */
    public static void launchActivity(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity2.class);
        intent.putExtra("video_url", videoUrl);
        context.startActivity(intent);
    }


}
