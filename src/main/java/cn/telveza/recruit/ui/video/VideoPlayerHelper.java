/*
 * Builds, prepares, pauses, resumes and releases ExoPlayer instances for raw resources, web URLs
 * and a shared player view. The loader methods create a new SimpleExoPlayer per call, set its
 * repeat mode and media, and hand it back. Some leave preparation to the caller through
 * preparePlayer or playPlayer, while the four-argument prepareVideoResource and
 * prepareNewVideoResource prepare the player themselves. pauseExoPlayer with a record array and
 * resumeExoPlayer with a window and position form a pair that saves and restores the playback
 * point.
 */
package cn.telveza.recruit.ui.video;

import android.content.Context;
import android.net.Uri;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import cn.telveza.recruit.ui.video.download.DemoUtil;
import cn.telveza.recruit.ui2.circle2.AutoPlayManager;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

public class VideoPlayerHelper {
    private static final String TAG = "VideoPlayerHelper";
    private static VideoPlayerHelper instance;

    private VideoPlayerHelper() {
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops a thread that
     * waited on the lock from building another one.
     */
    public static VideoPlayerHelper getInstance() {
        if(null == instance) {
            synchronized(VideoPlayerHelper.class) {
                if(null == instance) {
                    instance = new VideoPlayerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an unprepared player for a raw resource, or null if the resource cannot be opened.
     * repeatMode true loops the single item; false plays it once.
     */
    public SimpleExoPlayer loadRawResPlayer(Context context, @RawRes int videoRes, boolean repeatMode) {
        SimpleExoPlayer player = null;
        player = new SimpleExoPlayer.Builder(context).build();
        player.setRepeatMode(repeatMode?Player.REPEAT_MODE_ONE:Player.REPEAT_MODE_OFF);
        RawResourceDataSource rawDataSource = new RawResourceDataSource(context);
        Uri uri = RawResourceDataSource.buildRawResourceUri(videoRes);
        DataSpec dataSpec = new DataSpec(uri);
        try {
            // Opening the source checks the resource and resolves its URI. The source serves only
            // this purpose and is closed in finally, on both the success and the failure path.
            rawDataSource.open(dataSpec);

            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "DemoApp"));
            ProgressiveMediaSource videoSource =  new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(rawDataSource.getUri()));
            player.setMediaSource(videoSource);
            return player;
        } catch(RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
            // On failure the already-built player is released, so returning null leaves no live
            // player behind.
            player.release();
        } finally {
            try {
                rawDataSource.close();
            } catch(RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Returns a player with the URL set but not prepared, so the caller must call preparePlayer or
     * playPlayer before anything plays.
     */
    public SimpleExoPlayer loadWebResPlayer(Context context, boolean repeatMode, String url) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).build();
        player.setRepeatMode(repeatMode?Player.REPEAT_MODE_ONE:Player.REPEAT_MODE_OFF);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        player.setMediaItem(mediaItem);
        return player;
    }

    /**
     * Attaches a new controller-less player to playerView that repeats the whole playlist; the
     * player is not prepared here.
     */
    public SimpleExoPlayer prepareVideoResource(Context context, PlayerView playerView, String videoUrl) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context,new DefaultRenderersFactory(context)).build();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        playerView.setUseController(false);
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUrl));
        return player;
    }

    /**
     * Unlike the three-argument form, this one repeats the single item, lets the caller choose the
     * controls, and prepares at once with a progressive source built on DemoUtil's data source
     * factory.
     */
    public SimpleExoPlayer prepareVideoResource(Context context, PlayerView playerView, boolean useController, String videoUrl) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context,new DefaultRenderersFactory(context)).build();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        playerView.setPlayer(player);
        playerView.setUseController(useController);
        Uri uri = Uri.parse(videoUrl);
        DataSource.Factory dataSourceFactory = DemoUtil.getDataSourceFactory(context);
        player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri));
        return player;
    }

    public SimpleExoPlayer prepareAssetsVideoResource(Context context, PlayerView playerView, boolean useController, String videoUrl) {
        return null;
    }



    /**
     * 播放url资源
     */
    public SimpleExoPlayer prepareNewVideoResource(final Context context, FrameLayout videoHolderFl, boolean mute, final String videoUrl){
        // Reuses the single player view from AutoPlayManager. If the view sits in another
        // FrameLayout, it is taken out and its player is stopped with a reset, dropping the
        // previous item. The view is then moved into videoHolderFl, which is emptied first.
        PlayerView playerView = AutoPlayManager.getInstance(context).getPlayerView();

        if(playerView.getParent() != null){
            ViewParent parent = playerView.getParent();
            if(parent instanceof FrameLayout){
                ((FrameLayout) parent).removeView(playerView);
                Player player = playerView.getPlayer();
                if(player != null){
                    player.stop(true);
                }
            }
        }

        videoHolderFl.removeAllViews();
        videoHolderFl.addView(playerView);

        // Muting sets the volume to 0 before the new item is loaded.
        if(mute){
            getInstance().setPlayerMute((ExoPlayer) playerView.getPlayer());
        }
        playerView.getPlayer().setMediaItem(MediaItem.fromUri(videoUrl));
        playerView.getPlayer().prepare();
        return (SimpleExoPlayer) playerView.getPlayer();
    }



    /**
     * mute true silences before playing. false does not restore sound, so the volume stays
     * wherever it was.
     */
    public void resumeExoPlayer(ExoPlayer exoPlayer,boolean mute){
        if (exoPlayer != null) {
            if(mute){
                setPlayerMute(exoPlayer);
            }
            exoPlayer.play();
        }
    }

    public void setPlayerVolume(ExoPlayer exoPlayer,float volume){
        if(exoPlayer!=null){
            // The audio component can be null, in which case the volume is left unchanged.
            // ExoPlayer volume runs from 0 (silent) to 1 (full).
            ExoPlayer.AudioComponent audioComponent =
                    exoPlayer.getAudioComponent();
            if (audioComponent != null) {
                audioComponent.setVolume(volume);
            }
        }
    }

    public void setPlayerMute(ExoPlayer exoPlayer){
        setPlayerVolume(exoPlayer,0F);
    }

    public void preparePlayer(Player player){
        if (player != null) {
            player.prepare();
        }
    }

    public void playPlayer(Player player){
        if (player != null) {
            // prepare runs before play, so a player returned unprepared by the loaders starts with
            // this one call.
            player.prepare();
            player.play();
        }
    }

    public void pauseExoPlayer(ExoPlayer player){
        if (player != null) {
            player.pause();
        }
    }

    public void pauseExoPlayer(ExoPlayer exoPlayer,@NonNull long[] play_record){
        // play_record needs at least two slots. A shorter array or a null player leaves both the
        // record and playback unchanged.
        if(exoPlayer == null || play_record.length < 2){
            return;
        }
        // Slot 0 gets the window index and slot 1 the position in milliseconds. For example,
        // window 0 at 15000 ms is later restored with resumeExoPlayer(player, 0, 15000).
        play_record[0] = exoPlayer.getCurrentWindowIndex();
        play_record[1] = exoPlayer.getCurrentPosition();
        exoPlayer.pause();
    }

    public void resumeExoPlayer(ExoPlayer exoPlayer) {
        resumeExoPlayer(exoPlayer, false);
    }

    /**
     * position is in milliseconds and is an int here, so the caller must narrow the long saved in
     * play_record[1].
     */
    public void resumeExoPlayer(ExoPlayer exoPlayer,int windowIndex,int position) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(windowIndex,position);
            exoPlayer.play();
        }
    }

    public void releaseExoPlayer(ExoPlayer exoPlayer) {
        if (exoPlayer != null) {
            // Stops the player only if it is playing, then releases it in every case. A released
            // player cannot be reused, so the caller must drop its reference.
            if(exoPlayer.isPlaying()){
                exoPlayer.stop();
            }
            exoPlayer.release();
        }
    }
}
