/*
 * Static WeChat helpers. These are an install check that toasts when the app is missing, launching
 * the release build of a mini program, and two login paths. The first goes through SocialApi and
 * flattens the resulting UserModel into a map holding code and openid. The second sends a SendAuth
 * request straight through a static IWXAPI created on first use. wxRequestAuth only sends the
 * request and returns no result to its caller.
 */
package cn.telveza.recruit.wxapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.share.SocialApi;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.AuthListener;
import cn.telveza.recruit.share.model.UserModel;
import cn.telveza.recruit.util.ToastUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtil {

    /**
     * The scope asks WeChat to authorize access to the user's profile information, not just a
     * login code.
     */
    private static final String SCOPE_USER_INFO = "snsapi_userinfo";
    private static final String INSTALL_WECHAT_TIP = "请安装微信";
    /**
     * Created once, by the first wxRequestAuth call, with that call's appId. Later calls reuse it
     * even if they pass a different appId.
     */
    private static IWXAPI wxApi;
    /**
     * Sent as the Req userName, which names the mini program to launch.
     */
    private static String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_ID";


    private WxUtil() {

    }

    public static boolean isWXInstall(Context context) {
        // On false, the long toast "请先安装微信！" is shown here, so callers need not show their own
        // message.
        if (!SocialApi.getInstance().isInstall(context, PlatformType.WX)) {
            ToastUtils.showToastLong("请先安装微信！");
            return false;
        }

        return true;
    }

    /**
     * 打开微信小程序
     */
    public static void openWXMiniProgram(@NonNull Context context, String path) {
        // A fresh IWXAPI is created on every call; the static wxApi is not used.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_USER_NAME; // 填小程序原始id
        // A null or empty path falls back to "/pages/index/index"; any other value is sent
        // unchanged.
        req.path = TextUtils.isEmpty(path) ? "/pages/index/index" : path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /*一下是微信登陆相关操作*/

    public static void weixinLogin(Context context, final AuthVerifySuccessListener<ArrayMap<String, Object>> successListener) {
        // On success the map holds "code" and "openid". Error and cancel both call onAuthorizeFail
        // with null, so callers cannot tell them apart. Without WeChat only the isWXInstall toast appears.
        if (!isWXInstall(context)) return;
        SocialApi.getInstance().doAuthVerify(context, PlatformType.WX, new AuthListener() {
            @Override
            public void onAuthComplete(PlatformType platformType, UserModel userModel) {
                // The map has exactly two keys, and both values come straight from the UserModel.
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("code", userModel.getCode());
                params.put("openid", userModel.getOpenId());
                if (successListener != null)
                    successListener.onAuthorized(params);
            }

            @Override
            public void onAuthError(PlatformType platformType, String errMsg) {
                if (successListener != null)
                    successListener.onAuthorizeFail(null);
            }

            @Override
            public void onAuthCancel(PlatformType platformType) {
                if (successListener != null)
                    successListener.onAuthorizeFail(null);
            }
        });
    }


    /**
     * Generic callback for an auth result. weixinLogin uses T as ArrayMap<String, Object> and
     * always passes null to onAuthorizeFail.
     */
    public interface AuthVerifySuccessListener<T> {

        void onAuthorized(T obj);

        void onAuthorizeFail(Throwable e);
    }


    public static void wxRequestAuth(String appId) {
        // The application context is used, so the cached API does not hold a reference to any
        // activity.
        if (wxApi == null)
            wxApi = WXAPIFactory.createWXAPI(NZPApplication.getInstance(), appId);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USER_INFO;
        // The installed check comes after the API is created. Without WeChat, the short toast
        // INSTALL_WECHAT_TIP is shown and no request is sent.
        if (wxApi.isWXAppInstalled()) {
            wxApi.sendReq(req);
        } else {
            ToastUtils.showToastShort(INSTALL_WECHAT_TIP);
        }
    }
}
