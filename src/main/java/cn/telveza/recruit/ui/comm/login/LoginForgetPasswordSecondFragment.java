/*
 * Second step of a password reset: it takes a phone number and a verification code from its
 * arguments, lets the user type and confirm a new password, and sends the MD5 of that password to
 * the reset endpoint together with both values. Watchers on the two fields enable the submit view
 * only while both hold at least 6 characters. A click checks that the fields match and the format
 * is valid, disables submit, shows loading through LoginHelper and calls resetPassword. Both
 * request callbacks re-enable submit and hide loading. On success a toast is shown and a
 * LoginActivity host is asked to switch its login view.
 */
package cn.telveza.recruit.ui.comm.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.BiggerTextSizeTextWatcher;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.tencent.smtt.utils.Md5Utils;

import java.util.Map;

/**
 * 忘记密码 - 第二页 重置密码
 */
public class LoginForgetPasswordSecondFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated; renaming one side leaves
     * loginName and authCode null when the request is sent.
     */
    private static final String ARG_PARAM1 = "param1";//手机号
    private static final String ARG_PARAM2 = "param2";//验证码

    private String loginName;//手机号
    private String authCode;//验证码
    /**
     * Starts false, so the first tap on the eye icon switches both fields to plain text.
     */
    private boolean passwordVisible;

    /**
     * Filled by ButterKnife.bind in onCreateView, so these fields are null before the view exists.
     */
    @BindView(R.id.mod_new_password_tv)     TextView mod_new_password_tv;//重置密码
    @BindView(R.id.input_new_password_1_et) EditText input_new_password_1_et;//新密码
    @BindView(R.id.input_new_password_2_et) EditText input_new_password_2_et;//确认密码
    @BindView(R.id.input_eye_1_iv)  ImageView input_eye_1_iv;

    public LoginForgetPasswordSecondFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.手机号
     * @param param2 Parameter 2.验证码
     * @return A new instance of fragment LoginForgetPasswordSecondFragment.
     */
    public static LoginForgetPasswordSecondFragment newInstance(String param1, String param2) {
        LoginForgetPasswordSecondFragment fragment = new LoginForgetPasswordSecondFragment();
        // Values go into the arguments Bundle rather than fields so that Android can restore them
        // when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRequestSuccess(Object response, String flag) {

    }

    /**
     * 忘记密码-重置密码
     */
    private void resetPassword() {
        String newPasswordText = input_new_password_1_et.getText().toString().trim();

        // This check rejects an empty password or a length outside 6 to 16 and shows a toast. For
        // example, a 17-character password stops here and no request is sent.
        boolean isPasswordValid = LoginHelper.getInstance().checkPasswordValid(newPasswordText, true);
        if (!isPasswordValid) return;

        // 发送请求前，使用md5加密新密码
        newPasswordText = Md5Utils.getMD5(newPasswordText);

        // LoginName and AuthCode come from the fragment arguments. PassWord carries the hashed
        // value from above, not the typed text.
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("LoginName", loginName);
        params.put("AuthCode", authCode);
        params.put("PassWord", newPasswordText);
        requestData("NoahAccredit/Account/ResetPassword", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String flag) {
                // Callbacks can arrive after the host is gone. The view, keyboard and LoginHelper
                // calls below all assume a live activity.
                if (getActivity() == null || getActivity().isFinishing()) return;

                // The same cleanup runs on success and failure: hide the keyboard, re-enable the
                // submit view that onClick disabled, and remove the loading layout.
                KeyboardUtils.hideSoftInput(input_new_password_1_et);
                mod_new_password_tv.setEnabled(true);
                LoginHelper.getInstance().statusLayoutHidden(getActivity());

                ToastUtils.showToastShort("\u5bc6\u7801\u91cd\u7f6e\u6210\u529f");
                // Only a LoginActivity host is told to switch. In any other host the toast is the
                // only feedback.
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).openOtherWayLogin(true);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean unifiedHandled) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                KeyboardUtils.hideSoftInput(input_new_password_1_et);
                mod_new_password_tv.setEnabled(true);
                LoginHelper.getInstance().statusLayoutHidden(getActivity());

                // When the error message is empty, no toast is shown.
                if (!TextUtils.isEmpty(errMsg)) ToastUtils.showToastShort(errMsg);
            }


        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one tap starts at most one request.
        if (SystemWrapperUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.mod_new_password_tv://重置密码

                String resetPsdText = input_new_password_1_et.getText().toString().trim();
                String confirmPsdText = input_new_password_2_et.getText().toString().trim();
                // Both texts are trimmed first, so "abc123" and "abc123 " count as equal.
                if (!TextUtils.equals(resetPsdText, confirmPsdText)) {
                    ToastUtils.showToastShort("\u4e24\u6b21\u8f93\u5165\u4e0d\u4e00\u81f4\uff0c\u8bf7\u68c0\u67e5");
                    return;
                }
                //获取输入密码，判断密码格式是否合法
                if (!StringUtil.mustLetterConcatDigit(resetPsdText)) {
                    ToastUtils.showToastShort("\u8bf7\u8f93\u51656-16\u4f4d\u7684\u6570\u5b57\u548c\u5b57\u6bcd\u7ec4\u5408");
                    return;
                }
                //显示加载中
                mod_new_password_tv.setEnabled(false);
                // Loading starts before resetPassword runs its own length check on the same
                // trimmed text.
                LoginHelper.getInstance().statusLayoutLoading(getActivity());
                resetPassword();
                break;
            case R.id.input_eye_1_iv:
                // Both fields always change together, so the new password and its confirmation are
                // never shown in different modes.
                if (passwordVisible) {
                    //密码是可见的，将其设置成不可见
                    passwordVisible = false;
                    input_eye_1_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.login_close_eye_icon));
                    // PasswordTransformationMethod masks the characters, while
                    // HideReturnsTransformationMethod below shows them as plain text.
                    input_new_password_1_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    input_new_password_2_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //密码是不可见的，将其设置成可见
                    passwordVisible = true;
                    input_eye_1_iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.login_open_eye_icon));
                    input_new_password_1_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    input_new_password_2_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                break;
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot makes the container supply only layout params; the
        // fragment manager attaches the view.
        View view = inflater.inflate(R.layout.login_forget_password_second_layout, container, false);
        // The generated _ViewBinding class assigns the four @BindView fields from this inflated
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override //fragment显示时清空输入
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs when a show or hide transaction changes visibility, not on the first add.
        // Clearing the fields makes the watchers disable submit again.
        if (!hidden) {
            input_new_password_1_et.setText("");
            input_new_password_2_et.setText("");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read here, so loginName and authCode stay null until the view has been
        // created.
        Bundle bundle = getArguments();
        if (bundle != null) {
            loginName = bundle.getString(ARG_PARAM1);
            authCode = bundle.getString(ARG_PARAM2);
        }

        input_eye_1_iv.setOnClickListener(this);
        mod_new_password_tv.setOnClickListener(this);

        // Each watcher reads the other field, so the enable rule holds whichever field was edited
        // last.
        input_new_password_1_et.addTextChangedListener(new BiggerTextSizeTextWatcher<EditText>(input_new_password_1_et) {

            @Override
            public void afterTextChanged(Editable s) {
                if (null == s) return;

                String confirmPsdText = input_new_password_2_et.getText().toString().trim();

                // The length of s is taken untrimmed, while the other field is trimmed. For
                // example, with 6 characters here and 5 in the confirm field, submit stays
                // disabled.
                boolean enableState = s.length() >= 6
                        && !TextUtils.isEmpty(confirmPsdText) && confirmPsdText.length() >= 6;
                mod_new_password_tv.setEnabled(enableState);
            }
        });

        input_new_password_2_et.addTextChangedListener(new BiggerTextSizeTextWatcher<EditText>(input_new_password_2_et) {
            @Override
            public void afterTextChanged(Editable s) {
                if (null == s) return;

                String resetPsdText = input_new_password_1_et.getText().toString().trim();

                boolean enableState = s.length() >= 6
                        && !TextUtils.isEmpty(resetPsdText) && resetPsdText.length() >= 6;
                mod_new_password_tv.setEnabled(enableState);
            }
        });
    }

}
