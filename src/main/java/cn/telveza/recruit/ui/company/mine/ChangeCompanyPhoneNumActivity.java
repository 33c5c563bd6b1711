/*
 * Screen that replaces the enterprise account's login phone number. On start it fetches the
 * account's settings data, shows the current login name and caches that data. The get-code control
 * checks the typed new number, asks the server for an SMS code and starts a 60-second countdown
 * that keeps the control disabled. OK checks the number and code and posts them to the
 * change-login-name endpoint. On success it refreshes the stored access token with its refresh
 * token, then closes. The countdown timer is held in a field so onDestroy can cancel it.
 */
package cn.telveza.recruit.ui.company.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

//修改企业手机号
public class ChangeCompanyPhoneNumActivity extends BaseActivity {


    @BindView(R.id.tv_phoneNumberInfo)
    TextView tvPhoneNumberInfo;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ed_newPhone)
    EditText edNewPhone;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.ed_code)
    EditText edCode;

    /**
     * Replaced each time a code request passes validation; kept only so onDestroy can cancel the
     * running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_mod_phoneno;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Sets up the title bar before the network load starts.
        setupTitleBar();
        initData();
    }

    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_phone);
            }
        });
    }

    private void initData() {
        loadCompanyData();
    }

    /**
     * Reached through the generated binding's debouncing listeners, so both views share this
     * single dispatcher keyed on view id.
     */
    @OnClick({R.id.tv_getCode, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                sendCodeWithCountdown();
                break;
            case R.id.btn_ok:
                // Both values are read untrimmed, so stray spaces count toward the 11-character
                // length check in submitNewPhone.
                String ed_code = edCode.getText().toString();
                String ed_newPhone = edNewPhone.getText().toString();
                submitNewPhone(ed_newPhone,ed_code);
                break;
        }
    }

    /**
     * Left empty because every request on this screen passes its own callback and handles the
     * result there.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the get-code view after the screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void submitNewPhone(String ed_newPhone, String ed_code) {
        // Only the length is checked, not that the characters are digits; e.g. a 10-character
        // entry shows the wrong-length toast before the code is looked at. The code is only
        // checked for being non-empty.
        if (!TextUtils.isEmpty(ed_newPhone) && ed_newPhone.length() == 11) {
            if (TextUtils.isEmpty(ed_code)) {
                ToastUtils.showToastShort("验证码不能为空");
                return;
            }
        } else{
            ToastUtils.showToastShort("手机号位数不对");
            return;
        }
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("TelePhone", ed_newPhone);
        map.put("VerifyCode", ed_code);
        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/ChangeLoginName", map, BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                if (!isHandled) {
                    // Error code -3001 gets a fixed "number already registered" message; any other
                    // failure not handled centrally shows the server's message.
                    if (code == -3001) {
                        ToastUtils.showToastShort("该手机号码已被注册");
                        return;
                    }
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object data, String info) {
                ToastUtils.showToastLong("修改成功");
                // The activity is not closed here; closing happens in the token refresh callback,
                // or not at all if no refresh token is stored.
                refreshTokenAndFinish();
            }
        });
    }

    /**
     * 发送验证码倒计时
     */
    private void sendCodeWithCountdown() {
        String ed_newPhone = edNewPhone.getText().toString();//获取手机号
        // Same 11-character rule as submit. The code request is sent before the timer starts, and
        // the countdown runs whether or not that request succeeds.
        if (!TextUtils.isEmpty(ed_newPhone) && ed_newPhone.length() == 11) {
            //发送验证码
            sendVerifyCode(ed_newPhone);
            //定义一个倒计时（60秒）
            countDownTimer = new CountDownTimer(60000, 1000) {
                //在倒计时过程中，触发的内容。
                @Override
                public void onTick(long millisUntilFinished) {

                    // Shows whole seconds left, truncated; e.g. 59500 ms remaining displays 59.
                    tvGetCode.setText("（" + millisUntilFinished/1000 + "）");

                }

                //在倒计时完成后，触发的内容。
                @Override
                public void onFinish() {
                    tvGetCode.setText("发送验证码");
                    tvGetCode.setEnabled(true);
                }
            }.start();
            // Disabled right after starting, so further taps are blocked until onFinish re-enables
            // the control.
            tvGetCode.setEnabled(false);
        } else {
            ToastUtils.showToastLong("请正确填写手机号码");
        }
    }

    /**
     * Without a stored token or refresh token the method returns early, so finish is never called
     * and the screen stays open.
     */
    private void refreshTokenAndFinish() {
        Map<String, Object> reqMap = RequestMapData.singleMap();
        // 刷新Token
        LoginAccessTokenBean accessToken = SaveUserData.getInstance().getAccessToken(this);
        if (accessToken == null || accessToken.getData() == null)
            return;
        String refreshToken = accessToken.getData().getRefreshToken();
        if (TextUtils.isEmpty(refreshToken))
            return;
        reqMap.put("RefreshToken", refreshToken);

        // On failure the user is sent to the login page instead of staying on this screen.
        requestData("NoahAccredit/Account/RefreshToken", reqMap, LoginAccessTokenBean.class, true, 1, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                // 刷新失败 跳转到登录页
                exitToLoginPage(ChangeCompanyPhoneNumActivity.this, true);
            }

            @Override
            public void onSuccess(Object data, String info) {
                LoginAccessTokenBean bean = (LoginAccessTokenBean) data;
                if (bean != null) {
                    // Stamps the new token with the local clock time at which it was received.
                    bean.getData().setCreateTime(System.currentTimeMillis());
                    // Copies locally held flags from the old token into the new one: the
                    // profile-complete flag for normal users; otherwise face verification, account
                    // completeness and auth status.
                    if (SaveUserData.getInstance().isNormalUser()) {
                        bean.getData().setUserPerfect(accessToken.getData().isUserPerfect());
                    } else {
                        bean.getData().setFaceIdVerify(accessToken.getData().isFaceIdVerify());
                        bean.getData().setAccountPerfect(accessToken.getData().isAccountPerfect());
                        bean.getData().setAuthStatus(accessToken.getData().getAuthStatus());
                    }
                    SaveUserData.getInstance().saveAccessToken(ChangeCompanyPhoneNumActivity.this, bean);
                }
                // Runs even when the parsed bean is null, so a successful response always closes
                // the screen.
                finish();
            }
        });
    }


    /**
     * Sends no parameters. A null bean or null data is ignored silently, leaving the phone text as
     * laid out.
     */
    private void loadCompanyData() {
        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData", null, CmpGetSetData.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("获取信息失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                CmpGetSetData dataBean = (CmpGetSetData) object;

                if (dataBean == null || dataBean.getData() == null) {
                    return;
                }

                tvPhoneNumberInfo.setText(dataBean.getData().getLoginName());

                // Caches the fetched settings data through SaveUserData for use outside this
                // screen.
                SaveUserData.saveSetDataBeanB(ChangeCompanyPhoneNumActivity.this, dataBean.getData());

            }
        });
    }


    /**
     * 获取验证码
     */
    private void sendVerifyCode(String phoneNo) {
        // Failures already handled centrally show nothing here; otherwise a generic "send failed"
        // toast appears.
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
