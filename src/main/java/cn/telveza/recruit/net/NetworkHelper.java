/*
 * Gives a shared reaction to a request's error code: it shows a toast for known failure codes and
 * returns whether the caller may treat the error as handled. Codes are matched against
 * BusiErrorCode values and the local codes -3000, -3001, -1000 and -2000. For 200, 404, -3001 and
 * any unlisted code it returns false, so the caller must handle those itself.
 */
package cn.telveza.recruit.net;

import android.text.TextUtils;

import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Date;
import java.util.Locale;

public class NetworkHelper {

    /**
     * Returns true only from the branches that toast or log; for example, 201 with a null message
     * shows OPTION_FAIL.message and returns true, while -3001 shows its debug toast but still
     * returns false.
     */
    public static boolean commonFailProcess(int errorCode, String errorMsg) {

        boolean isAlreadyProcessed = false;

        if (errorCode == BusiErrorCode.OPTION_SUCCESS.code) {

        } else if (errorCode == BusiErrorCode.OPTION_FAIL.code) {

            // TextUtils.isEmpty treats both null and "" as empty, so the server's text is
            // preferred and the enum text is used only when none was sent.
            if(!TextUtils.isEmpty(errorMsg)){
                ToastUtils.showToastShort(errorMsg);
            }else{
                ToastUtils.showToastShort(BusiErrorCode.OPTION_FAIL.message);
            }

            isAlreadyProcessed = true;

        } else if (errorCode == BusiErrorCode.PAGE_REDIRECTED.code) {

            //页面跳转
            ToastUtils.showToastShort(BusiErrorCode.PAGE_REDIRECTED.message);

            isAlreadyProcessed = true;

        } else if (errorCode == BusiErrorCode.NO_PERMISSION.code) {

            //没有权限
            ToastUtils.showToastShort(BusiErrorCode.NO_PERMISSION.message);

            isAlreadyProcessed = true;

        } else if (errorCode == BusiErrorCode.TOKEN_INVALID.code) {

            //凭证无效
            LogUtil.info("RequestApi", String.format(Locale.CHINA,"Token401等待刷新Token接口调用超过3秒，放弃等待[本地时间戳：%s，用户端：%b]",
                DateUtil.date2YmdHms(new Date(System.currentTimeMillis())), SaveUserData.getInstance().isNormalUser()));
            // Unlike the other branches, 401 uses the OnlyDebug toast; the log line above records
            // the local time and SaveUserData's normal-user flag.
            ToastUtils.showToastShortOnlyDebug(BusiErrorCode.TOKEN_INVALID.message);
            isAlreadyProcessed = true;

        } else if (errorCode == BusiErrorCode.BUSI_ERR.code) {

        } else if (errorCode == -3000) {

            //网络异常
            ToastUtils.showToastShort("网络异常");
            // -3000 and -1000 show the same network error text and both count as handled.
            isAlreadyProcessed = true;
        } else if (errorCode == -3001) {

            //json解析异常
            ToastUtils.showToastShortOnlyDebug("json解析异常");

        } else if (errorCode == -1000) {

            //网络异常
            ToastUtils.showToastShort("网络异常");
            isAlreadyProcessed = true;
        } else if (errorCode == -2000) {

            //服务器异常
            ToastUtils.showToastShort("服务器异常");
            isAlreadyProcessed = true;
        }
        // Stays false unless one of the handling branches above set it.
        return isAlreadyProcessed;
    }

}
