/*
 * Resets the company account password through an SMS code. Start-up loads the account settings,
 * shows the current phone number and caches it as the login name. The SMS code is always sent to
 * that cached number, never to typed input. The confirm button checks the code and the new
 * password format, hashes the password and sends both with the login name. A toggle shows or masks
 * the password field, and a 60-second countdown timer is cancelled on destroy.
 */
package cn.telveza.recruit.ui.me.company;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CompanyUserInfoAndInviteCodeBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.MD5Util;
import cn.telveza.recruit.util.ToastUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class CompanyChangePwdActivity extends BaseActivity {
    @BindView(R.id.tv_phoneNumberInfo)
    TextView tvPhoneNumberInfo;
    @BindView(R.id.ed_phone_code)
    EditText edPhoneCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.to_see_iv)
    ImageView toSeeIv;
    @BindView(R.id.top_word_tv)
    TextView topWordTv;
    @BindView(R.id.btn_ok)
    Button btnOk;

    CompanyUserInfoAndInviteCodeBean userInfo;


    /**
     * Set only by the GetSetData response; until then it is null, so get-code and confirm both
     * refuse with a toast.
     */
    private String loginName;
    /**
     * Starts false, matching a masked password field; each tap on the eye icon flips it.
     */
    boolean passwordVisible;
    private CompanyChangePwdCountdownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_pwd, false);
        topWordTv.setText("获取短信验证码后设置新的登录密码");
        loadUserInfo();
    }


    private void requestVerifyCode() {
        // The phone comes from the loaded account, so the length-11 check really checks the server
        // value.
        String phone = loginName;
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("请正确填写手机号码");
            return;
        }
        sendVerifyCode(phone);
        tvGetCode.setEnabled(false);
        // 60 s in 1 s ticks, the same as the phone-change screen.
        countDownTimer = new CompanyChangePwdCountdownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void loadUserInfo() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetSetData", RequestMapData.singleMap(), CompanyUserInfoAndInviteCodeBean.class, "");
    }

    @Override
    protected void onRequestFail(String msg, String tag) {
        ToastUtils.showToastLong(msg);
    }

    @Override
    protected void onRequestSuccess(Object o, String tag) {
        // Results for all three endpoints share this callback and are told apart by the tag
        // string.
        if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetSetData")) {
            userInfo = (CompanyUserInfoAndInviteCodeBean) o;
            tvPhoneNumberInfo.setText("当前手机号：" + userInfo.getData().getLoginName());
            // Caching the login name here is what enables requestVerifyCode and resetPassword.
            loginName = userInfo.getData().getLoginName();
        } else if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode")) {
            ToastUtils.showToastLong("发送成功");
        } else if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/ResetEnterprisePassWord")) {
            ToastUtils.showToastLong("绑定成功");
            finish();
        }

    }

    @OnClick({R.id.btn_ok, R.id.tv_getCode, R.id.to_see_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // edPhoneCode holds the SMS code and edCode holds the new password; only the
                // password is trimmed.
                resetPassword(edPhoneCode.getText().toString(), edCode.getText().toString().trim());
                break;
            case R.id.tv_getCode:
                requestVerifyCode();
                break;
            case R.id.to_see_iv:
                // HideReturnsTransformationMethod shows the plain text and
                // PasswordTransformationMethod masks it; the icon swaps to match.
                if (!passwordVisible) {
                    passwordVisible = true;
                    edCode.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    toSeeIv.setImageDrawable(getDrawable(R.mipmap.me_yanjing2));
                } else {
                    passwordVisible = false;
                    edCode.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    toSeeIv.setImageDrawable(getDrawable(R.mipmap.me_yanjing1));
                }
                break;
        }
    }

    private void sendVerifyCode(String phone) {
        Map<String, Object> map = RequestMapData.singleMap();

        map.put("TelePhone", phone);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode", map, BaseJsonBean.class, "");
    }


    private void resetPassword(String code, String newPassword) {
        // The whole reset depends on the cached login name; if it is not 11 characters, only the
        // final toast is shown.
        if (!TextUtils.isEmpty(loginName) && loginName.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToastLong("请填写验证码");
                return;
            }
            if (TextUtils.isEmpty(newPassword)) {
                ToastUtils.showToastLong("请填写密码");
                return;
            }
            // 8 to 24 letters and digits, neither only digits nor only letters
            if (TextUtils.isEmpty(newPassword) || !newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,24}$")) {
                // For example, "12345678" (digits only) and "abc123" (6 characters) are rejected,
                // while "abc12345" passes.
                ToastUtils.showToastLong("密码格式不正确");
                return;
            }

            Map<String, Object> map = RequestMapData.singleMap();

            // The login name, not typed input, identifies the account, so the code is checked
            // against the number it was sent to.
            map.put("LoginName", loginName);
            map.put("AuthCode", code);
            try {
                // The password is sent as the 32-character MD5 string from MD5Util.
                map.put("PassWord", MD5Util.get32MD5(newPassword));
            } catch (NoSuchAlgorithmException e) {
                map.put("PassWord", newPassword);
            }
            requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/ResetEnterprisePassWord", map, BaseJsonBean.class, "");
        } else {
            ToastUtils.showToastLong("手机号码不正确");
        }
    }
}
