/*
 * Resets a forgotten password with phone number, SMS code and new password. Clicks on the four
 * views all go through onClick. The get-code button first asks the server whether the phone number
 * has an account and only then requests an SMS, starting a 60-second countdown that disables the
 * button. The finish button checks all three fields and sends the reset request; success closes
 * the screen.
 */
package cn.telveza.recruit.ui.comm.newLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.AccountExistBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.login.LoginHelper;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.utils.Md5Utils;

import java.util.HashMap;

/**
 * 忘记密码：手机号 + 短信验证码 + 新密码，重置后回到登录页用新密码登录
 */
public class LoginForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_icon_iv)
    ImageView back_icon_iv;
    @BindView(R.id.forget_input_phone_et)
    EditText forget_input_phone_et;
    @BindView(R.id.input_code_et)
    EditText input_code_et;
    @BindView(R.id.input_password_et)
    EditText input_password_et;
    @BindView(R.id.login_eye_iv)
    ImageView login_eye_iv;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.finish_tv)
    TextView finish_tv;

    /**
     * False shows the password masked; flipped by each tap on the eye icon.
     */
    private boolean passwordVisible;
    /**
     * Kept so onDestroy can cancel a countdown still running.
     */
    private CountDownTimer countDownTimer;

    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode) {
        Intent intent = new Intent(activity, LoginForgetPasswordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_forget_password;
    }

    @Override
    protected void initUi() {
        super.initUi();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        back_icon_iv.setOnClickListener(this);
        get_code_tv.setOnClickListener(this);
        login_eye_iv.setOnClickListener(this);
        finish_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that SystemWrapperUtil.isFastClick reports as too quick are dropped for every
        // view here.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_icon_iv:
                finish();
                break;
            case R.id.get_code_tv:
                String phoneNo = forget_input_phone_et.getText().toString().trim();
                // Both phone checks must pass before any request is made.
                if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true)
                        && LoginHelper.getInstance().checkPhoneNoValid(phoneNo, true)) {
                    checkAccountThenSendCode(phoneNo);
                }
                break;
            case R.id.login_eye_iv:
                togglePasswordVisibility();
                break;
            case R.id.finish_tv:
                resetPassword();
                break;
        }
    }

    /**
     * 只给已注册的账号发送验证码
     */
    private void checkAccountThenSendCode(String phoneNo) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("LoginName", phoneNo);
        requestData("NoahAccredit/Account/IsAccountExist", map, AccountExistBean.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                AccountExistBean bean = (AccountExistBean) object;
                // A null response, null data or a false isExist all end with the "not registered"
                // toast and send no code.
                if (bean == null || bean.getData() == null || !bean.getData().isExist()) {
                    ToastUtils.showToastShort("账号不存在，请先注册");
                } else {
                    KeyboardUtils.hideSoftInput(forget_input_phone_et);
                    sendVerifyCode(phoneNo);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    private void sendVerifyCode(String phoneNo) {
        // The countdown starts before the SMS request, so the button stays disabled for 60 s even
        // when sending fails.
        startCountDown();
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("TelePhone", phoneNo);
        requestData("NoahAccredit/OpenService/V1/General/SendVerifyCode", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastShort("发送成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    private void startCountDown() {
        get_code_tv.setEnabled(false);
        // Counts down 60 s, ticking about every second.
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long restTime) {
                // Integer division gives whole seconds, e.g. 59 900 ms remaining shows "59s".
                get_code_tv.setText(restTime / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so a new code can be requested.
                get_code_tv.setText("获取验证码");
                get_code_tv.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    private void resetPassword() {
        String phoneNo = forget_input_phone_et.getText().toString().trim();
        String code = input_code_et.getText().toString().trim();
        String password = input_password_et.getText().toString().trim();
        // Checks stop at the first field that fails, in the order phone, code, password.
        if (!LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true)
                || !LoginHelper.getInstance().checkValidCodeValid(code, true)
                || !LoginHelper.getInstance().checkPasswordValid(password, true)) {
            return;
        }
        // A password that passes checkPasswordValid is still refused here unless
        // StringUtil.mustLetterConcatDigit accepts it.
        if (!StringUtil.mustLetterConcatDigit(password)) {
            ToastUtils.showToastShort("请输入6-16位的数字和字母组合");
            return;
        }
        KeyboardUtils.hideSoftInput(input_password_et);
        // Disabled while the request runs so a second tap cannot send another reset; both
        // callbacks enable it again.
        finish_tv.setEnabled(false);
        statusLayoutLoading();

        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("LoginName", phoneNo);
        map.put("AuthCode", code);
        // 与登录一致，密码以MD5发送
        map.put("PassWord", Md5Utils.getMD5(password));
        requestData("NoahAccredit/Account/ResetPassword", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                finish_tv.setEnabled(true);
                ToastUtils.showToastShort("密码重置成功");
                // Closing returns to the screen that launched this one.
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                statusLayoutHidden();
                finish_tv.setEnabled(true);
                // Unlike the other requests here, any non-empty error message is shown, whether or
                // not it was already handled elsewhere.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        // Changing the input type can move the cursor, so the selection end is read first and
        // restored after; it is -1 when the field has no selection, which the check below skips.
        int selection = input_password_et.getSelectionEnd();
        if (passwordVisible) {
            input_password_et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            login_eye_iv.setImageResource(R.mipmap.login_eye_open);
        } else {
            input_password_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            login_eye_iv.setImageResource(R.mipmap.login_eye_close);
        }
        if (selection >= 0) {
            input_password_et.setSelection(selection);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops the timer so its callbacks no longer touch this screen's views after it is
            // destroyed.
            countDownTimer.cancel();
        }
    }
}
