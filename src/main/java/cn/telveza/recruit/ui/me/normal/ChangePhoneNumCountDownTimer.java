/*
 * Runs the code-request countdown on ChangePhoneNumActivity's tvGetCode: each tick shows whole
 * seconds left, and finishing restores the fixed label text and re-enables the view.
 */
package cn.telveza.recruit.ui.me.normal;

import android.os.CountDownTimer;

class ChangePhoneNumCountDownTimer extends CountDownTimer {

    final ChangePhoneNumActivity activity;

    ChangePhoneNumCountDownTimer(ChangePhoneNumActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows as （59）.
        activity.tvGetCode.setText("（" + millisUntilFinished / 1000 + "）");
    }

    @Override
    public void onFinish() {
        activity.tvGetCode.setText("发送验证码");
        activity.tvGetCode.setEnabled(true);
    }
}
