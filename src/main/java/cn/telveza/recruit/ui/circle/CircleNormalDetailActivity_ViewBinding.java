/*
 * Wires the views of CircleNormalDetailActivity. The constructor looks up each bound id in a
 * source view, stores it in the matching activity field and attaches a
 * CircleNormalDetailClickListener to the commit bar. unbind reverses this by nulling those fields
 * and removing the listener, and it can run only once.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleNormalDetailActivity_ViewBinding implements Unbinder {
  private CircleNormalDetailActivity target;

  /**
   * Held separately so unbind can still detach the click listener after the target's rlCommit
   * field is cleared.
   */
  private View rlCommitView;

  @UiThread
  public CircleNormalDetailActivity_ViewBinding(CircleNormalDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleNormalDetailActivity_ViewBinding(final CircleNormalDetailActivity target,
                                                View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type.
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.circleAvatar = Utils.findRequiredViewAsType(source, R.id.circle_avatar, "field 'circleAvatar'", CircleImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // rl_commit is fetched untyped first because the same view serves both the rlCommit field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    rlCommitView = view;
    view.setOnClickListener(new CircleNormalDetailClickListener(this,target));
    target.optionsRl = Utils.findRequiredViewAsType(source, R.id.job_detail_options_rl, "field 'optionsRl'", LinearLayout.class);
    target.reportIb = Utils.findRequiredViewAsType(source, R.id.report_ib, "field 'reportIb'", ImageButton.class);
    target.sharingIb = Utils.findRequiredViewAsType(source, R.id.sharing_ib, "field 'sharingIb'", ImageButton.class);
    target.collectionIb = Utils.findRequiredViewAsType(source, R.id.collection_ib, "field 'collectionIb'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNormalDetailActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editComment = null;
    target.circleAvatar = null;
    target.backIv = null;
    target.titleTv = null;
    target.rlCommit = null;
    target.optionsRl = null;
    target.reportIb = null;
    target.sharingIb = null;
    target.collectionIb = null;

    rlCommitView.setOnClickListener(null);
    rlCommitView = null;

  }
}
