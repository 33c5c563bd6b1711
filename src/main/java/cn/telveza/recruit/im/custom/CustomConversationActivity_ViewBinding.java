/*
 * Connects the six @BindView fields of the chat activity to their views. The one-argument
 * constructor looks them up under the window's decor view; the two-argument one searches the given
 * root, and each lookup fails at once if the ID is missing or the view has another type. unbind
 * nulls those fields and the stored target.
 */
package cn.telveza.recruit.im.custom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CustomConversationActivity_ViewBinding implements Unbinder {
  private CustomConversationActivity target;

  @UiThread
  public CustomConversationActivity_ViewBinding(CustomConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomConversationActivity_ViewBinding(CustomConversationActivity target, View source) {
    this.target = target;

    target.chatTopPhoneRl = Utils.findRequiredViewAsType(source, R.id.chat_top_phone_rl, "field 'chatTopPhoneRl'", RelativeLayout.class);
    target.hideAddTalentsLibSpace = Utils.findRequiredViewAsType(source, R.id.hide_add_talents_lib_space, "field 'hideAddTalentsLibSpace'", Space.class);
    target.chatTopAddRl = Utils.findRequiredViewAsType(source, R.id.chat_top_add_rl, "field 'chatTopAddRl'", RelativeLayout.class);
    target.chatTopSendRl = Utils.findRequiredViewAsType(source, R.id.chat_top_send_rl, "field 'chatTopSendRl'", RelativeLayout.class);
    target.attachedResumeTv = Utils.findRequiredViewAsType(source, R.id.attached_resume_tv, "field 'attachedResumeTv'", TextView.class);
    target.chatTopRejectRl = Utils.findRequiredViewAsType(source, R.id.chat_top_reject_rl, "field 'chatTopRejectRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomConversationActivity target = this.target;
    // Clearing target below makes unbind one-shot, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTopPhoneRl = null;
    target.hideAddTalentsLibSpace = null;
    target.chatTopAddRl = null;
    target.chatTopSendRl = null;
    target.attachedResumeTv = null;
    target.chatTopRejectRl = null;
  }
}
