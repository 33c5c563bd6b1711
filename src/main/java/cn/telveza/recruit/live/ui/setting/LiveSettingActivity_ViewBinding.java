/*
 * Looks up the ten view fields of LiveSettingActivity by id under a source view and assigns them,
 * then clears them again on unbind.
 */
package cn.telveza.recruit.live.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class LiveSettingActivity_ViewBinding implements Unbinder {
  private LiveSettingActivity target;

  @UiThread
  public LiveSettingActivity_ViewBinding(LiveSettingActivity target) {
    // With only the activity given, the window's decor view is the source, so the lookup covers
    // all content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSettingActivity_ViewBinding(LiveSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when a view is absent or of
    // another type, so a layout lacking any of these ids stops binding here.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.liveSpeakerTv = Utils.findRequiredViewAsType(source, R.id.liveAnchorInfoTv, "field 'liveSpeakerTv'", TextView.class);
    target.liveAnchorVideoTv = Utils.findRequiredViewAsType(source, R.id.liveAnchorVideoTv, "field 'liveAnchorVideoTv'", TextView.class);
    target.liveAnchorMaterialTv = Utils.findRequiredViewAsType(source, R.id.liveAnchorMaterialTv, "field 'liveAnchorMaterialTv'", TextView.class);
    target.liveAnchorDescTv = Utils.findRequiredViewAsType(source, R.id.liveAnchorDescTv, "field 'liveAnchorDescTv'", TextView.class);
    target.submitApplyTv = Utils.findRequiredViewAsType(source, R.id.submitApplyTv, "field 'submitApplyTv'", TextView.class);
    target.modSpeakerRl = Utils.findRequiredViewAsType(source, R.id.modSpeakerRl, "field 'modSpeakerRl'", RelativeLayout.class);
    target.modVideoRl = Utils.findRequiredViewAsType(source, R.id.modVideoRl, "field 'modVideoRl'", RelativeLayout.class);
    target.modPptRl = Utils.findRequiredViewAsType(source, R.id.modPptRl, "field 'modPptRl'", RelativeLayout.class);
    target.modDescRl = Utils.findRequiredViewAsType(source, R.id.modDescRl, "field 'modDescRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSettingActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once unbind runs.
    target.noahTitleBarLayout = null;
    target.liveSpeakerTv = null;
    target.liveAnchorVideoTv = null;
    target.liveAnchorMaterialTv = null;
    target.liveAnchorDescTv = null;
    target.submitApplyTv = null;
    target.modSpeakerRl = null;
    target.modVideoRl = null;
    target.modPptRl = null;
    target.modDescRl = null;
  }
}
