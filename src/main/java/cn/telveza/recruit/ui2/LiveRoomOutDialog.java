/*
 * Asks whether to pause or end a live broadcast and reports the outcome as PauseAndEndEvent posts
 * on the default EventBus. With type 1 it shows only the end prompt; otherwise tapping pause swaps
 * in a countdown panel and starts a five-minute timer driven by message 21 on timerHandler. The
 * countdown ends the broadcast when it runs out, while dismiss cancels pending ticks, so closing
 * the dialog stops it without an event. Sliding the toggle ends the broadcast at once.
 */
package cn.telveza.recruit.ui2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.live.ui.room.bean.PauseAndEndEvent;
import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomOutDialog extends Dialog implements View.OnClickListener{

	private LinearLayout funLayout;
	private TextView userNumText;
	private LinearLayout timeLayout;
	private LinearLayout pauseLayout;
	private TextView countdownText;
	private TextView titleText;

	/**
	 * Five minutes in milliseconds; each timer tick subtracts 1000.
	 */
	private long remainingMillis = 5 * 60 * 1000;

	private String userNum = "0";

	// 0：暂停直播 1：结束直播
	private int type = 0;

	private OnSelectClickListener selectListener;

	public LiveRoomOutDialog(@NonNull Context context, OnSelectClickListener selectListener, String userNum, int type) {
		super(context, R.style._custom_dialog);
		this.selectListener = selectListener;
		this.userNum = userNum;
		this.type = type;
	}

	/**
	 * Formats the remaining time as a UTC date so that mm:ss reads as minutes and seconds, e.g.
	 * 299000 ms gives 04:59; a tick subtracts before formatting, so values stay under five minutes
	 * and the hour wrap of mm never applies.
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatRemaining() {
		// 格式化倒计时时间
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		// Without UTC the device time zone offset would shift the result, and a zone with a
		// half-hour offset would change the minutes.
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		return formatter.format(new Date(Long.parseLong(String.valueOf(remainingMillis))));
	}

	/**
	 * Each message 21 takes one second off and reschedules itself while time remains; starting
	 * from 300000, the 300th tick reaches 0 and ends the broadcast. Rescheduling also needs
	 * countdownText, so without that view the chain stops after one tick.
	 */
	@SuppressLint("HandlerLeak")
	private Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
             remainingMillis -= 1000;

			if (remainingMillis > 0) {
				if (countdownText != null) {
					countdownText.setText(formatRemaining());
					timerHandler.sendEmptyMessageDelayed(21, 1000);
				}
			}else {
				timerHandler.removeMessages(21);
				// Once the handler is nulled, the null check in dismiss skips removeMessages.
				timerHandler = null;
				dismiss();
				EventBus.getDefault().post(new PauseAndEndEvent(0,false));
				// 时间到了直接关闭
			}
		}
	};

	@Override
	public void dismiss() {
		super.dismiss();
		// Back presses and outside touches also pass through here, so a running countdown stops
		// without posting any event.
		if (timerHandler != null) {
			timerHandler.removeMessages(21);
		}
	}

	@Override
	public void onClick(View v) {
		// Pause posts code 1 and starts the countdown, puase_goto_tv stops the timer and posts 2,
		// and out_goto_tv closes without an event; puase_time_tv has a listener but no case, so
		// its clicks do nothing.
		switch (v.getId()) {
			case R.id.out_puase_tv:
				// 暂停直播
				if (timeLayout != null) {
					timeLayout.setVisibility(View.VISIBLE);
				}
				if (pauseLayout != null) {
					pauseLayout.setVisibility(View.GONE);
				}
				timerHandler.sendEmptyMessageDelayed(21, 1000);
				EventBus.getDefault().post(new PauseAndEndEvent(1,false));
				break;
			case R.id.out_goto_tv:
				// 关闭弹窗
				dismiss();
				break;
			case R.id.puase_goto_tv:
				timerHandler.removeMessages(21);
				timerHandler = null;
				dismiss();
				EventBus.getDefault().post(new PauseAndEndEvent(2,false));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		setContentView(R.layout.dialog_live_room_out);
		findViewById(R.id.out_puase_tv).setOnClickListener(this);
		findViewById(R.id.out_goto_tv).setOnClickListener(this);
		findViewById(R.id.puase_time_tv).setOnClickListener(this);
		findViewById(R.id.puase_goto_tv).setOnClickListener(this);

		countdownText = findViewById(R.id.puase_time_tv);
		titleText = findViewById(R.id.out_title_tv);
		funLayout = findViewById(R.id.fun_ll);
		userNumText = findViewById(R.id.user_num_tv);
		timeLayout = findViewById(R.id.time_ll);
		pauseLayout = findViewById(R.id.puase_ll);

		// Default pause wording; type 1 replaces the title and the text and hides funLayout.
		userNumText.setText("有"+userNum+"人正在观看直播，暂停直播后观众无法观看到画面");

		if (type == 1) {
			funLayout.setVisibility(View.GONE);
			titleText.setText("确认结束直播吗");
			userNumText.setText("有"+userNum+"人正在观看直播，确定要结束直播吗");
		}
		SlideToggleView slideToggleView = findViewById(R.id.slideToggleView);
		slideToggleView.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
			@Override
			public void onSlideOpen(SlideToggleView slideToggleView) {
				dismiss();
				EventBus.getDefault().post(new PauseAndEndEvent(0,false));
			}

			@Override
			public void onBlockPositionChanged(SlideToggleView slideToggleView, int totalDistance, int leftDistance, int currentX) {

			}
		});
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void show() {
		Configuration mConfiguration = getContext().getResources().getConfiguration(); //获取设置的配置信息
		int orientation = mConfiguration.orientation; //获取屏幕方向
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			super.show();
		} else {//当屏幕不是竖屏时，显示期间暂不获取焦点
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			super.show();
			applyBlurToDecor(getWindow().getDecorView());
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	private void applyBlurToDecor(View decorView) {
	}

	public interface OnSelectClickListener{
		void onViewClick(View view, int index);
	}
}
