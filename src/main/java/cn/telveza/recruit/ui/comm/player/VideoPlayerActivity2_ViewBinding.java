/*
 * Connects VideoPlayerActivity2's title bar and player view fields to the matching views in its
 * layout, and clears them again on unbind. The single-argument constructor searches the activity's
 * decor view, so it only works once the content view is set. findRequiredViewAsType fails when an
 * id is missing or has the wrong type.
 */
package cn.telveza.recruit.ui.comm.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerActivity2_ViewBinding implements Unbinder {
  private VideoPlayerActivity2 target;

  @UiThread
  public VideoPlayerActivity2_ViewBinding(VideoPlayerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity2_ViewBinding(VideoPlayerActivity2 target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity2 target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.playerView = null;
  }
}
