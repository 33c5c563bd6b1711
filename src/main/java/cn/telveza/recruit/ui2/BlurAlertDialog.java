/*
 * Fades a caller-supplied ImageView to fully opaque over 300 ms when the dialog's window attaches,
 * and back to transparent when it detaches; with no view set, both callbacks only do the default
 * work.
 */
package cn.telveza.recruit.ui2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

/**
 * AlertDialog模糊处理
 */
public class BlurAlertDialog extends AlertDialog {

	private ImageView blurView;

	public BlurAlertDialog(Context context) {
		super(context);
	}

	public BlurAlertDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public BlurAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (blurView != null) {
			blurView.animate().alpha(1.0f).setDuration(300).start();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		if (blurView != null) {
			blurView.animate().alpha(0.0f).setDuration(300).start();
		}
	}

	/**
	 * Must be called before show() for the fade-in to run, because the view is read only in the
	 * window callbacks.
	 */
	public void setBlurView(ImageView blurView) {
		this.blurView = blurView;
	}
}
