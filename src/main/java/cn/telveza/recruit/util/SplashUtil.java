/*
 * Routes the app after the splash screen: it reads the saved access token, then posts a launch of
 * a login screen when no token exists or a main tab screen when one does. The needCompany flag
 * picks the company or the normal variant of each screen.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui.login.LoginCompanyWebViewActivity;
import cn.telveza.recruit.ui.login.LoginWebViewActivity;
import cn.telveza.recruit.wigt.SaveUserData;

public class SplashUtil {

    public static void splashGotoNextActivity(Activity activity, View view, boolean needCompany) {
        LoginAccessTokenBean accessokeBean = SaveUserData.getInstance().getAccessToken(activity);
        String accessToken = null;
        // Each link in the chain is checked, so a missing bean, data or token leaves accessToken
        // null instead of throwing.
        if (accessokeBean != null && accessokeBean.getData() != null && accessokeBean.getData().getAccessToken() != null) {
            accessToken = accessokeBean.getData().getAccessToken();
        }
        // TextUtils.isEmpty treats both null and "" as not logged in.
        if (TextUtils.isEmpty(accessToken)) {
            // 未登录，进入登录界面
            if (needCompany) {
                // Posting queues the launch on the view's message queue, so it runs later rather
                // than inside this call.
                view.post(() -> LoginCompanyWebViewActivity.launchActivity(activity, 0, false));
            } else {
                view.post(() -> LoginWebViewActivity.launchActivity(activity, 0, false));
            }
        } else {
            if (needCompany) {
                view.post(() -> MainIndexCompanyTabActivity.launchActivity(activity, 0, true, 0));
            } else {
                view.post(() -> MainIndexNormalTabActivity.launchActivity(activity, 0, 0, true));
            }
        }
    }
}
