/*
 * Counts down the code button's wait, updating its label once per tick. When time runs out, it
 * restores the original "get code" text, colour, typeface, size and background, and re-enables the
 * button. It also sets the activity's countDownTimer to null, so onDestroy has nothing left to
 * cancel.
 */
package cn.telveza.recruit.ui.comm.appguide;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.TypedValue;

import cn.telveza.recruit.R;

import java.util.Locale;

/**
 * 获取验证码倒计时
 *
 */
class VerifyCountDownTimer extends CountDownTimer
{
    final VerifyCodeCallback callback;
    
    VerifyCountDownTimer(final VerifyCodeCallback callback, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }
    
    @Override
    public void onFinish()
    {
        callback.targetTv.setEnabled(true);
        callback.targetTv.setText("获取验证码");
        callback.targetTv.setTextColor(Color.parseColor("#333333"));
        callback.targetTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        callback.targetTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                callback.activity.getResources().getDimensionPixelSize(R.dimen.font_size_14));
        callback.targetTv.setBackgroundResource(R.drawable.info_collect_draw4);
        // Clearing the field marks that no countdown is running.
        callback.activity.countDownTimer = null;
    }
    
    @Override
    public void onTick(long timeRest)
    {
        // Ticks under one second are skipped, so the label never shows 0. Integer division rounds
        // down: 59400 ms shows as 59.
        if (timeRest < 1000)
            return;
        callback.targetTv.setText(String.format(Locale.CHINA, "（%d）", timeRest / 1000));
    }
}
