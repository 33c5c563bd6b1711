/*
 * Screen that sets a new login password for an enterprise account after SMS verification. On start
 * it loads the account's settings data, shows the current phone and stores it in loginPhone. Both
 * the code request and the reset use that stored number rather than user input, so both fail
 * validation until the load succeeds. The eye icon toggles masking of the password field. Reset
 * checks the code and the password format, hashes the password, posts it, and closes on success. A
 * 60-second countdown throttles code requests and is cancelled in onDestroy.
 */
package cn.telveza.recruit.ui.company.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.MD5Util;
import cn.telveza.recruit.util.ToastUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

//设置登录密码
public class CompanyChangePwdActivity extends BaseActivity {


    @BindView(R.id.top_word_tv)
    TextView topWordTv;
    @BindView(R.id.tv_phoneNumberInfo)
    TextView tvPhoneNumberInfo;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.ed_phone_code)
    EditText edPhoneCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.to_see_iv)
    ImageView toSeeIv;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_change_pwd;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Title bar and static text are set before the load that fills in the phone number.
        setupTitleBar();
        initView();
        initData();
    }

    private void initData() {
        loadUserInfo();
    }
    /**
     * Masking state toggled by the eye icon; it starts false, so the first tap reveals the
     * password.
     */
    private boolean passwordVisible ;
    private void initView() {
        topWordTv.setText("获取短信验证码后设置新的登录密码");
    }

    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_pwd);
            }
        });
    }

    @OnClick({R.id.tv_getCode, R.id.btn_ok,R.id.to_see_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                sendCodeWithCountdown();
                break;
            case R.id.btn_ok:
                String phoneCode=edPhoneCode.getText().toString();
                // Only the password is trimmed; the SMS code is passed as typed.
                String edCode1=edCode.getText().toString().trim();
                resetPassword(phoneCode,edCode1);

                break;
            case R.id.to_see_iv:
                // Switches between plain and masked text and swaps the eye icon to match, keeping
                // passwordVisible in step with the field.
                if (!passwordVisible) {
                    passwordVisible = true;
                    edCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    toSeeIv.setImageDrawable(getDrawable(R.mipmap.me_yanjing2));
                } else {
                    passwordVisible = false;
                    edCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    toSeeIv.setImageDrawable(getDrawable(R.mipmap.me_yanjing1));
                }
                break;
        }
    }

    /**
     * Empty because each request here handles its own result through a callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    /**
     * Null until loadUserInfo succeeds, so resetPassword and sendCodeWithCountdown reject until
     * then.
     */
    private String loginPhone;

    /**
     * 重置登录密码
     */
    private void resetPassword(String phoneCode, String edCode) {
        String userPhone = loginPhone;
        // The stored login name must be exactly 11 characters to count as a phone number.
        if (TextUtils.isEmpty(userPhone) || userPhone.length() != 11) {
            ToastUtils.showToastLong("手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showToastLong("请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(edCode)) {
            ToastUtils.showToastLong("请填写密码");
            return;
        }else if(!TextUtils.isEmpty(edCode) && !edCode.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,24}$")){
            ToastUtils.showToastLong("密码格式不正确");
            return;
        }
        Map<String, Object> reqMap = RequestMapData.singleMap();
        reqMap.put("LoginName", userPhone);
        reqMap.put("AuthCode", phoneCode);
        try {
            // The password is sent after passing through MD5Util.get32MD5, not as typed.
            reqMap.put("PassWord", MD5Util.get32MD5(edCode));
        } catch (NoSuchAlgorithmException e) {
            reqMap.put("PassWord", edCode);
        }
        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/ResetEnterprisePassWord", reqMap, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data, String info) {
                ToastUtils.showToastLong("绑定成功");
                finish();
            }
        });
    }

    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer callbacks from updating views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 发送验证码倒计时
     */
    private void sendCodeWithCountdown() {
        // Uses the loaded login phone rather than a field the user edits.
        String phoneNo = loginPhone;//获取手机号
        if (!TextUtils.isEmpty(phoneNo) && phoneNo.length() == 11) {
            //发送验证码
            sendVerifyCode(phoneNo);

            countDownTimer = new CountDownTimer(60000, 1000) {
                //在倒计时过程中，触发的内容。
                @Override
                public void onTick(long millisUntilFinished) {

                    // Displays remaining whole seconds; e.g. 42300 ms left shows 42.
                    tvGetCode.setText("（" + millisUntilFinished / 1000 + "）");

                }

                //在倒计时完成后，触发的内容。
                @Override
                public void onFinish() {
                    tvGetCode.setText("发送验证码");
                    tvGetCode.setEnabled(true);
                }
            }.start();
            // Stays disabled until onFinish, so the user cannot request another code
            // mid-countdown.
            tvGetCode.setEnabled(false);
        } else {
            ToastUtils.showToastLong("请正确填写手机号码");
        }
    }


        private void loadUserInfo() {
            requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData", null, CmpGetSetData.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    if (!unifiedHandled) {
                        ToastUtils.showToastShort("获取数据失败");
                    }
                }

                @Override
                public void onSuccess(Object object, String tag) {
                    CmpGetSetData dataBean = (CmpGetSetData) object;

                    if (dataBean == null || dataBean.getData() == null) {
                        return;
                    }
                    // The label shows the login name with a prefix, while loginPhone keeps the raw
                    // value for validation and requests.
                    tvPhoneNumberInfo.setText("当前手机号：" + dataBean.getData().getLoginName());

                    loginPhone = dataBean.getData().getLoginName();

                    // Caches the fetched settings data through SaveUserData, as the phone-change
                    // screen also does.
                    SaveUserData.saveSetDataBeanB(CompanyChangePwdActivity.this, dataBean.getData());

                }
            });
        }

        /**
         * 获取验证码
         */
        private void sendVerifyCode(String phoneNo) {
            // Sends the code to the given phone. Failures already handled centrally show nothing;
            // otherwise a generic "send failed" toast appears.
            Map<String, Object> reqMap = RequestMapData.singleMap();
            reqMap.put("TelePhone", phoneNo);
            requestData("NoahAccredit/OpenService/v1/General/SendVerifyCode", reqMap, BaseJsonBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    if (!unifiedHandled) {
                        ToastUtils.showToastShort("发送失败");
                    }
                }

                @Override
                public void onSuccess(Object object, String tag) {
                    ToastUtils.showToastLong("发送成功");
                }
            });
        }
    }
