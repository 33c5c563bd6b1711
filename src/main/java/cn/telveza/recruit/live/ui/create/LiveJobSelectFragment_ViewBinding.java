/*
 * Connects the job selection fragment to its layout: the constructor looks up each view by id in
 * the source view and stores it in the fragment's matching field, and unbind sets those fields
 * back to null. The binding holds the fragment in target between the two calls. The constructor
 * must run once the layout is inflated. unbind may run only once, and the fragment's view fields
 * must not be used after it.
 */
package cn.telveza.recruit.live.ui.create;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

/**
 * Binds the job selection page's views into the fragment's fields and clears them again on unbind.
 */
public class LiveJobSelectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private LiveJobSelectFragment target;

  /**
   * Runs on the UI thread; source is the inflated root that must contain every id listed below.
   */
  @UiThread
  @SuppressWarnings("unchecked")
  public LiveJobSelectFragment_ViewBinding(LiveJobSelectFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at once, naming the
    // field in the message, so the layout and these fields must change together.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.social_rl = Utils.findRequiredViewAsType(source, R.id.social_rl, "field 'social_rl'", RelativeLayout.class);
    target.social_iv = Utils.findRequiredViewAsType(source, R.id.social_iv, "field 'social_iv'", ImageView.class);
    target.social_tv = Utils.findRequiredViewAsType(source, R.id.social_tv, "field 'social_tv'", TextView.class);
    target.social_check_iv = Utils.findRequiredViewAsType(source, R.id.social_check_iv, "field 'social_check_iv'", ImageView.class);
    target.graduate_iv = Utils.findRequiredViewAsType(source, R.id.graduate_iv, "field 'graduate_iv'", ImageView.class);
    target.graduate_rl = Utils.findRequiredViewAsType(source, R.id.graduate_rl, "field 'graduate_rl'", RelativeLayout.class);
    target.graduate_tv = Utils.findRequiredViewAsType(source, R.id.graduate_tv, "field 'graduate_tv'", TextView.class);
    target.graduate_check_iv = Utils.findRequiredViewAsType(source, R.id.graduate_check_iv, "field 'graduate_check_iv'", ImageView.class);
    target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
    target.saveCtv = Utils.findRequiredViewAsType(source, R.id.saveCtv, "field 'saveCtv'", CheckedTextView.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.selectedCountLl = Utils.findRequiredViewAsType(source, R.id.selectedCountLl, "field 'selectedCountLl'", LinearLayout.class);
    target.live_arrow_icon_iv = Utils.findRequiredViewAsType(source, R.id.live_arrow_icon_iv, "field 'live_arrow_icon_iv'", ImageView.class);
    target.selectedItemsFl = Utils.findRequiredViewAsType(source, R.id.selectedItemsFl, "field 'selectedItemsFl'", FrameLayout.class);
    target.selectedTipTv = Utils.findRequiredViewAsType(source, R.id.selectedTipTv, "field 'selectedTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveJobSelectFragment target = this.target;
    // A second unbind fails fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the fragment even if a later line
    // throws.
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so they can be collected
    // while the fragment itself lives on.
    target.inputEt = null;
    target.social_rl = null;
    target.social_iv = null;
    target.social_tv = null;
    target.social_check_iv = null;
    target.graduate_iv = null;
    target.graduate_rl = null;
    target.graduate_tv = null;
    target.graduate_check_iv = null;
    target.autoLoadMoreLayout = null;
    target.saveCtv = null;
    target.noahTitleBarLayout = null;
    target.selectedCountLl = null;
    target.live_arrow_icon_iv = null;
    target.selectedItemsFl = null;
    target.selectedTipTv = null;
  }
}
