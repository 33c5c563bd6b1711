/*
 * Handles the send-code response for the login dialog's code button. On failure it shows a toast
 * unless the shared layer already handled the failure, then re-enables the button. On success it
 * restyles the button as a green, bold countdown and starts a 60-second timer that ticks once a
 * second. The timer is stored in the activity's countDownTimer so onDestroy can cancel it.
 */
package cn.telveza.recruit.ui.comm.appguide;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.ToastUtils;

/**
 * 获取验证码，请求回调
 *
 */
class VerifyCodeCallback implements RequestApi.HttpCallback
{
    final GridMembersActivity activity;
    final TextView targetTv;
    
    VerifyCodeCallback(final GridMembersActivity activity, final TextView targetTv)
    {
        this.activity = activity;
        this.targetTv = targetTv;
    }
    
    @Override
    public void onFail(int errCode, String errMsg, boolean handledFailByCommon)
    {
        if (!handledFailByCommon)
            ToastUtils.showToastShort(errMsg);
        targetTv.setEnabled(true);
    }
    
    @Override
    public void onSuccess(Object data, String msg)
    {
        ToastUtils.showToastShort("验证码已发送");
        // The first label is set right away so the button shows 60 before the timer's first tick.
        targetTv.setText("（60）");
        targetTv.setTextColor(Color.parseColor("#00D478"));
        targetTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        targetTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                activity.getResources().getDimensionPixelSize(R.dimen.font_size_16));
        targetTv.setBackgroundResource(R.drawable.info_collect_draw5);
        // Each success replaces the activity's countDownTimer with the new timer.
        activity.countDownTimer = new VerifyCountDownTimer(this, 1000 * 60, 1000).start();
    }
}
