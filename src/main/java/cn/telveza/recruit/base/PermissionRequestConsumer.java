/*
 * Receives the combined storage-permission result emitted by BaseActivity.permCheck and sends it
 * to one of three outcomes. Granted calls onGrant. A denial that may be asked again shows a
 * two-button explanation dialog whose accept button re-runs permCheck, and also calls
 * onShouldRationale. A permanent denial shows a toast pointing to app settings and calls onReject.
 * The listener may be null; each callback is then skipped.
 */
package cn.telveza.recruit.base;

import android.app.Activity;

import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class PermissionRequestConsumer implements Consumer<Permission> {
    final BaseActivity host;
    final BaseActivity.PermCheckListener listener;
    final Activity activity;
    final int type;

    PermissionRequestConsumer(BaseActivity host, BaseActivity.PermCheckListener listener, Activity activity, int type) {
        this.host = host;
        this.listener = listener;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (permission.granted) {
            //同意
            if (listener != null) {
                listener.onGrant();
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            //拒绝了，显示说明框
            DialogUtil.showTwoBtnDialog(activity, "权限请求",
                    "为保证app能够正常运行，需要存储权限", "授权", "拒绝",
                    new RationaleDialogAdapter(PermissionRequestConsumer.this));
            if (listener != null) {
                listener.onShouldRationale();
            }
        } else {
            //直接拒绝了，以后都不显示,让用户自己打开应用设置
            ToastUtils.showToastShort("您拒绝了相机权限，请打开应用设置，开启存储权限");
            if (listener != null) {
                listener.onReject();
            }
        }
    }
}
