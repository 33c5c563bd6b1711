/*
 * Binds each DocPreviewActivity2 view field to its layout view by id and clears them again in
 * unbind. Utils.findRequiredViewAsType throws if an id is absent or has the wrong type, naming the
 * field in its message. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.ProgressWebView;

public class DocPreviewActivity2_ViewBinding implements Unbinder {
  private DocPreviewActivity2 target;

  @UiThread
  public DocPreviewActivity2_ViewBinding(DocPreviewActivity2 target) {
    // getDecorView() covers the whole window, so every id in the content view set by the activity
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocPreviewActivity2_ViewBinding(DocPreviewActivity2 target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.parse_resume_tv = Utils.findRequiredViewAsType(source, R.id.parse_resume_tv, "field 'parse_resume_tv'", TextView.class);
    target.parse_resume_tip_fl = Utils.findRequiredViewAsType(source, R.id.parse_resume_tip_fl, "field 'parse_resume_tip_fl'", FrameLayout.class);
    target.close_tip_iv = Utils.findRequiredViewAsType(source, R.id.close_tip_iv, "field 'close_tip_iv'", ImageView.class);
    target.optFl = Utils.findRequiredViewAsType(source, R.id.opt_fl, "field 'optFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocPreviewActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail.
    this.target = null;

    target.noahTitleBarLayout = null;
    target.webView = null;
    target.parse_resume_tv = null;
    target.parse_resume_tip_fl = null;
    target.close_tip_iv = null;
    target.optFl = null;
  }
}
