/*
 * Lets the user reset the login password using an SMS code sent to the account's current phone.
 * The phone is never typed in: loadUserInfo fills loginPhone on open, and both the code request
 * and the submit read it. Until that fetch succeeds, both are refused by the 11-character check.
 * On submit, the new password must pass the format rule; it is then replaced by its MD5 digest and
 * sent with the login name and the code. A successful reset closes the screen, and an eye icon
 * toggles whether the password is shown.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.MD5Util;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.tv_phoneNumberInfo)
    TextView tvPhoneNumberInfo;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.top_word_tv)
    TextView topWordTv;
    @BindView(R.id.ed_phone_code)
    EditText edPhoneCode;
    @BindView(R.id.to_see_iv)
    ImageView toSeeIv;

    /**
     * Login name taken from the settings response. It stays null until loadUserInfo succeeds.
     */
    private String loginPhone;
    private CountDownTimer verifyCodeTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating views after the activity is destroyed.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onRequestSuccess(Object result, String actionTag) {

    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ButterKnife.bind(this);
        initTitleBar();
        // initView and initData both rely on the fields bound above.
        initView();
        initData();
    }

    private void initData() {
        loadUserInfo();
    }

    private void initView() {
        topWordTv.setText("获取短信验证码后设置新的登录密码");
    }


    @OnClick({R.id.btn_ok, R.id.tv_getCode, R.id.to_see_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The SMS code is read from edPhoneCode and passed as authCode. edCode holds the
                // new password and is trimmed, so outer spaces are dropped before validation and
                // hashing.
                resetPassword(edPhoneCode.getText().toString(), edCode.getText().toString().trim());
                break;
            case R.id.tv_getCode:
                startVerifyCodeCountdown();
                break;
            case R.id.to_see_iv:
                // passwordVisible starts false, so the first tap shows edCode as plain text with
                // the second eye icon. The next tap masks it again with the first icon.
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
            default:
                break;
        }
    }

    /**
     * Package-private toggle that is read and flipped only in the eye icon's click branch.
     */
    boolean passwordVisible;

    /**
     * 重置登录密码
     */
    private void resetPassword(String authCode, String newPwd) {
        String phone = loginPhone;
        // The checks run in order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("手机号码不正确");
            return;
        } else if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showToastLong("请填写验证码");
            return;
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToastLong("请填写密码");
            return;
        } else if (!TextUtils.isEmpty(newPwd) && !newPwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,24}$")) {
            ToastUtils.showToastLong("密码格式不正确");
            return;
        }

        Map<String, Object> params = RequestMapData.singleMap();
        params.put("LoginName", phone);
        params.put("AuthCode", authCode);
        try {
            // The plain text is overwritten with MD5Util.get32MD5's result, so only that value
            // reaches the PassWord parameter.
            newPwd = MD5Util.get32MD5(newPwd);
        } catch (NoSuchAlgorithmException e) {
            // MD5 不可用时不提交密码
            ToastUtils.showToastShort("修改失败");
            return;
        }
        params.put("PassWord", newPwd);

        requestData("NoahAccredit/OpenService/v1/PersonalUser/ResetUserPassWord", params, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                if (!isHandled) {
                    // Failures not handled upstream show the server's message as is.
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object result, String actionTag) {
                ToastUtils.showToastLong("修改成功");
                // On success the activity closes; the stored token is not refreshed here.
                ChangePwdActivity.this.finish();
            }
        });
    }

    /**
     * 发送验证码倒计时
     */
    private void startVerifyCodeCountdown() {
        // The code goes to the stored login phone, never to typed input, so this is refused until
        // loadUserInfo has succeeded.
        String phone = loginPhone;
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("请正确填写手机号码");
            return;
        }

        // The send is fired without waiting for its reply, so a failed send still locks the button
        // for 60 seconds.
        sendVerifyCode(phone);

        tvGetCode.setEnabled(false);

        // The timer runs 60000 ms in 1000 ms steps, and each tick shows whole seconds left. For
        // example, 5300 ms shows 5. onFinish restores the label and re-enables the button.
        verifyCodeTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("（" + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("发送验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * 获取用户资料
     */
    private void loadUserInfo() {
        Map<String, Object> params = RequestMapData.singleMap();
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", params, NorGetSetData.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                if (!isHandled) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object result, String actionTag) {
                NorGetSetData nor = (NorGetSetData) result;

                if (nor != null && nor.getData() != null) {
                    // The label and loginPhone are set from the same value, so the number shown is
                    // the one codes are sent to.
                    tvPhoneNumberInfo.setText("当前手机号：" + nor.getData().getLoginName());
                    loginPhone = nor.getData().getLoginName();
                    SaveUserData.saveSetDataBeanC(ChangePwdActivity.this, nor.getData());
                }

            }
        });
    }

    private void initTitleBar() {
        // The title comes from a string resource, and no option menus are added.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public String getTitle() {
                return getString(R.string.title_pwd);
            }

            @Override
            public void addOptionMenus(ViewGroup container) {
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(final String phone) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("TelePhone", phone);

        // Both outcomes only show a toast. The failure toast is skipped when the request layer
        // already handled the error.
        requestData("NoahAccredit/OpenService/v1/General/SendVerifyCode", params, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                if (!isHandled) {
                    ToastUtils.showToastShort("发送失败");
                }
            }

            @Override
            public void onSuccess(Object result, String actionTag) {
                ToastUtils.showToastLong("发送成功");
            }
        });
    }

}
