/*
 * Wires the views of a CircleArticleDetailContentView to its fields and clears them again. The
 * constructor resolves every child by id and type and writes it straight into the target's
 * package-visible fields. unbind reverses this exactly once. After it returns, the target holds no
 * view references, and a second call throws.
 */
package cn.telveza.recruit.ui.normal.circle.viewcontent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CircleArticleDetailContentView_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind. The null value doubles as the "already cleared" marker that
   * unbind checks.
   */
  private CircleArticleDetailContentView boundView;

  /**
   * A custom view searches its own children, so the target serves as both the object that receives
   * the fields and the view tree searched.
   */
  @UiThread
  public CircleArticleDetailContentView_ViewBinding(CircleArticleDetailContentView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent under source or
   * the view has the wrong class. A layout change therefore fails here, at construction, rather
   * than later with a null field.
   */
  @UiThread
  public CircleArticleDetailContentView_ViewBinding(CircleArticleDetailContentView target,
      View source) {
    boundView = target;

    // Lookups run in declaration order. Each field is assigned only if its own lookup succeeds, so
    // an exception part-way leaves the later fields unset.
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_comeFrom, "field 'tvComeFrom'", TextView.class);
    target.llWebiewArticleConent = Utils.findRequiredViewAsType(source, R.id.ll_webiew_article_conent, "field 'llWebiewArticleConent'", RelativeLayout.class);
    target.itemIvComment = Utils.findRequiredViewAsType(source, R.id.item_iv_comment, "field 'itemIvComment'", ImageView.class);
    target.itemTvCommentCount = Utils.findRequiredViewAsType(source, R.id.item_tv_comment_count, "field 'itemTvCommentCount'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.itemIvLikeCount = Utils.findRequiredViewAsType(source, R.id.item_iv_like_count, "field 'itemIvLikeCount'", ImageView.class);
    target.itemTvLikeCount = Utils.findRequiredViewAsType(source, R.id.item_tv_like_count, "field 'itemTvLikeCount'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.itemIvShareCount = Utils.findRequiredViewAsType(source, R.id.item_iv_share_count, "field 'itemIvShareCount'", ImageView.class);
    target.itemTvShareCount = Utils.findRequiredViewAsType(source, R.id.item_tv_share_count, "field 'itemTvShareCount'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.fragmentCommentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_comment_container, "field 'fragmentCommentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // boundView is cleared before the fields, so a repeated unbind fails fast on the null check
    // instead of nulling fields twice.
    CircleArticleDetailContentView target = boundView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundView = null;

    // Nulling every field releases the child views from the target. Any code that still reads
    // these fields after unbind will see null.
    target.tvArticleTitle = null;
    target.tvComeFrom = null;
    target.llWebiewArticleConent = null;
    target.itemIvComment = null;
    target.itemTvCommentCount = null;
    target.llComment = null;
    target.itemIvLikeCount = null;
    target.itemTvLikeCount = null;
    target.llLike = null;
    target.itemIvShareCount = null;
    target.itemTvShareCount = null;
    target.llShare = null;
    target.fragmentCommentContainer = null;
  }
}
