/*
 * Lets a company user change the phone number bound to the account. Start-up loads the account
 * settings and shows the current login name. The get-code button checks the new number, asks the
 * server for an SMS code and disables itself while a 60-second countdown runs. The confirm button
 * sends the number and code. Every request reports back through one success callback and one
 * failure callback, which branch on the tag string matched against endpoint URLs. The countdown
 * timer is cancelled on destroy.
 */
package cn.telveza.recruit.ui.me.company;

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
import cn.telveza.recruit.bean.company.CompanyUserInfoAndInviteCodeBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import java.util.Map;

public class ChangeCompanyPhoneNumActivity extends BaseActivity {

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
     * Holds the settings response cast in onRequestSuccess; it stays null until GetSetData
     * succeeds.
     */
    CompanyUserInfoAndInviteCodeBean userInfo;

    /**
     * A new timer is created on each accepted get-code tap; the field keeps only the latest one so
     * onDestroy can cancel it.
     */
    ChangeCompanyPhoneCountdownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    protected void initUi() {
        // Binding must run first, because loadUserInfo's response and the later clicks write to
        // the bound views.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_phone, false);
        loadUserInfo();
    }


    private void requestVerifyCode() {
        String phone = edNewPhone.getText().toString();
        // Only the length is checked, not the digits: "1380013800" (10 chars) is rejected, while
        // any 11-character text is sent.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("请正确填写手机号码");
            return;
        }
        sendVerifyCode(phone);
        // Disabling before the countdown starts stops a second tap from sending another code
        // during the 60 s.
        tvGetCode.setEnabled(false);
        // 60 * 1000 ms total with 1000 ms ticks gives 60 ticks.
        countDownTimer = new ChangeCompanyPhoneCountdownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    private void loadUserInfo() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetSetData", RequestMapData.singleMap(), CompanyUserInfoAndInviteCodeBean.class, "");
    }

    @Override
    protected void onRequestFail(String msg, String tag) {
        // Skips the toast once the activity is finishing, so a late response does not surface
        // after the user has left.
        if (isFinishing()) {
            return;
        }
        ToastUtils.showToastLong(msg);
    }

    @Override
    protected void onRequestSuccess(Object o, String tag) {
        if (isFinishing()) {
            return;
        }
        if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode")) {
            ToastUtils.showToastLong("发送成功");
        } else if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/ChangeLoginName")) {
            ToastUtils.showToastLong("绑定成功");
            finish();
        } else if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetSetData")) {
            // The cast matches the bean class passed in loadUserInfo for this endpoint.
            userInfo = (CompanyUserInfoAndInviteCodeBean) o;
            tvPhoneNumberInfo.setText(userInfo.getData().getLoginName());
        } else if (tag.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/ChangeLoginName")) {
            ToastUtils.showToastLong("修改成功");
            finish();
        }
    }

    @OnClick({R.id.btn_ok, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Both fields are passed untrimmed, so a trailing space makes the 11-character
                // check in changeLoginName fail.
                changeLoginName(edNewPhone.getText().toString(), edCode.getText().toString());
                break;
            case R.id.tv_getCode:
                requestVerifyCode();
                break;
        }
    }

    private void sendVerifyCode(String phone) {
        Map<String, Object> map = RequestMapData.singleMap();

        map.put("TelePhone", phone);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/General/SendVerifyCode", map, BaseJsonBean.class, "");
    }

    private void changeLoginName(String phone, String code) {
        // Each failed check returns without a message and without sending a request.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (phone.length() != 11) {
            return;
        }

        if (TextUtils.isEmpty(code)) {
            return;
        }

        Map<String, Object> map = RequestMapData.singleMap();
        map.put("TelePhone", phone);
        map.put("VerifyCode", code);
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/ChangeLoginName", map, BaseJsonBean.class, "");

    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps pending ticks from reaching this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
