package cn.telveza.recruit.ui;

import android.os.CountDownTimer;

/**
 * Shows the seconds left on the skip label and leaves the ad screen when time runs out.
 */
class SkipCountDownTimer extends CountDownTimer {
    final AdActivity activity;

    SkipCountDownTimer(AdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so 2999 ms shows 3.
        activity.countdownText.setText("跳过广告" + (millisUntilFinished + 999) / 1000);
    }

    @Override
    public void onFinish() {
        activity.skipAd();
    }
}
