/*
 * Binds the views of CompanyCoinTaskActivity into its annotated fields by looking up each required
 * id under a root view, and clears those fields again on unbind. The one-argument constructor uses
 * the activity's decor view as the root. No click listeners are attached here; the activity wires
 * its own interactions after binding. unbind may run only once per binding.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.ImageView;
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

public class CompanyCoinTaskActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; set to null by unbind and used to detect a repeated unbind.
     */
    private CompanyCoinTaskActivity activity;

    @UiThread
    public CompanyCoinTaskActivity_ViewBinding(CompanyCoinTaskActivity target) {
        // Using the decor view as root lets every id anywhere in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyCoinTaskActivity target = activity;
        if (target == null) {
            // A second unbind finds activity already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        // Nulling each field drops the activity's references to the views once the bindings are
        // cleared.
        target.noahTitleBarLayout = null;
        target.ivAvatar = null;
        target.tvTile = null;
        target.taskScoreTv = null;
        target.rcCoin = null;
        target.taskLevelTv = null;
        target.tvNickName = null;
        target.taskProgressPb = null;
        target.tvProgress = null;
        target.contentSv = null;
    }

    @UiThread
    public CompanyCoinTaskActivity_ViewBinding(CompanyCoinTaskActivity target, View source) {
        activity = target;
        // Each lookup throws, naming the field, if the id is missing or the view is not the
        // expected type, so a layout without one of these views fails at bind time.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
        target.taskScoreTv = Utils.findRequiredViewAsType(source, R.id.task_score_tv, "field 'taskScoreTv'", TextView.class);
        target.rcCoin = Utils.findRequiredViewAsType(source, R.id.rc_coin, "field 'rcCoin'", RecyclerView.class);
        target.taskLevelTv = Utils.findRequiredViewAsType(source, R.id.task_level_tv, "field 'taskLevelTv'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.taskProgressPb = Utils.findRequiredViewAsType(source, R.id.task_progress_pb, "field 'taskProgressPb'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ListenedScrollView.class);
    }
}
