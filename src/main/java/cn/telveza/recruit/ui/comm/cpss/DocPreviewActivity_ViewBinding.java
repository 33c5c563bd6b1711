/*
 * Attaches each DocPreviewActivity view field, including the download progress bar, its text and
 * the reader container rootRl, to the view with its id, and sets them back to null in unbind. The
 * single-argument constructor searches from the window's decor view. Utils.findRequiredViewAsType
 * fails with an exception that names the field when an id is missing or its view has another type.
 * unbind works once; a second call throws IllegalStateException.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class DocPreviewActivity_ViewBinding implements Unbinder {
  private DocPreviewActivity target;

  @UiThread
  public DocPreviewActivity_ViewBinding(DocPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocPreviewActivity_ViewBinding(DocPreviewActivity target, View source) {
    this.target = target;

    target.progressBar_download = Utils.findRequiredViewAsType(source, R.id.progressBar_download, "field 'progressBar_download'", ProgressBar.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // rootRl maps to the rl_tbsView id, so the field name and id differ; renaming either side must
    // keep this pairing.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_tbsView, "field 'rootRl'", RelativeLayout.class);
    target.parse_resume_tv = Utils.findRequiredViewAsType(source, R.id.parse_resume_tv, "field 'parse_resume_tv'", TextView.class);
    target.parse_resume_tip_fl = Utils.findRequiredViewAsType(source, R.id.parse_resume_tip_fl, "field 'parse_resume_tip_fl'", FrameLayout.class);
    target.close_tip_iv = Utils.findRequiredViewAsType(source, R.id.close_tip_iv, "field 'close_tip_iv'", ImageView.class);
    target.optFl = Utils.findRequiredViewAsType(source, R.id.opt_fl, "field 'optFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so a repeated unbind hits the check above.
    this.target = null;

    target.progressBar_download = null;
    target.tv_download = null;
    target.noahTitleBarLayout = null;
    target.rootRl = null;
    target.parse_resume_tv = null;
    target.parse_resume_tip_fl = null;
    target.close_tip_iv = null;
    target.optFl = null;
  }
}
