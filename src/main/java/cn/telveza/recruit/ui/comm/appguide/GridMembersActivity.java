/*
 * Runs the grid-member login: once the UI is set up, a bottom dialog collects a 6-character grid
 * code, an 11-digit phone number and a 6-character verification code. The three field watchers
 * keep a bitmask in validFlags (0x1 grid code, 0x2 phone, 0x4 code). That mask drives the
 * next-button look and the login click's checks. A full login chains four steps: the login
 * request, saving the token, fetching user info and fetching personal settings, and only then
 * opens the main page. Cancelling the dialog finishes the activity. A code request starts a timer
 * kept in countDownTimer, which onDestroy cancels.
 */
package cn.telveza.recruit.ui.comm.appguide;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.login.LoginHelper;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 网格员登录
 */
public class GridMembersActivity extends BaseActivity
{
    
    /*** 加载旋转数据 */
    private QMUITipDialog   loadingDialog;
    /*** 倒计时器 */
    CountDownTimer          countDownTimer;
    // 用户输入的网格员区域码是否合法，是否已输入
    /*** 网格员区域码、手机号和验证码是否已输入合法 */
    private int             validFlags = 0x0000000;
    
    /**
     * 启动页面
     *
     * @param activity      活动
     * @param requestCode   请求码
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode)
    {
        // A request code of -1 makes Android start the page without delivering a result back to
        // the caller.
        activity.startActivityForResult(new Intent(activity, GridMembersActivity.class), requestCode);
    }
    
    /**
     * 启动页面并携带数据
     *
     * @param activity      活动
     * @param requestCode   请求码
     * @param bytes         附带的数据
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, byte[] bytes)
    {
        Intent intent = new Intent(activity, GridMembersActivity.class);
        // The byte array rides in the intent under the key "bytes".
        intent.putExtra("bytes", bytes);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_grid_members;
    }
    
    @Override
    protected void initUi()
    {
        super.initUi();
        // The status bar is made translucent before the dialog appears, so the dialog opens over a
        // full-screen backdrop.
        QMUIStatusBarHelper.translucent(this);
        // The login form lives entirely in this dialog; the activity's own layout only sits behind
        // it.
        showLoginDialog();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Null when no code was ever sent or after the timer finished and cleared itself.
        // Cancelling stops later ticks from touching the button of a destroyed page.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
    
    /**
     * 显示登录对话框
     */
    private void showLoginDialog()
    {
        // 自定义显示布局
        DialogUtil.showBottomDialog(this, R.layout.dialog_want2_login, false, new DialogUtil.BottomDialogProvider()
        {
            @Override
            public void onDialogShow(View contentView, Dialog alertDialog)
            {
                // 监听返回键
                alertDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> handleKeyEvent(alertDialog, dialogInterface, i, keyEvent));
                // Any cancel, such as a tap outside or the back key, dismisses the dialog and also
                // finishes the activity, so the page never stays open without its form.
                alertDialog.setOnCancelListener(dialogInterface -> handleCancel(alertDialog, dialogInterface));
                // All views are looked up in the dialog's content view, not the activity layout,
                // and are captured by the listeners below.
                FrameLayout nextBtnFl = contentView.findViewById(R.id.nextBtnFl);
                ImageView nextBtnIv = contentView.findViewById(R.id.nextBtnIv);
                TextView cancelTv = contentView.findViewById(R.id.cancelTv);
                // 网格员区域码 及验证钩子
                EditText gridCodeEt = contentView.findViewById(R.id.gridCodeEt);
                ImageView districtCodeCheckIv = contentView.findViewById(R.id.districtCodeCheckIv);
                // 手机号及验证钩子
                EditText phoneNoEt = contentView.findViewById(R.id.phoneNoEt);
                ImageView phoneNoCheckIv = contentView.findViewById(R.id.phoneNoCheckIv);
                // 验证码及验证钩子
                EditText verifyCodeEt = contentView.findViewById(R.id.verifyCodeEt);
                ImageView verifyCheckIv = contentView.findViewById(R.id.verifyCheckIv);
                // 登录同意按钮
                CheckBox loginCheckCb = contentView.findViewById(R.id.loginCheckCb);
                // Cancel text closes both the dialog and the page.
                cancelTv.setOnClickListener(view -> handleCancelClick(alertDialog, view));
                // 设置 网格员区域码输入框监听事件
                gridCodeEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                // The length filter caps input at 6, so "length >= 6" means exactly 6. The text
                // turns bold once anything is typed.
                gridCodeEt.addTextChangedListener(new SimpleTextWatcher()
                {
                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        super.afterTextChanged(s);
                        gridCodeEt.setTypeface(s.length() == 0 ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
                        boolean isHookVisible = s.length() >= 6;
                        districtCodeCheckIv.setVisibility(!isHookVisible ? View.GONE : View.VISIBLE);
                        // Masking with 0x6 clears only bit 0 and keeps the phone and code bits;
                        // adding 0x1 afterwards then acts as a set. Example: at 0x7, deleting one
                        // grid-code character gives 0x7 & 0x6 = 0x6, plus 0, so the result is 0x6.
                        validFlags = validFlags & 0x00000006;
                        validFlags += isHookVisible ? 0x00000001 : 0x00000000;
                        // The button look is refreshed on every edit so it always matches the
                        // current mask.
                        updateNextButton(nextBtnFl, nextBtnIv);
                    }
                });
                // 设置 手机号输入框监听事件
                phoneNoEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
                phoneNoEt.addTextChangedListener(new SimpleTextWatcher()
                {
                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        super.afterTextChanged(s);
                        phoneNoEt.setTypeface(s.length() == 0 ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
                        boolean isHookVisible = s.length() >= 11;
                        phoneNoCheckIv.setVisibility(isHookVisible ? View.VISIBLE : View.GONE);
                        // Masking with 0x5 clears only the phone bit (0x2) before it is set again
                        // for an 11-digit number. Example: 0x5 with a full phone becomes 0x5 + 0x2
                        // = 0x7.
                        validFlags = validFlags & 0x00000005;
                        validFlags += isHookVisible ? 0x00000002 : 0x00000000;
                        updateNextButton(nextBtnFl, nextBtnIv);
                    }
                });
                // 设置 验证码输入框监听事件
                verifyCodeEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                verifyCodeEt.addTextChangedListener(new SimpleTextWatcher()
                {
                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        super.afterTextChanged(s);
                        verifyCodeEt.setTypeface(s.length() == 0 ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
                        boolean isHookVisible = s.length() >= 6;
                        verifyCheckIv.setVisibility(isHookVisible ? View.VISIBLE : View.GONE);
                        // Masking with 0x3 clears the code bit, and OR sets it again when 6
                        // characters are present.
                        validFlags = validFlags & 0x00000003;
                        validFlags = validFlags | (isHookVisible ? 0x00000004 : 0x00000000);
                        updateNextButton(nextBtnFl, nextBtnIv);
                    }
                });
                // 设置 获取验证码
                TextView getVerifyCodeTv = contentView.findViewById(R.id.getVerifyCodeTv);
                // The click reads the phone field at the moment it happens, so whatever number is
                // shown then is the one sent.
                getVerifyCodeTv.setOnClickListener(view -> handleGetCodeClick(phoneNoEt, getVerifyCodeTv, verifyCodeEt, view));
                // 初始化手机号前方的区域码显示
                AppCompatSpinner areaCodeSpinner = contentView.findViewById(R.id.areaCodeSpinner);
                List<String> areaCodeList = new ArrayList<>();
                // The spinner offers one fixed entry. Its selection is never read, and the login
                // sends the phone field text without this prefix.
                areaCodeList.add("+ 86");
                ArrayAdapter<String> areaCodeAdapter = new ArrayAdapter<>(GridMembersActivity.this, R.layout.layout_phone_area_code, areaCodeList);
                areaCodeAdapter.setDropDownViewResource(R.layout.layout_phone_area_code_dropdown);
                areaCodeSpinner.setAdapter(areaCodeAdapter);
                // The button is clickable in every mask state; handleLoginClick decides whether
                // anything is sent.
                nextBtnFl.setOnClickListener(view -> handleLoginClick(loginCheckCb, gridCodeEt, phoneNoEt, verifyCodeEt, view));
                TextView loginBottomTipTv = contentView.findViewById(R.id.loginBottomTipTv);
                // The span offsets below are character indexes into this exact text. 6–15 covers
                // the nine characters between the first two spaces, and 18 to the end covers the
                // last four. Any change to the wording needs new offsets.
                SpannableString s = new SpannableString("登录即同意 法律声明及隐私权限 和 用户协议");
                String bussAgreementUrl = String.format(Locale.getDefault(), "%s#/agreement?type=1",
                        RequestUrl.getInstance().getWebPageHost());
                NoUnderlineClickableSpan spanClick = new NoUnderlineClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View view)
                    {
                        // The -1 request code opens the web page without expecting a result.
                        WebViewDetailActivity.launchActivity(GridMembersActivity.this, -1, bussAgreementUrl, false);
                    }
                };
                String privacyAgreementUrl = String.format(Locale.getDefault(), "%s#/agreement?type=2",
                        RequestUrl.getInstance().getWebPageHost());
                NoUnderlineClickableSpan spanClick2 = new NoUnderlineClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View view)
                    {
                        // Opens the type=2 agreement page for the second clickable range.
                        WebViewDetailActivity.launchActivity(GridMembersActivity.this, -1, privacyAgreementUrl, false);
                    }
                };
                // The first range opens the type=1 page and the second opens the type=2 page.
                s.setSpan(spanClick, 6, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(spanClick2, 18, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 6, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 18, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
                loginBottomTipTv.setMovementMethod(LinkMovementMethod.getInstance());
                loginBottomTipTv.setClickable(true);
                loginBottomTipTv.setText(s);
            }
            
            @Override
            public void onDialogClosed(View contentView, Dialog alertDialog)
            {
            }
            
            /**
             * 处理按键事件
             *
             * @param alertDialog       对话框
             * @param dialogInterface   对话框接口
             * @param i                 按键码
             * @param keyEvent          按键事件
             *
             * @return boolean
             */
            private boolean handleKeyEvent(Dialog alertDialog, DialogInterface dialogInterface, int i, KeyEvent keyEvent)
            {
                // 只拦截返回事件键
                if (i == KeyEvent.KEYCODE_BACK)
                    dismissDialog(alertDialog, true);
                // The action is not checked, so both the down and the up back-key events call
                // dismissDialog. Returning false leaves the event unconsumed, and default handling
                // still runs.
                return false;
            }
            
            /**
             * 对话框取消时关闭页面
             *
             * @param alertDialog       提示对话框
             * @param dialogInterface   对话框接口
             */
            private void handleCancel(Dialog alertDialog, DialogInterface dialogInterface)
            {
                // Cancel always closes the whole page, not only the dialog.
                dismissDialog(alertDialog, true);
            }
            
            /**
             * 处理取消按钮点击
             *
             * @param alertDialog   提示对话框
             * @param view          被点击的视图
             */
            private void handleCancelClick(Dialog alertDialog, View view)
            {
                dismissDialog(alertDialog, true);
            }
            
            /**
             * 处理获取验证码点击
             *
             * @param phoneNoEt             手机号输入框
             * @param getVerifyCodeTv       获取验证码Tv
             * @param verifyCodeEt          验证码输入框
             * @param view                  被点击的视图
             */
            private void handleGetCodeClick(EditText phoneNoEt, TextView getVerifyCodeTv, EditText verifyCodeEt, View view)
            {
                // The button is disabled before any request so a second tap can't send a second
                // code. sendVerifyCode turns it back on for a rejected number. VerifyCodeCallback
                // turns it back on when the request fails, and the timer turns it back on when the
                // countdown ends.
                String mPhoneNo = phoneNoEt.getText().toString().trim();
                // 发送验证码
                getVerifyCodeTv.setEnabled(false);
                sendVerifyCode(mPhoneNo, getVerifyCodeTv);
                KeyboardUtils.hideSoftInput(verifyCodeEt);
            }
            
            /**
             * 处理登录单击
             *
             * @param loginCheckCb      登录复选框    是否同意协议
             * @param gridCodeEt        网格员区域码
             * @param phoneNoEt         手机号
             * @param verifyCodeEt      验证码验证
             * @param view              被点击的视图
             */
            private void handleLoginClick(CheckBox loginCheckCb, EditText gridCodeEt, EditText phoneNoEt, EditText verifyCodeEt, View view)
            {
                // Each mask value from 0 to 7 gets its own message naming the incomplete fields.
                // Example: 0x5 means the grid code and the verification code are complete and only
                // the phone is missing. Only 0x7 goes on to log in.
                if (validFlags == 0x00000000)
                    ToastUtils.showToastShort("请检查区域码、手机号和验证码是否完整");
                else if (validFlags == 0x00000001)
                    ToastUtils.showToastShort("请检查手机号和验证码是否完整");
                else if (validFlags == 0x00000002)
                    ToastUtils.showToastShort("请检查区域码和验证码是否完整");
                else if (validFlags == 0x00000003)
                    ToastUtils.showToastShort("请检查验证码是否完整");
                else if (validFlags == 0x00000004)
                    ToastUtils.showToastShort("请检查区域码和手机号是否完整");
                else if (validFlags == 0x00000005)
                    ToastUtils.showToastShort("请检查手机号是否完整");
                else if (validFlags == 0x00000006)
                    ToastUtils.showToastShort("请检查区域码是否完整");
                else if (validFlags == 0x00000007)
                {
                    // Field values are read here and captured for the confirm callback, so edits
                    // made while the protocol dialog is open are not sent.
                    boolean isAgreeChecked = loginCheckCb.isChecked();
                    String gridCode = gridCodeEt.getText().toString().trim();
                    String phoneNo = phoneNoEt.getText().toString().trim();
                    String verifyCode = verifyCodeEt.getText().toString().trim();
                    if (isAgreeChecked)
                    {
                        // The spinner shows before the request. Each way the request chain ends
                        // calls hideLoading, except for one: a settings response that succeeds
                        // with no data, which calls hideLoading but stays on this page.
                        showLoading();
                        loginByPassword(gridCode, phoneNo, verifyCode);
                    }
                    else
                    {
                        // When the agreement box is unchecked, a protocol dialog asks first.
                        // Confirming ticks the box and logs in with the captured values;
                        // cancelling does nothing.
                        DialogUtil.protocolTipDialog(GridMembersActivity.this, new DialogUtil.ProtocolTipListener()
                        {
                            @Override
                            public void onConfirm()
                            {
                                loginCheckCb.setChecked(true);
                                showLoading();
                                loginByPassword(gridCode, phoneNo, verifyCode);
                            }
                            
                            @Override
                            public void cancel()
                            {
                            }
                        });
                    }
                }
            }
        });
    }
    
    /**
     * 关闭对话框
     *
     * @param dialog        对话框
     * @param isFinish      是否关闭页面
     */
    private void dismissDialog(Dialog dialog, boolean isFinish)
    {
        // The isShowing check keeps repeated calls, such as the back key followed by the cancel
        // listener, from dismissing twice.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Every caller shown passes true, so closing the dialog always ends the activity.
        if (isFinish)
        {
            // 直接关闭界面
            finish();
        }
    }
    
    /**
     * 网格员登录
     *
     * @param gridCode      网格代码
     * @param phoneNo       手机号码
     * @param verifyCode    验证码
     */
    private void loginByPassword(String gridCode, String phoneNo, String verifyCode)
    {
        // Login type 9 with the phone number as LoginName and the SMS code as LoginVoucher; the
        // grid code travels in its own field.
        HashMap<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("LoginType", 9);
        paramsMap.put("GridCode", gridCode);
        paramsMap.put("LoginName", phoneNo);
        paramsMap.put("LoginVoucher", verifyCode);
        requestData("NoahAccredit/Account/LoginPasswordModel", paramsMap, UserLoginPasswordBean.class, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object resultData, String data)
            {
                UserLoginPasswordBean cXLoginPasswordBean = (UserLoginPasswordBean) resultData;
                // A response without data ends quietly: the spinner hides and no message is shown.
                if (cXLoginPasswordBean != null && cXLoginPasswordBean.getData() != null)
                {
                    LoginAccessTokenBean accessTokenBean = new LoginAccessTokenBean();
                    LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                    // The creation time is the device clock at receipt; the expiry values are
                    // copied as the server returned them.
                    dataBean.setCreateTime(System.currentTimeMillis());
                    dataBean.setAccessToken(cXLoginPasswordBean.getData().getAccessToken());
                    dataBean.setRefreshToken(cXLoginPasswordBean.getData().getRefreshToken());
                    dataBean.setRefreshTokenExpiresTime(cXLoginPasswordBean.getData().getRefreshTokenExpiresTime());
                    dataBean.setScope(cXLoginPasswordBean.getData().getScope());
                    dataBean.setTokenExpiresTime(cXLoginPasswordBean.getData().getTokenExpiresTime());
                    dataBean.setTokenType(cXLoginPasswordBean.getData().getTokenType());
                    // Both flags are set: the account counts as a normal user and as a grid
                    // member.
                    dataBean.setNormalUser(true);
                    // 网格员登录，当然是；
                    dataBean.setGridMember(true);
                    dataBean.setUserPerfect(cXLoginPasswordBean.getData().isUserPerfect());
                    accessTokenBean.setData(dataBean);
                    // The token is saved before fetchUserInfo, which reads it back to store its
                    // JSON copy.
                    SaveUserData.getInstance().saveAccessToken(GridMembersActivity.this, accessTokenBean);
                    fetchUserInfo();
                }
                else
                    hideLoading();
            }
            
            @Override
            public void onFail(int errCode, String errMsg, boolean handledFailByCommon)
            {
                // A toast shows only when the shared network layer has not already handled the
                // failure; the spinner is hidden either way.
                if (!handledFailByCommon)
                    ToastUtils.showToastShort(errMsg);
                hideLoading();
            }
        });
    }
    
    /**
     * 进入主页
     *
     * @param userBaseInfo 用户基本信息
     */
    private void enterMainPage(UserBaseInfo userBaseInfo)
    {
        // Clearing the guide flag marks the app guide as done before the main page opens.
        SpUtil.getInstance(this).saveBoolean("show_app_guide", false);
        MainIndexNormalTabActivity.launchActivity(this, -1, 0, true);
        // Finishing here takes this page off the back stack once the main page has started.
        finish();
    }
    
    /**
     * 显示加载
     */
    private void showLoading()
    {
        // The tip dialog is built on first use and reused by later logins.
        if (loadingDialog == null)
        {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("loading...")
                    .create();
            loadingDialog.setOnDismissListener(dialogInterface ->
            {
            
            });
        }
        // The isShowing check keeps a second login attempt from showing the dialog twice.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }
    
    /**
     * 更新下一个按钮
     *
     * @param nextBtnFl     下一个按钮Fl
     * @param nextBtnIv     下一个按钮iv
     */
    private void updateNextButton(FrameLayout nextBtnFl, ImageView nextBtnIv)
    {
        // Only the look changes: an active background and a white arrow when all three bits are
        // set, grey otherwise.
        if (validFlags == 0x00000007)
        {
            nextBtnFl.setBackgroundResource(R.drawable.info_collect_draw2);
            nextBtnIv.setImageResource(R.drawable.goto_next_white_icon);
        }
        else
        {
            nextBtnFl.setBackgroundResource(R.drawable.info_collect_draw3);
            nextBtnIv.setImageResource(R.drawable.goto_next_gray_icon);
        }
    }
    
    /**
     * 得到个人设置数据
     *
     * @param userBaseInfo 用户基本信息
     */
    private void fetchPersonalSetData(UserBaseInfo userBaseInfo)
    {
        // A successful response with data saves the settings and enters the main page. A
        // successful response without data only hides the spinner and stays here. A failure still
        // enters the main page, so settings are not required to finish logging in.
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", null, NorGetSetData.class, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object data, String msg)
            {
                NorGetSetData norGetSetData = (NorGetSetData) data;
                if (norGetSetData != null && norGetSetData.getData() != null)
                {
                    SaveUserData.saveSetDataBeanC(GridMembersActivity.this, norGetSetData.getData());
                    enterMainPage(userBaseInfo);
                }
                hideLoading();
            }
            
            @Override
            public void onFail(int errCode, String errMsg, boolean handledFailByCommon)
            {
                enterMainPage(userBaseInfo);
                hideLoading();
            }
        });
    }
    
    /**
     * 获取用户信息
     */
    private void fetchUserInfo()
    {
        // The user-info request runs after the token is saved. On success it stores the user data,
        // marks the last login as "c", keeps a JSON copy of the token, starts the IM connection
        // and then fetches personal settings.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUser", null, UserBaseInfo.class, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object data, String msg)
            {
                UserBaseInfo userBaseInfo = (UserBaseInfo) data;
                if (userBaseInfo != null && userBaseInfo.getData() != null)
                {
                    SaveUserData.getInstance().saveUserInfo(GridMembersActivity.this, userBaseInfo);
                    SpUtil.getInstance(GridMembersActivity.this).saveString("last_time_login", "c");
                    // The token JSON is written only when a saved token exists, so a null token
                    // never lands in preferences.
                    if (SaveUserData.getInstance().getAccessToken(GridMembersActivity.this) != null)
                    {
                        SpUtil.getInstance(GridMembersActivity.this).saveString("last_time_c_token_json",
                                GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(GridMembersActivity.this)));
                    }
                    // The IM connection is started with an empty callback and is not awaited; the
                    // settings request starts at once.
                    ImUtil.connectImServer(userBaseInfo.getData().getIMToken(), () ->
                    {
                    });
                    fetchPersonalSetData(userBaseInfo);
                }
                else
                    hideLoading();
            }
            
            @Override
            public void onFail(int errCode, String errMsg, boolean handledFailByCommon)
            {
                if (!handledFailByCommon)
                    ToastUtils.showToastShort(errMsg);
                hideLoading();
            }
        });
    }
    
    /**
     * 隐藏加载
     */
    private void hideLoading()
    {
        // Does nothing when no login has ever shown the spinner.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
    
    /**
     * 发送验证码
     *
     * @param phoneNo       手机号码
     * @param targetTv      目标Tv    验证码发送控件
     */
    private void sendVerifyCode(String phoneNo, TextView targetTv)
    {
        // 手机号不合法时恢复发送按钮可点击
        if (LoginHelper.getInstance().checkPhoneNoEasily(phoneNo, true))
        {
            // The number must pass the quick check and then the full validity check. Failing
            // either re-enables the button, because the click handler had already disabled it.
            if (LoginHelper.getInstance().checkPhoneNoValid(phoneNo, true))
            {
                HashMap<String, Object> map = RequestMapData.singleMap();
                map.put("TelePhone", phoneNo);
                // The callback holds the activity and the button so it can start the countdown and
                // store its timer.
                requestData("NoahAccredit/OpenService/V1/General/SendVerifyCode", map, BaseJsonBean.class, new VerifyCodeCallback(this, targetTv));
            }
            else
                targetTv.setEnabled(true);
        }
        else
            targetTv.setEnabled(true);
    }
    
}
