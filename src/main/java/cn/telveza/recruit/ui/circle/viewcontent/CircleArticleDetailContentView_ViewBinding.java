package cn.telveza.recruit.ui.circle.viewcontent;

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

/**
 * Wires a CircleArticleDetailContentView's view fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks each field up by id in source and writes it
 * straight into the content view. Unbind first drops its own reference to the content view, then
 * nulls every field, so a second call finds nothing and throws. Construct it on the UI thread,
 * after the layout holding all these ids has been inflated.
 */
public class CircleArticleDetailContentView_ViewBinding implements Unbinder {
  private CircleArticleDetailContentView contentView;

  @UiThread
  public CircleArticleDetailContentView_ViewBinding(CircleArticleDetailContentView view) {
    // Uses the content view itself as the root to search, which works because init inflates the
    // layout into that view.
    this(view, view);
  }

  @UiThread
  public CircleArticleDetailContentView_ViewBinding(CircleArticleDetailContentView contentView,
      View source) {
    this.contentView = contentView;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the requested class, and the description string names the field in the message. So a
    // layout missing any one of these ids stops construction at that field.
    contentView.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    contentView.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_comeFrom, "field 'tvComeFrom'", TextView.class);
    contentView.llWebiewArticleConent = Utils.findRequiredViewAsType(source, R.id.ll_webiew_article_conent, "field 'llWebiewArticleConent'", RelativeLayout.class);
    contentView.itemIvComment = Utils.findRequiredViewAsType(source, R.id.item_iv_comment, "field 'itemIvComment'", ImageView.class);
    contentView.itemTvCommentCount = Utils.findRequiredViewAsType(source, R.id.item_tv_comment_count, "field 'itemTvCommentCount'", TextView.class);
    contentView.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    contentView.itemIvLikeCount = Utils.findRequiredViewAsType(source, R.id.item_iv_like_count, "field 'itemIvLikeCount'", ImageView.class);
    contentView.itemTvLikeCount = Utils.findRequiredViewAsType(source, R.id.item_tv_like_count, "field 'itemTvLikeCount'", TextView.class);
    contentView.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    contentView.itemIvShareCount = Utils.findRequiredViewAsType(source, R.id.item_iv_share_count, "field 'itemIvShareCount'", ImageView.class);
    contentView.itemTvShareCount = Utils.findRequiredViewAsType(source, R.id.item_tv_share_count, "field 'itemTvShareCount'", TextView.class);
    contentView.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    contentView.fragmentCommentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_comment_container, "field 'fragmentCommentContainer'", FrameLayout.class);
  }

  /**
   * Because of CallSuper, an override must call this method so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleArticleDetailContentView contentView = this.contentView;
    // A null reference means unbind has already run, so repeating it is treated as an error rather
    // than ignored.
    if (contentView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.contentView = null;

    // Once this runs, any use of these fields gives a NullPointerException, so nothing may touch
    // them after unbind.
    contentView.tvArticleTitle = null;
    contentView.tvComeFrom = null;
    contentView.llWebiewArticleConent = null;
    contentView.itemIvComment = null;
    contentView.itemTvCommentCount = null;
    contentView.llComment = null;
    contentView.itemIvLikeCount = null;
    contentView.itemTvLikeCount = null;
    contentView.llLike = null;
    contentView.itemIvShareCount = null;
    contentView.itemTvShareCount = null;
    contentView.llShare = null;
    contentView.fragmentCommentContainer = null;
  }
}
