package cn.telveza.recruit.ui.comm.splash;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.OutOpenEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.CustomConversationActivity;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.login.LoginActivity;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.ui2.adNetwork.ADSuyiInitAndLoadSplashAdActivity;
import cn.telveza.recruit.ui2.circle2.detail.Circle2DetailActivity;

public class SplashUtil {

    /**
     * Goes to login when the current role keeps no access token, otherwise to the HR or seeker
     * main screen (the messages tab when a push target is given), then finishes the calling
     * screen. An HR session goes by its token's states as the log-in screens do: face check,
     * register info, audit result, then the main screen. showAdNetwork sends a seeker without
     * push target through the network splash ad.
     */
    public static void splashGotoNextActivity(Activity activity, View view, boolean isBClient,
                                              String targetId, String pushData, boolean showAdNetwork) {
        LoginAccessTokenBean token = SaveUserData.getInstance().getAccessToken(activity);
        boolean loggedIn = token != null && token.getData() != null && !TextUtils.isEmpty(token.getData().getAccessToken());
        // Posting runs the launch after the current call has returned.
        view.post(() -> {
            if (!loggedIn) {
                LoginActivity.launchActivity(activity, -1);
            } else if (isBClient && !token.getData().isFaceIdVerify()) {
                HrFacingIntroActivity.launchActivity(activity, -1);
            } else if (isBClient && (!token.getData().isAccountPerfect() || token.getData().getAuthStatus() == 0)) {
                HrRegisterInfoActivity.launchActivity(activity, -1);
            } else if (isBClient && (token.getData().getAuthStatus() == 1 || token.getData().getAuthStatus() == 3)) {
                HrRegisterAuthResultActivity.launchActivity(activity, -1);
            } else if (isBClient) {
                MainIndexCompanyTabActivity.launchActivity(activity, true, targetId, pushData);
            } else if (showAdNetwork && TextUtils.isEmpty(targetId)) {
                ADSuyiInitAndLoadSplashAdActivity.launchActivity(activity, 0, null, null);
            } else {
                MainIndexNormalTabActivity.launchActivity(activity, TextUtils.isEmpty(targetId) ? 0 : 3, targetId, pushData);
            }
            activity.finish();
        });
    }

    /**
     * Main screens: opens the system notices for the admin account, otherwise the conversation
     * with targetId. An empty targetId opens nothing.
     */
    public static void openPushTarget(Activity activity, String targetId, String pushData) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        if (ImUtil.isAdmin(targetId)) {
            SystemNotificationMsgActivity.launchActivity(activity, -1);
        } else {
            CustomConversationActivity.startConversationActivity(activity, targetId, pushData, true, false);
        }
    }

    /**
     * Main screens: opens what an OutOpenEvent names (circle detail by id, a link, or a push
     * target with its data in uri).
     */
    public static void openOutside(Activity activity, OutOpenEvent event) {
        if (event.getType() == OutOpenEvent.OUT_OPEN_CIRCLE_DETAIL) {
            Circle2DetailActivity.launchActivity(activity, -1, event.getId());
        } else if (event.getType() == OutOpenEvent.OUT_OPEN_PUSH) {
            openPushTarget(activity, event.getId(), event.getUri());
        } else {
            openLink(activity, event.getUri());
        }
    }

    /**
     * noah://, noahhybrid:// and http(s) links all go through SchemeFilterActivity.
     */
    public static void openLink(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            SchemeFilterActivity.launchActivity(activity, -1, Uri.parse(url));
        }
    }
}
