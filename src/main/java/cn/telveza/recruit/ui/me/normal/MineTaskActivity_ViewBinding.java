/*
 * Connects MineTaskActivity's layout views to its fields by id and clears them again. Every lookup
 * is required, so a missing id or a view of the wrong type fails at bind time instead of leaving a
 * null field. unbind nulls each field and works only once.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineTaskActivity_ViewBinding implements Unbinder {
  private MineTaskActivity target;

  @UiThread
  public MineTaskActivity_ViewBinding(MineTaskActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTaskActivity_ViewBinding(MineTaskActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.rcTodayTask = Utils.findRequiredViewAsType(source, R.id.rc_today_task, "field 'rcTodayTask'", RecyclerView.class);
    target.rcMoreTask = Utils.findRequiredViewAsType(source, R.id.rc_more_task, "field 'rcMoreTask'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvTopProgress = Utils.findRequiredViewAsType(source, R.id.tv_top_progress, "field 'tvTopProgress'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.taskProgressPb = Utils.findRequiredViewAsType(source, R.id.task_progress_pb, "field 'taskProgressPb'", ProgressBar.class);
    target.tvProgressInfo = Utils.findRequiredViewAsType(source, R.id.tv_progress_info, "field 'tvProgressInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTaskActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTodayTask = null;
    target.rcMoreTask = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvTopProgress = null;
    target.tvLevel = null;
    target.tvProgress = null;
    target.taskProgressPb = null;
    target.tvProgressInfo = null;
  }
}
