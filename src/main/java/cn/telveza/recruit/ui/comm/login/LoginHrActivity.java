/*
 * Runs the employer-side login screen: a one-key phone login, an account login panel, a
 * forgot-password panel and WeChat login, above two auto-scrolling rows of image cards. The
 * one-key callback, the WeChat callback and the account fragments all end in requestLogin, which
 * sends the credentials and routes on the server's answer. A complete account goes on through
 * loadEnterpriseInfo, then loadSetData, then enterMainIndex, so the token and user data are saved
 * before the main screen opens. The account and forgot-password fragments share one container;
 * toggleAccountFragment, switchForgetPasswordFragment and onKeyDown keep at most one of them on
 * top and set the status bar style to match.
 */
package cn.telveza.recruit.ui.comm.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.EnvManager;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.GetModelForAppBean;
import cn.telveza.recruit.bean.HrLoginPasswordBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.ad.LaunchResHelper;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.viewslib.viewgroup.recycler.AutoPollRecyclerView;
import cn.telveza.recruit.wxapi.WxUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.exoplayer2.ExoPlayer;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业用户登录
 */
public class LoginHrActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the phone-binding screen; onActivityResult matches on it and closes this
     * screen once binding returns RESULT_OK with data.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 1004; //绑定手机号
    @BindView(R.id.phone_login_btn)
    TextView phoneLoginBtn;

    @BindView(R.id.account_login_ll)
    LinearLayout accountLoginLl;

    @BindView(R.id.weixin_login_ll)
    LinearLayout weixin_login_ll;

    @BindView(R.id.change_login_ll)
    LinearLayout change_login_ll;

    @BindView(R.id.login_bottom_tip_tv)
    TextView loginBottomTipTv;

    @BindView(R.id.login_check_cb)
    CheckBox loginCheckCb;

    @BindView(R.id.act_status_layout)
    StatusLayout act_status_layout;


    /**
     * First of the two banner strips; it gets the even-indexed items from showLaunchBanners, and
     * test2Rv gets the odd-indexed ones.
     */
    @BindView(R.id.testRv)
    AutoPollRecyclerView testRv;

    @BindView(R.id.test2Rv)
    AutoPollRecyclerView test2Rv;

    private ExoPlayer exoPlayer;
    /**
     * Created lazily by toggleAccountFragment and kept for the life of the activity, so later
     * opens only show it again.
     */
    private LoginByAccountFragment accountLoginFragment;

    /**
     * Created lazily by switchForgetPasswordFragment and set back to null whenever it is removed,
     * so each visit builds a new panel.
     */
    private LoginForgetPasswordFragment forgetPasswordFragment;
    private OneKeyLoginManager oneKeyLoginManager; // 一键登录

    @Override
    protected void initUi() {
        curOnCreatedTimeStamp = System.currentTimeMillis();

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        // Sets role 2 on the shared SaveUserData singleton before any request can run, so later
        // reads of the role see this value.
        SaveUserData.getInstance().setUserRole(2);

        // The span indices match this text: 8 to 17 covers the first linked phrase, 20 to 24
        // covers the second. Changing the wording means recounting both ranges, or the colour
        // lands on the wrong characters.
        SpannableString spannableString = new SpannableString("我已阅读并同意 法律声明及隐私权限 和 用户协议");
        ForegroundColorSpan colorSpan8 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(colorSpan8, 8, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan20 = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(colorSpan20, 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        loginBottomTipTv.setText(spannableString);

        // The one-key button follows the agreement checkbox, so a user who has not accepted the
        // terms cannot start one-key login from it.
        loginCheckCb.setOnCheckedChangeListener(((buttonView, isChecked) -> updatePhoneLoginEnabled(buttonView, isChecked)));

        phoneLoginBtn.setOnClickListener(this);
        accountLoginLl.setOnClickListener(this);
        weixin_login_ll.setOnClickListener(this);
        change_login_ll.setOnClickListener(this);


        oneKeyLoginManager = new OneKeyLoginManager();
        // The second argument 1 is also passed to oneKeyLogin in startOneKeyLogin; keep the two
        // values the same.
        oneKeyLoginManager.initSdk(this,1);
        oneKeyLoginManager.setLoginCallback((obj)->{
            // The SDK result is the token. An empty token is ignored by loginWithOneKeyToken.
            loginWithOneKeyToken(obj);
        });


        KeyboardUtils.registerSoftInputChangedListener(this, height -> {

        });

        // Height-to-width ratio of the screen. For example, 2340x1080 gives about 2.17, so the
        // strips are 20% of the height (468 px) and the phone button gets a 70dp top margin;
        // 1920x1080 gives about 1.78, so the strips are 16% (307 px) and the margins stay as laid
        // out.
        float scale1 = (NZPApplication.SCREEN_HEIGHT * 1.0f / NZPApplication.SCREEN_WIDTH);
        LinearLayout.LayoutParams layoutParams;

        float videoViewHeight;
        if (scale1 >= 2.1f) {
            videoViewHeight = NZPApplication.SCREEN_HEIGHT * 0.2f;


            layoutParams = (LinearLayout.LayoutParams) phoneLoginBtn.getLayoutParams();
            layoutParams.setMargins(ConvertUtils.dp2px(20), ConvertUtils.dp2px(70), ConvertUtils.dp2px(20), 0);
            phoneLoginBtn.setLayoutParams(layoutParams);

        } else {
            videoViewHeight = NZPApplication.SCREEN_HEIGHT * 0.16f;
        }

        // Both strips get the same height so the two rows line up; the cast relies on their parent
        // being a LinearLayout.
        layoutParams = (LinearLayout.LayoutParams) testRv.getLayoutParams();
        layoutParams.height = (int) videoViewHeight;
        testRv.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) test2Rv.getLayoutParams();
        layoutParams.height = (int) videoViewHeight;
        test2Rv.setLayoutParams(layoutParams);

        testRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        test2Rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        //先显示缓存 然后再去请求
        LaunchResHelper.getCachedLoginRes(this, false, new LaunchResHelper.AdImageVideoListener() {

            @Override
            public void onResExist(@NonNull GetModelForAppBean.DataBean dataBean, boolean isDataExpired) {

                showLaunchBanners(dataBean);

                if (isDataExpired) {
                    //数据失效 请求接口刷新数据
                    refreshLaunchData();
                }
            }

            @Override
            public void onResNotExist() {
                //缓存数据不存在 请求接口
                refreshLaunchData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_hr_layout;
    }


    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.phone_login_btn:
                startOneKeyLogin();
                break;

            case R.id.account_login_ll:
                openAccountLogin();
                break;

            case R.id.weixin_login_ll:
                startWeixinLogin();
                break;

            case R.id.change_login_ll:
                // Hands the switch to EnvManager, with this activity as the argument.
                EnvManager.getInstance().changeToNormal(this);
                break;
        }
    }

    private void openAccountLogin() {
        toggleAccountFragment(true);
    }


    /**
     * An empty token starts nothing and shows no loader; a real token shows the loader, then sends
     * mode 5 with empty phone and code fields.
     */
    private void loginWithOneKeyToken(String oneKeyTokenValue) {
        if (!TextUtils.isEmpty(oneKeyTokenValue)) {
            showLoadingStatus();
            requestLogin(5, "", "", "", "", oneKeyTokenValue);
        }
    }

    private void updatePhoneLoginEnabled(CompoundButton buttonView, boolean isChecked) {
        phoneLoginBtn.setEnabled(isChecked);
    }

    static final int LOGIN_MODE_NORMAL = 0;
    static final int LOGIN_MODE_ALT = 1;
    static final int LOGIN_MODE_THIRD = 2;

    /**
     * Builds the login body from loginMode: mode 1 sends pass as the voucher, mode 2 sends
     * verifyCode plus openId, mode 3 sends the openId argument (WeChat passes its authorization
     * code there), and mode 5 sends oneKeyToken. Any other mode sends no voucher. LoginName is
     * always the phone argument, which is empty for one-key and WeChat logins.
     */
    void requestLogin(int loginMode
            , String phone
            , String pass
            , String verifyCode
            , String openId
            , String oneKeyToken
    ) {

        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("LoginType", loginMode);//登录类型：1.密码登录 2.验证码登录 3.微信登录 5.一键认证
        map.put("LoginName", phone);//登录名
        //登陆凭证
        if (loginMode == 1) {
            map.put("LoginVoucher", pass);
        } else if (loginMode == 2) {
            map.put("LoginVoucher", verifyCode);
            map.put("OpenId", openId);
        } else if (loginMode == 3) {
            map.put("LoginVoucher", openId);
        } else if (loginMode == 5) { //一键认证
            map.put("LoginVoucher", oneKeyToken);
        }

        requestData("NoahAccredit/Account/LoginPasswordModel", map, HrLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object value, String apiPath) {
                // Both callbacks clear the loader first, so the screen never stays locked behind
                // it, whatever the outcome.
                hideStatusLayout();

                HrLoginPasswordBean loginBean = (HrLoginPasswordBean) value;
                // A null bean or null data leaves the user on this screen with no message.
                if (loginBean != null && loginBean.getData() != null) {
                    //存储 name
                    SharedPreferences sharedPreferences = getSharedPreferences("newHrRegisterSaveNameSP", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // A missing name is stored as an empty string, so later readers of this
                    // preference get an empty string instead of their own default.
                    edit.putString("HrRegisterName", TextUtils.isEmpty(loginBean.getData().getName()) ? "" : loginBean.getData().getName());
                    edit.apply();


                    // A WeChat login that returns an openId has no phone bound yet, so no token is
                    // saved here; the bind screen reports back through onActivityResult.
                    if (loginBean.getData().getLoginType() == 3 && !TextUtils.isEmpty(loginBean.getData().getOpenId())) {
                        //微信认证登录 去绑定手机号
                        LoginBindPhoneActivity.launchActivity(LoginHrActivity.this, REQUEST_CODE_BIND_PHONE, loginBean.getData().getOpenId());
                    } else {
                        // The server answer is copied into the shared token bean with the current
                        // time as its creation time and NormalUser set to false, then saved before
                        // any routing, so the next screens and loadEnterpriseInfo can read the
                        // token.
                        LoginAccessTokenBean loginAccessTokenBean = new LoginAccessTokenBean();
                        LoginAccessTokenBean.DataBean dataBean = new LoginAccessTokenBean.DataBean();
                        dataBean.setCreateTime(System.currentTimeMillis());
                        dataBean.setAccessToken(loginBean.getData().getAccessToken());
                        dataBean.setRefreshToken(loginBean.getData().getRefreshToken());
                        dataBean.setRefreshTokenExpiresTime(loginBean.getData().getRefreshTokenExpiresTime());
                        dataBean.setScope(loginBean.getData().getScope());
                        dataBean.setTokenExpiresTime(loginBean.getData().getTokenExpiresTime());
                        dataBean.setTokenType(loginBean.getData().getTokenType());
                        dataBean.setNormalUser(false);
                        dataBean.setFaceIdVerify(loginBean.getData().isFaceIdVerify());
                        dataBean.setAccountPerfect(loginBean.getData().isAccountPerfect());
                        dataBean.setAuthStatus(loginBean.getData().getAuthStatus());
                        loginAccessTokenBean.setData(dataBean);
                        SaveUserData.getInstance().saveAccessToken(LoginHrActivity.this, loginAccessTokenBean);


                        //登录成功后依次判断:
                        //第一个是否人脸认证 ==》第二个是否资料是否完善 ==》第三个实名认证结果是否通过 或者 已认证待审核
                        if (!loginBean.getData().isFaceIdVerify()) {
                            //跳到人脸认证
                            finish();
                            // finish only schedules this activity to close, so it can still act as
                            // the context that starts the next screen.
                            HrFacingIntroActivity.launchActivity(LoginHrActivity.this, -1);

                        } else {
                            // Routing order: face check first, then profile completeness, then the
                            // authStatus values listed below. Only status 2 goes on to
                            // loadEnterpriseInfo; any value outside 0 to 3 leaves the user here
                            // with the loader hidden.
                            if (!loginBean.getData().isAccountPerfect()) {
                                //资料不完善的 直接进入 信息完善

                                finish();
                                HrRegisterInfoActivity.launchActivity(LoginHrActivity.this, -1);
                            } else {
                                //资料完善了 再判断实名认证
                                //authStatus：企业认证状态 0 待认证 1 待审核 2 认证成功 3 认证失败
                                if (loginBean.getData().getAuthStatus() == 0) {
                                    //待认证 跳企业实名认证
                                    finish();
                                    HrRegisterInfoActivity.launchActivity(LoginHrActivity.this, -1);
                                } else if (loginBean.getData().getAuthStatus() == 1 || loginBean.getData().getAuthStatus() == 3) {
                                    //待审核 已认证待审核 3,认证失败 跳到实名认证审核页面
                                    finish();
                                    HrRegisterAuthResultActivity.launchActivity(LoginHrActivity.this, -1);
                                } else if (loginBean.getData().getAuthStatus() == 2) {
                                    //企业信息
                                    loadEnterpriseInfo();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String message, boolean isDataError) {
                hideStatusLayout();
                // Data errors show no toast; only other failures show the server message.
                if (!isDataError) {
                    ToastUtils.showToastShort(message);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind that returns an Intent closes the login screen; a cancelled bind
        // leaves it open for another try.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_BIND_PHONE && data != null) {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the topmost panel first: the forgot-password panel if visible, then the
        // account panel, and only then the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (forgetPasswordFragment != null && forgetPasswordFragment.isAdded() && forgetPasswordFragment.isVisible()) {
                // Op 1 removes the panel only when the fragment's onKeyDownChild returns true;
                // otherwise back is still consumed and the panel stays.
                switchForgetPasswordFragment(1);
                return true;
            } else if (accountLoginFragment != null && accountLoginFragment.isFragmentVisible() && accountLoginFragment.isVisible()) {
                toggleAccountFragment(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    void showLoadingStatus() {
        act_status_layout.loading();
    }

    void showErrorStatus() {
        act_status_layout.error();
    }

    void hideStatusLayout() {
        act_status_layout.hidden();
    }

    void startOneKeyLogin() {
        oneKeyLoginManager.oneKeyLogin(this,1);
    }

    /**
     * Adds the account panel on first open and shows or hides it afterwards. Opening or closing
     * also removes a forgot-password panel in the same transaction, so both never stay stacked.
     * commitAllowingStateLoss lets this run after state saving without throwing, at the cost of
     * the change being lost if the activity is later restored.
     */
    void toggleAccountFragment(boolean open) {

        if (accountLoginFragment == null) {
            accountLoginFragment = LoginByAccountFragment.newInstance(1, "");
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (open) {
            if (!accountLoginFragment.isAdded()) {
                fragmentTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out);
                fragmentTransaction.add(R.id.fragment_container_fl, accountLoginFragment);
                if (forgetPasswordFragment != null && forgetPasswordFragment.isAdded()) {
                    fragmentTransaction.remove(forgetPasswordFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out);
                fragmentTransaction.show(accountLoginFragment);
                if (forgetPasswordFragment != null && forgetPasswordFragment.isAdded()) {
                    fragmentTransaction.remove(forgetPasswordFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
            // The open panel sets fitsSystemWindows and uses dark status bar icons; closing
            // restores light mode to match initUi.
            accountLoginFragment.setFitsSystemWindows(true);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            // Closing before the panel was ever added changes no fragments; only the status bar
            // mode is reset.
            if (accountLoginFragment.isAdded()) {
                fragmentTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out);
                fragmentTransaction.hide(accountLoginFragment);
                if (forgetPasswordFragment != null && forgetPasswordFragment.isAdded()) {
                    fragmentTransaction.remove(forgetPasswordFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();

            }
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }


    /**
     * One banner card as parsed from the content JSON: imageUrl comes from the url key, name from
     * the name key.
     */
    static class ImageItem implements Serializable {
        public String imageUrl;
        public String name;
    }

    /**
     * Fills the two strips from the content JSON array of the cached or refreshed response. A null
     * bean, empty or non-array content, or an empty array shows nothing and leaves any current
     * adapters in place.
     */
    void showLaunchBanners(GetModelForAppBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }

        //待显示数据 保存到urls中
        List<ImageItem> fetchedDataList = null;

        boolean hasCorrectContent = false;
        final String userLoginAnyDayAvailableJsonStr = dataBean.getContent();
        if (!TextUtils.isEmpty(userLoginAnyDayAvailableJsonStr) && JSON.isValidArray(userLoginAnyDayAvailableJsonStr)) {

            //解析
            JSONArray jsonArray = (JSONArray) JSON.parse(userLoginAnyDayAvailableJsonStr);
            if (null != jsonArray && jsonArray.size() > 0) {
                fetchedDataList = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each array element must be a JSON object; any other element type fails this
                    // cast.
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                    String name = jsonObject.getString("name");
                    String url = jsonObject.getString("url");

                    ImageItem imageItem = new ImageItem();
                    imageItem.name = name;
                    imageItem.imageUrl = url;
                    fetchedDataList.add(imageItem);
                }
            }

            if (null != fetchedDataList && fetchedDataList.size() > 0) {
                hasCorrectContent = true;
            }
        }
        if (hasCorrectContent) {

            //直接显示在界面上

            List<ImageItem> firstRv = new ArrayList<>();
            List<ImageItem> secondRv = new ArrayList<>();

            //拆分两行数据
            for (int i = 0; i < fetchedDataList.size(); i++) {
                if (i % 2 == 0) {
                    firstRv.add(fetchedDataList.get(i));
                } else {
                    secondRv.add(fetchedDataList.get(i));
                }
            }

            if (!firstRv.isEmpty()) {
                // Each addAll doubles the list until it holds at least 360 entries, so the
                // auto-scrolling row has enough to run through; three items grow 3, 6, 12 and so
                // on up to 384, and two items grow up to 512.
                while (firstRv.size() < 360) {
                    firstRv.addAll(firstRv);
                }
                MyAdapter myAdapter = new MyAdapter(firstRv);
                testRv.setAdapter(myAdapter);
                testRv.start();
            }
            if (!secondRv.isEmpty()) {
                while (secondRv.size() < 360) {
                    secondRv.addAll(secondRv);
                }
                MyAdapter myAdapter = new MyAdapter(secondRv);

                test2Rv.setAdapter(myAdapter);
                test2Rv.start();
            }
        }
    }


    /**
     * Plain adapter over one strip's list; the list is held as passed, not copied.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private final List<ImageItem> items;

        public MyAdapter(List<ImageItem> items) {
            this.items = items;
        }

        @Override
        @NonNull
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(LoginHrActivity.this).inflate(R.layout.login_hr_autopoll_image, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Rounded image with 5dp corners and the banner placeholder while loading; it uses the
            // activity as context, so loads are tied to this screen.
            ImageLoaderHelper.loadRoundedImage(LoginHrActivity.this, holder.imageView, items.get(position).imageUrl
                    , R.mipmap.banner_palceholder
                    , ConvertUtils.dp2px(5));

            holder.nameView.setText(items.get(position).name);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        private final TextView nameView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageIv);
            nameView = itemView.findViewById(R.id.nameTv);
        }
    }

    /**
     * op 0 adds or shows the forgot-password panel, op 1 handles back through the fragment, op 2
     * removes it outright. It reads accountLoginFragment without a null check, so it must only run
     * after toggleAccountFragment has created that fragment. The fast-click check also applies to
     * back presses routed here.
     */
    void switchForgetPasswordFragment(int op) {
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        if (forgetPasswordFragment == null) {
            forgetPasswordFragment = LoginForgetPasswordFragment.newInstance(1, "");
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (op == 0) {
            //显示
            if (!forgetPasswordFragment.isAdded()) {
                fragmentTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out)
                        .add(R.id.fragment_container_fl, forgetPasswordFragment)
                        .commitAllowingStateLoss();
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out)
                        .show(forgetPasswordFragment)
                        .commitAllowingStateLoss();
            }
            // fitsSystemWindows is turned off on the account panel while the forgot-password panel
            // is on top, and turned back on each time the forgot-password panel is removed.
            accountLoginFragment.setFitsSystemWindows(false);
        } else if (forgetPasswordFragment.isAdded()) {
            if (op == 2) {
                //remove
                fragmentTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out)
                        .remove(forgetPasswordFragment)
                        .commitAllowingStateLoss();
                // Clearing the reference makes the next op 0 build a new fragment instead of
                // reusing the removed one.
                forgetPasswordFragment = null;
                accountLoginFragment.setFitsSystemWindows(true);
            } else if (op == 1) {
                if (forgetPasswordFragment.onKeyDownChild()) {
                    //处理了 则移除当前页面
                    fragmentTransaction.setCustomAnimations(R.anim.translate_bottom_dialog_in, R.anim.translate_bottom_dialog_out)
                            .remove(forgetPasswordFragment)
                            .commitAllowingStateLoss();
                    forgetPasswordFragment = null;
                    accountLoginFragment.setFitsSystemWindows(true);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scrolling stops while the screen is not visible and resumes in onResume; the null checks
        // cover calls before or without view binding.
        if (testRv != null) {
            testRv.stop();
        }
        if (test2Rv != null) {
            test2Rv.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (testRv != null) {
            testRv.start();
        }
        if (test2Rv != null) {
            test2Rv.start();
        }

    }

    void startWeixinLogin() {
        weixinLogin();
    }

    private void weixinLogin() {
        // A WeChat authorization with a code starts mode 3 login, passing the code in the openId
        // argument. A null result, an empty code or a failure does nothing and shows no message.
        WxUtil.weixinLogin(this, new WxUtil.AuthVerifySuccessListener<ArrayMap<String, Object>>() {
            @Override
            public void onAuthorized(ArrayMap<String, Object> data) {
                //授权-登录
                if (data != null) {
                    LogUtil.showDebug("微信授权登录的  code : " + data.get("code"));
                    LogUtil.showDebug("微信授权登录的openid : " + data.get("openid"));
                    String code = (String) data.get("code");
                    if (!TextUtils.isEmpty(code)) {
                        requestLogin(3, "", "", "", code, "");
                    }
                }
            }

            @Override
            public void onAuthorizeFail(Throwable error) {
            }
        });
    }

    /**
     * Final step of a complete login: saves the enterprise profile, records "b" as the last login
     * side together with the saved token as JSON, sets push alias and tags, then calls
     * loadSetData. It reads the token that requestLogin saved, so it must run after that save.
     */
    private void loadEnterpriseInfo() {

        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise", RequestMapData.getUser(), CompanyBaseUserInfoBean.class, new RequestApi.HttpCallback() {


            @Override
            public void onFail(int code, String errorMsg, boolean isDataError) {
                if (!isDataError) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object value, String apiPath) {
                CompanyBaseUserInfoBean mIndexCompanyInfoBean = (CompanyBaseUserInfoBean) value;

                // The IM connection is started with an empty callback, so the flow goes on without
                // waiting for the connection.
                ImUtil.connectImServer(mIndexCompanyInfoBean.getData().getIMToken(), () -> {});

                SaveUserData.getInstance().saveUserInfo(LoginHrActivity.this, mIndexCompanyInfoBean);

                SpUtil.getInstance(LoginHrActivity.this).saveString("last_time_login", "b");
                if (SaveUserData.getInstance().getAccessToken(LoginHrActivity.this) != null) {
                    SpUtil.getInstance(LoginHrActivity.this).saveString("last_time_b_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(LoginHrActivity.this)));
                }

                // 设置别名
                PushHelper.setAliasUid(LoginHrActivity.this, false);
                // 设置标签
                PushHelper.addTagHrOrUser(LoginHrActivity.this, false);
                loadSetData();
            }
        });

    }

    private void loadSetData() {
        // Settings are cached when present; a failed request still opens the main screen so login
        // is not blocked, and a success with no data leaves the user here.
        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData", null,
                CmpGetSetData.class, true, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int code, String errorMsg, boolean isDataError) {
                        enterMainIndex();
                    }

                    @Override
                    public void onSuccess(Object value, String apiPath) {
                        CmpGetSetData setData = (CmpGetSetData) value;
                        if (setData != null && setData.getData() != null) {
                            SaveUserData.saveSetDataBeanB(LoginHrActivity.this, setData.getData());
                            enterMainIndex();
                        }
                    }
                });
    }

    private void enterMainIndex() {
        // Opens the main tab screen and then finishes this screen so back does not return to
        // login.
        MainIndexCompanyTabActivity.launchActivity(LoginHrActivity.this, -1, false, 0);
        finish();
    }

    @Override
    protected void onRequestSuccess(Object response, String apiPath) {

    }

    /**
     * reqCode may be -1 per the annotation; Android treats a negative request code as a plain
     * start with no result delivered.
     */
    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int reqCode) {
        Intent intent = new Intent(act, LoginHrActivity.class);
        act.startActivityForResult(intent, reqCode);
    }

}
