/*
 * Lets a user finish a phone login by typing the six-digit SMS code sent to the number in the
 * launch intent. A complete code triggers a login request as a normal user or as an HR user,
 * depending on SaveUserData. On success the returned token is saved, and the flow then either
 * loads the profile and opens the matching main screen or routes to a registration, face-check or
 * review screen. A 60-second countdown keeps the resend label disabled, and a verification
 * layout's callbacks can restart it. Only the paths that end on a main screen or on normal-user
 * registration set RESULT_OK before finishing.
 */
package cn.telveza.recruit.ui.comm.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.HrLoginPasswordBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.normal.register.NormalRegisterActivity;
import cn.telveza.recruit.ui.wigt.CodeEditText;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.VerifyCodeLayout;

import java.util.HashMap;
import java.util.Locale;

public class LoginInputVerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.sms_code_et)
    CodeEditText sms_code_et;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.verify_code_count_down_tv)
    TextView verify_code_count_down_tv;
    @BindView(R.id.get_voice_verify_code_tv)
    TextView get_voice_verify_code_tv;
    @BindView(R.id.phone_no_tv)
    TextView phone_no_tv;
    @BindView(R.id.verify_code_layout)
    VerifyCodeLayout verify_code_layout;
    /**
     * At most one timer is live: startCountDown cancels the previous one before creating another,
     * and onDestroy cancels the last one so no tick touches the label after destruction.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read from the intent in initUi; here it is only shown next to the masked number.
     */
    private String regionCode;
    /**
     * Sent as the login name and as the resend target, without the region code.
     */
    private String phoneNo;
    /**
     * Sent as OpenId only with SMS-code logins (type 2).
     */
    private String openId;

    /**
     * Restarts a 60 s countdown in 1 s steps and keeps the label disabled until onFinish
     * re-enables it. Cancelling first stops two timers from writing to the same label.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        verify_code_count_down_tv.setEnabled(false);
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long rest_time) {
                // Ticks under one second are skipped so the label never shows 0 seconds; the
                // previous number stays until onFinish replaces the text.
                if (rest_time >= 1_000) {
                    // Integer division truncates: 59 990 ms shows 59, and 1 999 ms shows 1.
                    int sec = (int) (rest_time / 1000L);
                    verify_code_count_down_tv.setText(sec + "秒后重新发送");
                }
            }

            @Override
            public void onFinish() {
                verify_code_count_down_tv.setText("重新发送");
                verify_code_count_down_tv.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Called by the code field's finish listener; any length other than 6 does nothing. Login type
     * 2 is the SMS path, so the code goes in as msgCode and the password and token arguments are
     * empty.
     */
    private void onSmsCodeFinished(CharSequence sequence, int len) {
        if (len == 6) {
            if (SaveUserData.getInstance().isNormalUser()) {
                //用户登录
                loginUserAccount(2, phoneNo, "", sequence.toString(), openId, "");
            } else {
                //HR 登录
                loginHrAccount(2, phoneNo, "", sequence.toString(), openId, "");
            }
        }
    }

    /**
     * The extra keys must match the ones initUi reads. The caller receives RESULT_OK in
     * onActivityResult only when login reaches a main screen or normal registration.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestCode, String regionCode, String phoneNo, String openId) {
        Intent intent = new Intent(activity, LoginInputVerifyCodeActivity.class);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("phoneNo", phoneNo);
        intent.putExtra("openId", openId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reached only after an HR login with authStatus 2 has saved its token. On success it saves
     * the enterprise profile, records "b" as the last login kind, stores the token as JSON when
     * one exists, connects IM, and sets push alias and tags. It then sets RESULT_OK, finishes, and
     * opens the company main tab. On failure it only shows a toast for non-unified errors, and the
     * screen stays open.
     */
    private void loadCompanyUserInfo() {
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise", RequestMapData.getUser(),
                CompanyBaseUserInfoBean.class, new RequestApi.HttpCallback() {

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isUnified) {
                        if (!isUnified) ToastUtils.showToastShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object objJson, String where) {
                        CompanyBaseUserInfoBean companyBaseUserInfoBean = (CompanyBaseUserInfoBean) objJson;
                        SaveUserData.getInstance().saveUserInfo(LoginInputVerifyCodeActivity.this,
                                companyBaseUserInfoBean);

                        // "b" here and "c" in loadUserInfo record which kind of account logged in
                        // last, each with its own token key.
                        SpUtil.getInstance(LoginInputVerifyCodeActivity.this).saveString("last_time_login", "b");
                        if (SaveUserData.getInstance().getAccessToken(LoginInputVerifyCodeActivity.this) != null) {
                            SpUtil.getInstance(LoginInputVerifyCodeActivity.this).saveString("last_time_b_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(LoginInputVerifyCodeActivity.this)));
                        }
                        //连接聊天服务
                        ImUtil.connectImServer(companyBaseUserInfoBean.getData().getIMToken(), () -> {
                        });
                        PushHelper.setAliasUid(LoginInputVerifyCodeActivity.this, SaveUserData.getInstance().isNormalUser());
                        PushHelper.addTagHrOrUser(LoginInputVerifyCodeActivity.this, SaveUserData.getInstance().isNormalUser());
                        // RESULT_OK tells the caller of launchActivity that login completed.
                        LoginInputVerifyCodeActivity.this.setResult(RESULT_OK);
                        // finish() only schedules destruction, so the activity is still valid as
                        // the context for the launch that follows.
                        finish();
                        MainIndexCompanyTabActivity.launchActivity(LoginInputVerifyCodeActivity.this, -1, false, 0);

                    }
                });
    }

    /**
     * The normal-user counterpart of loadCompanyUserInfo, ending on the normal main tab. If the
     * response or its data is null, nothing is saved and the screen stays open without a message.
     */
    private void loadUserInfo() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(),
                UserBaseInfo.class, new RequestApi.HttpCallback() {

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isUnified) {
                        if (!isUnified) ToastUtils.showToastShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object objJson, String where) {
                        UserBaseInfo userBaseInfoBean = (UserBaseInfo) objJson;
                        if (userBaseInfoBean != null && userBaseInfoBean.getData() != null) {
                            SaveUserData.getInstance().saveUserInfo(
                                    LoginInputVerifyCodeActivity.this, userBaseInfoBean);

                            SpUtil.getInstance(LoginInputVerifyCodeActivity.this).saveString("last_time_login", "c");
                            if (SaveUserData.getInstance().getAccessToken(LoginInputVerifyCodeActivity.this) != null) {
                                SpUtil.getInstance(LoginInputVerifyCodeActivity.this).saveString("last_time_c_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(LoginInputVerifyCodeActivity.this)));
                            }
                            //连接聊天服务
                            ImUtil.connectImServer(userBaseInfoBean.getData().getIMToken(), () -> {
                            });
                            PushHelper.setAliasUid(LoginInputVerifyCodeActivity.this, SaveUserData.getInstance().isNormalUser());
                            PushHelper.addTagHrOrUser(LoginInputVerifyCodeActivity.this, SaveUserData.getInstance().isNormalUser());
                            LoginInputVerifyCodeActivity.this.setResult(RESULT_OK);
                            finish();
                            MainIndexNormalTabActivity.launchActivity(LoginInputVerifyCodeActivity.this, -1, 0, false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_input_verify_code_layout;
    }

    /**
     * The extras are read before the phone label is formatted, since the label needs them. The
     * countdown starts at once, so the resend label stays disabled for the first 60 s.
     */
    @Override
    protected void initUi() {
        super.initUi();

        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "";
            }
        });
        regionCode = getIntent().getStringExtra("regionCode");
        phoneNo = getIntent().getStringExtra("phoneNo");
        openId = getIntent().getStringExtra("openId");
        phone_no_tv.setText(String.format(Locale.getDefault(), "%s %s", regionCode,
                StringUtil.getPhoneMashCode(phoneNo)));
        get_voice_verify_code_tv.setOnClickListener(this);
        verify_code_count_down_tv.setOnClickListener(this);
        verify_code_count_down_tv.setEnabled(false);
        startCountDown();

        // The field reports the typed text and its length; onSmsCodeFinished acts only when the
        // length reaches 6.
        sms_code_et.setOnTextFinishListener((sequence, i) -> LoginInputVerifyCodeActivity.this.onSmsCodeFinished(sequence, i));

        //操作验证码
        verify_code_layout.setJsCallback(new VerifyCodeLayout.JsCallbackAdapter() {
            // Each callback drops the event once the activity is finishing and posts its view work
            // to the UI thread through runOnUiThread.
            @Override
            public void onShowPage() {
                if (LoginInputVerifyCodeActivity.this.isFinishing()) return;
                LoginInputVerifyCodeActivity.this.runOnUiThread(() -> showVerifyLayout());
            }

            @Override
            public void onSendSuccess() {
                if (LoginInputVerifyCodeActivity.this.isFinishing()) return;
                LoginInputVerifyCodeActivity.this.runOnUiThread(() -> onCodeSentSuccess());
            }

            @Override
            public void onSendError(String hint) {
                if (LoginInputVerifyCodeActivity.this.isFinishing()) return;
                LoginInputVerifyCodeActivity.this.runOnUiThread(() -> showErrorAndHideLayout(hint));
            }

            private void showVerifyLayout(){
                verify_code_layout.setVisible();
            }

            // A successful send from the verification layout hides the layout and restarts the
            // full 60 s countdown.
            private void onCodeSentSuccess(){
                verify_code_layout.setGone();
                ToastUtils.showToastShort("验证码已发送");
                startCountDown();
            }

            private void showErrorAndHideLayout(String hint){
                verify_code_layout.setGone();
                ToastUtils.showToastShort(hint);
            }
        });
    }

    /**
     * Left empty because every request in this class passes its own callback.
     */
    @Override
    protected void onRequestSuccess(Object objJson, String where) {

    }

    public void getVerifyCode(String phoneNo) {
        sendVerifyCode(phoneNo);
    }

    /**
     * The countdown starts before the request, so the label stays disabled for 60 s even when
     * sending fails. Both outcomes hide the status layout; failures show a toast only when they
     * are not handled in a unified way.
     */
    void sendVerifyCode(String phoneNo) {
        startCountDown();

        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("TelePhone", phoneNo);
        requestData("NoahAccredit/OpenService/V1/General/SendVerifyCode", map,
                BaseJsonBean.class, new RequestApi.HttpCallback() {

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isUnified) {
                        statusLayoutHidden();
                        if (!isUnified) ToastUtils.showToastShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object objJson, String where) {
                        statusLayoutHidden();
                        ToastUtils.showToastShort("发送成功");
                    }
                });
    }

    /**
     * mutilWayType picks what becomes LoginVoucher: 1 the password, 2 the SMS code plus OpenId, 3
     * the openId, 5 tokenId. Any other value sends no voucher. Only type 2 is used in this class.
     * A null response or null data returns after hiding the status layout, with nothing saved.
     */
    void loginHrAccount(int mutilWayType, String phone, String pswCode, String msgCode, String openId, String tokenId) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("LoginType", mutilWayType);
        map.put("LoginName", phone);
        if (mutilWayType == 1) {
            map.put("LoginVoucher", pswCode);
        } else if (mutilWayType == 2) {
            map.put("LoginVoucher", msgCode);
            map.put("OpenId", openId);
        } else if (mutilWayType == 3) {
            //微信登录？
            map.put("LoginVoucher", openId);
        } else if (mutilWayType == 5) {
            map.put("LoginVoucher", tokenId);
        }
        requestData("NoahAccredit/Account/LoginPasswordModel", map,
                HrLoginPasswordBean.class, new RequestApi.HttpCallback() {

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isUnified) {
                        statusLayoutHidden();
                        if (!isUnified) ToastUtils.showToastShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object objJson, String where) {
                        statusLayoutHidden();
                        HrLoginPasswordBean loginPasswordBean = (HrLoginPasswordBean) objJson;
                        if (loginPasswordBean == null || loginPasswordBean.getData() == null) {
                            return;
                        }
                        LoginAccessTokenBean accessTokenBean = new LoginAccessTokenBean();
                        LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                        // The token is stamped with the device clock in milliseconds at the moment
                        // the response arrives.
                        dataBean.setCreateTime(System.currentTimeMillis());
                        dataBean.setAccessToken(loginPasswordBean.getData().getAccessToken());
                        dataBean.setRefreshToken(loginPasswordBean.getData().getRefreshToken());
                        dataBean.setRefreshTokenExpiresTime(loginPasswordBean.getData().getRefreshTokenExpiresTime());
                        dataBean.setScope(loginPasswordBean.getData().getScope());
                        dataBean.setTokenExpiresTime(loginPasswordBean.getData().getTokenExpiresTime());
                        dataBean.setTokenType(loginPasswordBean.getData().getTokenType());
                        dataBean.setFaceIdVerify(loginPasswordBean.getData().isFaceIdVerify());
                        dataBean.setAccountPerfect(loginPasswordBean.getData().isAccountPerfect());
                        dataBean.setAuthStatus(loginPasswordBean.getData().getAuthStatus());

                        // After the token is saved, routing checks the flags in this order.
                        // Without face verification it goes to the face intro. An incomplete
                        // account goes to register info. authStatus 0 goes to register info, 1 or
                        // 3 to the auth result screen, and 2 to loadCompanyUserInfo. Example: face
                        // verified, account complete, authStatus 3 opens
                        // HrRegisterAuthResultActivity. Any other status keeps the screen open
                        // with the token already saved.
                        accessTokenBean.setData(dataBean);
                        //保存token
                        SaveUserData.getInstance().saveAccessToken(LoginInputVerifyCodeActivity.this,
                                accessTokenBean);
                        //无人脸信息界面
                        if (!loginPasswordBean.getData().isFaceIdVerify()) {
                            LoginInputVerifyCodeActivity.this.finish();
                            HrFacingIntroActivity.launchActivity(LoginInputVerifyCodeActivity.this, -1);
                        } else {
                            //未完善信息界面
                            if (!loginPasswordBean.getData().isAccountPerfect()) {
                                LoginInputVerifyCodeActivity.this.finish();
                                HrRegisterInfoActivity.launchActivity(LoginInputVerifyCodeActivity.this, -1);
                            } else {
                                if (loginPasswordBean.getData().getAuthStatus() == 0) {
                                    //未达到认证要求
                                    LoginInputVerifyCodeActivity.this.finish();
                                    HrRegisterInfoActivity.launchActivity(LoginInputVerifyCodeActivity.this, -1);
                                } else if (loginPasswordBean.getData().getAuthStatus() == 1
                                        || loginPasswordBean.getData().getAuthStatus() == 3) {
                                    //审核中
                                    LoginInputVerifyCodeActivity.this.finish();
                                    HrRegisterAuthResultActivity.launchActivity(LoginInputVerifyCodeActivity.this, -1);
                                } else if (loginPasswordBean.getData().getAuthStatus() == 2) {
                                    //企业已认证
                                    loadCompanyUserInfo();
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Builds the same request map as loginHrAccount but expects a user-shaped response, whose only
     * routing flag is userPerfect.
     */
    void loginUserAccount(int mutilWayType, String phone, String pswCode, String msgCode, String openId, String tokenId) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("LoginType", mutilWayType);
        map.put("LoginName", phone);
        if (mutilWayType == 1) {
            map.put("LoginVoucher", pswCode);
        } else if (mutilWayType == 2) {
            map.put("LoginVoucher", msgCode);
            map.put("OpenId", openId);
        } else if (mutilWayType == 3) {
            //微信登录？
            map.put("LoginVoucher", openId);
        } else if (mutilWayType == 5) {
            map.put("LoginVoucher", tokenId);
        }
        requestData("NoahAccredit/Account/LoginPasswordModel", map,
                UserLoginPasswordBean.class, new RequestApi.HttpCallback() {

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isUnified) {
                        statusLayoutHidden();
                        if (!isUnified) ToastUtils.showToastShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object objJson, String where) {
                        statusLayoutHidden();
                        UserLoginPasswordBean loginPasswordBean = (UserLoginPasswordBean) objJson;
                        if (loginPasswordBean == null || loginPasswordBean.getData() == null) {
                            return;
                        }
                        LoginAccessTokenBean accessTokenBean = new LoginAccessTokenBean();
                        LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                        dataBean.setCreateTime(System.currentTimeMillis());
                        dataBean.setAccessToken(loginPasswordBean.getData().getAccessToken());
                        dataBean.setRefreshToken(loginPasswordBean.getData().getRefreshToken());
                        dataBean.setRefreshTokenExpiresTime(loginPasswordBean.getData().getRefreshTokenExpiresTime());
                        dataBean.setScope(loginPasswordBean.getData().getScope());
                        dataBean.setTokenExpiresTime(loginPasswordBean.getData().getTokenExpiresTime());
                        dataBean.setTokenType(loginPasswordBean.getData().getTokenType());
                        dataBean.setUserPerfect(loginPasswordBean.getData().isUserPerfect());

                        accessTokenBean.setData(dataBean);
                        //保存token
                        SaveUserData.getInstance().saveAccessToken(LoginInputVerifyCodeActivity.this,
                                accessTokenBean);

                        // A complete profile continues to loadUserInfo, which finishes later. An
                        // incomplete one sets RESULT_OK, finishes, and opens normal registration
                        // right away.
                        if (loginPasswordBean.getData().isUserPerfect()) {
                            LoginInputVerifyCodeActivity.this.loadUserInfo();
                        } else {
                            LoginInputVerifyCodeActivity.this.setResult(RESULT_OK);
                            finish();

                            NormalRegisterActivity.launchActivity(LoginInputVerifyCodeActivity.this, -1);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // A click is ignored when SystemWrapperUtil.isFastClick(300) reports it as too fast, so a
        // double tap cannot send two code requests.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        // The label is disabled while the countdown runs, so this branch fires only after onFinish
        // re-enables it.
        if (v.getId() == R.id.verify_code_count_down_tv) {
            getVerifyCode(phoneNo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from touching the label after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
