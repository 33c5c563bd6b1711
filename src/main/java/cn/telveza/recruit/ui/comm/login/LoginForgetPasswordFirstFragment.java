/*
 * First page of the forgot-password flow: the user enters a phone number, requests a verification
 * code, types it in, and moves on to the second page of the parent LoginForgetPasswordFragment.
 * Two text watchers keep the next button enabled only while both fields pass LoginHelper's checks.
 * Tapping the get-code text checks the number, requests whether the account exists, and only for
 * an existing account sends the code and starts a 60-second countdown that disables the get-code
 * text. A VerifyCodeLayout callback can also start that countdown after its own send succeeds. The
 * countdown timer is shared state that hiding and view destruction cancel.
 */
package cn.telveza.recruit.ui.comm.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.AccountExistBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.BiggerTextSizeTextWatcher;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.VerifyCodeLayout;

import java.util.HashMap;

/**
 * 忘记密码界面的第一个
 */
public class LoginForgetPasswordFirstFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.input_phone_in_verify_et)
    EditText input_phone_in_verify_et;
    @BindView(R.id.verify_code_in_verify_et)
    EditText verify_code_in_verify_et;
    @BindView(R.id.forget_password_next_btn)
    TextView forget_password_next_btn;
    @BindView(R.id.verify_code_layout)
    VerifyCodeLayout verify_code_layout;
    /**
     * Tapping it starts the account check; it stays disabled while a countdown runs.
     */
    @BindView(R.id.get_verify_code_tv)
    TextView get_verify_code_tv;

    /**
     * Argument keys written by newInstance; this class never reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Latest countdown, kept so onHiddenChanged and onDestroyView can cancel it. It is null until
     * the first countdown starts.
     */
    private CountDownTimer countDownTimer;


    public LoginForgetPasswordFirstFragment() {
    }

    /**
     * Puts both values in the arguments bundle so they survive fragment recreation; the parent
     * passes two empty strings.
     */
    public static LoginForgetPasswordFirstFragment newInstance(String param1, String param2) {
        LoginForgetPasswordFirstFragment fragment = new LoginForgetPasswordFirstFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, then bound so the @BindView fields are set
        // before onViewCreated uses them.
        View view = inflater.inflate(R.layout.login_forget_password_first_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        input_phone_in_verify_et.setHint("请输入手机号码");
        input_phone_in_verify_et.addTextChangedListener(new BiggerTextSizeTextWatcher<TextView>(input_phone_in_verify_et) {
            @Override
            public void afterTextChanged(Editable s) {
                // The button needs both fields valid at once, so this watcher also rechecks the
                // code field; it trims its own text but reads the code field as typed.
                boolean enabled = s != null
                        && LoginHelper.getInstance().checkPhoneNoEasily(s.toString().trim(), false)
                        && LoginHelper.getInstance().checkValidCodeValid(verify_code_in_verify_et.getText().toString(), false);
                forget_password_next_btn.setEnabled(enabled);
            }
        });
        verify_code_in_verify_et.addTextChangedListener(new BiggerTextSizeTextWatcher<TextView>(verify_code_in_verify_et) {
            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher, so edits to either field in any order recompute the
                // same enabled state.
                boolean enabled = s != null
                        && LoginHelper.getInstance().checkValidCodeValid(s.toString().trim(), false)
                        && LoginHelper.getInstance().checkPhoneNoEasily(input_phone_in_verify_et.getText().toString(), false);
                forget_password_next_btn.setEnabled(enabled);
            }
        });
        forget_password_next_btn.setOnClickListener(this);
        get_verify_code_tv.setOnClickListener(this);

        // Registers the VerifyCodeLayout callbacks that hide that layout and may start the
        // countdown.
        setVerifyCodeCallback();
    }


    @Override
    public void onClick(View v) {
        // Taps inside SystemWrapperUtil's fast-click window are dropped, so a double tap cannot
        // fire two account checks or two page switches.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.get_verify_code_tv:
                String phoneNo = input_phone_in_verify_et.getText().toString().trim();
                // Both phone checks must pass with the true flag; validatePhoneAndCheckAccount
                // then repeats the lenient check once more before the request.
                if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true)
                        && LoginHelper.getInstance().checkPhoneNoValid(phoneNo, true)) {
                    validatePhoneAndCheckAccount(phoneNo, input_phone_in_verify_et);
                }
                break;
            case R.id.forget_password_next_btn:
                submitNextStep();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Only the code is validated here with the true flag; the phone was already checked by the
     * watcher that enabled the button. getParentFragment is cast to LoginForgetPasswordFragment,
     * so this page must be hosted as that fragment's child.
     */
    private void submitNextStep() {
        String phoneNo = input_phone_in_verify_et.getText().toString().trim();
        String verifyCode = verify_code_in_verify_et.getText().toString().trim();
        if (LoginHelper.getInstance().checkValidCodeValid(verifyCode, true)) {
            KeyboardUtils.hideSoftInput(input_phone_in_verify_et);
            ((LoginForgetPasswordFragment) getParentFragment()).showSecondPage(phoneNo, verifyCode);
        }
    }

    /**
     * Each callback touches views, so it posts its work with runOnUiThread, and only while the
     * activity exists and is not finishing.
     */
    private void setVerifyCodeCallback() {
        verify_code_layout.setJsCallback(new VerifyCodeLayout.JsCallbackAdapter() {
            @Override
            public void onSendError(String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> showSendError(msg));
                }
            }

            @Override
            public void onSendSuccess() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> onSendSuccessUi());
                }
            }

            @Override
            public void onShowPage() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> showVerifyLayout());
                }
            }

            private void showVerifyLayout() {
                verify_code_layout.setVisible();
            }

            // A successful send from the layout starts the same countdown that sendVerifyCodeTo
            // starts.
            private void onSendSuccessUi() {
                verify_code_layout.setGone();
                ToastUtils.showToastShort("验证码发送成功");
                startCountDown();
            }

            private void showSendError(String msg) {
                verify_code_layout.setGone();
                ToastUtils.showToastShort(msg);
            }
        });
    }

    /**
     * Disables the get-code text and counts 60 seconds in 1-second ticks, showing whole seconds
     * left in full-width parentheses; for example 45500 ms left gives 45500 / 1000 = 45 and shows
     * （45）. onFinish restores the label and re-enables the text.
     */
    private void startCountDown() {
        get_verify_code_tv.setEnabled(false);
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long restTime) {
                // A tick with 999 ms left would show （0）, so ticks under one second are skipped
                // and onFinish replaces the text instead.
                if (restTime < 1000) {
                    return;
                }
                String text = "（" + restTime / 1000 + "）";
                get_verify_code_tv.setText(text);
            }

            @Override
            public void onFinish() {
                get_verify_code_tv.setText("获取验证码");
                get_verify_code_tv.setEnabled(true);
            }
        };
        countDownTimer.start();
    }


    /**
     * A null response, null data or an account marked as not existing all count as missing and
     * only show a toast; an existing account triggers sendVerifyCodeTo and hides the keyboard of
     * the given field.
     */
    private void checkAccountExists(final String phoneNo, EditText editText) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("LoginName", phoneNo);
        requestData("NoahAccredit/Account/IsAccountExist", map, AccountExistBean.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                AccountExistBean accountExistBean = (AccountExistBean) object;
                if (accountExistBean == null || accountExistBean.getData() == null || !accountExistBean.getData().isExist()) {
                    ToastUtils.showToastShort("账号不存在，使用先注册");
                } else {
                    sendVerifyCodeTo(phoneNo);
                    KeyboardUtils.hideSoftInput(editText);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifyHandled) {
                // Failures the request layer already reported are not shown a second time.
                if (!isUnifyHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    /**
     * Runs the lenient phone check, which shows its message on failure because of the true flag,
     * and only then requests the account check.
     */
    void validatePhoneAndCheckAccount(String phoneNo, EditText editText) {
        if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true)) {
            checkAccountExists(phoneNo, editText);
        }
    }

    /**
     * The countdown starts before the request is made, so the get-code text stays disabled for the
     * full 60 seconds even if sending fails.
     */
    void sendVerifyCodeTo(String phoneNo) {
        startCountDown();
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("TelePhone", phoneNo);
        requestData("NoahAccredit/OpenService/V1/General/SendVerifyCode", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastShort("发送成功");
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isUnifyHandled) {
                if (!isUnifyHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }
        });
    }

    /**
     * Showing the page again clears both fields and disables the next button, so a return from the
     * second page starts empty. Hiding cancels the current countdown and re-enables the get-code
     * text with its label reset.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            input_phone_in_verify_et.setText("");
            verify_code_in_verify_et.setText("");
            forget_password_next_btn.setEnabled(false);
        }else{
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            get_verify_code_tv.setText("发送验证码");
            get_verify_code_tv.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is torn down so no later tick or finish writes to the old
        // get-code view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
