/*
 * Runs the send-code countdown on the password screen, showing the seconds left on each tick and
 * restoring and re-enabling the button when time runs out.
 */
package cn.telveza.recruit.ui.me.company;

import android.os.CountDownTimer;

class CompanyChangePwdCountdownTimer extends CountDownTimer {
    final CompanyChangePwdActivity activity;

    CompanyChangePwdCountdownTimer(CompanyChangePwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 4,999 ms left shows as （4）.
        activity.tvGetCode.setText("（" + millisUntilFinished / 1000 + "）");
    }

    @Override
    public void onFinish() {
        activity.tvGetCode.setText("发送验证码");
        activity.tvGetCode.setEnabled(true);
    }
}
