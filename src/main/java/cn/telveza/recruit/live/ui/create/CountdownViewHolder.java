/*
 * Shows a countdown in a list row's text view, ticking once a second on the main thread.
 * startCountdown sets the remaining milliseconds, cancels any pending tick and posts the tick at
 * once. Each tick subtracts 1000 ms, redraws the text and posts itself again while time remains.
 * stopCountdown cancels the pending tick and blanks the text.
 */
package cn.telveza.recruit.live.ui.create;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.telveza.recruit.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class CountdownViewHolder extends BaseViewHolder {
    private TextView timeText;
    private Handler handler;
    private Runnable tickRunnable;
    private long remainingMs; // 剩余毫秒数

    public CountdownViewHolder(View itemView) {
        super(itemView);
        timeText = itemView.findViewById(R.id.count_down_time_Tv);
        handler = new Handler(Looper.getMainLooper());
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (remainingMs > 0) {
                    // The first tick runs as soon as it is posted and subtracts before drawing, so
                    // starting with 5000 ms shows 4 seconds straight away.
                    remainingMs -= 1000; // 每次减1秒
                    timeText.setText(formatTime(remainingMs));
                    // Rescheduling stops once the value reaches zero or below: 1500 ms shows 0 s,
                    // ticks again, reaches -500 and stops.
                    if (remainingMs > 0) {
                        handler.postDelayed(this, 1000); // 继续倒计时
                    }
                } else {
                    // 倒计时结束
                    timeText.setText("0 小时 0 分 0 秒");
                }
            }
        };
    }

    private String formatTime(long millisUntilFinished) {
        // Whole days are dropped by the modulo, so 90,000,000 ms (25 h) shows as 01 小时.
        long hours = (millisUntilFinished / (3600 * 1000)) % 24;
        long minutes = (millisUntilFinished / (60 * 1000)) % 60;
        long seconds = (millisUntilFinished / 1000) % 60;
        return String.format("%02d 小时 %02d 分 %02d 秒", hours, minutes, seconds);
    }

    public void startCountdown(long countDownTime) {
        this.remainingMs = countDownTime; // 设置剩余时间
        if (handler != null) {
            // Removing the pending tick first keeps a restart from running two chains that would
            // subtract twice per second.
            handler.removeCallbacks(tickRunnable); // 清除旧的倒计时
            handler.post(tickRunnable); // 开始倒计时
        }
    }

    public void stopCountdown() {
        if (handler != null && tickRunnable != null) {
            handler.removeCallbacks(tickRunnable); // 清除倒计时任务
        }
        if (timeText != null) {
            timeText.setText(""); // 清空显示
        }
    }
}
