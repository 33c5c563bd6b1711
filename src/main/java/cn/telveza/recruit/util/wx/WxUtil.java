/*
 * Holds WeChat helpers: wxRequestAuth sends a SendAuth request through a shared IWXAPI, and
 * isWXInstall checks installation through SocialApi; both show a long toast when WeChat is
 * missing.
 */
package cn.telveza.recruit.util.wx;

import android.content.Context;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.share.SocialApi;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.util.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtil {
    private WxUtil() {

    }

    static IWXAPI api;

    public static void wxRequestAuth(String APP_ID) {
        //初始化
        if (api == null) {
            // Built once from the application context; later calls reuse it and their APP_ID is
            // ignored.
            api = WXAPIFactory.createWXAPI(NZPApplication.getInstance(), APP_ID);
        }
        //发起请求
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (api != null && api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            ToastUtils.showToastLong("请安装微信");
        }
    }

    public static boolean isWXInstall(Context context) {

        // Returns false after the toast so callers can simply stop.
        if(!SocialApi.getInstance().isInstall(context, PlatformType.WX)){
            ToastUtils.showToastLong("请先安装微信！");
            return false;
        }else{
            return true;
        }

    }


}
