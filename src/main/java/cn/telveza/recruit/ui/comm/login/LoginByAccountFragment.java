/*
 * Shows a phone login form with two modes, SMS verification code and password, hosted by either a
 * LoginActivity or a LoginHrActivity, chosen by the "from" argument. Taps go through onClick,
 * which drops rapid repeats. Before sending a code, logging in, or opening another login way, the
 * agreement checkbox must be ticked; if it is not, a dialog is offered, and confirming it ticks
 * the box. The login request, the loading indicator and page switches are all handed to the host
 * activity by casting getActivity(). Text watchers keep the login button enabled only while the
 * current mode's fields pass LoginHelper checks. A 60-second CountDownTimer locks the get-code
 * button after a code is requested and is reset when the fragment pauses.
 */
package cn.telveza.recruit.ui.comm.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.BiggerTextSizeTextWatcher;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.VerifyCodeLayout;

import com.tencent.smtt.utils.Md5Utils;

import java.util.HashMap;

/**
 * Registers itself as the click listener for the eight views wired in onViewCreated. It must be
 * attached to the host type that matches loginFrom, because every delegating call casts
 * getActivity() with no instanceof check and would throw ClassCastException on a mismatch.
 */
public class LoginByAccountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key for the host selector, read into loginFrom in onViewCreated; when the arguments
     * or the key are missing, loginFrom stays at 0.
     */
    private static final String ARG_FROM = "from";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.close_icon_iv)
    ImageView            close_icon_iv;
    @BindView(R.id.verify_code_tv)
    TextView             verify_code_tv;
    @BindView(R.id.password_code_tv)
    TextView             password_code_tv;
    @BindView(R.id.forget_password_tv)
    TextView             forget_password_tv;
    @BindView(R.id.one_key_login_ll)
    LinearLayout         one_key_login_ll;
    @BindView(R.id.weixin_login_ll)
    LinearLayout         weixin_login_ll;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView     nested_scroll_view;
    @BindView(R.id.get_verify_code_tv)
    TextView             get_verify_code_tv;
    @BindView(R.id.phone_login_btn)
    TextView             phone_login_btn;
    @BindView(R.id.verify_code_layout)
    VerifyCodeLayout     verify_code_layout;
    @BindView(R.id.verify_part_include)
    LinearLayout         verify_part_include;
    @BindView(R.id.input_phone_in_verify_et)
    EditText             input_phone_in_verify_et;
    @BindView(R.id.verify_code_in_verify_et)
    EditText             verify_code_in_verify_et;
    @BindView(R.id.password_part_include)
    LinearLayout         password_part_include;
    @BindView(R.id.input_password_et)
    EditText             input_password_et;
    @BindView(R.id.input_phone_no_et)
    EditText             input_phone_no_et;
    @BindView(R.id.login_check_cb)
    CheckBox             login_check_cb;
    @BindView(R.id.login_bottom_tip_tv)
    TextView             login_bottom_tip_tv;
    @BindView(R.id.login_back_iv)
    ImageView            login_back_iv;

    /**
     * Tracks which form is active; submitLogin reads it to decide which pair of fields to send. It
     * starts false, but onViewCreated switches to verify mode at once.
     */
    private boolean        verifyMode;
    /**
     * Holds the running get-code countdown. Each start replaces it; onDestroyView cancels it, and
     * onFragmentPause cancels it and clears the reference.
     */
    private CountDownTimer countDownTimer;
    // 0: hosted by LoginActivity, otherwise by LoginHrActivity
    private int            loginFrom = 0;

    /**
     * Shows the host's loading indicator through whichever method that host exposes. It does
     * nothing when the fragment is detached (getActivity() is null) or the activity is finishing.
     * submitLogin calls it just before asking the host to log in.
     */
    private void loading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loginFrom == 0) {
                ((LoginActivity) getActivity()).showLoading();
            } else {
                ((LoginHrActivity) getActivity()).showLoadingStatus();
            }
        }
    }

    /**
     * Factory that stores loginWay under ARG_FROM, so that 0 later selects LoginActivity as host
     * and any other value selects LoginHrActivity.
     */
    public static LoginByAccountFragment newInstance(int loginWay, String param2) {
        LoginByAccountFragment fragment = new LoginByAccountFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, loginWay);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches between the verification-code form and the password form, restyles the two tab
     * titles and re-evaluates the login button for the form now shown.
     */
    private void switchLoginMode(boolean toVerifyMode) {
        verifyMode = toVerifyMode;
        // Leaving verify mode hides verify_code_layout. Entering verify mode leaves it untouched,
        // because it is only made visible by the onShowPage callback.
        if (!verifyMode) {
            verify_code_layout.setGone();
        }
        // The button state must be recomputed here because the text watchers fire only on edits.
        // For example, with a valid phone in the password form but an empty password, switching to
        // it has to disable the button even though no text changed.
        boolean enableBtn;
        if (verifyMode) {
            enableBtn = LoginHelper.getInstance().checkPhoneNoEasily(input_phone_in_verify_et.getText().toString().trim(), false)
                    && LoginHelper.getInstance().checkValidCodeValid(verify_code_in_verify_et.getText().toString().trim(), false);
        } else {
            String pwText = input_password_et.getText().toString().trim();
            enableBtn = LoginHelper.getInstance().checkPhoneNoEasily(input_phone_no_et.getText().toString().trim(), false)
                    && LoginHelper.getInstance().checkPasswordValid(pwText, false);
        }
        phone_login_btn.setEnabled(enableBtn);
        // The selected tab title is drawn at 25dp bold and the other at 15dp normal. The sizes go
        // through dp2px because setTextSize is given COMPLEX_UNIT_PX.
        verify_code_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, toVerifyMode ? ConvertUtils.dp2px(25.0f) : ConvertUtils.dp2px(15.0f));
        verify_code_tv.setTextColor(getContext().getResources().getColor(R.color.common_dark_text_color));
        verify_code_tv.setTypeface(toVerifyMode ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        password_code_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, toVerifyMode ? ConvertUtils.dp2px(15.0f) : ConvertUtils.dp2px(25.0f));
        password_code_tv.setTextColor(getContext().getResources().getColor(R.color.common_dark_text_color));
        password_code_tv.setTypeface(toVerifyMode ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
        // INVISIBLE rather than GONE keeps both parts taking up layout space, so views laid out
        // around them keep their positions when the mode changes.
        verify_part_include.setVisibility(toVerifyMode ? View.VISIBLE : View.INVISIBLE);
        password_part_include.setVisibility(toVerifyMode ? View.INVISIBLE : View.VISIBLE);
    }

    private void finishActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Counterpart of loading(): calls the host's hide method under the same detached/finishing
     * guard.
     */
    private void hideLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loginFrom == 0) {
                ((LoginActivity) getActivity()).hideLoading();
            } else {
                ((LoginHrActivity) getActivity()).hideStatusLayout();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when SystemWrapperUtil.isFastClick(300) reports the tap as a rapid repeat,
        // so a double tap cannot, for example, send two code requests.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            // Tells the host to close this account page, passing false to openOtherWayLogin or
            // toggleAccountFragment. The isAdded check avoids casting a null activity after
            // detach.
            case R.id.close_icon_iv: {
                if (isAdded()) {
                    if (loginFrom == 0) {
                        ((LoginActivity) getActivity()).openOtherWayLogin(false);
                    } else {
                        ((LoginHrActivity) getActivity()).toggleAccountFragment(false);
                    }
                }
            }
            break;
            // The two mode tabs switch forms directly and need no agreement.
            case R.id.verify_code_tv: {
                switchLoginMode(true);
            }
            break;
            case R.id.password_code_tv: {
                switchLoginMode(false);
            }
            break;
            case R.id.forget_password_tv: {
                // Same gate as the cases below: with the agreement unticked, the protocol dialog
                // appears; onConfirm ticks the box and carries on with the action, while cancel
                // does nothing, so the tap is dropped.
                if (!login_check_cb.isChecked()) {
                    DialogUtil.protocolTipDialog(getActivity(), new DialogUtil.ProtocolTipListener() {
                        @Override
                        public void onConfirm() {
                            login_check_cb.setChecked(true);
                            KeyboardUtils.hideSoftInput(input_phone_no_et);
                            // The forget-password screen opens 100 ms after the keyboard hide
                            // request, posted through the phone field's handler. Both branches
                            // reach the same host call with argument 0.
                            input_phone_no_et.postDelayed(() -> openForgetPasswordFragment(), 100L);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    KeyboardUtils.hideSoftInput(input_phone_no_et);
                    input_phone_no_et.postDelayed(() -> openForgetPasswordPage(), 100L);
                }
            }
            break;
            case R.id.get_verify_code_tv: {
                if (!login_check_cb.isChecked()) {
                    DialogUtil.protocolTipDialog(getActivity(), new DialogUtil.ProtocolTipListener() {
                        @Override
                        public void onConfirm() {
                            login_check_cb.setChecked(true);
                            // The raw, untrimmed phone text must pass both checkPhoneNoEasily and
                            // checkPhoneNoValid before a code is requested. The keyboard is hidden
                            // only when the request goes out.
                            String phoneNumber = input_phone_in_verify_et.getText().toString();
                            if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNumber, true)
                                    && LoginHelper.getInstance().checkPhoneNoValid(phoneNumber, true)) {
                                sendVerifyCode(phoneNumber);
                                KeyboardUtils.hideSoftInput(input_phone_in_verify_et);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    String phoneNumber = input_phone_in_verify_et.getText().toString();
                    if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNumber, true)
                            && LoginHelper.getInstance().checkPhoneNoValid(phoneNumber, true)) {
                        // sendVerifyCode starts the countdown before the request returns, so the
                        // button stays locked for 60 s even when sending fails.
                        sendVerifyCode(phoneNumber);
                        KeyboardUtils.hideSoftInput(input_phone_in_verify_et);
                    }
                }
            }
            break;
            case R.id.one_key_login_ll: {
                // One-key login is delegated to the host via openOneKeyLogin once the agreement is
                // ticked.
                if (!login_check_cb.isChecked()) {
                    DialogUtil.protocolTipDialog(getActivity(), new DialogUtil.ProtocolTipListener() {
                        @Override
                        public void onConfirm() {
                            login_check_cb.setChecked(true);
                            openOneKeyLogin();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    openOneKeyLogin();
                }
            }
            break;
            case R.id.weixin_login_ll: {
                if (!login_check_cb.isChecked()) {
                    DialogUtil.protocolTipDialog(getActivity(), new DialogUtil.ProtocolTipListener() {
                        @Override
                        public void onConfirm() {
                            login_check_cb.setChecked(true);
                            // Calls the host's weixin login entry point: onWeixinLoginClick on
                            // LoginActivity, startWeixinLogin on LoginHrActivity.
                            if (loginFrom == 0) {
                                ((LoginActivity) getActivity()).onWeixinLoginClick();
                            } else {
                                ((LoginHrActivity) getActivity()).startWeixinLogin();
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    if (loginFrom == 0) {
                        ((LoginActivity) getActivity()).onWeixinLoginClick();
                    } else {
                        ((LoginHrActivity) getActivity()).startWeixinLogin();
                    }
                }
            }
            break;
            case R.id.phone_login_btn: {
                // The login button is gated the same way; submitLogin then validates the fields
                // again with the true flag before anything is sent.
                if (!login_check_cb.isChecked()) {
                    DialogUtil.protocolTipDialog(getActivity(), new DialogUtil.ProtocolTipListener() {
                        @Override
                        public void onConfirm() {
                            login_check_cb.setChecked(true);
                            submitLogin();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    submitLogin();
                }
            }
            break;
            default:
                break;
        }
    }

    // login way: 1 = password, 2 = verify code
    private void submitLogin() {
        // Verify mode sends the trimmed phone and code with an empty password. Password mode sends
        // the phone and a password digest with an empty code. The two trailing empty strings are
        // passed in both cases. loading() runs only after validation passes, so a failed check
        // leaves no spinner.
        if (verifyMode) {
            String telePhone = input_phone_in_verify_et.getText().toString().trim();
            String authCode = verify_code_in_verify_et.getText().toString().trim();
            if (LoginHelper.getInstance().checkPhoneNoEasily(telePhone, true)
                    && LoginHelper.getInstance().checkValidCodeValid(authCode, true)) {
                loading();
                if (loginFrom == 0) {
                    ((LoginActivity) getActivity()).loginForUser(2, telePhone, "", authCode, "", "");
                } else {
                    ((LoginHrActivity) getActivity()).requestLogin(2, telePhone, "", authCode, "", "");
                }
            }
        } else {
            if (LoginHelper.getInstance().checkPhoneNoEasily(input_phone_no_et.getText().toString().trim(), true)
                    && LoginHelper.getInstance().checkPasswordValid(input_password_et.getText().toString().trim(), true)) {
                String telePhone = input_phone_no_et.getText().toString().trim();
                // The trimmed password is hashed with Md5Utils.getMD5, and only the digest is
                // handed to the host.
                String password = Md5Utils.getMD5(input_password_et.getText().toString().trim());
                loading();
                if (loginFrom == 0) {
                    ((LoginActivity) getActivity()).loginForUser(1, telePhone, password, "", "", "");
                } else {
                    ((LoginHrActivity) getActivity()).requestLogin(1, telePhone, password, "", "", "");
                }
            }
        }
    }

    /**
     * Opens the host's forget-password screen with argument 0. This method serves the branch where
     * the agreement was already ticked; openForgetPasswordFragment serves the dialog branch and
     * makes the same call.
     */
    private void openForgetPasswordPage() {
        if (loginFrom == 0) {
            ((LoginActivity) getActivity()).toggleForgetPasswordFragment(0);
        } else {
            ((LoginHrActivity) getActivity()).switchForgetPasswordFragment(0);
        }
    }

    private void openForgetPasswordFragment() {
        if (loginFrom == 0) {
            ((LoginActivity) getActivity()).toggleForgetPasswordFragment(0);
        } else {
            ((LoginHrActivity) getActivity()).switchForgetPasswordFragment(0);
        }
    }

    /**
     * Disables the get-code button, then counts down 60 s in 1 s steps, showing the seconds left
     * in full-width parentheses. onFinish restores the label and re-enables the button.
     */
    private void startVerifyCountDown() {
        get_verify_code_tv.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000L, 1 * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips any tick with less than one second left, so the label never reads (0). For
                // example, 59 980 ms shows (59); the final state comes from onFinish.
                if (millisUntilFinished >= (1 * 1000L)) {
                    get_verify_code_tv.setText("（" + millisUntilFinished / 1000L + "）");
                }
            }

            @Override
            public void onFinish() {
                get_verify_code_tv.setText("获取验证码");
                get_verify_code_tv.setEnabled(true);
            }
        }.start();
    }

    /**
     * Requires the fragment to be added and the activity non-null before casting to the host.
     */
    private void openOneKeyLogin() {
        if (isAdded() && getActivity() != null) {
            if (loginFrom == 0) {
                ((LoginActivity) getActivity()).onPhoneLoginClick();
            } else {
                ((LoginHrActivity) getActivity()).startOneKeyLogin();
            }
        }
    }

    /**
     * Starts the countdown first, then posts the phone number under the key TelePhone to the
     * SendVerifyCode endpoint through BaseFragment.requestData. Success shows a toast.
     */
    void sendVerifyCode(String phoneNo) {
        startVerifyCountDown();
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("TelePhone", phoneNo);
        requestData("NoahAccredit/OpenService/V1/General/SendVerifyCode", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean showToastError) {
                // Shows errorMsg in a toast here only when showToastError is false.
                if (!showToastError) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object object, String responseTag) {
                ToastUtils.showToastShort("发送成功");
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind has to run here, because onViewCreated uses the @BindView fields right
        // away.
        View view = inflater.inflate(R.layout.fragment_login_by_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown so its ticks stop writing to the destroyed view's button. The
        // reference is kept, so a later cancel is harmless.
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onFragmentPause() {
        // Pausing stops a running countdown, restores the get-code label and re-enables the
        // button, so a resumed page offers a fresh request. verify_code_layout is hidden whether
        // or not a timer was running.
        super.onFragmentPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            get_verify_code_tv.setText("获取验证码");
            get_verify_code_tv.setEnabled(true);
        }
        verify_code_layout.setGone();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the host selector; without arguments, loginFrom keeps its default 0.
        if (getArguments() != null) {
            loginFrom = getArguments().getInt(ARG_FROM, 0);
        }
        close_icon_iv.setOnClickListener(this);
        verify_code_tv.setOnClickListener(this);
        password_code_tv.setOnClickListener(this);
        forget_password_tv.setOnClickListener(this);
        get_verify_code_tv.setOnClickListener(this);
        one_key_login_ll.setOnClickListener(this);
        phone_login_btn.setOnClickListener(this);
        weixin_login_ll.setOnClickListener(this);
        // Each of the four edit texts gets a BiggerTextSizeTextWatcher here, and the fields below
        // also get a SimpleTextWatcher that recomputes the login button.
        input_phone_in_verify_et.addTextChangedListener(new BiggerTextSizeTextWatcher<>(input_phone_in_verify_et));
        verify_code_in_verify_et.addTextChangedListener(new BiggerTextSizeTextWatcher<>(verify_code_in_verify_et));
        input_password_et.addTextChangedListener(new BiggerTextSizeTextWatcher<>(input_password_et));
        input_phone_no_et.addTextChangedListener(new BiggerTextSizeTextWatcher<>(input_phone_no_et));
        input_phone_in_verify_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // In verify mode, the button is enabled only when the edited phone and the current
                // code both pass the false-flag checks. An empty phone fails, so the button is
                // disabled.
                boolean enableBtn = s != null && LoginHelper.getInstance().checkPhoneNoEasily(s.toString().trim(), false)
                        && LoginHelper.getInstance().checkValidCodeValid(verify_code_in_verify_et.getText().toString(), false);
                phone_login_btn.setEnabled(enableBtn);
            }
        });
        verify_code_in_verify_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher: the edited code and the current verify-mode phone
                // must both pass.
                boolean enableBtn = s != null && LoginHelper.getInstance().checkValidCodeValid(s.toString().trim(), false)
                        && LoginHelper.getInstance().checkPhoneNoEasily(input_phone_in_verify_et.getText().toString().trim(), false);
                phone_login_btn.setEnabled(enableBtn);
            }
        });
        input_phone_no_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // In password mode, the edited phone and the current trimmed password must both
                // pass checkPasswordValid.
                boolean enableBtn = s != null && LoginHelper.getInstance().checkPhoneNoEasily(s.toString().trim(), false)
                        && LoginHelper.getInstance().checkPasswordValid(input_password_et.getText().toString().trim(), false);
                phone_login_btn.setEnabled(enableBtn);
            }
        });
        input_password_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Password-field watcher, pairing the edited text with the current password-mode
                // phone.
                boolean enableBtn = s != null && LoginHelper.getInstance().checkPasswordValid(s.toString(), false)
                        && LoginHelper.getInstance().checkPhoneNoEasily(input_phone_no_et.getText().toString(), false);
                phone_login_btn.setEnabled(enableBtn);
            }
        });
        // Callbacks from verify_code_layout check that the activity is alive, then hop onto the UI
        // thread with runOnUiThread, so the view and toast calls run on the main thread whichever
        // thread invokes the callback.
        verify_code_layout.setJsCallback(new VerifyCodeLayout.JsCallbackAdapter() {
            @Override
            public void onSendError(String message) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> showSendError(message));
                }
            }

            @Override
            public void onSendSuccess() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> showSendSuccess());
                }
            }

            @Override
            public void onShowPage() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> showVerifyLayout());
                }
            }

            private void showVerifyLayout() {
                // onShowPage is the only place that makes verify_code_layout visible.
                verify_code_layout.setVisible();
            }

            private void showSendError(String message) {
                // A send error hides the layout and shows the message; the countdown is not
                // started.
                verify_code_layout.setGone();
                ToastUtils.showToastShort(message);
            }

            private void showSendSuccess() {
                verify_code_layout.setGone();
                ToastUtils.showToastShort("验证码发送成功");
                // A successful send through this layout also starts the 60-second countdown, as
                // sendVerifyCode does.
                startVerifyCountDown();
            }
        });
        // The span offsets are tied to this exact literal: 8 to 17 covers the nine characters
        // after the first space, and 20 to 24 covers the last four. Editing the text means moving
        // them. The click spans are static fields of LoginActivity, and the colour spans paint the
        // same two ranges.
        SpannableString privacyProtocolStr = new SpannableString("我已阅读并同意 法律声明及隐私权限 和 用户协议");
        privacyProtocolStr.setSpan(LoginActivity.privacyProtocolCSpan, 8, 8 + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyProtocolStr.setSpan(LoginActivity.userProtocolCSpan, 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyProtocolStr.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 8, 8 + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyProtocolStr.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the click spans receive taps; without it, the linked text would
        // not respond.
        login_bottom_tip_tv.setMovementMethod(LinkMovementMethod.getInstance());
        login_bottom_tip_tv.setText(privacyProtocolStr);
        login_bottom_tip_tv.setClickable(true);
        // Starts in verify mode. This runs after the watchers are attached, so the button state
        // reflects any text already in the fields.
        switchLoginMode(true);
        // Compares the height-to-width ratio. For example, 1920/1080 ≈ 1.78 is below 2 and picks
        // the 1920_1080 image, while 2340/1080 ≈ 2.17 picks the 1440_720 one. Multiplying by 1.0f
        // avoids integer division, which would truncate 1.78 to 1.
        if (NZPApplication.SCREEN_HEIGHT * 1.0f / NZPApplication.SCREEN_WIDTH < 2.0f) {
            login_back_iv.setImageResource(R.drawable.login_big_img2_1920_1080);
        } else {
            login_back_iv.setImageResource(R.drawable.login_big_img2_1440_720);
        }
    }

    /**
     * Lets the host change system-window fitting for the scroll view. The null check makes the
     * call do nothing before onCreateView has bound the views.
     */
    public void setFitsSystemWindows(boolean fitSystemWindows) {
        if (nested_scroll_view != null) {
            nested_scroll_view.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Nothing is refreshed on resume; the form keeps whatever it held.
     */
    @Override
    protected void onFragmentResume(boolean refresh, boolean hintChanged) {

    }

    /**
     * Left empty; the one request made here, in sendVerifyCode, handles its own result through its
     * own HttpCallback.
     */
    @Override
    protected void onRequestSuccess(Object object, String responseTag) {

    }
}
