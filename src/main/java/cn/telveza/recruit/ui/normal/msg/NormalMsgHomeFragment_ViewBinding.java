/*
 * Connects NormalMsgHomeFragment's annotated view fields to the views under a given root and
 * clears them again. The constructor looks up each view by id and type, and unbind sets the same
 * fields to null; conversationListFragment is not touched here.
 */
package cn.telveza.recruit.ui.normal.msg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class NormalMsgHomeFragment_ViewBinding implements Unbinder {
  private NormalMsgHomeFragment target;

  @UiThread
  public NormalMsgHomeFragment_ViewBinding(NormalMsgHomeFragment target, View source) {
    this.target = target;

    target.msg_filter_ll = Utils.findRequiredViewAsType(source, R.id.msg_filter_ll, "field 'msg_filter_ll'", LinearLayout.class);
    target.msg_filter_tv = Utils.findRequiredViewAsType(source, R.id.msg_filter_tv, "field 'msg_filter_tv'", TextView.class);
    target.msg_home_top_fl = Utils.findRequiredViewAsType(source, R.id.msg_home_top_fl, "field 'msg_home_top_fl'", FrameLayout.class);
    target.msg_filter_rl = Utils.findRequiredViewAsType(source, R.id.msg_filter_rl, "field 'msg_filter_rl'", RelativeLayout.class);
    target.rong_fragment_fl = Utils.findRequiredViewAsType(source, R.id.rong_fragment_fl, "field 'rong_fragment_fl'", FrameLayout.class);
    target.rejectMsgTv = Utils.findRequiredViewAsType(source, R.id.rejectMsgTv, "field 'rejectMsgTv'", TextView.class);
    target.tellMeMsgTv = Utils.findRequiredViewAsType(source, R.id.tellMeMsgTv, "field 'tellMeMsgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails with IllegalStateException because target is cleared on the first
    // call.
    NormalMsgHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_filter_ll = null;
    target.msg_filter_tv = null;
    target.msg_home_top_fl = null;
    target.msg_filter_rl = null;
    target.rong_fragment_fl = null;
    target.rejectMsgTv = null;
    target.tellMeMsgTv = null;
  }
}
