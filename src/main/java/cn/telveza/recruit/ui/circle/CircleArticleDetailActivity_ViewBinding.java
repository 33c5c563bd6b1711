/*
 * Binds CircleArticleDetailActivity's annotated fields to views found under a source view, and
 * sends taps on the comment, like, share and send areas to onViewClicked. Each clickable view is
 * also kept in its own field so unbind can detach its listener later. unbind clears the target
 * first and then every view field, so a binding can be released only once.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind.
   */
  private CircleArticleDetailActivity target;

  private View commentView;

  private View likeView;

  private View shareView;

  private View commitView;

  @UiThread
  public CircleArticleDetailActivity_ViewBinding(CircleArticleDetailActivity target) {
    // With no explicit source, the activity's window decor view is the root that is searched, so
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleArticleDetailActivity_ViewBinding(final CircleArticleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so the layout and these fields must stay in step.
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_comeFrom, "field 'tvComeFrom'", TextView.class);
    target.rlWebArticleConent = Utils.findRequiredViewAsType(source, R.id.ll_webiew_article_conent, "field 'rlWebArticleConent'", RelativeLayout.class);
    target.itemIvComment = Utils.findRequiredViewAsType(source, R.id.item_iv_comment, "field 'itemIvComment'", ImageView.class);
    target.itemTvCommentCount = Utils.findRequiredViewAsType(source, R.id.item_tv_comment_count, "field 'itemTvCommentCount'", TextView.class);
    // Clickable views are fetched and cast in two steps because the plain View is needed again,
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    commentView = view;
    // DebouncingOnClickListener drops further clicks until the first one is handled and clicks are
    // re-enabled on the next main-thread pass, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemIvLike = Utils.findRequiredViewAsType(source, R.id.item_iv_like_count, "field 'itemIvLike'", ImageView.class);
    target.itemTvLikeCount = Utils.findRequiredViewAsType(source, R.id.item_tv_like_count, "field 'itemTvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemIvShareCount = Utils.findRequiredViewAsType(source, R.id.item_iv_share_count, "field 'itemIvShareCount'", ImageView.class);
    target.itemTvShareCount = Utils.findRequiredViewAsType(source, R.id.item_tv_share_count, "field 'itemTvShareCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentCommentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_comment_container, "field 'fragmentCommentContainer'", FrameLayout.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.circleAvatar = Utils.findRequiredViewAsType(source, R.id.circle_avatar, "field 'circleAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleArticleDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree.
    target.tvArticleTitle = null;
    target.tvComeFrom = null;
    target.rlWebArticleConent = null;
    target.itemIvComment = null;
    target.itemTvCommentCount = null;
    target.llComment = null;
    target.itemIvLike = null;
    target.itemTvLikeCount = null;
    target.llLike = null;
    target.itemIvShareCount = null;
    target.itemTvShareCount = null;
    target.llShare = null;
    target.fragmentCommentContainer = null;
    target.editComment = null;
    target.circleAvatar = null;
    target.rlCommit = null;

    // Each listener captures the activity, so clearing it stops the view from holding the activity
    // after unbind.
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
