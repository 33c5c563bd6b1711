/*
 * Fills the view fields of Circle2NewsActivity from its layout and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as the root and hands off to
 * the two-argument one, which does every lookup. unbind nulls the same fields in the same order.
 * The lookups must run after the activity's content view is set, or the required views will not be
 * found.
 */
package cn.telveza.recruit.ui2.circle2;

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
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.wigt.EmojiLayout;

public class Circle2NewsActivity_ViewBinding implements Unbinder {
  private Circle2NewsActivity target;

  @UiThread
  public Circle2NewsActivity_ViewBinding(Circle2NewsActivity target) {
    // The decor view is the top of the window's hierarchy, so every view in the content layout
    // lies beneath it. Calling this before the layout is inflated makes the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2NewsActivity_ViewBinding(Circle2NewsActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view of another class, throws an
    // exception. The third argument is the field description that the exception message reports.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
    target.newsBottomInputRl = Utils.findRequiredViewAsType(source, R.id.newsBottomInputRl, "field 'newsBottomInputRl'", RelativeLayout.class);
    target.newsBottomCommentTv = Utils.findRequiredViewAsType(source, R.id.newsBottomCommentTv, "field 'newsBottomCommentTv'", TextView.class);
    target.newsBottomRecommendTv = Utils.findRequiredViewAsType(source, R.id.newsBottomRecommendTv, "field 'newsBottomRecommendTv'", TextView.class);
    target.bottomZanTv = Utils.findRequiredViewAsType(source, R.id.bottomZanTv, "field 'bottomZanTv'", TextView.class);
    target.bottom_comment_input_layout = Utils.findRequiredViewAsType(source, R.id.bottom_comment_input_layout, "field 'bottom_comment_input_layout'", LinearLayout.class);
    target.bottom_comment_layout = Utils.findRequiredViewAsType(source, R.id.bottom_comment_layout, "field 'bottom_comment_layout'", LinearLayout.class);
    target.submit_inputted_et = Utils.findRequiredViewAsType(source, R.id.submit_inputted_et, "field 'submit_inputted_et'", EditText.class);
    target.bottomLayoutFl = Utils.findRequiredViewAsType(source, R.id.bottomLayoutFl, "field 'bottomLayoutFl'", FrameLayout.class);
    // Unlike the others, this lookup has no class check, so bottomSheetBg can be any View in the
    // layout.
    target.bottomSheetBg = Utils.findRequiredView(source, R.id.bottomSheetBg, "field 'bottomSheetBg'");
    target.clickLayoutFl = Utils.findRequiredViewAsType(source, R.id.clickLayoutFl, "field 'clickLayoutFl'", FrameLayout.class);
    target.bottomZanLl = Utils.findRequiredViewAsType(source, R.id.bottomZanLl, "field 'bottomZanLl'", LinearLayout.class);
    target.bottomZanIv = Utils.findRequiredViewAsType(source, R.id.bottomZanIv, "field 'bottomZanIv'", ImageView.class);
    target.circle_avatar1 = Utils.findRequiredViewAsType(source, R.id.circle_avatar1, "field 'circle_avatar1'", ImageView.class);
    target.circle_avatar2 = Utils.findRequiredViewAsType(source, R.id.circle_avatar2, "field 'circle_avatar2'", ImageView.class);
    target.emotionLayoutFl = Utils.findRequiredViewAsType(source, R.id.emotionLayoutFl, "field 'emotionLayoutFl'", FrameLayout.class);
    target.emotionIv = Utils.findRequiredViewAsType(source, R.id.emotionIv, "field 'emotionIv'", ImageView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'emojiLayout'", EmojiLayout.class);
    target.roleSay = Utils.findRequiredViewAsType(source, R.id.roleSay, "field 'roleSay'", TextView.class);
    target.meSay = Utils.findRequiredViewAsType(source, R.id.meSay, "field 'meSay'", TextView.class);
    // This is the last of the 22 fields set here. Each one has a matching null assignment in
    // unbind.
    target.bottomSheetRl = Utils.findRequiredViewAsType(source, R.id.bottomSheetRl, "field 'bottomSheetRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The method reads the target into a local first so it can clear this.target before touching
    // the fields. A repeat call then hits the null check and throws instead of clearing twice.
    Circle2NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbinding. A field added to the constructor needs a matching line here.
    target.noahTitleBarLayout = null;
    target.autoLoadMoreLayout = null;
    target.newsBottomInputRl = null;
    target.newsBottomCommentTv = null;
    target.newsBottomRecommendTv = null;
    target.bottomZanTv = null;
    target.bottom_comment_input_layout = null;
    target.bottom_comment_layout = null;
    target.submit_inputted_et = null;
    target.bottomLayoutFl = null;
    target.bottomSheetBg = null;
    target.clickLayoutFl = null;
    target.bottomZanLl = null;
    target.bottomZanIv = null;
    target.circle_avatar1 = null;
    target.circle_avatar2 = null;
    target.emotionLayoutFl = null;
    target.emotionIv = null;
    target.emojiLayout = null;
    target.roleSay = null;
    target.meSay = null;
    target.bottomSheetRl = null;
  }
}
