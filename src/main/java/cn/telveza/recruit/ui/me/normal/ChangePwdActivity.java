/*
 * Resets the login password through an SMS code sent to the account's current phone. On start it
 * loads the user's set data, shows the phone number and remembers it in loginPhone. Get-code sends
 * a code to that number and starts a one-minute countdown. The eye icon toggles whether the
 * password field is masked. OK validates the code and the password, hashes the password with MD5
 * and posts it together with the phone. Responses are routed by URL in onRequestSuccess, and a
 * successful reset closes the screen.
 */
package cn.telveza.recruit.ui.me.normal;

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
import cn.telveza.recruit.bean.UserSetDataBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.MD5Util;
import cn.telveza.recruit.util.ToastUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.top_word_tv)
    TextView topWordTv;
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
    @BindView(R.id.btn_ok)
    Button btnOk;


    /**
     * Set only when GetSetData succeeds. Until then it is null, and both the get-code path and the
     * reset path stop with a toast.
     */
    private String loginPhone;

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

    private void loadUserInfo() {
        Map<String, Object> params = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData", params,
                UserSetDataBean.class, "");
    }

    @Override
    protected void onRequestSuccess(Object t, String url) {
        // Each branch matches one URL passed to requestData; a response for any other URL is
        // ignored.
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData")) {
            UserSetDataBean userSetDataBean = (UserSetDataBean) t;
            tvPhoneNumberInfo.setText("当前手机号：" + userSetDataBean.getData().getLoginName());
            loginPhone = userSetDataBean.getData().getLoginName();
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode")) {
            ToastUtils.showToastLong("发送成功");
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/ResetUserPassWord")) {
            ToastUtils.showToastLong("绑定成功");
            finish();
        }
    }

    @Override
    protected void onRequestFail(String msg, String url) {
        // Shows the server's message as a long toast for any failed request.
        ToastUtils.showToastLong(msg);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown before the activity is torn down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_getCode, R.id.btn_ok, R.id.to_see_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                startCodeCountdown();
                break;
            case R.id.btn_ok:
                // edPhoneCode supplies the verification code, and edCode supplies the new
                // password, which is trimmed of surrounding spaces.
                resetPassword(edPhoneCode.getText().toString(), edCode.getText().toString().trim());
                break;
            case R.id.to_see_iv:
                // passwordVisible starts false, so the first tap unmasks the field and swaps the
                // icon, and the next tap masks it again.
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
     * Masking state of the password field; false by default, so the field starts masked.
     */
    boolean passwordVisible;

    private ChangePwdCountDownTimer timer;

    private void startCodeCountdown() {
        // The code always goes to the phone loaded from the server, never to a number the user
        // types.
        String phone = loginPhone;
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("请正确填写手机号码");
            return;
        }
        sendVerifyCode(phone);
        tvGetCode.setEnabled(false);
        // Cancels a previous countdown before replacing it, so only one timer drives the button at
        // a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new ChangePwdCountDownTimer(this, 60 * 1000, 1000);
        timer.start();
    }

    private void sendVerifyCode(String phone) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("TelePhone", phone);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode", params,
                BaseJsonBean.class, "");
    }

    /**
     * Checks run in the order phone, code, password, format, and each failure stops with its own
     * toast. For example, an empty code with a valid phone shows the code toast, and the password
     * is never examined.
     */
    private void resetPassword(String code, String password) {
        String phone = loginPhone;
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastLong("请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastLong("请填写密码");
            return;
        }
        // 8-24 letters and digits, not only digits and not only letters
        if (TextUtils.isEmpty(password) || !password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,24}$")) {
            // Examples: "abc12345" passes; "12345678" fails as digits only; "abcdefgh" fails as
            // letters only; "abc123" fails because it is shorter than 8.
            ToastUtils.showToastLong("密码格式不正确");
            return;
        }
        String passwordDigest;
        try {
            // Only the 32-character MD5 digest of the password is put in the request. If the
            // algorithm is unavailable, the method aborts with a toast and nothing is sent.
            passwordDigest = MD5Util.get32MD5(password);
        } catch (NoSuchAlgorithmException e) {
            ToastUtils.showToastLong("密码处理失败");
            return;
        }
        Map<String, Object> params = RequestMapData.singleMap();
        // LoginName is the phone loaded from GetSetData, not anything typed on this screen.
        params.put("LoginName", phone);
        params.put("AuthCode", code);
        params.put("PassWord", passwordDigest);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/ResetUserPassWord", params,
                BaseJsonBean.class, "");
    }
}
