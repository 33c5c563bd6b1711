/*
 * Binds the view fields of LiveSettingPPTActivity to views in its layout through ButterKnife and
 * releases them on unbind. The constructor looks up each required view by id under the source
 * root, checks its type, and assigns it to the matching field. unbind drops the activity reference
 * first and then nulls every bound field, so the views are no longer held after the screen is torn
 * down.
 */
package cn.telveza.recruit.live.ui.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class LiveSettingPPTActivity_ViewBinding implements Unbinder {
  private LiveSettingPPTActivity target;

  @UiThread
  public LiveSettingPPTActivity_ViewBinding(LiveSettingPPTActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSettingPPTActivity_ViewBinding(LiveSettingPPTActivity target, View source) {
    // Every lookup is required. The description string names the field in the library's error when
    // the id is missing or the view has another type.
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.pickPPTLocalFl = Utils.findRequiredViewAsType(source, R.id.pickPPTLocalFl, "field 'pickPPTLocalFl'", FrameLayout.class);
    target.pickPPTProgressFl = Utils.findRequiredViewAsType(source, R.id.pickPPTProgressFl, "field 'pickPPTProgressFl'", FrameLayout.class);
    target.pickPPTLocalTv = Utils.findRequiredViewAsType(source, R.id.pickPPTLocalTv, "field 'pickPPTLocalTv'", TextView.class);
    target.uploadProgressPb = Utils.findRequiredViewAsType(source, R.id.uploadProgressPb, "field 'uploadProgressPb'", ProgressBar.class);
    target.uploadProgressTv = Utils.findRequiredViewAsType(source, R.id.uploadProgressTv, "field 'uploadProgressTv'", TextView.class);
    target.pickPPTStateTv = Utils.findRequiredViewAsType(source, R.id.pickPPTStateTv, "field 'pickPPTStateTv'", TextView.class);
    target.pptShowRl = Utils.findRequiredViewAsType(source, R.id.pptShowRl, "field 'pptShowRl'", RelativeLayout.class);
    target.PPTPreviewTv = Utils.findRequiredViewAsType(source, R.id.PPTPreviewTv, "field 'PPTPreviewTv'", TextView.class);
    target.reUploadTv = Utils.findRequiredViewAsType(source, R.id.reUploadTv, "field 'reUploadTv'", TextView.class);
    target.clearPPTIv = Utils.findRequiredViewAsType(source, R.id.clearPPTIv, "field 'clearPPTIv'", ImageView.class);
    target.pptShowFl = Utils.findRequiredViewAsType(source, R.id.pptShowFl, "field 'pptShowFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSettingPPTActivity target = this.target;
    // Guards against a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.swipe_refresh_layout = null;
    target.pickPPTLocalFl = null;
    target.pickPPTProgressFl = null;
    target.pickPPTLocalTv = null;
    target.uploadProgressPb = null;
    target.uploadProgressTv = null;
    target.pickPPTStateTv = null;
    target.pptShowRl = null;
    target.PPTPreviewTv = null;
    target.reUploadTv = null;
    target.clearPPTIv = null;
    target.pptShowFl = null;
  }
}
