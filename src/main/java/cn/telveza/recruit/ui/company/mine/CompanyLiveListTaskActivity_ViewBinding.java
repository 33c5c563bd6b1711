/*
 * Generated ButterKnife binding that finds all eight annotated views of the task activity in the
 * given root and assigns them to its fields, and unbind clears them again. No click listeners are
 * set here.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;

public class CompanyLiveListTaskActivity_ViewBinding implements Unbinder {
  private CompanyLiveListTaskActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public CompanyLiveListTaskActivity_ViewBinding(CompanyLiveListTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyLiveListTaskActivity_ViewBinding(CompanyLiveListTaskActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has a different type, naming
    // the field in the message.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.taskListRv = Utils.findRequiredViewAsType(source, R.id.task_list_rv, "field 'taskListRv'", RecyclerView.class);
    target.tvTotalLive = Utils.findRequiredViewAsType(source, R.id.tv_totalLive, "field 'tvTotalLive'", TextView.class);
    target.liveTaskRankingTv = Utils.findRequiredViewAsType(source, R.id.live_task_ranking_tv, "field 'liveTaskRankingTv'", TextView.class);
    target.tvRankNo = Utils.findRequiredViewAsType(source, R.id.tv_rankNo, "field 'tvRankNo'", TextView.class);
    target.tvRankInfo = Utils.findRequiredViewAsType(source, R.id.tv_rankInfo, "field 'tvRankInfo'", TextView.class);
    target.liveTaskRankingRl = Utils.findRequiredViewAsType(source, R.id.live_task_ranking_rl, "field 'liveTaskRankingRl'", RelativeLayout.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ListenedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyLiveListTaskActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    // After this the activity's bound fields are null, so any use of them must come before unbind.
    target.noahTitleBarLayout = null;
    target.taskListRv = null;
    target.tvTotalLive = null;
    target.liveTaskRankingTv = null;
    target.tvRankNo = null;
    target.tvRankInfo = null;
    target.liveTaskRankingRl = null;
    target.contentSv = null;
  }
}
