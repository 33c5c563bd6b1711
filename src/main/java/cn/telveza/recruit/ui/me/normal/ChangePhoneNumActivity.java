/*
 * Lets the user rebind the account's login phone number. On start it requests the user's set data
 * and shows the current login name. Tapping get-code checks the new number, sends a verification
 * code and starts a one-minute countdown with the button disabled. Tapping OK posts the new number
 * together with the code. All three requests go through the base requestData, and their responses
 * come back to onRequestSuccess, which tells them apart by URL; a successful rebind closes the
 * screen.
 */
package cn.telveza.recruit.ui.me.normal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserSetDataBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

/**
 * @desc :换绑手机号
 */
public class ChangePhoneNumActivity extends BaseActivity {


    @BindView(R.id.tv_phoneNumberInfo)
    TextView tvPhoneNumberInfo;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ed_newPhone)
    EditText edNewPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    /**
     * Countdown for the get-code button, created on each valid code request and cancelled in
     * onDestroy so it does not keep ticking against a destroyed activity.
     */
    private ChangePhoneNumCountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_phone, false);
        loadUserInfo();
    }

    private void loadUserInfo() {
        Map<String, Object> params = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData", params,
                UserSetDataBean.class, "");
    }

    /**
     * Dispatches on the request URL, so these strings must match the ones passed to requestData
     * exactly. A response from any other URL is silently ignored.
     */
    @Override
    protected void onRequestSuccess(Object t, String url) {
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData")) {
            UserSetDataBean userSetDataBean = (UserSetDataBean) t;
            tvPhoneNumberInfo.setText(userSetDataBean.getData().getLoginName());
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode")) {
            ToastUtils.showToastLong("发送成功");
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/ChangeLoginName")) {
            ToastUtils.showToastLong("绑定成功");
            finish();
        }
    }

    @Override
    protected void onRequestFail(String msg, String url) {
        // Keeps the base failure handling, then also shows the server's message as a long toast.
        super.onRequestFail(msg, url);
        ToastUtils.showToastLong(msg);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * One handler for both clickable views; the generated binding attaches a listener to each view
     * that routes the click here.
     */
    @OnClick({R.id.tv_getCode, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                startCodeCountdown();
                break;
            case R.id.btn_ok:
                // Raw field text is passed untrimmed; all validation happens inside
                // changePhoneNumber.
                changePhoneNumber(edNewPhone.getText().toString(), edCode.getText().toString());
                break;
        }
    }

    private void startCodeCountdown() {
        String phone = edNewPhone.getText().toString();
        // Requires exactly 11 characters. A 10-character entry is rejected with a toast, and
        // neither the request nor the countdown starts.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("请正确填写手机号码");
            return;
        }
        sendVerifyCode(phone);
        // Disabled before the timer starts so a second tap cannot send another code. The timer
        // gets 60 * 1000 = 60000 ms with 1000 ms ticks, which is about 60 updates.
        tvGetCode.setEnabled(false);
        timer = new ChangePhoneNumCountDownTimer(this, 60 * 1000, 1000);
        timer.start();
    }

    private void sendVerifyCode(String phone) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("TelePhone", phone);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode", params,
                BaseJsonBean.class, "");
    }

    /**
     * Returns without a toast when the phone is empty, when it is not 11 characters long, or when
     * the code is empty. The request carrying TelePhone and VerifyCode is sent only after all
     * three checks pass.
     */
    private void changePhoneNumber(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (phone.length() != 11) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            return;
        }

        Map<String, Object> params = RequestMapData.singleMap();
        params.put("TelePhone", phone);
        params.put("VerifyCode", code);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/ChangeLoginName", params,
                BaseJsonBean.class, "");
    }
}
