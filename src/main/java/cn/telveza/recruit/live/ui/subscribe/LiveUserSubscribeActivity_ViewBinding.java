/*
 * Binds sixteen views, including an ExoPlayer PlayerView and an ExCoTextView, from the activity's
 * layout into LiveUserSubscribeActivity fields and clears them again. The one-argument constructor
 * searches from the window's decor view and passes it to the two-argument constructor, which
 * assigns each found view to its field. unbind nulls those fields and throws IllegalStateException
 * if called a second time.
 */
package cn.telveza.recruit.live.ui.subscribe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

import com.google.android.exoplayer2.ui.PlayerView;

public class LiveUserSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, and a null value marks the bindings as already
   * cleared.
   */
  private LiveUserSubscribeActivity target;

  @UiThread
  public LiveUserSubscribeActivity_ViewBinding(LiveUserSubscribeActivity target) {
    // The decor view is the root of the whole window, so the content view must be set before this
    // constructor runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveUserSubscribeActivity_ViewBinding(LiveUserSubscribeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // has another class, so layout and field types must stay in step.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.bottomDialogFl = Utils.findRequiredViewAsType(source, R.id.bottomDialogFl, "field 'bottomDialogFl'", FrameLayout.class);
    target.workPositionLl = Utils.findRequiredViewAsType(source, R.id.workPositionLl, "field 'workPositionLl'", LinearLayout.class);
    target.liveTitleTv = Utils.findRequiredViewAsType(source, R.id.liveTitleTv, "field 'liveTitleTv'", TextView.class);
    target.liveCoverIv = Utils.findRequiredViewAsType(source, R.id.liveCoverIv, "field 'liveCoverIv'", ImageView.class);
    target.beginTimeTv = Utils.findRequiredViewAsType(source, R.id.beginTimeTv, "field 'beginTimeTv'", TextView.class);
    target.seeAllDescTv = Utils.findRequiredViewAsType(source, R.id.seeAllDescTv, "field 'seeAllDescTv'", TextView.class);
    target.descExcoTv = Utils.findRequiredViewAsType(source, R.id.descExcoTv, "field 'descExcoTv'", ExCoTextView.class);
    target.hotPointTv = Utils.findRequiredViewAsType(source, R.id.hotPointTv, "field 'hotPointTv'", TextView.class);
    // Bound like the other views; unbind below only nulls this field and does nothing else with
    // the player view.
    target.liveVideoView = Utils.findRequiredViewAsType(source, R.id.liveVideoView, "field 'liveVideoView'", PlayerView.class);
    target.emceeLl = Utils.findRequiredViewAsType(source, R.id.emceeLl, "field 'emceeLl'", LinearLayout.class);
    target.emceeHSV = Utils.findRequiredViewAsType(source, R.id.emceeHSV, "field 'emceeHSV'", HorizontalScrollView.class);
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.leftTimeTv, "field 'leftTimeTv'", TextView.class);
    target.bottomTimeTv = Utils.findRequiredViewAsType(source, R.id.bottomTimeTv, "field 'bottomTimeTv'", TextView.class);
    target.hotValueTv = Utils.findRequiredViewAsType(source, R.id.hotValueTv, "field 'hotValueTv'", TextView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribeTv, "field 'subscribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUserSubscribeActivity target = this.target;
    // Nulling this.target before clearing means a repeated unbind throws here rather than clearing
    // an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields assigned in the constructor are cleared, so the activity no longer
    // references its views after unbind.
    target.noahTitleBarLayout = null;
    target.bottomDialogFl = null;
    target.workPositionLl = null;
    target.liveTitleTv = null;
    target.liveCoverIv = null;
    target.beginTimeTv = null;
    target.seeAllDescTv = null;
    target.descExcoTv = null;
    target.hotPointTv = null;
    target.liveVideoView = null;
    target.emceeLl = null;
    target.emceeHSV = null;
    target.leftTimeTv = null;
    target.bottomTimeTv = null;
    target.hotValueTv = null;
    target.subscribeTv = null;
  }
}
