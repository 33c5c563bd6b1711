/*
 * Binds the description screen's views to the fields of LiveSettingDescActivity and releases them
 * again. The constructor looks up the title bar, refresh layout, letter-count text, content input
 * and save button under one root view and assigns each one. unbind clears the activity reference
 * and then nulls every field.
 */
package cn.telveza.recruit.live.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class LiveSettingDescActivity_ViewBinding implements Unbinder {
  private LiveSettingDescActivity target;

  @UiThread
  public LiveSettingDescActivity_ViewBinding(LiveSettingDescActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSettingDescActivity_ViewBinding(LiveSettingDescActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.letterCountTv = Utils.findRequiredViewAsType(source, R.id.letterCountTv, "field 'letterCountTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.bottomSaveTv = Utils.findRequiredViewAsType(source, R.id.bottomSaveTv, "field 'bottomSaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSettingDescActivity target = this.target;
    // unbind may run only once. The first call clears target, so a second call throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.swipe_refresh_layout = null;
    target.letterCountTv = null;
    target.contentEt = null;
    target.bottomSaveTv = null;
  }
}
