/*
 * Looks up the views of the circle detail screen by resource id under a root view and stores each
 * one in a field of Circle2DetailActivity, then clears those fields again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root, so the layout must
 * already be set on the activity when either constructor runs, or a required lookup fails. The
 * target reference is held until unbind, which is the one point where the activity's view fields
 * are released.
 */
package cn.telveza.recruit.ui2.circle2.detail;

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
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.wigt.EmojiLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Circle2DetailActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled; it is set in the constructor and nulled in unbind, which
   * also marks the binding as used up.
   */
  private Circle2DetailActivity target;

  @UiThread
  public Circle2DetailActivity_ViewBinding(Circle2DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
   * absent under source or the view is not of the given class, so a layout change that drops or
   * retypes one of these views fails here rather than leaving a null field.
   */
  @UiThread
  public Circle2DetailActivity_ViewBinding(Circle2DetailActivity target, View source) {
    this.target = target;

    target.bottomCommentLayout = Utils
        .findRequiredViewAsType(source, R.id.bottom_comment_layout, "field 'bottomCommentLayout'",
            RelativeLayout.class);
    target.bottomCommentInputLayout = Utils
        .findRequiredViewAsType(source, R.id.bottom_comment_input_layout,
            "field 'bottomCommentInputLayout'", LinearLayout.class);
    target.submitInputtedEt = Utils
        .findRequiredViewAsType(source, R.id.submit_inputted_et, "field 'submitInputtedEt'",
            EditText.class);
    target.input_comment_tv = Utils
        .findRequiredViewAsType(source, R.id.input_comment_tv, "field 'input_comment_tv'",
            TextView.class);
    target.circleAvatar2 = Utils
        .findRequiredViewAsType(source, R.id.circle_avatar2, "field 'circleAvatar2'",
            QMUIRadiusImageView.class);
    target.circleAvatar = Utils
        .findRequiredViewAsType(source, R.id.circle_avatar, "field 'circleAvatar'",
            CircleImageView.class);
    target.bottomLayoutFl = Utils
        .findRequiredViewAsType(source, R.id.bottomLayoutFl, "field 'bottomLayoutFl'",
            FrameLayout.class);
    target.clickLayoutFl = Utils
        .findRequiredViewAsType(source, R.id.clickLayoutFl, "field 'clickLayoutFl'",
            FrameLayout.class);
    target.autoLoadMoreLayout = Utils
        .findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'",
            AutoLoadMoreLayout.class);
    // The chat lines, the emotion toggle and the publisher header views below are bound the same
    // way; any field added here needs a matching null assignment in unbind.
    target.roleSay = Utils.findRequiredViewAsType(source, R.id.roleSay, "field 'roleSay'", TextView.class);
    target.meSay = Utils.findRequiredViewAsType(source, R.id.meSay, "field 'meSay'", TextView.class);
    target.emotionIv = Utils.findRequiredViewAsType(source, R.id.emotionIv, "field 'emotionIv'",ImageView.class);

    target.publisherTopAvatarIv = Utils.findRequiredViewAsType(source,
        R.id.publisherTopAvatarIv, "field 'publisherTopAvatarIv'", QMUIRadiusImageView.class);
    target.officialIconIv = Utils.findRequiredViewAsType(source,
        R.id.officialIconIv, "field 'officialIconIv'", ImageView.class);
    target.publisherNameTv = Utils.findRequiredViewAsType(source, R.id.publisherNameTv,
        "field 'publisherNameTv'", TextView.class);
    target.publisherAgeTagTv = Utils.findRequiredViewAsType(source, R.id.publisherAgeTagTv,
        "field 'publisherAgeTagTv'", TextView.class);
    target.followMyCircleTv = Utils.findRequiredViewAsType(source, R.id.followMyCircleTv,
        "field 'followMyCircleTv'", TextView.class);
    target.publisherOptionIv = Utils.findRequiredViewAsType(source, R.id.publisherOptionIv,
        "field 'publisherOptionIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv,
        "field 'backIv'", ImageView.class);
    target.detailContentLl = Utils.findRequiredViewAsType(source, R.id.detailContentLl, "field 'detailContentLl'", LinearLayout.class);
    target.videoHolderLl = Utils.findRequiredViewAsType(source, R.id.videoHolderLl, "field 'videoHolderLl'", LinearLayout.class);

    target.emotionLayoutFl = Utils.findRequiredViewAsType(source, R.id.emotionLayoutFl, "field 'emotionLayoutFl'", FrameLayout.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emojiLayout, "field 'emojiLayout'", EmojiLayout.class);

    target.roleLl = Utils.findRequiredViewAsType(source, R.id.roleLl, "field 'roleLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a second unbind
    // call hit the exception instead of repeating the work.
    Circle2DetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every view field set in the constructor is reset to null here, so the activity holds no view
    // references after unbind; this list must stay in step with the constructor's.
    target.bottomCommentLayout = null;
    target.bottomCommentInputLayout = null;
    target.submitInputtedEt = null;
    target.input_comment_tv = null;
    target.circleAvatar2 = null;
    target.circleAvatar = null;
    target.bottomLayoutFl = null;
    target.clickLayoutFl = null;
    target.autoLoadMoreLayout = null;
    target.roleSay=null;
    target.meSay=null;
    target.emotionIv=null;

    target.publisherTopAvatarIv = null;
    target.officialIconIv = null;
    target.publisherNameTv = null;
    target.publisherAgeTagTv = null;
    target.followMyCircleTv = null;
    target.publisherOptionIv = null;
    target.backIv = null;
    target.detailContentLl = null;
    target.videoHolderLl = null;
    target.emotionLayoutFl = null;
    target.emojiLayout = null;
    target.roleLl = null;
  }
}
