/*
 * Lets the user bind a new phone number to the account. On open it fetches the user's settings
 * data, shows the current login name and caches the data. The code button sends an SMS code to the
 * typed number and locks itself for 60 seconds. The OK button submits the number and the code.
 * After a successful bind, the stored refresh token is exchanged for a new access token, which is
 * saved and announced with a TokenRefreshSucEvent before the screen closes; a failed refresh sends
 * the user to the login page.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.event.TokenRefreshSucEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ToastUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneNumActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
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
     * Running resend countdown, shared by the click path and onDestroy. It is null until the first
     * accepted code request and is set back to null on destroy. A new one is only created after
     * onFinish has re-enabled the button.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from updating views of an activity that is being
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    protected void onRequestSuccess(Object result, String actionTag) {

    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must come first because initTitleBar and loadUserInfo both use the bound view
        // fields.
        ButterKnife.bind(this);
        initTitleBar();
        loadUserInfo();
    }


    @OnClick({R.id.btn_ok, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The text is passed untrimmed, so spaces count toward the 11-character length
                // check in bindNewPhone.
                bindNewPhone(edNewPhone.getText().toString(), edCode.getText().toString());
                break;
            case R.id.tv_getCode:
                startVerifyCodeCountdown();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定新手机号码
     */
    private void bindNewPhone(String newPhone, String verifyCode) {
        // Only the length is checked, not that the characters are digits. A 10-digit entry is
        // rejected, while any 11 characters pass.
        if (TextUtils.isEmpty(newPhone) || newPhone.length() != 11) {
            ToastUtils.showToastShort("手机号位数不对");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToastShort("验证码不能为空");
            return;
        }

        Map<String, Object> params = RequestMapData.singleMap();
        params.put("TelePhone", newPhone);
        params.put("VerifyCode", verifyCode);

        requestData("NoahAccredit/OpenService/v1/PersonalUser/ChangeLoginName", params, BaseDataBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                // If the request layer already handled the failure, nothing more is shown.
                // Otherwise code -3001 gets its own fixed toast and any other code shows the
                // server's msg.
                if (!isHandled) {
                    if (code == -3001) {
                        ToastUtils.showToastShort("该手机号码已被注册");
                    } else {
                        ToastUtils.showToastShort(msg);
                    }
                }

            }

            @Override
            public void onSuccess(Object result, String actionTag) {
                ToastUtils.showToastLong("绑定成功");
                // The account has just changed, so the token is refreshed next. The activity is
                // only closed from the refresh callbacks.
                refreshTokenAndExit();
            }
        });
    }

    private void refreshTokenAndExit() {
        Map<String, Object> map = RequestMapData.singleMap();
        LoginAccessTokenBean bean = SaveUserData.getInstance().getAccessToken(this);
        // If the stored bean, its data or its refresh token is missing, this returns without a
        // request and the activity stays open.
        if (bean==null) return;
        if (bean.getData()==null) return;

        String refreshToken = bean.getData().getRefreshToken();
        if (TextUtils.isEmpty(refreshToken))return;
        map.put("RefreshToken", refreshToken);
        requestData("NoahAccredit/Account/RefreshToken", map, LoginAccessTokenBean.class, true, 1, false, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int code, String msg, boolean isHandled) {
                // Every refresh failure, handled upstream or not, ends the session and goes to the
                // login page.
                exitToLoginPage(ChangePhoneNumActivity.this,false);
            }

            @Override
            public void onSuccess(Object result, String actionTag) {
                LoginAccessTokenBean refreshBean = (LoginAccessTokenBean) result;
                if (refreshBean != null) {

                    // The new token is stamped with the local time at which it arrived.
                    refreshBean.getData().setCreateTime(System.currentTimeMillis());
                    //沿用本地保存的认证状态
                    if (SaveUserData.getInstance().isNormalUser()) {
                        refreshBean.getData().setUserPerfect(bean.getData().isUserPerfect());
                    } else {
                        refreshBean.getData().setFaceIdVerify(bean.getData().isFaceIdVerify());
                        refreshBean.getData().setAccountPerfect(bean.getData().isAccountPerfect());
                        refreshBean.getData().setAuthStatus(bean.getData().getAuthStatus());
                    }

                    // The token is saved before the event is posted, so anything that handles
                    // TokenRefreshSucEvent and reads SaveUserData finds the new token already
                    // stored.
                    SaveUserData.getInstance().saveAccessToken(ChangePhoneNumActivity.this, refreshBean);

                    EventBus.getDefault().post(new TokenRefreshSucEvent());
                }

                // The activity finishes even when the result is null; in that case nothing is
                // saved and no event is posted.
                ChangePhoneNumActivity.this.finish();
            }
        });
    }


    /**
     * 发送验证码倒计时
     */
    private void startVerifyCodeCountdown() {
        String phone = edNewPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastLong("请正确填写手机号码");
            return;
        }

        // The send is fired and the button is locked without waiting for the reply, so even a
        // failed send blocks a new request for the full 60 seconds.
        sendVerifyCode(phone);

        tvGetCode.setEnabled(false);

        // The timer runs 60000 ms in 1000 ms steps. Each tick shows the whole seconds left by
        // integer division, for example 42700 ms becomes 42. onFinish restores the label and
        // re-enables the button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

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
                    // The login name is shown as received, and the whole settings bean is cached
                    // through SaveUserData.
                    tvPhoneNumberInfo.setText(nor.getData().getLoginName());
                    SaveUserData.saveSetDataBeanC(ChangePhoneNumActivity.this, nor.getData());
                }

            }
        });
    }

    private void initTitleBar() {
        // The title comes from a string resource, and no extra menu items are added to the bar.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public String getTitle() {
                return getString(R.string.title_phone);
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
