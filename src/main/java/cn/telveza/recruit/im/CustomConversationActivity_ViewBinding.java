/*
 * Binds views of a CustomConversationActivity to its fields and later clears them, following the
 * ButterKnife Unbinder pattern. The one-argument constructor looks views up under the activity
 * window's decor view; the two-argument form searches under any given root. Each lookup is
 * required: a missing id or a view of the wrong type throws at bind time, with the quoted field
 * name in the message. unbind nulls every bound field and the stored target, so a second call
 * throws.
 */
package cn.telveza.recruit.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CustomConversationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that bindings are still
   * active.
   */
  private CustomConversationActivity target;

  @UiThread
  public CustomConversationActivity_ViewBinding(CustomConversationActivity target) {
    // The decor view is the window's root, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomConversationActivity_ViewBinding(CustomConversationActivity target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing id listed here is the one reported.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.top_options_ll = Utils.findRequiredViewAsType(source, R.id.top_options_ll, "field 'top_options_ll'", LinearLayout.class);
    target.chatTopPhoneRl = Utils.findRequiredViewAsType(source, R.id.chat_top_phone_rl, "field 'chatTopPhoneRl'", RelativeLayout.class);
    // Bound as a plain View, so no type check is made for this field or hideAddTalentsLibSpace.
    target.wechatTopRedDotV = Utils.findRequiredView(source, R.id.wechatTopRedDotV, "field 'wechatTopRedDotV'");
    target.chatTopSendPhoneIV = Utils.findRequiredViewAsType(source, R.id.chat_top_first_iv, "field 'chatTopSendPhoneIV'", ImageView.class);
    target.topSendPhoneTv = Utils.findRequiredViewAsType(source, R.id.chat_top_send_phone, "field 'topSendPhoneTv'", TextView.class);
    target.hideAddTalentsLibSpace = Utils.findRequiredView(source, R.id.hide_add_talents_lib_space, "field 'hideAddTalentsLibSpace'");
    target.chatTopAddRl = Utils.findRequiredViewAsType(source, R.id.chat_top_add_rl, "field 'chatTopAddRl'", RelativeLayout.class);
    target.chatTopExchangeWechatIV = Utils.findRequiredViewAsType(source, R.id.chat_top_second_iv, "field 'chatTopExchangeWechatIV'", ImageView.class);
    target.chatTopSendRl = Utils.findRequiredViewAsType(source, R.id.chat_top_send_rl, "field 'chatTopSendRl'", RelativeLayout.class);
    target.chatTopGetResumesIV = Utils.findRequiredViewAsType(source, R.id.chat_top_third_iv, "field 'chatTopGetResumesIV'", ImageView.class);
    target.attachedResumeTv = Utils.findRequiredViewAsType(source, R.id.attached_resume_tv, "field 'attachedResumeTv'", TextView.class);
    target.chatTopRejectRl = Utils.findRequiredViewAsType(source, R.id.chat_top_reject_rl, "field 'chatTopRejectRl'", RelativeLayout.class);
    target.chatTopUnFitIV = Utils.findRequiredViewAsType(source, R.id.chat_top_forth_iv, "field 'chatTopUnFitIV'", ImageView.class);
    target.bottomSheetRl = Utils.findRequiredViewAsType(source, R.id.bottomSheetRl, "field 'bottomSheetRl'", RelativeLayout.class);
    target.sheetTipTv = Utils.findRequiredViewAsType(source, R.id.sheetTipTv, "field 'sheetTipTv'", TextView.class);
    target.deliverTv = Utils.findRequiredViewAsType(source, R.id.deliverTv, "field 'deliverTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomConversationActivity target = this.target;
    // The target is detached before the fields are cleared, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity holds none of them after unbind.
    target.noahTitleBarLayout = null;
    target.top_options_ll = null;
    target.chatTopPhoneRl = null;
    target.wechatTopRedDotV = null;
    target.chatTopSendPhoneIV = null;
    target.topSendPhoneTv = null;
    target.hideAddTalentsLibSpace = null;
    target.chatTopAddRl = null;
    target.chatTopExchangeWechatIV = null;
    target.chatTopSendRl = null;
    target.chatTopGetResumesIV = null;
    target.attachedResumeTv = null;
    target.chatTopRejectRl = null;
    target.chatTopUnFitIV = null;
    target.bottomSheetRl = null;
    target.sheetTipTv = null;
    target.deliverTv = null;
    target.contentRv = null;
    target.coordinatorLayout = null;
  }
}
