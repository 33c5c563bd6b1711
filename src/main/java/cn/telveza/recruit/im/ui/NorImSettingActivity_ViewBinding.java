/*
 * Fills fourteen view fields of NorImSettingActivity by id from the layout and releases them in
 * unbind. Eight of them are CommItemLayout5 rows; the rest are the title bar, a
 * SwipeRefreshLayout, an avatar image and three text views. The one-argument constructor searches
 * the window's decor view, so it has to run after the activity's content view is set, or the
 * required lookups fail. unbind nulls the target reference first, so calling it twice throws
 * IllegalStateException.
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

public class NorImSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private NorImSettingActivity target;

  @UiThread
  public NorImSettingActivity_ViewBinding(NorImSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NorImSettingActivity_ViewBinding(NorImSettingActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails at once with a
    // message naming the field, instead of leaving a null field to fail later.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.comment_cil = Utils.findRequiredViewAsType(source, R.id.comment_cil, "field 'comment_cil'", CommItemLayout5.class);
    target.pin_top_cil = Utils.findRequiredViewAsType(source, R.id.pin_top_cil, "field 'pin_top_cil'", CommItemLayout5.class);
    target.add_black_list_cil = Utils.findRequiredViewAsType(source, R.id.add_black_list_cil, "field 'add_black_list_cil'", CommItemLayout5.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.clear_history_cil = Utils.findRequiredViewAsType(source, R.id.clear_history_cil, "field 'clear_history_cil'", CommItemLayout5.class);
    target.say_hi_cil = Utils.findRequiredViewAsType(source, R.id.say_hi_cil, "field 'say_hi_cil'", CommItemLayout5.class);
    target.report_cil = Utils.findRequiredViewAsType(source, R.id.report_cil, "field 'report_cil'", CommItemLayout5.class);
    target.not_disturb_cil = Utils.findRequiredViewAsType(source, R.id.not_disturb_cil, "field 'not_disturb_cil'", CommItemLayout5.class);
    target.dislike_it_cil = Utils.findRequiredViewAsType(source, R.id.dislike_it_cil, "field 'dislike_it_cil'", CommItemLayout5.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.deleteContactTv = Utils.findRequiredViewAsType(source, R.id.deleteContactTv, "field 'deleteContactTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    NorImSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are cleared so the activity no longer holds the views; any use of them
    // after unbind sees null.
    target.noahTitleBarLayout = null;
    target.comment_cil = null;
    target.pin_top_cil = null;
    target.add_black_list_cil = null;
    target.swipe_refresh_layout = null;
    target.clear_history_cil = null;
    target.say_hi_cil = null;
    target.report_cil = null;
    target.not_disturb_cil = null;
    target.dislike_it_cil = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.deleteContactTv = null;
  }
}
