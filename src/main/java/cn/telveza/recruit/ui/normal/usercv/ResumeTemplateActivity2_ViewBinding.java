/*
 * Binds the four annotated views of ResumeTemplateActivity2's layout into its fields and clears
 * them again on unbind.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.ProgressWebView;

public class ResumeTemplateActivity2_ViewBinding implements Unbinder {
  private ResumeTemplateActivity2 target;

  @UiThread
  public ResumeTemplateActivity2_ViewBinding(ResumeTemplateActivity2 target) {
    // The one-argument form searches under the window's decor view, so it must run after the
    // activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeTemplateActivity2_ViewBinding(ResumeTemplateActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and names the field in the message.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.downloadResumeTv = Utils.findRequiredViewAsType(source, R.id.downloadResumeTv, "field 'downloadResumeTv'", TextView.class);
    target.shareResumeTv = Utils.findRequiredViewAsType(source, R.id.shareResumeTv, "field 'shareResumeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeTemplateActivity2 target = this.target;
    // A second unbind throws because target is already null. Clearing target first means the
    // binding keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.webView = null;
    target.downloadResumeTv = null;
    target.shareResumeTv = null;
  }
}
