/*
 * Loading dialog built on the platform Dialog. creatProgressDialogView applies the loading_dialog
 * style and progress_layout content, then records the dialog in a static field; the plain
 * constructors leave theme and content to the caller.
 */
package cn.telveza.recruit.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import cn.telveza.recruit.R;

/**
 * 加载中对话框，creatProgressDialogView 会保存最近创建的实例
 */

public class ProgressDialogView extends Dialog {

	/**
	 * Overwritten on every factory call, so only the newest dialog is kept.
	 */
	private static ProgressDialogView instance = null;

	public ProgressDialogView(@NonNull Context context) {
		super(context);
	}
    public static ProgressDialogView creatProgressDialogView(Context mContext) {
        instance = new ProgressDialogView(mContext, R.style.loading_dialog);
        instance.setContentView(R.layout.progress_layout);
        return instance;
    }
	public ProgressDialogView(@NonNull Context context, @StyleRes int theme) {
		super(context, theme);
	}

	public ProgressDialogView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

}
