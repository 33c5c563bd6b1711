/*
 * Binds the views of one inflated layout into the fields of a NewHrMineFragment and later clears
 * them. The constructor looks up each view id in the source view and assigns the cast result to
 * the matching fragment field. unbind then drops this object's reference to the fragment and sets
 * every one of those fields back to null. The constructor runs on the UI thread once the layout
 * exists, and unbind may be called only once, so the fragment's fields hold views only between the
 * two calls.
 */
package cn.telveza.recruit.ui2.NewMy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can release all bound views with one call when its view is torn
 * down; the fragment is held only while the bindings are live.
 */
public class NewHrMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private NewHrMineFragment target;

  /**
   * The source must contain every id below. Each lookup searches it by id, and a missing id or a
   * view of another class makes ButterKnife throw with the quoted field description in the
   * message, so this layout and these fields must change together.
   */
  @UiThread
  public NewHrMineFragment_ViewBinding(NewHrMineFragment target, View source) {
    // Stored before the lookups so unbind can reach the fragment later.
    this.target = target;

    // Fields are assigned in this order; if one lookup throws, the fields before it stay set and
    // those after it are never assigned.
    target.envChangeLl = Utils.findRequiredViewAsType(source, R.id.env_change_ll, "field 'envChangeLl'", LinearLayout.class);
    target.my_avatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'my_avatar'", CircleImageView.class);
    target.topVIv = Utils.findRequiredViewAsType(source, R.id.topVIv, "field 'topVIv'", ImageView.class);
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.myNameTv, "field 'myNameTv'", TextView.class);
    target.myNameSubTv = Utils.findRequiredViewAsType(source, R.id.myNameSubTv, "field 'myNameSubTv'", TextView.class);
    target.topSetIv = Utils.findRequiredViewAsType(source, R.id.topSetIv, "field 'topSetIv'", ImageView.class);
    target.topScanIv = Utils.findRequiredViewAsType(source, R.id.topScanIv, "field 'topScanIv'", ImageView.class);
    target.communicateTopNumTv = Utils.findRequiredViewAsType(source, R.id.communicateTopNumTv, "field 'communicateTopNumTv'", TextView.class);
    target.interviewTopNumTv = Utils.findRequiredViewAsType(source, R.id.interviewTopNumTv, "field 'interviewTopNumTv'", TextView.class);
    target.collectTopNumTv = Utils.findRequiredViewAsType(source, R.id.collectTopNumTv, "field 'collectTopNumTv'", TextView.class);
    target.fansTopNumTv = Utils.findRequiredViewAsType(source, R.id.fansTopNumTv, "field 'fansTopNumTv'", TextView.class);
    target.myBtnCommunicateLl = Utils.findRequiredViewAsType(source, R.id.myBtnCommunicateLl, "field 'myBtnCommunicateLl'", LinearLayout.class);
    target.myBtnInterviewLl = Utils.findRequiredViewAsType(source, R.id.myBtnInterviewLl, "field 'myBtnInterviewLl'", LinearLayout.class);
    target.myBtnCollectLl = Utils.findRequiredViewAsType(source, R.id.myBtnCollectLl, "field 'myBtnCollectLl'", LinearLayout.class);
    target.myBtnFansLl = Utils.findRequiredViewAsType(source, R.id.myBtnFansLl, "field 'myBtnFansLl'", LinearLayout.class);
    target.topLiveLl = Utils.findRequiredViewAsType(source, R.id.topLiveLl, "field 'topLiveLl'", LinearLayout.class);
    target.topJobManageLl = Utils.findRequiredViewAsType(source, R.id.topJobManageLl, "field 'topJobManageLl'", LinearLayout.class);
    target.topCompanyLl = Utils.findRequiredViewAsType(source, R.id.topCompanyLl, "field 'topCompanyLl'", LinearLayout.class);
    target.topTanlentLl = Utils.findRequiredViewAsType(source, R.id.topTanlentLl, "field 'topTanlentLl'", LinearLayout.class);
    target.circleAttentionLl = Utils.findRequiredViewAsType(source, R.id.circleAttentionLl, "field 'circleAttentionLl'", LinearLayout.class);
    target.circleCollectLl = Utils.findRequiredViewAsType(source, R.id.circleCollectLl, "field 'circleCollectLl'", LinearLayout.class);
    target.circleCommentLl = Utils.findRequiredViewAsType(source, R.id.circleCommentLl, "field 'circleCommentLl'", LinearLayout.class);
    target.circleHistoryLl = Utils.findRequiredViewAsType(source, R.id.circleHistoryLl, "field 'circleHistoryLl'", LinearLayout.class);
    target.moreChangeIdentityLl = Utils.findRequiredViewAsType(source, R.id.moreChangeIdentityLl, "field 'moreChangeIdentityLl'", LinearLayout.class);
    target.moreJobCounselorLl = Utils.findRequiredViewAsType(source, R.id.moreJobCounselorLl, "field 'moreJobCounselorLl'", LinearLayout.class);
    target.moreShoppingLl = Utils.findRequiredViewAsType(source, R.id.moreShoppingLl, "field 'moreShoppingLl'", LinearLayout.class);
    target.moreWalletLl = Utils.findRequiredViewAsType(source, R.id.moreWalletLl, "field 'moreWalletLl'", LinearLayout.class);
    target.moreIntegralLl = Utils.findRequiredViewAsType(source, R.id.moreIntegralLl, "field 'moreIntegralLl'", LinearLayout.class);
    target.moreLevelLl = Utils.findRequiredViewAsType(source, R.id.moreLevelLl, "field 'moreLevelLl'", LinearLayout.class);
    target.moreFeedbackLl = Utils.findRequiredViewAsType(source, R.id.moreFeedbackLl, "field 'moreFeedbackLl'", LinearLayout.class);
    target.moreSysMsgLl = Utils.findRequiredViewAsType(source, R.id.moreSysMsgLl, "field 'moreSysMsgLl'", LinearLayout.class);
    target.moreCetificateLl = Utils.findRequiredViewAsType(source, R.id.moreCetificateLl, "field 'moreCetificateLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHrMineFragment target = this.target;
    // A second call finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment reachable; the local copy is used for the clearing below.
    this.target = null;

    // Nulling each view field lets the old view hierarchy be collected while the fragment instance
    // itself lives on; any code reading these fields after unbind gets null.
    target.envChangeLl = null;
    target.my_avatar = null;
    target.topVIv = null;
    target.myNameTv = null;
    target.myNameSubTv = null;
    target.topSetIv = null;
    target.topScanIv = null;
    target.communicateTopNumTv = null;
    target.interviewTopNumTv = null;
    target.collectTopNumTv = null;
    target.fansTopNumTv = null;
    target.myBtnCommunicateLl = null;
    target.myBtnInterviewLl = null;
    target.myBtnCollectLl = null;
    target.myBtnFansLl = null;
    target.topLiveLl = null;
    target.topJobManageLl = null;
    target.topCompanyLl = null;
    target.topTanlentLl = null;
    target.circleAttentionLl = null;
    target.circleCollectLl = null;
    target.circleCommentLl = null;
    target.circleHistoryLl = null;
    target.moreChangeIdentityLl = null;
    target.moreJobCounselorLl = null;
    target.moreShoppingLl = null;
    target.moreWalletLl = null;
    target.moreIntegralLl = null;
    target.moreLevelLl = null;
    target.moreFeedbackLl = null;
    target.moreSysMsgLl = null;
    target.moreCetificateLl = null;
  }
}
