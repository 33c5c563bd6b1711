/*
 * Presents a login screen that slides sideways between an SMS-code panel and a phone-plus-password
 * panel, with a WeChat button shared by both. Each login action first requires the visible panel's
 * agreement checkbox, offering a dialog that can tick it. Password and WeChat logins post to the
 * same account endpoint and pick the user or HR variant from the role saved under the last-login
 * key: "b" selects HR, and any other value, including none, selects a normal user. Success stores
 * the access token, then routes to a registration or verification screen, or loads profile and
 * settings before opening the matching main screen and finishing. The SMS-code path only validates
 * the number and hands it to the verification-code screen.
 */
package cn.telveza.recruit.ui.comm.newLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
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
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.login.LoginBindPhoneActivity;
import cn.telveza.recruit.ui.comm.login.LoginHelper;
import cn.telveza.recruit.ui.comm.protocol.UserProtocolActivity;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.normal.register.NormalRegisterActivity;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;
import cn.telveza.recruit.wxapi.WxUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.utils.Md5Utils;

import java.util.HashMap;

/**
 * Handles every click itself through the single onClick switch, so each view registered in initUi
 * is dispatched by its id.
 */
public class LoginOtherWayActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;


    /**
     * Static, so one span object is shared by every instance and by both agreement texts; it opens
     * the protocol screen with argument 0, and only when the tapped view's context is an Activity.
     */
    public static final ClickableSpan userProtocolCSpan = new NoUnderlineClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (widget.getContext() instanceof Activity) {
                UserProtocolActivity.launchActivity((Activity) widget.getContext(), -1, 0);
            }
        }
    };
    /**
     * Same as the user-protocol span but passes 1 to the protocol screen, which is the argument
     * used for the privacy text.
     */
    public static final ClickableSpan privacyProtocolCSpan = new NoUnderlineClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (widget.getContext() instanceof Activity) {
                UserProtocolActivity.launchActivity((Activity) widget.getContext(), -1, 1);
            }

          }
    };


    @BindView(R.id.business_license)
    TextView business_license;



    @BindView(R.id.close_icon_iv)
    ImageView close_icon_iv;


    @BindView(R.id.login_way_change_Ll)
    LinearLayout login_way_change_Ll;

    @BindView(R.id.change_login_way_tv)
    TextView change_login_way_tv;


    /**
     * Holds both login panels side by side; switchLoginWay scrolls it to pick one, relying on each
     * panel being one screen wide.
     */
    @BindView(R.id.horizontal_scroll_view)
    MyHorizontalScrollView horizontal_scroll_view;

    @BindView(R.id.code_login_part_Ll)
    LinearLayout code_login_part_Ll;


    @BindView(R.id.input_phone_et)
    EditText input_phone_et;

    @BindView(R.id.code_login_Tv)
    TextView code_login_Tv;


    @BindView(R.id.code_login_check_cb)
    CheckBox code_login_check_cb;

    @BindView(R.id.code_login_bottom_tip_tv)
    TextView code_login_bottom_tip_tv;


    @BindView(R.id.password_login_part_Ll)
    LinearLayout password_login_part_Ll;

    @BindView(R.id.password_input_phone_et)
    EditText password_input_phone_et;

    @BindView(R.id.input_password_et)
    EditText input_password_et;

    @BindView(R.id.login_eye_iv)
    ImageView login_eye_iv;

    @BindView(R.id.login_forget_password_tv)
    TextView login_forget_password_tv;


    @BindView(R.id.password_login_Tv)
    TextView password_login_Tv;

    @BindView(R.id.password_login_check_cb)
    CheckBox password_login_check_cb;

    @BindView(R.id.password_login_bottom_tip_tv)
    TextView password_login_bottom_tip_tv;


    @BindView(R.id.weixin_login_Iv)
    ImageView weixin_login_Iv;


    @BindView(R.id.act_status_layout)
    StatusLayout act_status_layout;


    /**
     * Starts false, matching the masked input type, so the first eye tap reveals the password;
     * togglePasswordVisibility flips it only after applying the new state.
     */
    private boolean passwordVisible;

    /**
     * Tracks which panel is showing, and therefore which agreement checkbox the WeChat button
     * checks.
     */
    private boolean codeLoginMode = true;// 默认显示验证码登录


    /**
     * Key of the saved role from the last completed login; loadCompanyUserInfo writes "b" and
     * loadNormalUserInfo writes "c".
     */
    private final static String LAST_TIME_LOGIN_KEY = "last_time_login";
    private final static String LAST_LOGIN_TYPE_B = "b";

    /**
     * Request code passed when a WeChat login comes back without a bound phone and the bind-phone
     * screen is opened.
     */
    private final static int BIND_PHONE_REQUEST_CODE = 1004;

    /**
     * Scrolls to x = 0 for the code panel, or to x = screen width for the password panel; because
     * initUi sizes both panels to the screen width, that offset lands exactly on the second panel.
     * The toggle label is set to name the other mode.
     */
    private void switchLoginWay(boolean turnToCode) {
        // Drops focus inside the scroll view first, so a focused child field does not pull the
        // scroll back toward itself while the smooth scroll runs.
        horizontal_scroll_view.clearFocus();
        if (turnToCode) {
            horizontal_scroll_view.smoothScrollTo(0, 0);
            codeLoginMode = true;
            change_login_way_tv.setText("密码登录");
        } else {
            horizontal_scroll_view.smoothScrollTo(ScreenUtil.getScreenWidth(), 0);
            codeLoginMode = false;
            change_login_way_tv.setText("验证码登录");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.business_license:
                // Both license links open the same web page in-app and differ only in the index
                // query value, 1 here and 2 for the HR service license.
                WebViewDetailActivity.launchActivity(this, -1, "https://m.jobsite.example/#/applicense?index=1", false);
                break;
            case R.id.code_login_Tv:
                onCodeLoginClick();
                break;
            case R.id.hr_service_license:
                WebViewDetailActivity.launchActivity(this, -1, "https://m.jobsite.example/#/applicense?index=2", false);
                break;
            case R.id.login_way_change_Ll:
                // Flips the current mode, so each tap alternates between the two panels.
                switchLoginWay(!codeLoginMode);
                break;

            case R.id.login_eye_iv:
                togglePasswordVisibility();
                break;
            case R.id.login_forget_password_tv:
                LoginForgetPasswordActivity.launchActivity(this, -1);
                break;

            case R.id.password_login_Tv:
                onPasswordLoginClick();
                break;

            case R.id.weixin_login_Iv:
                onWeixinLoginClick();
                break;

            // Closes with a bottom-slide exit animation that mirrors the one set in onCreate.
            case R.id.close_icon_iv:
                finishAfterTransition();
                overridePendingTransition(R.anim.exit_slide_in_bottom, R.anim.enter_slide_out_bottom);
                break;
            default:
                break;

        }

    }

    /**
     * Checks the agreement box of whichever panel is visible; if it is unticked, confirming the
     * dialog ticks that box and starts WeChat login at once, while cancel does nothing.
     */
    private void onWeixinLoginClick() {

        if (codeLoginMode) {
            if (!code_login_check_cb.isChecked()) {
                DialogUtil.protocolTipDialog(this, new DialogUtil.ProtocolTipListener() {
                    @Override
                    public void onConfirm() {
                        code_login_check_cb.setChecked(true);
                        weixinLogin();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return;
            }

            weixinLogin();

        } else {
            if (!password_login_check_cb.isChecked()) {
                DialogUtil.protocolTipDialog(this, new DialogUtil.ProtocolTipListener() {
                    @Override
                    public void onConfirm() {
                        password_login_check_cb.setChecked(true);
                        weixinLogin();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return;
            }

            weixinLogin();

        }


    }


    /**
     * Unlike the WeChat path, confirming the agreement dialog here only ticks the box and hides
     * the keyboard; the user must tap the button again to continue.
     */
    private void onCodeLoginClick() {


        if (!code_login_check_cb.isChecked()) {
            DialogUtil.protocolTipDialog(this, new DialogUtil.ProtocolTipListener() {
                @Override
                public void onConfirm() {
                    code_login_check_cb.setChecked(true);
                    KeyboardUtils.hideSoftInput(input_phone_et);
                }

                @Override
                public void cancel() {

                }
            });
            return;
        }

        String phoneNo = input_phone_et.getText().toString();
        // Both checks run with the flag set to true, which the text watchers pass as false, so a
        // failed check here reports to the user instead of staying silent.
        boolean phoneNoEasilyCheck = LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true);
        if (!phoneNoEasilyCheck)
            return;

        boolean phoneNoValidCheck = LoginHelper.getInstance().checkPhoneNoValid(phoneNo, true);
        if (!phoneNoValidCheck)
            return;

        // No request is made here; the verification-code screen receives the raw number and this
        // screen stays open underneath.
        VerificationCodeActivity.launchActivity(this, -1, input_phone_et.getText().toString());
        KeyboardUtils.hideSoftInput(input_phone_et);

    }

    /**
     * After the agreement gate, hides the keyboard and defers the real login by 100 ms so the
     * keyboard can close before validation messages or the loading state appear.
     */
    private void onPasswordLoginClick() {

        if (!password_login_check_cb.isChecked()) {
            DialogUtil.protocolTipDialog(this, new DialogUtil.ProtocolTipListener() {
                @Override
                public void onConfirm() {
                    password_login_check_cb.setChecked(true);
                    KeyboardUtils.hideSoftInput(password_input_phone_et);
                }

                @Override
                public void cancel() {

                }
            });
            return;
        }


        KeyboardUtils.hideSoftInput(password_input_phone_et);

        password_input_phone_et.postDelayed(() -> loginWithPassword(), 100);


    }

    /**
     * Validates the trimmed phone number and password, hashes the password with MD5, and sends
     * login type 1; the role comes from the last-login key, so a device whose last login was HR
     * tries the HR login first.
     */
    private void loginWithPassword() {
        boolean phoneNoEasilyCheck = LoginHelper.getInstance().checkPhoneNoEasily(password_input_phone_et.getText().toString().trim(), true);
        if (!phoneNoEasilyCheck)
            return;

        boolean passwordValidCheck = LoginHelper.getInstance().checkPasswordValid(input_password_et.getText().toString().trim(), true);
        if (!passwordValidCheck)
            return;

        phoneNoEasilyCheck = LoginHelper.getInstance().checkPhoneNoEasily(password_input_phone_et.getText().toString().trim(), true);
        if (!phoneNoEasilyCheck)
            return;

        passwordValidCheck = LoginHelper.getInstance().checkPasswordValid(input_password_et.getText().toString().trim(), true);
        if (!passwordValidCheck)
            return;

        String phoneNo = password_input_phone_et.getText().toString().trim();
        // Only the MD5 digest of the trimmed password is sent, as the LoginVoucher value.
        String md5Pas = Md5Utils.getMD5(input_password_et.getText().toString().trim());
        LogUtil.showDebug("login", "MD5后的密码已生成");

        // True unless the stored role equals "b", so an empty value on a first login, or "c", both
        // go to the normal-user login.
        boolean current_is_user = !TextUtils.equals(SpUtil.getInstance(this).getString(LAST_TIME_LOGIN_KEY, ""), LAST_LOGIN_TYPE_B);
        if (current_is_user) {
            LogUtil.showDebug("user");
            loginNormalUser(1, phoneNo, md5Pas, "", "", "");
        } else {
            LogUtil.showDebug("hr");
            loginHrUser(1, phoneNo, md5Pas, "", "", "");
        }

    }

    /**
     * These three wrap the status layout; the login callbacks hide it on both success and failure,
     * before routing.
     */
    private void hideLoadingState() {
        act_status_layout.hidden();
    }

    private void showLoadingState() {
        act_status_layout.loading();
    }

    private void showErrorState() {
        act_status_layout.error();
    }




    /**
     * Swaps the input type between masked and visible text and the eye icon to match, keeping the
     * caret or selection across the swap.
     */
    private void togglePasswordVisibility() {

        int edit_start_position = -1;
        int edit_end_position = -1;

        // Selection is captured only while the field has focus; otherwise both stay -1 and no
        // restore happens.
        if (input_password_et.hasFocus()) {
            edit_start_position = Selection.getSelectionStart(input_password_et.getText());
            edit_end_position = Selection.getSelectionEnd(input_password_et.getText());
        }

        //通过setInputType设置InputType，获得想要显示或隐藏的效果
        if (passwordVisible) {
            input_password_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);

            login_eye_iv.setImageResource(R.mipmap.login_eye_close);
        } else {
            input_password_et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

            login_eye_iv.setImageResource(R.mipmap.login_eye_open);
        }

        // Puts the earlier selection back, since changing the input type can leave the cursor at a
        // different position; e.g. a caret at 5 in "abcdef12" is set back to 5.
        if (edit_start_position != -1 && edit_end_position != -1) {
            Selection.setSelection(input_password_et.getText(), edit_start_position, edit_end_position);
        }

        // Flipped after the branch, so the branch always tests the state shown before the tap.
        passwordVisible = !passwordVisible;
    }


    /**
     * Starts this screen for a result; -1 (the annotation's lower bound) means the caller gets no
     * result back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
        Intent intent = new Intent(activity, LoginOtherWayActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called after super.onCreate to give the screen its slide-in-from-bottom entry animation.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_other_way;
    }

    /**
     * Sets up the translucent status bar, sizes both panels to the screen width for the horizontal
     * switcher, wires click handlers, builds the agreement text, and disables both login buttons
     * until a phone number passes the quick check.
     */
    @Override
    protected void initUi() {
        super.initUi();

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);


        // Each panel must equal the screen width, because switchLoginWay scrolls by exactly
        // ScreenUtil.getScreenWidth() to reach the password panel.
        ViewGroup.LayoutParams layoutParams = code_login_part_Ll.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        code_login_part_Ll.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = password_login_part_Ll.getLayoutParams();
        layoutParams1.width = ScreenUtil.getScreenWidth();
        password_login_part_Ll.setLayoutParams(layoutParams1);

        close_icon_iv.setOnClickListener(this);
        login_way_change_Ll.setOnClickListener(this);
        code_login_Tv.setOnClickListener(this);
        login_forget_password_tv.setOnClickListener(this);
        password_login_Tv.setOnClickListener(this);
        login_eye_iv.setOnClickListener(this);
        weixin_login_Iv.setOnClickListener(this);


        hr_service_license.setOnClickListener(this);
        business_license.setOnClickListener(this);

        // In this 24-character text, indices 8 to 17 cover the privacy-terms phrase and 20 to 24
        // cover the user-agreement phrase; changing the wording means recounting these offsets.
        SpannableString ss = new SpannableString("我已阅读并同意 法律声明及隐私权限 和 用户协议");
        ss.setSpan(privacyProtocolCSpan, 8, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(userProtocolCSpan, 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#3476FE"));
        ss.setSpan(colorSpan1, 8, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#3476FE"));
        ss.setSpan(colorSpan2, 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what makes the clickable spans respond to taps; the same
        // SpannableString is set on both panels' tip views.
        code_login_bottom_tip_tv.setMovementMethod(LinkMovementMethod.getInstance());
        code_login_bottom_tip_tv.setText(ss);
        code_login_bottom_tip_tv.setClickable(true);

        password_login_bottom_tip_tv.setMovementMethod(LinkMovementMethod.getInstance());
        password_login_bottom_tip_tv.setText(ss);
        password_login_bottom_tip_tv.setClickable(true);


        // Both buttons start disabled; only the phone watchers below enable them, so an empty
        // field can never submit.
        code_login_Tv.setEnabled(false);
        password_login_Tv.setEnabled(false);


        input_phone_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // The quick phone check runs with the flag set to false, so typing just toggles
                // the button and its blue or grey background without showing messages.
                boolean enable = (s != null && LoginHelper.getInstance().checkPhoneNoEasily(s.toString().trim(), false));

                code_login_Tv.setEnabled(enable);
                if (enable) {
                    code_login_Tv.setBackground(getDrawable(R.drawable.login_bg_blue_shape));
                } else {
                    code_login_Tv.setBackground(getDrawable(R.drawable.login_bg_no_choose_blue_shape));

                }

            }

        });


        // Same gating for the password panel, but only the phone field is watched; the password is
        // checked when the button is pressed.
        password_input_phone_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                boolean enable = (s != null && LoginHelper.getInstance().checkPhoneNoEasily(s.toString().trim(), false));
                password_login_Tv.setEnabled(enable);
                if (enable) {
                    password_login_Tv.setBackground(getDrawable(R.drawable.login_bg_blue_shape));
                } else {
                    password_login_Tv.setBackground(getDrawable(R.drawable.login_bg_no_choose_blue_shape));

                }


            }
        });


    }


    /**
     * Runs WeChat authorization and, when it returns a non-empty code, sends login type 3 through
     * the HR or user login according to the stored role; a null result or empty code stops
     * silently.
     */
    public void weixinLogin() {


        WxUtil.weixinLogin(this, new WxUtil.AuthVerifySuccessListener<ArrayMap<String, Object>>() {
            /**
             * 授权成功
             * @param result code为授权码，openid为微信标识
             */
            @Override
            public void onAuthorized(ArrayMap<String, Object> result) {
                if (result != null) {

                    LogUtil.showDebug("微信授权登录的  code : " + result.get("code"));
                    LogUtil.showDebug("微信授权登录的openid : " + result.get("openid"));
                    String codeArg = (String) result.get("code");
                    if (TextUtils.isEmpty(codeArg))
                        return;
                    // Uses the same role rule as password login: only a stored "b" picks the HR
                    // request.
                    boolean current_is_hr = TextUtils.equals(SpUtil.getInstance(LoginOtherWayActivity.this).getString(LAST_TIME_LOGIN_KEY, ""), LAST_LOGIN_TYPE_B);
                    if (current_is_hr) {
                        loginHrUser(3, "", "", "", codeArg, "");
                    } else {
                        loginNormalUser(3, "", "", "", codeArg, "");
                    }


                }
            }

            /**
             * 授权失败
             */
            @Override
            public void onAuthorizeFail(Throwable t) {

            }
        });
    }














    /**
     * Builds the login payload from LoginType and LoginName plus a LoginVoucher chosen by type:
     * the MD5 password for 1, the SMS code plus OpenId for 2, the WeChat code for 3, the one-key
     * token for 5; any other type sends no voucher. This screen itself only passes 1 and 3.
     */
    private void loginNormalUser(int multiWayType, String phoneNo, String md5NOrMsgVerifyCodeOrWxCode, String verifyCodeArg, String wxCode, String oneKeyToken) {
        showLoadingState();

        HashMap<String, Object> loginNormalUserPayMap = RequestMapData.singleMap();
        loginNormalUserPayMap.put("LoginType", multiWayType);//登录方式：手机号密码(1)，短信验证码(2)，微信登录（3）
        loginNormalUserPayMap.put("LoginName", phoneNo);
        if (multiWayType == 1) {//密码登录
            loginNormalUserPayMap.put("LoginVoucher", md5NOrMsgVerifyCodeOrWxCode);
        } else if (multiWayType == 2) {//验证码登录
            loginNormalUserPayMap.put("LoginVoucher", verifyCodeArg);
            loginNormalUserPayMap.put("OpenId", wxCode);
        } else if (multiWayType == 3) {//微信登录
            loginNormalUserPayMap.put("LoginVoucher", wxCode);
        } else if (multiWayType == 5) {
            loginNormalUserPayMap.put("LoginVoucher", oneKeyToken);
        }
        requestData("NoahAccredit/Account/LoginPasswordModel", loginNormalUserPayMap, UserLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingState();
                UserLoginPasswordBean loginPasswordBean = (UserLoginPasswordBean) object;
                if (loginPasswordBean != null && loginPasswordBean.getData() != null) {

                    // A WeChat login that returns an OpenId is treated as an account with no phone
                    // bound yet, so the bind-phone screen opens instead and no token is saved
                    // here.
                    if (loginPasswordBean.getData().getLoginType() == 3) {
                        if (!TextUtils.isEmpty(loginPasswordBean.getData().getOpenId())) {
                            LoginBindPhoneActivity.launchActivity(LoginOtherWayActivity.this, BIND_PHONE_REQUEST_CODE, loginPasswordBean.getData().getOpenId());
                            return;
                        }
                    }

                    // Copies the token fields into a fresh bean stamped with the current time and
                    // marked as a normal user, and saves it before any further request, since the
                    // follow-up profile and settings requests run after it is saved.
                    LoginAccessTokenBean userAccessTokenBean = new LoginAccessTokenBean();
                    LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                    dataBean.setCreateTime(System.currentTimeMillis());
                    dataBean.setAccessToken(loginPasswordBean.getData().getAccessToken());
                    dataBean.setRefreshToken(loginPasswordBean.getData().getRefreshToken());
                    dataBean.setRefreshTokenExpiresTime(loginPasswordBean.getData().getRefreshTokenExpiresTime());
                    dataBean.setScope(loginPasswordBean.getData().getScope());
                    dataBean.setTokenExpiresTime(loginPasswordBean.getData().getTokenExpiresTime());
                    dataBean.setTokenType(loginPasswordBean.getData().getTokenType());
                    dataBean.setNormalUser(true);
                    dataBean.setUserPerfect(loginPasswordBean.getData().isUserPerfect());
                    userAccessTokenBean.setData(dataBean);
                    SaveUserData.getInstance().saveAccessToken(LoginOtherWayActivity.this, userAccessTokenBean);

                    // A completed profile continues to profile and settings loading; an incomplete
                    // one goes to normal registration and closes this screen.
                    if (loginPasswordBean.getData().isUserPerfect()) {
                        loadNormalUserInfo();
                    } else {
                        NormalRegisterActivity.launchActivity(LoginOtherWayActivity.this, -1);
                        finish();

                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean hasHandler) {
                hideLoadingState();
                if (!hasHandler) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });


    }

    /**
     * Sends the same payload as loginNormalUser but parses the HR response bean, then routes the
     * account by face verification, profile completeness and authorization status.
     */
    private void loginHrUser(int multiWayType, String phoneNo, String md5NOrMsgVerifyCodeOrWxCode, String verifyCodeArg, String wxCode, String oneKeyToken) {
        showLoadingState();

        HashMap<String, Object> loginNormalUserPayMap = RequestMapData.singleMap();
        loginNormalUserPayMap.put("LoginType", multiWayType);//登录方式：手机号密码(1)，短信验证码(2)，微信登录（3）
        loginNormalUserPayMap.put("LoginName", phoneNo);
        if (multiWayType == 1) {//密码登录
            loginNormalUserPayMap.put("LoginVoucher", md5NOrMsgVerifyCodeOrWxCode);
        } else if (multiWayType == 2) {//验证码登录
            loginNormalUserPayMap.put("LoginVoucher", verifyCodeArg);
            loginNormalUserPayMap.put("OpenId", wxCode);
        } else if (multiWayType == 3) {//微信登录
            loginNormalUserPayMap.put("LoginVoucher", wxCode);
        } else if (multiWayType == 5) {
            loginNormalUserPayMap.put("LoginVoucher", oneKeyToken);
        }
        requestData("NoahAccredit/Account/LoginPasswordModel", loginNormalUserPayMap, HrLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                hideLoadingState();
                HrLoginPasswordBean loginPasswordBean = (HrLoginPasswordBean) object;
                if (loginPasswordBean != null && loginPasswordBean.getData() != null) {
                    // Saves the returned name for the HR registration screens; both branches store
                    // an empty string when the name is null or empty, and the name otherwise.
                    SharedPreferences.Editor edit = getSharedPreferences("newHrRegisterSaveNameSP", Context.MODE_PRIVATE).edit();
                    if (loginPasswordBean.getData().getName() == null) {
                        edit.putString("HrRegisterName", loginPasswordBean.getData().getName() != null ? loginPasswordBean.getData().getName() : "");
                    } else {
                        edit.putString("HrRegisterName", !loginPasswordBean.getData().getName().isEmpty() ? loginPasswordBean.getData().getName() : "");
                    }
                    edit.apply();

                    if (loginPasswordBean.getData().getLoginType() == 3) {
                        if (!TextUtils.isEmpty(loginPasswordBean.getData().getOpenId())) {
                            LoginBindPhoneActivity.launchActivity(LoginOtherWayActivity.this, BIND_PHONE_REQUEST_CODE, loginPasswordBean.getData().getOpenId());
                            return;
                        }
                    }

                    LoginAccessTokenBean userAccessTokenBean = new LoginAccessTokenBean();
                    LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                    dataBean.setCreateTime(System.currentTimeMillis());
                    dataBean.setAccessToken(loginPasswordBean.getData().getAccessToken());
                    dataBean.setRefreshToken(loginPasswordBean.getData().getRefreshToken());
                    dataBean.setRefreshTokenExpiresTime(loginPasswordBean.getData().getRefreshTokenExpiresTime());
                    dataBean.setScope(loginPasswordBean.getData().getScope());
                    dataBean.setTokenExpiresTime(loginPasswordBean.getData().getTokenExpiresTime());
                    dataBean.setTokenType(loginPasswordBean.getData().getTokenType());
                    // Marks the saved token as HR and also stores the face-verification,
                    // account-complete and auth-status flags used for routing below.
                    dataBean.setNormalUser(false);
                    dataBean.setFaceIdVerify(loginPasswordBean.getData().isFaceIdVerify());
                    dataBean.setAccountPerfect(loginPasswordBean.getData().isAccountPerfect());
                    dataBean.setAuthStatus(loginPasswordBean.getData().getAuthStatus());
                    userAccessTokenBean.setData(dataBean);
                    SaveUserData.getInstance().saveAccessToken(LoginOtherWayActivity.this, userAccessTokenBean);

                    // Routing order: no face verification goes to the face intro; an incomplete
                    // account or status 0 goes to registration info; status 1 or 3 goes to the
                    // auth result screen; only status 2 loads company data. Any other status
                    // leaves this screen open with loading hidden.
                    if (!loginPasswordBean.getData().isFaceIdVerify()) {
                        finish();
                        HrFacingIntroActivity.launchActivity(LoginOtherWayActivity.this, -1);
                    } else {
                        if (!loginPasswordBean.getData().isAccountPerfect()) {
                            finish();
                            HrRegisterInfoActivity.launchActivity(LoginOtherWayActivity.this, -1);
                        } else {
                            if (loginPasswordBean.getData().getAuthStatus() == 0) {
                                finish();
                                HrRegisterInfoActivity.launchActivity(LoginOtherWayActivity.this, -1);
                            } else if (loginPasswordBean.getData().getAuthStatus() == 1 || loginPasswordBean.getData().getAuthStatus() == 3) {
                                finish();
                                HrRegisterAuthResultActivity.launchActivity(LoginOtherWayActivity.this, -1);

                            } else if (loginPasswordBean.getData().getAuthStatus() == 2) {
                                loadCompanyUserInfo();
                            }

                        }
                    }


                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean hasHandler) {
                hideLoadingState();
                if (!hasHandler) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });


    }






    /**
     * Loads the enterprise profile for the new token, connects IM with its token, saves the
     * profile, records "b" as the last role and caches the token JSON for HR, registers the push
     * alias and tag, then loads settings.
     */
    private void loadCompanyUserInfo() {


        HashMap<String, Object> mapData = RequestMapData.getUser();
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise", mapData, CompanyBaseUserInfoBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                CompanyBaseUserInfoBean companyBaseUserInfoBean = (CompanyBaseUserInfoBean) object;
                ImUtil.connectImServer(companyBaseUserInfoBean.getData().getIMToken(), () -> {
                });
                SaveUserData.getInstance().saveUserInfo(LoginOtherWayActivity.this, companyBaseUserInfoBean);
                // Writing "b" here is what makes the next password or WeChat login on this device
                // use the HR request.
                SpUtil.getInstance(LoginOtherWayActivity.this).saveString(LAST_TIME_LOGIN_KEY, LAST_LOGIN_TYPE_B);
                if (SaveUserData.getInstance().getAccessToken(LoginOtherWayActivity.this) != null) {
                    SpUtil.getInstance(LoginOtherWayActivity.this).saveString("last_time_b_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(LoginOtherWayActivity.this)));
                }
                PushHelper.setAliasUid(LoginOtherWayActivity.this, false);
                PushHelper.addTagHrOrUser(LoginOtherWayActivity.this, false);
                loadCompanySetData();



            }

            @Override
            public void onFail(int errCode, String errMsg, boolean hasHandler) {
                if (!hasHandler) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }





    /**
     * Stores the HR settings when the response carries data and opens the company main screen; a
     * failed request still opens it, so settings never block entry.
     */
    private void loadCompanySetData() {

        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData", null, CmpGetSetData.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                CmpGetSetData setDataBean = (CmpGetSetData) object;
                // A success response without data neither stores settings nor navigates, leaving
                // this screen open.
                if (setDataBean != null && setDataBean.getData() != null) {
                    SaveUserData.saveSetDataBeanB(LoginOtherWayActivity.this, setDataBean.getData());
                    enterCompanyMain();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean hasHandler) {
                enterCompanyMain();
            }
        });
    }
    @BindView(R.id.hr_service_license)
    TextView hr_service_license;

    /**
     * Opens the company main tab screen and closes the login screen, which ends the HR flow.
     */
    private void enterCompanyMain() {

        MainIndexCompanyTabActivity.launchActivity(this, -1, false, 0);
        finish();
    }

    /**
     * Loads the personal user profile, saves it, records "c" as the last role, caches the token
     * JSON under the user key, connects IM, then loads user settings.
     */
    private void loadNormalUserInfo() {
        HashMap<String, Object> mapData = RequestMapData.getUser();
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUser", mapData, UserBaseInfo.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                UserBaseInfo userBaseInfo = (UserBaseInfo) object;
                if (userBaseInfo != null && userBaseInfo.getData() != null) {

                    SaveUserData.getInstance().saveUserInfo(LoginOtherWayActivity.this, userBaseInfo);
                    // Storing "c" makes later logins on this device default to the normal-user
                    // request.
                    SpUtil.getInstance(LoginOtherWayActivity.this).saveString(LAST_TIME_LOGIN_KEY, "c");

                    if (SaveUserData.getInstance().getAccessToken(LoginOtherWayActivity.this) != null) {
                        SpUtil.getInstance(LoginOtherWayActivity.this).saveString("last_time_c_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(LoginOtherWayActivity.this)));

                    }

                    ImUtil.connectImServer(userBaseInfo.getData().getIMToken(), () -> {
                    });

                    // The profile is passed along only to be handed to enterNormalMain once
                    // settings finish.
                    loadNormalUserSetData(userBaseInfo);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean hasHandler) {
                if (!hasHandler) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }

    /**
     * Mirrors loadCompanySetData for users: data is saved when present, and both success and
     * failure open the user main screen, except a success with no data, which stays here.
     */
    private void loadNormalUserSetData(UserBaseInfo userBaseInfo) {
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", RequestMapData.singleMap(), NorGetSetData.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                NorGetSetData setDataBean = (NorGetSetData) object;
                if (setDataBean != null && setDataBean.getData() != null) {
                    SaveUserData.saveSetDataBeanC(LoginOtherWayActivity.this, setDataBean.getData());
                    enterNormalMain(userBaseInfo);


                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean hasHandler) {
                enterNormalMain(userBaseInfo);
            }
        });
    }

    /**
     * Opens the user main tab screen and closes this one; the profile argument is accepted but not
     * read here.
     */
    private void enterNormalMain(UserBaseInfo userBaseInfo) {
        MainIndexNormalTabActivity.launchActivity(this,-1,0,false);
        finish();
    }



}
