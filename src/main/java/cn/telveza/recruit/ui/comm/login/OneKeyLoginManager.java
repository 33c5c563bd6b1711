package cn.telveza.recruit.ui.comm.login;

import android.app.Activity;

import cn.telveza.recruit.ui.comm.newLogin.LoginOtherWayActivity;
import cn.telveza.recruit.util.ToastUtils;

/**
 * 一键登录（本机号码认证）
 * <p>
 * The carrier's one-tap number check is a sign-in service this app cannot reach here: initSdk finds
 * no such service, and oneKeyLogin says so and opens the other login ways (SMS code, password,
 * WeChat). The token callback is therefore never called.
 */
public class OneKeyLoginManager {

    /**
     * Receives the carrier token; the screens send it as LoginVoucher with LoginType 5.
     */
    public interface LoginCallback {
        void onToken(String token);
    }

    private LoginCallback loginCallback;

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * @param type 0 job seeker, 1 HR
     */
    public void initSdk(Activity activity, int type) {
        // No carrier one-tap service here: nothing to prefetch.
    }

    /**
     * @param type 0 job seeker, 1 HR
     */
    public void oneKeyLogin(Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ToastUtils.showToastShort("本机号码一键登录不可用，请使用其他方式登录");
        LoginOtherWayActivity.launchActivity(activity, -1);
    }
}
