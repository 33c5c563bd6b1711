/*
 * Turns WeChat authorization into a single success callback. wxLogin first checks, through
 * WxUtil.isWXInstall, that the app is installed; that check shows a toast when it is not. It then
 * asks SocialApi to authorize the WX platform and passes only the completed UserModel on. Errors
 * and cancellations reach no listener. getInstance lazily creates one shared instance, guarded by
 * the class lock.
 */
package cn.telveza.recruit.wxapi;

import android.content.Context;

import cn.telveza.recruit.share.SocialApi;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.AuthListener;
import cn.telveza.recruit.share.model.UserModel;

public class WxLoginHelper {
    private static WxLoginHelper instance;

    private WxLoginHelper() {
    }

    public interface WxLoginListener {
        void success(UserModel userModel);
    }

    /**
     * loginListener may be null; the auth flow still runs and its result is dropped. If WeChat is
     * missing, nothing beyond the toast happens.
     */
    public static void wxLogin(final Context context, final WxLoginListener loginListener) {
        if (WxUtil.isWXInstall(context)) {
            SocialApi.getInstance()
                    .doAuthVerify(context, PlatformType.WX, new AuthListener() {
                        @Override
                        public void onAuthComplete(PlatformType platformType, UserModel userModel) {
                            if (loginListener != null) {
                                loginListener.success(userModel);
                            }
                        }

                        @Override
                        public void onAuthError(PlatformType platformType, String errMsg) {

                        }

                        @Override
                        public void onAuthCancel(PlatformType platformType) {

                        }
                    });
        }
    }


    public WxLoginHelper getInstance() {
        if (instance == null) {
            synchronized (WxLoginHelper.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new WxLoginHelper();
                }
            }
        }

        return instance;
    }

}
