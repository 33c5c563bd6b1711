/*
 * Shows the outcome of an HR user's enterprise certification and acts on it. When the screen
 * opens, and on every pull-to-refresh, it asks the server for the attestation status. A pending or
 * rejected status shows a message. On approval it refreshes the stored access token and opens the
 * company main screen after 1.5 s. With no active certification it closes itself after 1.5 s. Each
 * outcome is also recorded through HrRegisterHelper as a value from 0 to 3. The bottom bar offers
 * recertification, which reopens HrRegisterInfoActivity, and a dialog to log out or to switch to
 * the personal role through a token exchange saved in SaveUserData.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.EnvManager;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.company.GetEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;
import cn.telveza.recruit.ui.company.register.HrRegisterHelper;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

public class HrRegisterAuthResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The refresh spinner is stopped in both callbacks of the status request and of the
     * recertification request, so a pull always ends whether the call succeeds or fails.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Receives the review-hours note while the certification is pending and is emptied for
     * rejected or approved results. The no-certification branch leaves it unchanged.
     */
    @BindView(R.id.result_desc_tv)
    TextView result_desc_tv;
    @BindView(R.id.comm_big_label_layout)
    CommBigLabelLayout comm_big_label_layout;
    /**
     * Its three actions are wired up in initUi.
     */
    @BindView(R.id.hr_bottom_layout)
    HrRegisterBottomLayout hr_bottom_layout;

    /**
     * The request code must lie between -1 and Short.MAX_VALUE. Android treats a negative code
     * like a plain start, and no result is delivered back.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(context, HrRegisterAuthResultActivity.class);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick(300)) {

        }

    }

    private void requestRecertification() {
        // Sends no parameters and ignores the response body on success. The user is moved back to
        // the info form, and this screen is finished so it is not left underneath.
        Map<String, Object> map = RequestMapData.singleMap();
        requestData("NoahAccredit/Account/Recertification", map, GetEnterpriseAccountBaseAppBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                swipe_refresh_layout.setRefreshing(false);
                HrRegisterInfoActivity.launchActivity(HrRegisterAuthResultActivity.this, -1);
                HrRegisterAuthResultActivity.this.finish();
            }


            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedErrorHandle) {
                statusLayoutHidden();
                swipe_refresh_layout.setRefreshing(false);
                // When the shared error handler has already dealt with the failure, a second toast
                // is suppressed.
                if (!isUnifiedErrorHandle) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    /**
     * Does nothing unless a stored token with a non-empty refresh token exists. In that case it
     * neither calls the server nor logs the user out.
     */
    private void refreshAccessToken() {
        Map<String, Object> map = RequestMapData.singleMap();
        LoginAccessTokenBean accessToken = SaveUserData.getInstance().getAccessToken(this);
        if (null != accessToken && null != accessToken.getData()) {
            String refreshToken = accessToken.getData().getRefreshToken();
            if (!TextUtils.isEmpty(refreshToken)) {
                map.put("RefreshToken", refreshToken);
                requestData("NoahAccredit/Account/RefreshToken", map, LoginAccessTokenBean.class, true, 1, false, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        LoginAccessTokenBean loginAccessTokenBean = (LoginAccessTokenBean) object;
                        if (null != loginAccessTokenBean) {
                            // Stamps the new token with the current time. The role flags are then
                            // copied from the old token, which the callback still holds, so the
                            // saved token keeps their previous values.
                            loginAccessTokenBean.getData().setCreateTime(System.currentTimeMillis());
                            // A personal user keeps only the profile-complete flag. Any other role
                            // keeps face verification, account completeness and auth status.
                            if (SaveUserData.getInstance().isNormalUser()) {
                                loginAccessTokenBean.getData().setUserPerfect(accessToken.getData().isUserPerfect());
                            } else {
                                loginAccessTokenBean.getData().setFaceIdVerify(accessToken.getData().isFaceIdVerify());
                                loginAccessTokenBean.getData().setAccountPerfect(accessToken.getData().isAccountPerfect());
                                loginAccessTokenBean.getData().setAuthStatus(accessToken.getData().getAuthStatus());
                            }
                            SaveUserData.getInstance().saveAccessToken(HrRegisterAuthResultActivity.this, loginAccessTokenBean);
                        }
                    }


                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isUnifiedErrorHandle) {
                        // Any failed refresh sends the user back to the login page.
                        BaseActivity.exitToLoginPage(HrRegisterAuthResultActivity.this, true);
                    }
                });
            }
        }
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Pull-to-refresh reruns the same status check that runs when the screen opens.
        swipe_refresh_layout.setOnRefreshListener(this::checkAttestationStatus);
        hr_bottom_layout.setLayoutListener(new HrRegisterBottomLayout.LayoutAdapter() {
            @Override
            public void bottomOpt1() {
                /** 重新认证 */
                requestRecertification();
            }

            @Override
            public void bottomOpt2() {
                ToastUtils.showToastShort("暂未开放");
            }

            @Override
            public void bottomOpt3() {
                DialogUtil.changeRoleOrQuit(HrRegisterAuthResultActivity.this, new DialogUtil.ChangeRoleOrQuitListener() {
                    @Override
                    public void quit() {
                        // All activities are finished before logout, which is passed whether the
                        // current user is a company user.
                        finishAllActivity();
                        SaveUserData.getInstance().logout(HrRegisterAuthResultActivity.this, SaveUserData.getInstance().isCompanyUser());
                    }


                    @Override
                    public void changeRole() {
                        // Switching is only attempted from a non-personal role. In the personal
                        // role this choice does nothing.
                        if (!SaveUserData.getInstance().isNormalUser()) {
                            switchToNormalUser();
                        }
                    }
                });
            }

        });
        // Records state 1 before the first response arrives, matching the value the pending branch
        // writes.
        HrRegisterHelper.setAuthStateVerifying(this, 1);/** 首次进入 */
        checkAttestationStatus();
    }

    /**
     * 切换到个人端
     */
    private void switchToNormalUser() {
        // Exchanges the current session for the associated account's token. On success the role is
        // set to 1, and the response fields are copied into a fresh LoginAccessTokenBean marked as
        // a normal user. That bean is saved before EnvManager switches to the personal side.
        Map<String, Object> map = RequestMapData.singleMap();
        requestData("NoahAccredit/Account/RequestAssociatedAccountToken", map, UserLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                UserLoginPasswordBean userLoginPasswordBean = (UserLoginPasswordBean) object;
                if (null != userLoginPasswordBean && null != userLoginPasswordBean.getData()) {
                    SaveUserData.getInstance().setUserRole(1);
                    LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
                    LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                    dataBean.setCreateTime(System.currentTimeMillis());
                    dataBean.setAccessToken(userLoginPasswordBean.getData().getAccessToken());
                    dataBean.setRefreshToken(userLoginPasswordBean.getData().getRefreshToken());
                    dataBean.setRefreshTokenExpiresTime(userLoginPasswordBean.getData().getRefreshTokenExpiresTime());
                    dataBean.setScope(userLoginPasswordBean.getData().getScope());
                    dataBean.setTokenExpiresTime(userLoginPasswordBean.getData().getTokenExpiresTime());
                    dataBean.setTokenType(userLoginPasswordBean.getData().getTokenType());
                    dataBean.setNormalUser(true);
                    dataBean.setUserPerfect(userLoginPasswordBean.getData().isUserPerfect());
                    loginAccessTokenBean.setData(dataBean);
                    SaveUserData.getInstance().saveAccessToken(HrRegisterAuthResultActivity.this, loginAccessTokenBean);
                    EnvManager.getInstance().changeToNormal(HrRegisterAuthResultActivity.this);
                }
            }


            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedErrorHandle) {

            }
        });
    }


    /**
     * 检查当前认证状态
     */
    private void checkAttestationStatus() {
        Map<String, Object> map = RequestMapData.singleMap();
        requestData("NoahAccredit/Account/GetHrAttestationStatus", map, GetEnterpriseAccountBaseAppBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                swipe_refresh_layout.setRefreshing(false);
                GetEnterpriseAccountBaseAppBean enterpriseAccountBaseAppBean = (GetEnterpriseAccountBaseAppBean) object;
                if (null != enterpriseAccountBaseAppBean && null != enterpriseAccountBaseAppBean.getData()) {
                    GetEnterpriseAccountBaseAppBean.DataBean data = enterpriseAccountBaseAppBean.getData();
                    // The double negation reduces to "verified and audit status not 0". For
                    // example, isVerification true with status 3 takes the rejected branch.
                    // isVerification false with status 2, or any status other than 1, 2 or 3,
                    // drops to the no-certification branch below.
                    if (!(!data.isVerification() || data.getAuditStatus() == 0)) {
                        // 已提交认证
                        if (data.getAuditStatus() == 1) {
                            comm_big_label_layout.setBigLabelText("认证处理中");
                            comm_big_label_layout.setDescLabelText("您的企业认证已提交，我们将尽快审核");
                            result_desc_tv.setText("审核时间：工作日9:00-12:00,13:00-17:00\n非工作日 9:00-12:00, 14:00-17:00\n(温馨提示：若认证状态发生变更，请下拉刷新）");
                            // Each branch writes the same number as the audit status to
                            // HrRegisterHelper and then returns, so only one message is applied.
                            HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthResultActivity.this, 1);
                            return;
                        }

                        // 认证被驳回
                        if (data.getAuditStatus() == 3) {
                            comm_big_label_layout.setBigLabelText("认证被驳回");
                            comm_big_label_layout.setDescLabelText("您的企业认证被驳回");
                            result_desc_tv.setText("");
                            HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthResultActivity.this, 3);
                            return;
                        }

                        // 认证通过，跳转主界面
                        if (data.getAuditStatus() == 2) {
                            // The token refresh runs asynchronously, and the delayed navigation
                            // below does not wait for it to finish.
                            refreshAccessToken();
                            comm_big_label_layout.setBigLabelText("认证通过");
                            comm_big_label_layout.setDescLabelText("您的企业认证已通过，正在进入应用...");
                            result_desc_tv.setText("");
                            HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthResultActivity.this, 2);
                            // Posting on the decor view keeps the approval message visible for 1.5
                            // s before the screen is replaced.
                            getWindow().getDecorView().postDelayed(HrRegisterAuthResultActivity.this::navigateToMainIndex, 1500);
                            return;
                        }
                    }
                    // Reached when the certification is unverified, has status 0, or has an
                    // unrecognized status. State 0 is recorded and the screen closes after 1.5 s.
                    // A null response or null data skips all of this, leaving only the spinner
                    // stopped.
                    comm_big_label_layout.setBigLabelText("认证未处理");
                    comm_big_label_layout.setDescLabelText("没有正在处理的认证信息...");
                    HrRegisterHelper.setAuthStateVerifying(HrRegisterAuthResultActivity.this, 0);
                    getWindow().getDecorView().postDelayed(HrRegisterAuthResultActivity.this::finishActivity, 1500);

                }
            }


            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifiedErrorHandle) {
                statusLayoutHidden();
                swipe_refresh_layout.setRefreshing(false);
                if (!isUnifiedErrorHandle) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    /**
     * Finishes this screen, asks SaveUserData to load the company user info, and then starts the
     * company main tab screen with request code -1.
     */
    private void navigateToMainIndex() {
        finish();
        SaveUserData.getInstance().getCompanyUserInfo(HrRegisterAuthResultActivity.this);
        MainIndexCompanyTabActivity.launchActivity(HrRegisterAuthResultActivity.this, -1, false, 0);

    }

    /**
     * Wraps finish() so it can be posted as a method reference.
     */
    private void finishActivity() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_register_auth_result_layout;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }
}
