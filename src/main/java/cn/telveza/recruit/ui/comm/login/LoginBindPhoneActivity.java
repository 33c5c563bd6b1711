/*
 * Screen for linking a phone number to an openId passed in by the caller. The user types a number;
 * once it reaches eleven characters the code button is enabled. Tapping it runs local checks, then
 * asks the server whether the number already has an account. For an unregistered number the code
 * is sent and LoginInputVerifyCodeActivity is started with the number and openId. A second path
 * through VerifyCodeLayout's callbacks can start the same screen after its own send succeeds. When
 * that screen returns RESULT_OK, this one passes RESULT_OK to its caller and finishes.
 */
package cn.telveza.recruit.ui.comm.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.AccountExistBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.BiggerTextSizeTextWatcher;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.VerifyCodeLayout;

import java.util.HashMap;

public class LoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both launch paths use this code, and onActivityResult matches on it, so it must stay the
     * same in all three places.
     */
    private static final int REQUEST_CODE_VERIFY_CODE = 1005;
    /**
     * Read from the launch intent in initUi and only forwarded to the verify-code screen; it is
     * null if the caller passed none.
     */
    private String openId;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.region_spinner)
    Spinner region_spinner;
    @BindView(R.id.get_voice_verify_code_tv)
    TextView get_voice_verify_code_tv;
    @BindView(R.id.get_verify_code_tv)
    TextView get_verify_code_tv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.input_phone_no_et)
    EditText input_phone_no_et;
    @BindView(R.id.verify_code_layout)
    VerifyCodeLayout verify_code_layout;

    /**
     * Started for a result so the caller learns about a completed binding. Under Android's rules,
     * a negative requestCode (the -1 the range allows) behaves like a plain start, so no result
     * would come back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String openId) {
        Intent intent = new Intent(activity, LoginBindPhoneActivity.class);
        intent.putExtra("openId", openId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind_phone_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Pull-to-refresh is turned off; the layout is kept only as a container.
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                // Empty title, so the bar shows only what CommonProvider adds.
                return "";
            }
        });
        input_phone_no_et.addTextChangedListener(new BiggerTextSizeTextWatcher<EditText>(input_phone_no_et));
        input_phone_no_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // trim() only removes outer whitespace. For example, "13800138000" (11 chars)
                // enables the button and "1380013800" (10) disables it. The state changes only on
                // edits, so before the first edit it is whatever the layout sets.
                boolean isPhoneLongEnough = (s != null && s.toString().trim().length() >= 11);
                get_verify_code_tv.setEnabled(isPhoneLongEnough);
            }
        });
        get_verify_code_tv.setOnClickListener(this);
        get_voice_verify_code_tv.setOnClickListener(this);

        // Read before the callbacks are registered, since showSendSuccess forwards it.
        openId = getIntent().getStringExtra("openId");
        verify_code_layout.setJsCallback(new VerifyCodeLayout.JsCallbackAdapter() {
            @Override
            public void onShowPage() {
                // Once the activity is finishing the callback does nothing. Otherwise the work is
                // posted with runOnUiThread, because it touches views and starts an activity.
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(() -> {
                    showPage();
                });
            }

            @Override
            public void onSendSuccess() {
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(() -> {
                    showSendSuccess();
                });
            }

            @Override
            public void onSendError(String msg) {
                if (isFinishing()) {
                    return;
                }
                runOnUiThread(() -> {
                    showSendErrorToast(msg);
                });
            }

            private void showPage() {
                verify_code_layout.setVisible();
            }

            private void showSendSuccess() {
                verify_code_layout.setInvisible();
                ToastUtils.showToastShort("验证码已发送");
                // The selected region is cast to String, so the spinner's items must be Strings or
                // this throws ClassCastException.
                LoginInputVerifyCodeActivity.launchActivity(LoginBindPhoneActivity.this, REQUEST_CODE_VERIFY_CODE, (String) region_spinner.getSelectedItem(), input_phone_no_et.getText().toString().trim(), openId);
            }

            private void showSendErrorToast(String s) {
                verify_code_layout.setInvisible();
                ToastUtils.showToastShort(s);
            }
        });
    }

    /**
     * Left empty because each request here handles its result in its own HttpCallback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the verify-code screen closes this one. A cancel leaves
        // the user here to try again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VERIFY_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastClick(300) flags are dropped, so a quick double tap does not send two
        // existence requests.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.get_verify_code_tv://获取验证码
                String phoneNo = input_phone_no_et.getText().toString().trim();
                checkPhoneNotRegistered(phoneNo, input_phone_no_et);
                break;
            case R.id.get_voice_verify_code_tv://获取语音验证码
                // This branch only validates: an empty or shorter-than-11 number shows a toast,
                // and any other number does nothing here.
                String phoneNumber = input_phone_no_et != null ? input_phone_no_et.getText().toString().trim() : null;
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
                    ToastUtils.showToastShort("请输入有效手机号码");
                }
                break;
        }
    }

    /**
     * 检验手机号是否在平台注册，验证是否合法，验证是否在此平台注册
     *
     * @param phoneNo            手机号码
     * @param phoneNumberEditTxt 手机号码输入框
     */
    private void checkPhoneNotRegistered(final String phoneNo, final EditText phoneNumberEditTxt) {
        //检查手机号是否已注册
        if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true) && LoginHelper.getInstance().checkPhoneNoValid(phoneNo, true)) {
            // The request is built only after both LoginHelper checks pass. If either fails,
            // nothing is sent.
            HashMap<String, Object> map = RequestMapData.singleMap();
            map.put("LoginName", phoneNo);

            requestData("NoahAccredit/Account/IsAccountExist", map, AccountExistBean.class, true, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object object, String tag) {
                    AccountExistBean bean = (AccountExistBean) object;
                    // Only an explicit "not exist" answer sends a code. A null bean or null data
                    // falls to the else branch and is shown as already registered.
                    if (bean != null && bean.getData() != null && !bean.getData().isExist()) {
                        sendVerifyCode(phoneNo);
                        KeyboardUtils.hideSoftInput(phoneNumberEditTxt);
                    } else {
                        DialogUtil.showTwoBtnDialog(LoginBindPhoneActivity.this,
                                "友情提示",
                                "此号码已注册，快去登陆吧",
                                "直接去登录",
                                "取消",
                                new TwoBtnDialogListener.Adapter() {
                                    @Override
                                    public void positive() {
                                        // Finishing without setResult leaves the default
                                        // RESULT_CANCELED for the caller, which then handles the
                                        // login itself.
                                        finish();
                                    }
                                });
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    // When the failure was already handled centrally, the toast is skipped to
                    // avoid a second message.
                    if (!unifiedHandled) {
                        ToastUtils.showToastShort(errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Sends the code for phoneNo and, on success, opens the verify screen. It is only called after
     * the number was found to be unregistered.
     */
    void sendVerifyCode(String phoneNo) {
        //异步调用发送验证码接口
        HashMap<String, Object> map = RequestMapData.singleMap();
        // The server expects the key "TelePhone" here, unlike "LoginName" in the existence check.
        map.put("TelePhone", phoneNo);
        requestData("NoahAccredit/OpenService/V1/General/SendVerifyCode", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // The status layout is hidden on both success and failure, so it never stays shown
                // after the request ends.
                statusLayoutHidden();
                // The next screen reads the number again from the input field rather than using
                // phoneNo. The passed number is therefore whatever the field holds when the
                // response arrives.
                ToastUtils.showToastShort("验证码已发送");
                //启动
                LoginInputVerifyCodeActivity.launchActivity(LoginBindPhoneActivity.this, REQUEST_CODE_VERIFY_CODE, (String) region_spinner.getSelectedItem(), input_phone_no_et.getText().toString().trim(), openId);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                statusLayoutHidden();
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

}
