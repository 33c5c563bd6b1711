/*
 * Binds six views of ResumeTemplateActivity's layout into its fields, among them a download label
 * and progress bar, and nulls them again on unbind.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ResumeTemplateActivity_ViewBinding implements Unbinder {
  private ResumeTemplateActivity target;

  @UiThread
  public ResumeTemplateActivity_ViewBinding(ResumeTemplateActivity target) {
    // Uses the window's decor view as the search root, which holds the content only after the
    // activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeTemplateActivity_ViewBinding(ResumeTemplateActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // The field rootRl is filled from the view with id rl_tbsView. Field name and id differ, so a
    // layout change must keep that id or the required lookup throws.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_tbsView, "field 'rootRl'", RelativeLayout.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.progressBar_download = Utils.findRequiredViewAsType(source, R.id.progressBar_download, "field 'progressBar_download'", ProgressBar.class);
    target.downloadResumeTv = Utils.findRequiredViewAsType(source, R.id.downloadResumeTv, "field 'downloadResumeTv'", TextView.class);
    target.shareResumeTv = Utils.findRequiredViewAsType(source, R.id.shareResumeTv, "field 'shareResumeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeTemplateActivity target = this.target;
    // Guards against a double unbind. The stored target is cleared before the fields, so the
    // binding holds no activity reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these views by the activity after unbind sees null.
    target.noahTitleBarLayout = null;
    target.rootRl = null;
    target.tv_download = null;
    target.progressBar_download = null;
    target.downloadResumeTv = null;
    target.shareResumeTv = null;
  }
}
