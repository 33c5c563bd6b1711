/*
 * Static helpers for HR registration that read, change and save the login token record held by
 * SaveUserData. The three setters each load the stored record, change one flag or status, and save
 * it back; they do nothing when no record or data is stored. refreshTokenAndGotoNormal requests a
 * token for the associated account and, on success, stores it as a normal-user token and switches
 * the environment. facingOkGotoNextByAuthState marks face verification as done, then after a delay
 * chooses the next screen from the stored account and auth state.
 */
package cn.telveza.recruit.ui.company.register;

import android.app.Activity;

import androidx.annotation.IntRange;

import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.EnvManager;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;

import java.util.HashMap;

public class HrRegisterHelper {

    /**
     * activity is cast to BaseActivity, so callers must pass one. On failure the stored token is
     * left unchanged.
     */
    public static void refreshTokenAndGotoNormal(Activity activity){
        HashMap<String,Object> hashMap=RequestMapData.singleMap();
        ((BaseActivity)activity).requestData("NoahAccredit/Account/RequestAssociatedAccountToken", hashMap, UserLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object t, String flag) {
                UserLoginPasswordBean baseData= (UserLoginPasswordBean) t;
                if (baseData!=null&&baseData.getData()!=null){
                    SaveUserData.getInstance().setUserRole(1);
                    // A new record is built from the response field by field, with createTime set
                    // to the current time and normalUser set to true, and it replaces the stored
                    // token.
                    LoginAccessTokenBean loginAccessTokenBean=new LoginAccessTokenBean();
                    LoginAccessTokenBean.DataBean loginBeanData=new LoginAccessTokenBean.DataBean();
                    loginBeanData.setCreateTime(System.currentTimeMillis());
                    loginBeanData.setAccessToken(baseData.getData().getAccessToken());
                    loginBeanData.setRefreshToken(baseData.getData().getRefreshToken());
                    loginBeanData.setRefreshTokenExpiresTime(baseData.getData().getRefreshTokenExpiresTime());
                    loginBeanData.setScope(baseData.getData().getScope());
                    loginBeanData.setTokenExpiresTime(baseData.getData().getTokenExpiresTime());
                    loginBeanData.setTokenType(baseData.getData().getTokenType());
                    loginBeanData.setNormalUser(true);
                    loginBeanData.setUserPerfect(baseData.getData().isUserPerfect());
                    loginAccessTokenBean.setData(loginBeanData);
                    SaveUserData.getInstance().saveAccessToken(activity, loginAccessTokenBean);
                    EnvManager.getInstance().changeToNormal(activity);
                }
            }

            @Override
            public void onFail(int code, String msg, boolean requestFromClick) {

            }
        });
    }

    public static void setFacingPerfect(Activity activity, boolean perfect) {
        LoginAccessTokenBean bean = SaveUserData.getInstance().getAccessToken(activity);
        if (bean != null && bean.getData() != null) {
            bean.getData().setFaceIdVerify(perfect);
            SaveUserData.getInstance().saveAccessToken(activity, bean);
        }
    }

    public static void setAccountPerfect(Activity activity, boolean perfect) {
        LoginAccessTokenBean bean = SaveUserData.getInstance().getAccessToken(activity);
        if (bean != null && bean.getData() != null) {
            bean.getData().setAccountPerfect(perfect);
            SaveUserData.getInstance().saveAccessToken(activity, bean);
        }
    }

    /**
     * Stores tryState as authStatus; facingOkGotoNextByAuthState reads that value to choose the
     * next screen.
     */
    public static void setAuthStateVerifying(Activity activity, @IntRange(from = 0, to = 3) int tryState) {
        LoginAccessTokenBean bean = SaveUserData.getInstance().getAccessToken(activity);
        if (bean != null && bean.getData() != null) {
            bean.getData().setAuthStatus(tryState);
            SaveUserData.getInstance().saveAccessToken(activity, bean);
        }
    }

    public static void facingOkGotoNextByAuthState(Activity activity) {
        // Saved before the delayed block, so the record reloaded inside it already has
        // faceIdVerify set to true.
        setFacingPerfect(activity, true);
        // The body runs 800 ms later on the UI thread, posted through the decor view.
        activity.getWindow().getDecorView().postDelayed(() -> {
            LoginAccessTokenBean bean = SaveUserData.getInstance().getAccessToken(activity);
            if (bean != null && bean.getData() != null) {
                // Account not perfect, or authStatus 0, opens HrRegisterInfoActivity. Status 1 or
                // 3 opens HrRegisterAuthResultActivity. Status 2 loads company user info and opens
                // the company main tab. For example, accountPerfect true with authStatus 3 goes to
                // the result screen, while any other status opens nothing.
                if (!bean.getData().isAccountPerfect()) {
                    HrRegisterInfoActivity.launchActivity(activity, -1);
                } else if (bean.getData().getAuthStatus() == 0) {
                    HrRegisterInfoActivity.launchActivity(activity, -1);
                } else if (bean.getData().getAuthStatus() == 1 || bean.getData().getAuthStatus() == 3) {
                    HrRegisterAuthResultActivity.launchActivity(activity, -1);
                } else if (bean.getData().getAuthStatus() == 2) {
                    SaveUserData.getInstance().getCompanyUserInfo(activity);
                    MainIndexCompanyTabActivity.launchActivity(activity, -1, true, 0);
                }
            }
            // Runs even when no record is stored or no branch matched, so after the delay the
            // activity always finishes with RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }, 800);
    }
}
