/*
 * Runs the SMS code step of login for the phone number passed in the intent. It requests a code on
 * entry and again on demand, and each request starts a 60-second countdown that locks the resend
 * button. When the code view reports a full code, the stored last-login flag picks the HR (B-side)
 * or normal-user (C-side) login request. A successful login saves the token and then chains more
 * requests: C-side loads user info and settings before its main page, while B-side routes by face
 * check, account completeness and audit status. The countdown timer field is written by
 * startCountDown and cancelled in onDestroy.
 */
package cn.telveza.recruit.ui.comm.newLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.HrLoginPasswordBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.login.LoginBindPhoneActivity;
import cn.telveza.recruit.ui.comm.login.LoginHelper;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.normal.register.NormalRegisterActivity;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.verificationCode.VerificationCodeView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

/**
 * 验证码
 */
public class VerificationCodeActivity extends BaseActivity {
    /**
     * Assigned and cleared by VerificationCodeActivity_ViewBinding, which writes these fields
     * directly, so they cannot be private and stay null until that binding has run.
     */
    @BindView(R.id.act_status_layout)
    StatusLayout act_status_layout;
    //返回
    @BindView(R.id.back_icon_iv)
    ImageView back_icon_iv;

    //已发送验证码至尾号
    @BindView(R.id.show_iphone_Tv)
    TextView show_iphone_Tv;

    //验证码倒计时
    @BindView(R.id.count_down_time_tv)
    TextView count_down_time_tv;

    //获取验证码
    @BindView(R.id.get_verify_code_tv)
    TextView get_verify_code_tv;

    //倒计时
    private CountDownTimer countDownTimer;
    //验证码
    private VerificationCodeView codeInputView;

    //手机号
    private String phoneNo;

    //key值
    private static final String LAST_TIME_LOGIN = "last_time_login";
    //B端
    private static final String HR_LOGIN_FLAG = "b";
    //绑定手机号
    private static final int REQUEST_CODE_BIND_PHONE = 1004;

    @Override
    protected int getLayoutId() {
        // This layout must hold every id looked up in VerificationCodeActivity_ViewBinding, plus
        // verification_code_input, which initUi finds by hand.
        return R.layout.activity_verification_code;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in pairs with the left_to_right transition set by the back button, so the page
        // enters from the right and leaves to the right.
        overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
    }

    @Override
    protected void initUi() {
        super.initUi();

        QMUIStatusBarHelper.translucent(this);//设置状态栏全透明
        QMUIStatusBarHelper.setStatusBarDarkMode(this);//设置状态栏深色图标

        //获取手机号
        phoneNo = getIntent().getStringExtra("phoneNo");

        // Keeps everything after the first seven characters, so 13812345678 shows 5678; the extra
        // must be non-null and at least seven characters long, or substring throws before any
        // listener is set.
        String realPhone = phoneNo.substring(7);

        show_iphone_Tv.setText("已发送验证码至尾号 " + realPhone);

        //获取验证码
        codeInputView = findViewById(R.id.verification_code_input);

        //验证码填写完毕回调
        codeInputView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                //请求登录
                if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true) &&
                        LoginHelper.getInstance().checkValidCodeValid(content, true)) {
                    // Loading is shown only after both checks pass; each login callback hides it
                    // on success and on failure, so no path leaves it spinning after a response.
                    showLoadingState();

                    // Only the stored value "b" selects B-side; an empty value on first launch, or
                    // the "c" saved by loadUserInfo, both go to C-side.
                    if (!TextUtils.equals(SpUtil.getInstance(VerificationCodeActivity.this).getString(LAST_TIME_LOGIN, ""), HR_LOGIN_FLAG)) {//C端
                        LogUtil.showDebug("user");
                        // Type 2 sends the entered code as LoginVoucher with an empty OpenId; the
                        // empty password and one-key arguments are ignored for this type.
                        loginNormalUser(2, phoneNo, "", content, "", "");
                    } else {//B端
                        LogUtil.showDebug("hr");
                        loginHrUser(2, phoneNo, "", content, "", "");
                    }
                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

        //返回事件
        back_icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transition is overridden after finishing, so the exit uses the left_to_right
                // pair instead of the default animation.
                finishAfterTransition();
                overridePendingTransition(R.anim.left_to_right_in, R.anim.left_to_right_out);
            }
        });

        //重新获取验证码
        get_verify_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a countdown runs this view is disabled, so a click can only arrive after
                // onFinish re-enables it.
                sendVerifyCode(phoneNo);
            }
        });

        //进入该页面时，立马发送验证码短信
        sendVerifyCode(phoneNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops later onTick or onFinish calls from writing to the views of a destroyed
        // page; nulling lets a repeat onDestroy skip the block.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 进入C端主页
     *
     * @param userInfo 用户信息
     */
    private void goToNormalMain(UserBaseInfo userInfo) {
        MainIndexNormalTabActivity.launchActivity(this, -1, 0, false);
        // Finishing removes the code page, so back from the main page does not return here.
        finish();
    }

    /**
     * 进入B端主页
     */
    private void goToCompanyMain() {
        MainIndexCompanyTabActivity.launchActivity(this, -1, false, 0);
        finish();
    }

    /**
     * 拉取C端设置数据
     */
    private void fetchNormalSetData(UserBaseInfo userInfo) {
        HashMap<String, Object> params = RequestMapData.singleMap();

        // Every outcome, whether a null body, success or failure, ends in goToNormalMain; settings
        // are saved only when data is present, so a failed settings fetch never blocks entry.
        requestData(
                "NoahAccredit/OpenService/v1/PersonalUser/GetSetData",
                params,
                NorGetSetData.class,
                true,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String defineCode) {
                        NorGetSetData getSetData = (NorGetSetData) result;

                        if (getSetData == null || getSetData.getData() == null) {
                            goToNormalMain(userInfo);
                            return;
                        }

                        //保存C端设置数据
                        SaveUserData.saveSetDataBeanC(
                                VerificationCodeActivity.this,
                                getSetData.getData());

                        //进入C端主页
                        goToNormalMain(userInfo);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        goToNormalMain(userInfo);
                    }
                });
    }

    /**
     * 拉取C端用户基本信息
     */
    private void loadUserInfo() {
        HashMap<String, Object> params = RequestMapData.getUser();
        // Runs only after loginNormalUser has saved the access token, which this request
        // presumably relies on; on a null body nothing further happens and the page stays open
        // with loading already hidden.
        requestData(
                "NoahAccredit/OpenService/V1/PersonalUser/GetUser",
                params,
                UserBaseInfo.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String defineCode) {
                        // Steps for a non-null result: save user info, mark the last login as "c",
                        // cache the token JSON for auto-login, start the IM connection with an
                        // empty callback, then fetch settings, which navigates.
                        UserBaseInfo userBaseInfo = (UserBaseInfo) result;
                        if (userBaseInfo == null || userBaseInfo.getData() == null)
                            return;

                        //保存C端用户基本信息
                        SaveUserData.getInstance().saveUserInfo(VerificationCodeActivity.this, userBaseInfo);

                        //记录当前登录类型-C端
                        SpUtil.getInstance(VerificationCodeActivity.this).saveString(LAST_TIME_LOGIN, "c");

                        //保存自动登录时的token(C端)
                        if (SaveUserData.getInstance().getAccessToken(VerificationCodeActivity.this) != null)
                            SpUtil.getInstance(VerificationCodeActivity.this).saveString(
                                    "last_time_c_token_json",
                                    GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(VerificationCodeActivity.this)));

                        //登录IM
                        ImUtil.connectImServer(userBaseInfo.getData().getIMToken(), () -> {
                        });

                        //拉取C端设置数据,并进入C端主页
                        fetchNormalSetData(userBaseInfo);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        // A toast is shown only when the request layer reports it has not handled
                        // the error itself.
                        if (!unifiedHandled)
                            ToastUtils.showToastShort(errorMsg);
                    }
                }
        );
    }

    /**
     * 拉取B端企业基本信息
     */
    private void loadEnterpriseBaseInfo() {
        //请求B端企业基本信息
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise",
                RequestMapData.getUser(),
                CompanyBaseUserInfoBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String defineCode) {
                        CompanyBaseUserInfoBean userBaseBean = (CompanyBaseUserInfoBean) result;
                        // As on C-side, a null body ends the chain with the page still open; IM is
                        // started before the user info is saved here, and the order differs from
                        // loadUserInfo.
                        if (userBaseBean == null || userBaseBean.getData() == null)
                            return;

                        //登录IM
                        ImUtil.connectImServer(userBaseBean.getData().getIMToken(), () -> {
                        });

                        //保存B端企业基本信息
                        SaveUserData.getInstance().saveUserInfo(VerificationCodeActivity.this, userBaseBean);

                        //记录当前登录类型-B端
                        SpUtil.getInstance(VerificationCodeActivity.this).saveString(LAST_TIME_LOGIN, HR_LOGIN_FLAG);

                        //保存自动登录时的token(B端)
                        if (SaveUserData.getInstance().getAccessToken(VerificationCodeActivity.this) != null)
                            SpUtil.getInstance(VerificationCodeActivity.this).saveString(
                                    "last_time_b_token_json",
                                    GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(VerificationCodeActivity.this)));

                        //设置推送别名与标签
                        PushHelper.setAliasUid(VerificationCodeActivity.this, false);
                        // Push alias and tag are set before fetchCompanySetData, whose callbacks
                        // always leave for the company main page.
                        PushHelper.addTagHrOrUser(VerificationCodeActivity.this, false);

                        //拉取B端设置数据,并进入B端主页
                        fetchCompanySetData();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        if (!unifiedHandled)
                            ToastUtils.showToastShort(errorMsg);
                    }
                });
    }

    /**
     * 拉取B端设置数据
     */
    private void fetchCompanySetData() {
        // No parameters are sent for the B-side settings request, unlike the C-side one, which
        // builds a map with RequestMapData.singleMap().
        HashMap<String, Object> params = null;

        requestData(
                "NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData",
                params,
                CmpGetSetData.class,
                true,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String defineCode) {
                        CmpGetSetData getSetData = (CmpGetSetData) result;

                        // All three outcomes (null body, success, failure) end in goToCompanyMain,
                        // and only a present data object is saved.
                        if (getSetData == null || getSetData.getData() == null) {
                            goToCompanyMain();
                            return;
                        }

                        //保存B端设置数据
                        SaveUserData.saveSetDataBeanB(
                                VerificationCodeActivity.this,
                                getSetData.getData());

                        //跳转主页
                        goToCompanyMain();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        //进入B端主页
                        goToCompanyMain();
                    }
                });
    }

    /**
     * 正常用户登录
     * wxCodeOrOpenId 微信授权码或openId
     */
    private void loginNormalUser(int loginType,
                                 String loginName,
                                 String loginVoucher,
                                 String codeFrom,
                                 String wxCodeOrOpenId,
                                 String oneKeyToken) {

        // Only LoginType and LoginName are always sent; the voucher comes from a different
        // argument per type (1 loginVoucher, 2 codeFrom plus OpenId, 3 wxCodeOrOpenId, 5
        // oneKeyToken), and any other type sends no voucher.
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("LoginType", loginType);
        params.put("LoginName", loginName);
        if (loginType == 1)
            params.put("LoginVoucher", loginVoucher);
        else if (loginType == 2) {
            params.put("LoginVoucher", codeFrom);
            params.put("OpenId", wxCodeOrOpenId);
        } else if (loginType == 3)
            params.put("LoginVoucher", wxCodeOrOpenId);
        else if (loginType == 5)
            params.put("LoginVoucher", oneKeyToken);

        requestData("NoahAccredit/Account/LoginPasswordModel",
                params,
                UserLoginPasswordBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String defineCode) {
                        // Loading is hidden before the body is read, so it is cleared even when
                        // the body is null and the method returns early.
                        hideStatusLayout();

                        UserLoginPasswordBean resultData = (UserLoginPasswordBean) result;
                        if (resultData == null || resultData.getData() == null)
                            return;

                        // A type 3 result with an openId opens the bind-phone page with request
                        // code 1004 and returns before any token is saved.
                        if (resultData.getData().getLoginType() == 3 && !TextUtils.isEmpty(resultData.getData().getOpenId())) {
                            //绑定手机号
                            {
                                LoginBindPhoneActivity.launchActivity(
                                        VerificationCodeActivity.this,
                                        REQUEST_CODE_BIND_PHONE,
                                        resultData.getData().getOpenId());
                            }
                            return;
                        }

                        LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
                        LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();

                        // createTime records when this token was received, in epoch milliseconds,
                        // alongside the server's expiry fields.
                        dataBean.setCreateTime(System.currentTimeMillis());
                        dataBean.setAccessToken(resultData.getData().getAccessToken());
                        dataBean.setRefreshToken(resultData.getData().getRefreshToken());
                        dataBean.setRefreshTokenExpiresTime(resultData.getData().getRefreshTokenExpiresTime());
                        dataBean.setScope(resultData.getData().getScope());
                        dataBean.setTokenExpiresTime(resultData.getData().getTokenExpiresTime());
                        dataBean.setTokenType(resultData.getData().getTokenType());
                        // Marks the saved token as C-side and keeps userPerfect; loginHrUser sets
                        // false and stores face, account and audit fields instead.
                        dataBean.setNormalUser(true);
                        dataBean.setUserPerfect(resultData.getData().isUserPerfect());
                        loginAccessTokenBean.setData(dataBean);

                        //保存tk
                        SaveUserData.getInstance().saveAccessToken(VerificationCodeActivity.this, loginAccessTokenBean);

                        //用户信息已完善则拉取用户信息，否则跳转完善信息页
                        if (resultData.getData().isUserPerfect()) {
                            //拉取C端用户基本信息
                            loadUserInfo();
                        } else {
                            //跳转C端完善信息页
                            NormalRegisterActivity.launchActivity(
                                    VerificationCodeActivity.this,
                                    -1);

                            // Finishing after launching the profile page keeps the code page off
                            // the back stack.
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        // Hidden on failure too, so the user can edit the code and submit again.
                        hideStatusLayout();

                        if (!unifiedHandled)
                            ToastUtils.showToastShort(errorMsg);
                    }
                });
    }

    /**
     * hr端用户登录
     * wxCodeOrOpenId 微信授权码或openId
     */
    private void loginHrUser(int loginType,
                             String loginName,
                             String loginVoucher,
                             String codeFrom,
                             String wxCodeOrOpenId,
                             String oneKeyToken) {

        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("LoginType", loginType);
        params.put("LoginName", loginName);
        if (loginType == 1)//密码登录
            params.put("LoginVoucher", loginVoucher);
        else if (loginType == 2) {//验证码登录
            params.put("LoginVoucher", codeFrom);
            params.put("OpenId", wxCodeOrOpenId);
        } else if (loginType == 3)//微信登录
            params.put("LoginVoucher", wxCodeOrOpenId);
        else if (loginType == 5)//一键登录
            params.put("LoginVoucher", oneKeyToken);

        requestData("NoahAccredit/Account/LoginPasswordModel",
                params,
                HrLoginPasswordBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String defineCode) {
                        hideStatusLayout();

                        HrLoginPasswordBean resultData = (HrLoginPasswordBean) result;
                        if (resultData == null || resultData.getData() == null) {
                            return;
                        }

                        //存input姓名
                        SharedPreferences sharedPreferences = getSharedPreferences("newHrRegisterSaveNameSP", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // The name is saved before any routing, including the bind-phone branch; a
                        // null or empty name is stored as "", and apply writes it in the
                        // background.
                        edit.putString("HrRegisterName", TextUtils.isEmpty(resultData.getData().getName()) ? "" : resultData.getData().getName());
                        edit.apply();


                        if (resultData.getData().getLoginType() == 3 && !TextUtils.isEmpty(resultData.getData().getOpenId())) {
                            //绑定手机号
                            {
                                LoginBindPhoneActivity.launchActivity(
                                        VerificationCodeActivity.this,
                                        REQUEST_CODE_BIND_PHONE,
                                        resultData.getData().getOpenId());
                            }
                            // Like the C-side branch, this returns without a token, so none of the
                            // routing below runs.
                            return;
                        }

                        LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
                        LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();

                        dataBean.setCreateTime(System.currentTimeMillis());
                        dataBean.setAccessToken(resultData.getData().getAccessToken());
                        dataBean.setRefreshToken(resultData.getData().getRefreshToken());
                        dataBean.setRefreshTokenExpiresTime(resultData.getData().getRefreshTokenExpiresTime());
                        dataBean.setScope(resultData.getData().getScope());
                        dataBean.setTokenExpiresTime(resultData.getData().getTokenExpiresTime());
                        dataBean.setTokenType(resultData.getData().getTokenType());
                        // false marks the token as B-side; the three fields below are the same
                        // values the routing that follows reads from the response.
                        dataBean.setNormalUser(false);
                        dataBean.setFaceIdVerify(resultData.getData().isFaceIdVerify());
                        dataBean.setAccountPerfect(resultData.getData().isAccountPerfect());
                        dataBean.setAuthStatus(resultData.getData().getAuthStatus());
                        loginAccessTokenBean.setData(dataBean);

                        //保存tk
                        SaveUserData.getInstance().saveAccessToken(VerificationCodeActivity.this, loginAccessTokenBean);

                        //1.判断当前用户是否完成了刷脸    false 去面部识别页面拍照和识别
                        if (!resultData.getData().isFaceIdVerify()) {
                            // Checks run in order: face check, then account completeness, then
                            // audit status, so a user who failed the face check never reaches the
                            // profile or audit pages.
                            finish();
                            HrFacingIntroActivity.launchActivity(VerificationCodeActivity.this, -1);
                        }
                        //2.如果刷脸了，判断是不是完善了资料 false 去完善资料页面 true 获取审核状态
                        else if (!resultData.getData().isAccountPerfect()) {
                            finish();
                            HrRegisterInfoActivity.launchActivity(VerificationCodeActivity.this, -1);
                        }
                        //3.判断审核状态
                        else if (resultData.getData().getAuthStatus() == 0) {
                            // Audit status 0 goes to the same info page as an incomplete account;
                            // 1 or 3 goes to the audit result page.
                            finish();
                            HrRegisterInfoActivity.launchActivity(VerificationCodeActivity.this, -1);
                        } else if (resultData.getData().getAuthStatus() == 1 || resultData.getData().getAuthStatus() == 3) {
                            finish();
                            // Only status 2 continues into loadEnterpriseBaseInfo; any other value
                            // ends the callback with loading hidden and the page still open.
                            HrRegisterAuthResultActivity.launchActivity(VerificationCodeActivity.this, -1);
                        } else if (resultData.getData().getAuthStatus() == 2) {

                            //拉取B端企业基本信息,进入B端主页
                            loadEnterpriseBaseInfo();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        hideStatusLayout();

                        // As on C-side, a toast is shown only when the request layer has not
                        // handled the error itself.
                        if (!unifiedHandled)
                            ToastUtils.showToastShort(errorMsg);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phoneNo 手机号
     */
    void sendVerifyCode(String phoneNo) {
        //发送验证码
        HashMap<String, Object> params = RequestMapData.singleMap();
        // The number is sent as given, with no local check; the code-complete listener checks it
        // only before logging in.
        params.put("TelePhone", phoneNo);

        requestData(
                "NoahAccredit/OpenService/V1/General/SendVerifyCode",
                params,
                BaseJsonBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object result, String defineCode) {
                        ToastUtils.showToastShort("发送成功");
                        // The countdown starts after a success toast, and also on failure, so the
                        // resend button is locked for 60 seconds either way.
                        startCountDown();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        startCountDown();

                        // The failure toast comes after the countdown has started, so the lock
                        // holds even when the send fails.
                        if (!unifiedHandled)
                            ToastUtils.showToastShort(errorMsg);
                    }
                });
    }

    /**
     * 显示loading状态
     */
    private void showLoadingState() {
        act_status_layout.loading();
    }

    /**
     * 显示错误状态
     */
    private void showErrorState() {
        act_status_layout.error();
    }

    /**
     * 隐藏状态layout
     */
    private void hideStatusLayout() {
        act_status_layout.hidden();
    }

    /**
     * 开始倒计时,60s
     */
    private void startCountDown() {
        // Greys out and disables the resend view; its text reads as a suffix to the seconds shown
        // in count_down_time_tv.
        get_verify_code_tv.setEnabled(false);
        get_verify_code_tv.setTextColor(Color.parseColor("#999999"));
        get_verify_code_tv.setText(" 秒后重新获取验证码");
        count_down_time_tv.setVisibility(View.VISIBLE);

        // 60,000 ms in total with a tick every 1,000 ms; the new timer replaces the field, and
        // onDestroy cancels whichever timer the field holds.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long restTime) {
                // Ticks with under one second left are skipped, so the label never shows 0;
                // integer division truncates, so 59,980 ms shows 59.
                if (restTime < 1000)
                    return;

                count_down_time_tv.setText("" + restTime / 1000);
            }

            @Override
            public void onFinish() {
                // Restores the label, the blue colour and the enabled state, and hides the seconds
                // view, undoing every change made at the start of startCountDown.
                get_verify_code_tv.setText("获取验证码");
                get_verify_code_tv.setTextColor(Color.parseColor("#3476FE"));
                get_verify_code_tv.setEnabled(true);

                count_down_time_tv.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * 跳转
     */
    public static void launchActivity(Activity fromActivity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String phoneNo) {
        Intent intent = new Intent(fromActivity, VerificationCodeActivity.class);
        // The "phoneNo" key must match the one read in initUi; a null or short number makes initUi
        // throw.
        intent.putExtra("phoneNo", phoneNo);
        // requestCode may be -1, as the IntRange allows; Android then reports no result back to
        // the caller.
        fromActivity.startActivityForResult(intent, requestCode);
    }
}
