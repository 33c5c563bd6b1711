/*
 * Counts down on ChangePwdActivity's tvGetCode: every tick writes the seconds remaining in
 * full-width brackets, and the end puts back the fixed label and enables the view again.
 */
package cn.telveza.recruit.ui.me.normal;

import android.os.CountDownTimer;

class ChangePwdCountDownTimer extends CountDownTimer {

    final ChangePwdActivity activity;

    ChangePwdCountDownTimer(ChangePwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds by truncation: 3,999 ms left gives 3, shown as （3）.
        activity.tvGetCode.setText("（" + millisUntilFinished / 1000 + "）");
    }

    @Override
    public void onFinish() {
        activity.tvGetCode.setText("发送验证码");
        // onTick never changes the enabled state, so this is the only place the view is made
        // clickable again.
        activity.tvGetCode.setEnabled(true);
    }
}
