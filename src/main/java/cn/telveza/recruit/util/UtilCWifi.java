/*
 * Static helpers for opening the system Wi-Fi settings, starting an activity with an optional
 * Bundle, showing a centered message dialog, and showing short toasts.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;

public class UtilCWifi {
    private static final String	EMPTY			       = "";

    /**
     * 不做任何处理
     */
    public void showDebug(String msg) {
    }

    /**
     * 跳转到wifi连接
     * @param requestCode		请求码
     * */
    public static void gotoWifiSetting(Activity mActivity, int requestCode) {
        // The result comes back to mActivity's onActivityResult with the given requestCode.
        Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
        mActivity.startActivityForResult(wifiSettingsIntent, requestCode);
    }

    public static void jumpInto(Context mActivity, Class<?> mClass, Bundle mBundle) {
        Intent mIntent = null;
        mIntent = new Intent(mActivity, mClass);
        if (mBundle != null) {
            // The whole Bundle is nested under the single key "extra", so the target must read it
            // with getBundleExtra("extra") rather than reading its keys from the Intent directly.
            mIntent.putExtra("extra", mBundle);
        }
        mActivity.startActivity(mIntent);
    }

    /**
     * 显示对话框提示
     * @param context	上下文
     * @param msg		信息
     */
    public static void showMsgDialog(final Context context, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.loading_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_msg_layout, null,false);
        dialog.setView(view);
        final Dialog showDialog = dialog.create();
        showDialog.show();
        // The window attributes are read and changed after show(), so they apply to the dialog
        // already on screen.
        Window window = showDialog.getWindow(); // 得到对话框窗口．

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;             //设置居中显示
        // This converts 280 dp to pixels. For example, a SCREEN_DENSITY of 2.0 gives a width of
        // 560 px.
        wl.width = (int) (NZPApplication.SCREEN_DENSITY * 280); // dp
        window.setAttributes(wl);

        // The dialog can be dismissed with Back, by touching outside it, or with the close label
        // wired below.
        showDialog.setCancelable(true);
        showDialog.setCanceledOnTouchOutside(true);

        TextView tv_showMsg = (TextView) view.findViewById(R.id.tv_showMsg);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);

        tv_showMsg.setText(msg);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
            }
        });
    }

    public static void showToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取连接的wifi的mac地址
     * @param mContext	上下文
     * @return	始终返回 null
     * */
    public static String getConnectWifiMacAddress(Context mContext) {
        return null;
    }
}
