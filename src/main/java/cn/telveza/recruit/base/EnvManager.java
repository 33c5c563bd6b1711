/*
 * Process-wide singleton that switches the app between two user roles and restores the role when
 * an activity is recreated. A role switch sets role 2 (HR) or 1 (normal), saves "b" or "c" under
 * "last_time_login", leaves IM, and sends the user back to the splash screen. It then clears
 * WebView cookies and the stored phrases. refreshEnvHost runs from BaseUiActivity.onCreate on
 * every screen creation.
 */
package cn.telveza.recruit.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.im.PhraseManager;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;
import cn.telveza.recruit.util.SpUtil;

import com.tencent.smtt.sdk.CookieManager;

public class EnvManager {
    private EnvManager() {
    }

    public static EnvManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * true switches to role 1 with "c", and false switches to role 2 with "b".
     */
    public void changeIdentity(boolean toResumeUi, Activity context) {
        if (toResumeUi) {
            changeToNormal(context);
        } else {
            changeToHr(context);
        }
    }

    public void changeToHr(Activity context) {
        // A null or finishing activity makes the call do nothing, so the role, saved mark and
        // session all stay unchanged.
        if (context == null || context.isFinishing()) {
            return;
        }
        SaveUserData.getInstance().setUserRole(2);
        SpUtil.getInstance(context).saveString("last_time_login", "b");
        ImUtil.exitIm();

        //切换环境后，只要直接跳到闪屏页即可
        SplashActivity.launchActivity(context, -1);

        clearSessionData(context);

    }

    public void changeToNormal(Activity context) {
        if (context == null || context.isFinishing()) {
            return;
        }
        SaveUserData.getInstance().setUserRole(1);
        SpUtil.getInstance(context).saveString("last_time_login", "c");
        ImUtil.exitIm();

        //切换环境后，只要直接跳到闪屏页即可
        SplashActivity.launchActivity(context, -1);

        clearSessionData(context);
    }

    public void refreshEnvHost(Context context, @Nullable Bundle savedInstanceState) {
        // Runs on every call; the role is restored only when the activity is being recreated from
        // saved state.
        RequestUrl.getInstance().resetHttpsHost(true);
        if (savedInstanceState != null) {
            // A missing "currentUserRole" key sets the role to 0.
            SaveUserData.getInstance().setUserRole(savedInstanceState.getInt("currentUserRole", 0));
        }
    }

    private void clearSessionData(Context context) {
        //清空cookie
        CookieManager.getInstance().removeAllCookie();
        PhraseManager.clearPhraseInSp(context);
    }

    /**
     * The holder class is loaded only by getInstance, so the instance is created on the first
     * call.
     */
    private static final class SingletonHolder {
        static final EnvManager INSTANCE = new EnvManager();
    }
}
