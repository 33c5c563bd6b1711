/*
 * Connects fifteen view fields of `CmpImSettingActivity` to views looked up by id in the given
 * source view, and clears them on `unbind`. The fields cover the title bar, a
 * `SwipeRefreshLayout`, nine `CommItemLayout5` setting rows, an avatar `ImageView` and four
 * `TextView`s. Each lookup is required, so the layout must contain every id with the matching
 * type, or binding fails on creation. `unbind` nulls every field and may be called only once.
 */
package cn.telveza.recruit.im.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;

public class CmpImSettingActivity_ViewBinding implements Unbinder {
  private CmpImSettingActivity target;

  @UiThread
  public CmpImSettingActivity_ViewBinding(CmpImSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmpImSettingActivity_ViewBinding(CmpImSettingActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class; adding a field to the activity needs a matching
    // line here and in `unbind`.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // The setting rows are all `CommItemLayout5` views, bound one per id in the same way.
    target.comment_cil = Utils.findRequiredViewAsType(source, R.id.comment_cil, "field 'comment_cil'", CommItemLayout5.class);
    target.collect_resume_cil = Utils.findRequiredViewAsType(source, R.id.collect_resume_cil, "field 'collect_resume_cil'", CommItemLayout5.class);
    target.add_black_list_cil = Utils.findRequiredViewAsType(source, R.id.add_black_list_cil, "field 'add_black_list_cil'", CommItemLayout5.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.clear_history_cil = Utils.findRequiredViewAsType(source, R.id.clear_history_cil, "field 'clear_history_cil'", CommItemLayout5.class);
    target.say_hi_cil = Utils.findRequiredViewAsType(source, R.id.say_hi_cil, "field 'say_hi_cil'", CommItemLayout5.class);
    target.report_cil = Utils.findRequiredViewAsType(source, R.id.report_cil, "field 'report_cil'", CommItemLayout5.class);
    target.share_cil = Utils.findRequiredViewAsType(source, R.id.share_cil, "field 'share_cil'", CommItemLayout5.class);
    target.add_talent_cil = Utils.findRequiredViewAsType(source, R.id.add_talent_cil, "field 'add_talent_cil'", CommItemLayout5.class);
    // The avatar, name, status and description views are plain `ImageView`/`TextView` lookups from
    // the same source.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.deleteContactTv = Utils.findRequiredViewAsType(source, R.id.deleteContactTv, "field 'deleteContactTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmpImSettingActivity target = this.target;
    // `target` is cleared first, so calling `unbind` twice throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so none of them
    // outlives the binding.
    target.noahTitleBarLayout = null;
    target.comment_cil = null;
    target.collect_resume_cil = null;
    target.add_black_list_cil = null;
    target.swipe_refresh_layout = null;
    target.clear_history_cil = null;
    target.say_hi_cil = null;
    target.report_cil = null;
    target.share_cil = null;
    target.add_talent_cil = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.statusTv = null;
    target.descTv = null;
    target.deleteContactTv = null;
  }
}
