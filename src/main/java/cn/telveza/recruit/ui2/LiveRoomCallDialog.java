/*
 * Offers video and audio call choices in a dialog; a click on either choice reports it to the
 * listener given at construction, and every click on a registered view then closes the dialog. The
 * gravity passed in is applied to the window in onCreate, and touches outside the dialog also
 * cancel it.
 */
package cn.telveza.recruit.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;

public class LiveRoomCallDialog extends Dialog implements View.OnClickListener{

	private LinearLayout videoLayout;
	private LinearLayout audioLayout;
	private TextView closeView;

	private OnSelectClickListener selectListener;

	private int gravity = Gravity.BOTTOM;

	public LiveRoomCallDialog(@NonNull Context context, int gravity, OnSelectClickListener selectListener) {
		super(context, R.style._custom_dialog);
		this.gravity = gravity;
		this.selectListener = selectListener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		// Video reports 1 and audio reports 0; the close button matches no case and only reaches
		// the dismiss below.
		switch (v.getId()) {
			case R.id.call_video_ll:
				selectListener.onViewClick(1);
				break;
			case R.id.call_audio_ll:
				selectListener.onViewClick(0);
				break;
		}
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(gravity);
		setContentView(R.layout.dialog_live_room_call);
		findViewById(R.id.call_video_ll).setOnClickListener(this);
		findViewById(R.id.call_audio_ll).setOnClickListener(this);
		findViewById(R.id.call_dialog_close).setOnClickListener(this);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void show() {
		//获取屏幕方向
		int orientation = getContext().getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			super.show();
		} else {//当屏幕不是竖屏时，显示期间暂不获取焦点
			// When not in portrait, the window is shown unfocusable, and the flag is cleared after
			// show so it can take focus and input afterwards.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			super.show();
			applyBlurToDecor(getWindow().getDecorView());
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	private void applyBlurToDecor(View decorView) {
	}

	public interface OnSelectClickListener{
		void onViewClick(int index);
	}
}
