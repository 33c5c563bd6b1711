/*
 * Starts WeChat sign-in through SocialApi's authorization and passes the returned UserModel to the
 * caller's WxLoginListener. wxLogin is static and needs no instance; it first asks
 * WxUtil.isWXInstall, which shows a toast and makes it return when WeChat is missing. Only a
 * completed authorization reaches the listener; on error or cancel the caller hears nothing.
 */
package cn.telveza.recruit.util.wx;

import android.content.Context;

import cn.telveza.recruit.share.SocialApi;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.AuthListener;
import cn.telveza.recruit.share.model.UserModel;

public class WxLoginHelper {
    private static WxLoginHelper instance;
    private WxLoginHelper() {
    }



    public static WxLoginHelper getInstance() {
        // The second null check under the lock keeps two racing threads from each creating an
        // instance.
        if (instance == null) {
            synchronized (WxLoginHelper.class) {
                if (instance == null) {
                    instance = new WxLoginHelper();
                }
            }
        }
        return instance;

    }

    public static void wxLogin(Context context, final WxLoginListener loginListener) {


        if(!WxUtil.isWXInstall(context)){
            return;
        }

        SocialApi.getInstance().doAuthVerify(context, PlatformType.WX, new AuthListener() {
            @Override
            public void onAuthComplete(PlatformType platform, UserModel userModel) {

                if(loginListener!=null){
                    loginListener.success(userModel);
                }
            }

            @Override
            public void onAuthError(PlatformType platform, String error) {

            }

            @Override
            public void onAuthCancel(PlatformType platform) {

            }
        });

    }





    public interface WxLoginListener {
        void success(UserModel bean);
    }
}
