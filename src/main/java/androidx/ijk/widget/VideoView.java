/*
 * A FrameLayout stacks a platform video player with two overlay buttons and keeps the play
 * button's icon in step with playback. The constructor builds all three children and wires their
 * listeners, then wraps the two buttons in a VideoHolder that callers can fetch. The icon changes
 * in four places: the pause branch of the play click, start(), stop() and the completion listener.
 * setDataSource only hands the parsed URI to the player.
 */
package androidx.ijk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 视频播放视图: an android.widget.VideoView (MediaPlayer) with a play/pause button in the centre
 * and a landscape/portrait switch in the bottom right corner.
 */
public class VideoView extends FrameLayout {
  private final android.widget.VideoView player;
  private final VideoHolder holder;

  public VideoView(Context context) {
    this(context, null);
  }

  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    player = new android.widget.VideoView(context);
    // FrameLayout draws children in the order they are added, so the player goes in first and the
    // two buttons later draw on top of it.
    addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    ImageView play = new ImageView(context);
    play.setImageResource(android.R.drawable.ic_media_play);
    addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    ImageView screenSwitch = new ImageView(context);
    screenSwitch.setImageResource(android.R.drawable.ic_menu_crop);
    addView(screenSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    holder = new VideoHolder(play, screenSwitch);
    // A tap pauses while playing and otherwise calls start(), which also swaps the icon to pause.
    play.setOnClickListener(v -> {
      if (player.isPlaying()) {
        player.pause();
        play.setImageResource(android.R.drawable.ic_media_play);
      } else {
        start();
      }
    });
    // Only an Activity context can change orientation; any other context makes the tap do nothing.
    // Only an exact LANDSCAPE request flips back to PORTRAIT, so from an unspecified orientation
    // the first tap gives landscape and the second gives portrait.
    screenSwitch.setOnClickListener(v -> {
      if (getContext() instanceof Activity) {
        Activity activity = (Activity) getContext();
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    });
    // On completion the icon goes back to play, so the next tap starts playback again.
    player.setOnCompletionListener(mp -> play.setImageResource(android.R.drawable.ic_media_play));
  }

  public VideoHolder getVideoHolder() {
    return holder;
  }

  public void setDataSource(String url) {
    player.setVideoURI(Uri.parse(url));
  }

  /**
   * The pause icon is set right after start() whatever the player's state turns out to be.
   */
  public void start() {
    player.start();
    holder.playView.setImageResource(android.R.drawable.ic_media_pause);
  }

  public void stop() {
    player.stopPlayback();
    holder.playView.setImageResource(android.R.drawable.ic_media_play);
  }

  /** 释放播放器并移除子视图 */
  public void destroy() {
    // removeAllViews also detaches both buttons, but the holder keeps referencing them.
    player.stopPlayback();
    removeAllViews();
  }
}
