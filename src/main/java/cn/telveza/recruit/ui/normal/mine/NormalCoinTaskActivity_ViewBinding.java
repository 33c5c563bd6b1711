/*
 * Assigns the ten view fields of NormalCoinTaskActivity by looking up each id in a source view,
 * and sets them all back to null on unbind.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class NormalCoinTaskActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private NormalCoinTaskActivity target;

  @UiThread
  public NormalCoinTaskActivity_ViewBinding(NormalCoinTaskActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalCoinTaskActivity_ViewBinding(NormalCoinTaskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has a
    // different type, so the layout must contain all ten ids.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.mTodayTaskRv = Utils.findRequiredViewAsType(source, R.id.rc_today_task, "field 'mTodayTaskRv'", RecyclerView.class);
    target.mMoreTaskRv = Utils.findRequiredViewAsType(source, R.id.rc_more_task, "field 'mMoreTaskRv'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.tvTopProgress = Utils.findRequiredViewAsType(source, R.id.tv_top_progress, "field 'tvTopProgress'", TextView.class);
    target.taskLevelTv = Utils.findRequiredViewAsType(source, R.id.task_level_tv, "field 'taskLevelTv'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.taskProgressPb = Utils.findRequiredViewAsType(source, R.id.task_progress_pb, "field 'taskProgressPb'", ProgressBar.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ListenedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalCoinTaskActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so the binding is marked cleared even
    // while the fields are being reset.
    this.target = null;

    target.noahTitleBarLayout = null;
    target.mTodayTaskRv = null;
    target.mMoreTaskRv = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvTopProgress = null;
    target.taskLevelTv = null;
    target.tvProgress = null;
    target.taskProgressPb = null;
    target.contentSv = null;
  }
}
