package cn.telveza.recruit.ui.index;

import android.content.Context;

import cn.telveza.recruit.util.ToastUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MineFragHelper {
    private static MineFragHelper instance;

    private MineFragHelper() {

    }

    public static MineFragHelper getInstance() {
        if (null == instance) {
            synchronized (IndexFragHelper.class) {
                if (null == instance) {
                    instance = new MineFragHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 权限申请回调方法处理
     * 
     * @param c context
     * @param requestCode 请求码
     * @param perms 权限列表
     */
    public void onCameraPermReqBack(Context c, int requestCode, String[] perms) {
        // Only the code that AppSettingsDialog returns with is handled. Any other code is ignored
        // without a toast.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Success requires every permission in perms to be granted. If any is missing, the
            // failure toast is shown.
            if (EasyPermissions.hasPermissions(c, perms)) {
                ToastUtils.showToastShort("权限申请成功!");
            } else {
                ToastUtils.showToastShort("权限申请失败!");
            }
        }
    }

}
