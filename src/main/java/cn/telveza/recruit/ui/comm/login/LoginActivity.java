/*
 * Runs the login screen for both job seekers and recruiters, taking the role from a stored
 * last-login flag. One-key, WeChat and account entry points all require the protocol checkbox. A
 * login request goes through loginForUser or loginForHr, which stores the returned tokens through
 * SaveUserData. It then chains further requests (user or company info, then settings) before
 * opening the matching main screen and finishing. The background is a looping raw video, a cached
 * or downloaded remote video, or a static image picked by screen ratio, and the shared player
 * field is handed to the pause, resume and destroy callbacks.
 */
package cn.telveza.recruit.ui.comm.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.EnvManager;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.GetModelForAppBean;
import cn.telveza.recruit.bean.HrLoginPasswordBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.UserLoginPasswordBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.bean.company.CompanyBaseUserInfoBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui.comm.ad.LaunchResHelper;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.newLogin.LoginOtherWayActivity;
import cn.telveza.recruit.ui.comm.protocol.UserProtocolActivity;
import cn.telveza.recruit.ui.company.register.HrRegisterInfoActivity;
import cn.telveza.recruit.ui.company.register.auth.HrRegisterAuthResultActivity;
import cn.telveza.recruit.ui.company.register.facing.HrFacingIntroActivity;
import cn.telveza.recruit.ui.normal.register.NormalRegisterActivity;
import cn.telveza.recruit.ui.video.VideoPlayerHelper;
import cn.telveza.recruit.ui.video.download.DemoDownloadService;
import cn.telveza.recruit.ui.video.download.DemoUtil;
import cn.telveza.recruit.ui.video.download.SimpleDownloadAdapter;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.SimpleCustomTarget;
import cn.telveza.recruit.util.sp.SpManager;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;
import cn.telveza.recruit.wxapi.WxUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Besides its own clicks, it exposes package-level hooks (openOtherWayLogin,
 * toggleForgetPasswordFragment, loginForUser, loginForHr, loading controls) that its login
 * fragments call into.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Preference key read in initUi and onClick. It is written after a finished login: "b" after
     * the recruiter chain, "c" after the job-seeker chain.
     */
    private static final String LAST_TIME_LOGIN_KEY = "last_time_login";
    /**
     * Marks the recruiter role in LAST_TIME_LOGIN_KEY; any other value, including the empty
     * default, is treated as a job seeker.
     */
    private static final String COMPANY_ROLE_FLAG = "b";
    /**
     * Request code for LoginBindPhoneActivity, which opens after a WeChat-type response with an
     * OpenId; onActivityResult closes this screen when it returns RESULT_OK with data.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 1004;
    /**
     * Set by playLoginRawVideo or playCachedVideo and passed to VideoPlayerHelper in onPause,
     * onResume and onDestroy; it stays null until one of those has run.
     */
    private SimpleExoPlayer player;

    /**
     * Views bound by ButterKnife.bind in initUi, so they must not be touched before that call.
     */
    @BindView(R.id.act_status_layout)
    StatusLayout act_status_layout;

    @BindView(R.id.login_back_iv)
    ImageView login_back_iv;

    @BindView(R.id.login_back_player_pv)
    PlayerView login_back_player_pv;

    @BindView(R.id.login_back_player_rl)
    RelativeLayout login_back_player_rl;

    @BindView(R.id.login_video_slogan_iv)
    ImageView login_video_slogan_iv;

    @BindView(R.id.account_login_ll)
    LinearLayout account_login_ll;

    @BindView(R.id.login_bottom_tip_tv)
    TextView login_bottom_tip_tv;
    @BindView(R.id.login_check_cb)
    CheckBox login_check_cb;
    @BindView(R.id.phone_login_btn)
    TextView phone_login_btn;

    @BindView(R.id.change_identity_tv)
    TextView change_identity_tv;
    @BindView(R.id.change_hr_login_ll)
    LinearLayout change_hr_login_ll;

    /**
     * Created lazily by toggleForgetPasswordFragment and set back to null whenever it is removed,
     * so each open builds a fresh instance.
     */
    private LoginForgetPasswordFragment forgetPasswordFragment;
    private LoginByAccountFragment accountLoginFragment;


    /**
     * Built in initUi with the role index 0 or 1; its callback forwards the one-key token to the
     * login for that role.
     */
    private OneKeyLoginManager oneKeyLoginManager;

    /**
     * Static and shared by all instances, so it gets the Activity from the clicked widget instead
     * of holding one; it passes 0 as the last argument, the privacy span below passes 1.
     */
    public static final ClickableSpan userProtocolCSpan = new NoUnderlineClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (widget.getContext() instanceof Activity) {
                UserProtocolActivity.launchActivity((Activity) widget.getContext(), -1, 0);
            }
        }
    };
    public static final ClickableSpan privacyProtocolCSpan = new NoUnderlineClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (widget.getContext() instanceof Activity) {
                UserProtocolActivity.launchActivity((Activity) widget.getContext(), -1, 1);
            }
        }
    };

    /**
     * Page-control values for toggleForgetPasswordFragment, matching its doc: open, back handled
     * by the fragment, and close.
     */
    static final int MODE_FULL = 0;
    static final int MODE_PARTIAL = 1;
    static final int MODE_NONE = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void initUi() {
        // SystemClock.currentThreadTimeMillis counts CPU time of the current thread, not
        // wall-clock time.
        curOnCreatedTimeStamp = SystemClock.currentThreadTimeMillis();
        QMUIStatusBarHelper.translucent(this);

        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        ButterKnife.bind(this);
        // The empty default makes a first launch start as a job seeker.
        String lastTimeLogin = SpUtil.getInstance(this).getString(LAST_TIME_LOGIN_KEY, "");


        // This one flag decides the role stored in SaveUserData, the one-key SDK index and
        // callback, and the switch-identity label below.
        boolean isCompanyRole = TextUtils.equals(lastTimeLogin, COMPANY_ROLE_FLAG);
        if (isCompanyRole) {
            SaveUserData.getInstance().setUserRole(2);
        } else {
            SaveUserData.getInstance().setUserRole(1);
        }

        // Span offsets are character indices into this string: 8 to 17 covers the nine characters
        // of the privacy title, 20 to 24 the four of the user agreement, so any text change means
        // recounting both ranges.
        SpannableString ss = new SpannableString("我已阅读并同意 法律声明及隐私权限 和 用户协议");
        ss.setSpan(privacyProtocolCSpan, 8, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(userProtocolCSpan, 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 8, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the protocol
        // links do nothing.
        login_bottom_tip_tv.setMovementMethod(LinkMovementMethod.getInstance());
        login_bottom_tip_tv.setText(ss);
        login_bottom_tip_tv.setClickable(true);


        // Every change, including the one from restoring the saved value, is persisted so the
        // choice survives restarts.
        login_check_cb.setOnCheckedChangeListener((compoundButton, checked) -> {
            saveProtocolChecked(compoundButton, checked);
        });

        // Runs after the listener is attached, so restoring the saved value also writes it back
        // once.
        login_check_cb.setChecked(SpManager.readHasCheckedProtocol(LoginActivity.this));



        phone_login_btn.setOnClickListener(this);
        account_login_ll.setOnClickListener(this);
        change_hr_login_ll.setOnClickListener(this);

        oneKeyLoginManager = new OneKeyLoginManager();

        // The role chosen at creation fixes both the SDK index (1 recruiter, 0 job seeker) and
        // which login the token goes to for the life of this instance.
        if(isCompanyRole) {
            oneKeyLoginManager.initSdk(this, 1);
            oneKeyLoginManager.setLoginCallback(token -> {
                loginWithOneKeyTokenHr(token);
            });
        }else{
            oneKeyLoginManager.initSdk(this, 0);

            oneKeyLoginManager.setLoginCallback(token -> {
                loginWithOneKeyTokenNormal(token);
            });
        }


        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
        });

        // When cached login resources exist, the bundled raw video plays and the cached bean is
        // not used; otherwise the static image shows and launch data is refreshed.
        LaunchResHelper.getCachedLoginRes(this, true, new LaunchResHelper.AdImageVideoListener() {
            @Override
            public void onResExist(@NonNull GetModelForAppBean.DataBean dataBean, boolean isExpired) {

                playLoginRawVideo();

            }

            @Override
            public void onResNotExist() {
                showVideoBackground(false);
                refreshLaunchData();
            }
        });

        // Height-to-width ratio chooses the static background. Example: 1920 by 1080 gives 1.777,
        // which falls in the 1.78 branch; 2400 by 1080 gives 2.22, which falls in the 2.3 branch
        // and uses the same drawable as the final else.
        float systemScale = NZPApplication.SCREEN_HEIGHT * 1.0f /
                NZPApplication.SCREEN_WIDTH;

        if(systemScale <= 1.67f){
            //1280  *  768
            login_back_iv.setImageResource(R.drawable.login_big_img_1280_768);
        }else if(systemScale <= 1.78f){
            login_back_iv.setImageResource(R.drawable.login_big_img_1920_1080);

        }else if(systemScale <= 2){
            login_back_iv.setImageResource(R.drawable.login_big_img_1440_720);

        }else if(systemScale <= 2.3f){
            login_back_iv.setImageResource(R.drawable.login_big_img_1600_720);

        }else{
            login_back_iv.setImageResource(R.drawable.login_big_img_1600_720);
        }

        // The label always offers the role that is not active.
        if(isCompanyRole){
            change_identity_tv.setText("我要求职");
        }else{
            change_identity_tv.setText("我要招聘");
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String tag) {

    }


    @Override
    public void onClick(View view) {
        // Taps that SystemWrapperUtil reports as too quick are dropped, so a double tap cannot
        // start two flows.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.phone_login_btn:

                onPhoneLoginClick();
                break;

            // Reads the stored flag rather than the in-memory role. If it is not "b" it switches
            // to recruiter with changeIdentity(false), otherwise back to job seeker with
            // changeIdentity(true), and the label flips to offer the opposite role.
            case R.id.change_hr_login_ll:
                String lastTimeLogin = SpUtil.getInstance(this).getString(LAST_TIME_LOGIN_KEY, "");
                if(!TextUtils.equals(lastTimeLogin, COMPANY_ROLE_FLAG)){
                    change_identity_tv.setText("我要求职");
                    EnvManager.getInstance().changeIdentity(false, this);

                    ToastUtils.showToastShort("已切换至招聘端");
                }else{
                    change_identity_tv.setText("我要招聘");
                    EnvManager.getInstance().changeIdentity(true, this);
                    ToastUtils.showToastShort("已切换至求职端");
                }


                break;
            // Account login needs the protocol box; the dialog's confirm ticks it and continues,
            // and cancel leaves everything as it was.
            case R.id.account_login_ll:
                if(!login_check_cb.isChecked()){
                    DialogUtil.protocolTipDialog(this, new DialogUtil.ProtocolTipListener() {
                        @Override
                        public void onConfirm() {
                            login_check_cb.setChecked(true);
                            openOtherWayLoginDefault();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else{
                    openOtherWayLoginDefault();
                }

                break;

        }
    }


    /**
     * Shows the video container first, then loads the bundled raw resource; the view is attached
     * and playback started only if a player came back.
     */
    private void playLoginRawVideo() {
        showVideoBackground(true);
        player = VideoPlayerHelper.getInstance().loadRawResPlayer(this, R.raw.noah_login, true);
        if (player != null) {
            login_back_player_pv.setPlayer(player);
            login_back_player_pv.setUseController(false);
            VideoPlayerHelper.getInstance().playPlayer(player);
        }
    }


    /**
     * Chooses between playing, starting or resuming a download, using the URL itself as the
     * download id. The listener is registered before the lookup, so a download that later reaches
     * 100 percent in a terminal state, while this screen is not finishing, switches the background
     * to the cached video. An IOException from the index leaves download null and leads to a fresh
     * download.
     */
    private void playOrDownloadVideo(String reqFullUrl) {
        DownloadManager dm = DemoUtil.getDownloadManager(this);
        dm.addListener(new SimpleDownloadAdapter(){
            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
                LogUtil.info("video_caching", String.format(Locale.getDefault(), "视频缓存[%s]下载中，进度=%f , isTerminateState==%b", download.request.id, download.getPercentDownloaded(), download.isTerminalState()));
                if (download.getPercentDownloaded() >= 100 && download.isTerminalState() && !LoginActivity.this.isFinishing()) {
                    LogUtil.info("video_caching", "认为download已经完美下载完成，可以播放了==(●'◡'●)==");
                    playCachedVideo(reqFullUrl);
                }
            }
        });
        DownloadIndex downloadIndex = dm.getDownloadIndex();
        Download download = null;
        try {
            download = downloadIndex.getDownload(reqFullUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (download == null) {
            LogUtil.info("video_caching", "查询到 download == null");
            startVideoDownload(reqFullUrl);
        } else {
            // Both checks are needed: ExoPlayer's terminal states include failure, and a full
            // percentage alone does not mean the download has ended.
            if ((download.getPercentDownloaded() >= 100) && download.isTerminalState()) {
                LogUtil.info("video_caching", "查询到 download 已经完美下载完成，可以播放了==(●'◡'●)==");
                playCachedVideo(reqFullUrl);
            } else {
                LogUtil.info("video_caching", String.format(Locale.CHINA, "查询到 download 已经开始过，但是未正确结束，继续下载，percent=%f  state=%d",
                        download.getPercentDownloaded(), download.state));
                resumeVideoDownload(reqFullUrl);
            }
        }
    }

    private void playCachedVideo(String reqFullUrl) {
        showVideoBackground(true);
        player = VideoPlayerHelper.getInstance().prepareVideoResource(this, login_back_player_pv, false, reqFullUrl);
        VideoPlayerHelper.getInstance().resumeExoPlayer(player, true);
    }

    private void resumeVideoDownload(String reqFullUrl) {
        // Resume is sent for all downloads in DemoDownloadService, not only this URL; the static
        // image stays until the listener fires.
        showVideoBackground(false);
        DownloadService.sendResumeDownloads(this, DemoDownloadService.class, false);
    }

    private void startVideoDownload(String reqFullUrl) {
        showVideoBackground(false);
        // Id and URI are both the URL string, which is what the index lookup in
        // playOrDownloadVideo relies on to find it again.
        DownloadService.sendAddDownload(this, DemoDownloadService.class, new DownloadRequest.Builder(reqFullUrl, Uri.parse(reqFullUrl)).build(), false);
    }

    /**
     * true shows the video container and hides the static image, false the reverse. For video the
     * slogan is centred in the screen height minus 240dp: on a 1920 px screen where 240dp is 720
     * px, a 200 px slogan gets (1920 - 720) / 2 - 100 = 500 px top margin. getHeight returns 0
     * before layout, so the half-height term is then 0.
     */
    private void showVideoBackground(boolean b) {
        login_back_player_rl.setVisibility(b ? View.VISIBLE : View.GONE);
        login_back_iv.setVisibility(!b ? View.VISIBLE : View.GONE);
        if (b) {
            ((RelativeLayout.LayoutParams) login_video_slogan_iv.getLayoutParams()).
                    setMargins(0, (((NZPApplication.SCREEN_HEIGHT) - ConvertUtils.dp2px(240)) / 2) - (int) (login_video_slogan_iv.getHeight() / 2.0f), 0, 0);
            login_video_slogan_iv.requestLayout();
        }
    }

    /**
     * Expects content to be a JSON array whose first object has a "url". Content type "3" goes to
     * the video path and any other type to the image path. Every failed check (null bean, empty or
     * non-array content, empty array, null item, non-network URL) ends at the static image.
     */
    private void handleLaunchAd(GetModelForAppBean.DataBean dataBean) {
        if (dataBean != null) {
            String content = dataBean.getContent();
            if (!TextUtils.isEmpty(content) && JSON.isValidArray(content)) {
                JSONArray jsonArr = (JSONArray) JSON.parse(content);
                if (jsonArr != null && jsonArr.size() > 0) {
                    JSONObject item = (JSONObject) jsonArr.get(0);
                    if (item != null) {
                        String reqFullUrl = item.getString("url");

                        if (URLUtil.isNetworkUrl(reqFullUrl)) {
                            if (TextUtils.equals(dataBean.getContentType(), "3")) {
                                playOrDownloadVideo(reqFullUrl);
                            } else {
                                loadLaunchImage(reqFullUrl);
                            }
                            return;
                        }
                    }
                }
            }
        }
        showVideoBackground(false);
    }

    private void loadLaunchImage(String reqFullUrl) {
        // The static image stays visible while Glide loads and is replaced only on success;
        // DiskCacheStrategy.RESOURCE caches the decoded result on disk.
        showVideoBackground(false);
        Glide.with(this)
                .load(reqFullUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleCustomTarget() {
                    @Override
                    public void onResultSuc(@NonNull Drawable drawable) {
                        login_back_iv.setImageDrawable(drawable);
                    }
                });
    }


    private void openOtherWayLoginDefault(){
        openOtherWayLogin(true);
    }



    /**
     * 打开别的登录方式
     */
    void openOtherWayLogin(boolean showLoginAnimation) {
        // A request code of -1 starts the other-way login screen without expecting a result here;
        // the boolean argument does not change the call.
        LoginOtherWayActivity.launchActivity(this, -1);
    }


    /**
     * 切换忘记密码的Fragment页面
     *
     * @param pageControlMode 0 打开 / 1 Back / 2 关闭
     */
    void toggleForgetPasswordFragment(int pageControlMode) {
        // The fast-click guard also covers back-key calls from onKeyDown, so a back press right
        // after another tap can be ignored.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }

        if (forgetPasswordFragment == null) {
            forgetPasswordFragment = LoginForgetPasswordFragment.newInstance(0, "");
        }

        // Each call begins its own transaction; paths that change nothing simply never commit it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // MODE_FULL adds the fragment into fragment_container_fl the first time and only shows it
        // afterwards; commitAllowingStateLoss lets this go through even after state has been
        // saved.
        if (pageControlMode == MODE_FULL) {
            if (!forgetPasswordFragment.isAdded()) {
                transaction.setCustomAnimations(
                        R.anim.translate_bottom_dialog_in,
                        R.anim.translate_bottom_dialog_out
                ).add(R.id.fragment_container_fl, forgetPasswordFragment)
                        .show(forgetPasswordFragment)
                        .commitAllowingStateLoss();
            } else {
                transaction.setCustomAnimations(
                        R.anim.translate_bottom_dialog_in,
                        R.anim.translate_bottom_dialog_out
                ).show(forgetPasswordFragment)
                        .commitAllowingStateLoss();

            }
            // The account fragment stops fitting system windows while the overlay is up and gets
            // it back in both removal paths.
            accountLoginFragment.setFitsSystemWindows(false);
        } else {
            // Back and close modes do nothing if the fragment was never added.
            if (forgetPasswordFragment.isAdded()) {
                if (pageControlMode == MODE_NONE) {

                    transaction.setCustomAnimations(
                            R.anim.translate_bottom_dialog_in,
                            R.anim.translate_bottom_dialog_out
                    ).remove(forgetPasswordFragment)
                            .commitAllowingStateLoss();
                    forgetPasswordFragment = null;
                    accountLoginFragment.setFitsSystemWindows(true);
                }
                //这里说明当前 Fragment 应该自己处理 返回事件
                else if (pageControlMode == MODE_PARTIAL) {
                    if (forgetPasswordFragment.onKeyDownChild()) {
                        transaction.setCustomAnimations(
                                R.anim.translate_bottom_dialog_in,
                                R.anim.translate_bottom_dialog_out
                        ).remove(forgetPasswordFragment)
                                .commitAllowingStateLoss();
                        forgetPasswordFragment = null;
                        accountLoginFragment.setFitsSystemWindows(true);
                    }
                }
            }
        }
    }


    /**
     * An empty token is dropped without feedback; otherwise a type-5 recruiter login runs with
     * empty phone, password, code and WeChat code.
     */
    private void loginWithOneKeyTokenHr(String token) {

        if (!TextUtils.isEmpty(token)) {

            loginForHr(5, "", "", "", "", token);

        }
    }

    /**
     * Job-seeker twin of loginWithOneKeyTokenHr, with the same empty-token rule.
     */
    private void loginWithOneKeyTokenNormal(String token) {

        if (!TextUtils.isEmpty(token)) {

            loginForUser(5, "", "", "", "", token);

        }
    }

    /**
     * 点击手机号登录
     */
    void onPhoneLoginClick() {

        // Both branches start one-key login with 0; the dialog branch ticks the box first, and
        // cancel does nothing.
        if(!login_check_cb.isChecked()){
            DialogUtil.protocolTipDialog(this, new DialogUtil.ProtocolTipListener() {
                @Override
                public void onConfirm() {
                    login_check_cb.setChecked(true);

                    oneKeyLoginManager.oneKeyLogin(
                            LoginActivity.this,
                            0
                    );
                }

                @Override
                public void cancel() {

                }
            });
        }else{
            oneKeyLoginManager.oneKeyLogin(
                    LoginActivity.this,
                    0
            );
        }




    }

    /**
     * Drive the StatusLayout overlay; both login methods show it before the request and hide it in
     * both callbacks, while the follow-up info requests leave it alone.
     */
    void showLoading() {
        act_status_layout.loading();
    }

    void hideLoading() {
        act_status_layout.hidden();
    }

    void showError() {
        act_status_layout.error();
    }

    private void loadPersonalSetDataThenEnter(UserBaseInfo userBaseInfo) {
        // On success it saves settings and enters only when data is present; on failure it still
        // enters the main screen.
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", RequestMapData.singleMap(), NorGetSetData.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                NorGetSetData norGetSetData = (NorGetSetData) result;
                if (norGetSetData != null && norGetSetData.getData() != null) {
                    SaveUserData.saveSetDataBeanC(LoginActivity.this, norGetSetData.getData());
                    enterNormalMain(userBaseInfo);
                }
            }

            @Override
            public void onFail(int httpResultCode, String errMsg, boolean isRetInvalid) {
                enterNormalMain(userBaseInfo);
            }
        });
    }

    /**
     * 求职端登录
     */
    void loginForUser(int loginType, String phone, String password, String code, String wxCode, String oneKeyToken) {
        showLoading();
        // Body always carries LoginType and LoginName; LoginVoucher depends on the type, type 2
        // also sends wxCode as OpenId, and an unknown type sends no voucher.
        final HashMap<String, Object> reqMap = RequestMapData.singleMap();
        reqMap.put("LoginType", loginType);
        reqMap.put("LoginName", phone);
        // 1 密码 / 2 验证码 / 3 微信 / 5 一键登录
        switch (loginType) {
            case 1:

                reqMap.put("LoginVoucher", password);
                break;

            case 5:

                reqMap.put("LoginVoucher", oneKeyToken);
                break;

            case 3:
                reqMap.put("LoginVoucher", wxCode);
                break;
            case 2:
                reqMap.put("LoginVoucher", code);
                reqMap.put("OpenId", wxCode);
                break;

            default:
        }
        // Same endpoint as loginForHr; only the response bean differs.
        requestData("NoahAccredit/Account/LoginPasswordModel", reqMap, UserLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                hideLoading();

                UserLoginPasswordBean userLoginPasswordBean = (UserLoginPasswordBean) result;
                if (userLoginPasswordBean != null && userLoginPasswordBean.getData() != null) {
                    // A type-3 response with a non-empty OpenId goes to the bind-phone screen with
                    // that OpenId instead of storing tokens, and this screen stays open until
                    // onActivityResult.
                    if (userLoginPasswordBean.getData().getLoginType() == 3 && !TextUtils.isEmpty(userLoginPasswordBean.getData().getOpenId())) {

                        LoginBindPhoneActivity.launchActivity(LoginActivity.this, REQUEST_CODE_BIND_PHONE, userLoginPasswordBean.getData().getOpenId());

                    } else {
                        // Copies the token fields into a new bean stamped with the current time
                        // and marked as a normal user, and saves it before any follow-up request
                        // is sent.
                        LoginAccessTokenBean loginAccessToken = new LoginAccessTokenBean();

                        LoginAccessTokenBean.DataBean userLoginData = new LoginAccessTokenBean.DataBean();

                        userLoginData.setCreateTime(System.currentTimeMillis());
                        userLoginData.setAccessToken(userLoginPasswordBean.getData().getAccessToken());

                        userLoginData.setRefreshToken(userLoginPasswordBean.getData().getRefreshToken());
                        userLoginData.setRefreshTokenExpiresTime(userLoginPasswordBean.getData().getRefreshTokenExpiresTime());
                        userLoginData.setScope(userLoginPasswordBean.getData().getScope());
                        userLoginData.setTokenExpiresTime(userLoginPasswordBean.getData().getTokenExpiresTime());
                        userLoginData.setTokenType(userLoginPasswordBean.getData().getTokenType());

                        userLoginData.setNormalUser(true);

                        userLoginData.setUserPerfect(userLoginPasswordBean.getData().isUserPerfect());

                        loginAccessToken.setData(userLoginData);
                        SaveUserData.getInstance().saveAccessToken(LoginActivity.this, loginAccessToken);
                        // A complete profile continues to loadUserBaseInfo; otherwise registration
                        // opens and this screen closes.
                        if (userLoginPasswordBean.getData().isUserPerfect()) {
                            loadUserBaseInfo();

                        } else {
                            NormalRegisterActivity.launchActivity(LoginActivity.this, -1);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFail(int httpResultCode, String errMsg, boolean isRetInvalid) {
                hideLoading();

                // A toast shows only when isRetInvalid is false.
                if (!isRetInvalid) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

        });

    }


    // 登录成功，获取用户基本信息
    private void loadUserBaseInfo() {
        // Job-seeker chain step: saves user info, marks "c" as the last login, keeps a JSON copy
        // of the access token under its own key, starts IM without waiting for it, then loads
        // settings. Failure or empty data stops here with at most a toast, leaving this screen
        // open.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(), UserBaseInfo.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                UserBaseInfo userBaseInfo = (UserBaseInfo) result;
                if (userBaseInfo != null && userBaseInfo.getData() != null) {

                    SaveUserData.getInstance().saveUserInfo(LoginActivity.this, userBaseInfo);
                    SpUtil.getInstance(LoginActivity.this).saveString(LAST_TIME_LOGIN_KEY, "c");
                    if (SaveUserData.getInstance().getAccessToken(LoginActivity.this) != null) {
                        SpUtil.getInstance(LoginActivity.this).saveString("last_time_c_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(LoginActivity.this)));
                    }

                    // 连接IM
                    ImUtil.connectImServer(userBaseInfo.getData().getIMToken(), () -> {
                    });


                    // 获取用户高级设置，并进入主页
                    loadPersonalSetDataThenEnter(userBaseInfo);
                }
            }

            @Override
            public void onFail(int httpResultCode, String errMsg, boolean isRetInvalid) {
                if (!isRetInvalid) {
                    ToastUtils.showToastShort(errMsg);
                }
            }
        });
    }

    private void enterNormalMain(UserBaseInfo userBaseInfo) {
        // Opens the job-seeker main screen and closes this one; the argument is not read.
        MainIndexNormalTabActivity.launchActivity(this, -1, 0, false);
        finish();
    }

    /**
     * 招聘端登录
     */
    void loginForHr(int loginType, String phone, String password, String code, String wxCode, String oneKeyToken) {
        showLoading();
        // Request body is built exactly as in loginForUser.
        final HashMap<String, Object> reqMap = RequestMapData.singleMap();
        reqMap.put("LoginType", loginType);
        reqMap.put("LoginName", phone);
        // 1 密码 / 2 验证码 / 3 微信 / 5 一键登录
        switch (loginType) {
            case 1:

                reqMap.put("LoginVoucher", password);
                break;

            case 5:

                reqMap.put("LoginVoucher", oneKeyToken);
                break;

            case 3:
                reqMap.put("LoginVoucher", wxCode);
                break;
            case 2:
                reqMap.put("LoginVoucher", code);
                reqMap.put("OpenId", wxCode);
                break;

            default:
        }
        requestData("NoahAccredit/Account/LoginPasswordModel", reqMap, HrLoginPasswordBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                hideLoading();


                HrLoginPasswordBean hrLoginPasswordBean = (HrLoginPasswordBean) result;
                if (hrLoginPasswordBean != null && hrLoginPasswordBean.getData() != null) {
                    // Writes the returned name into newHrRegisterSaveNameSP before any branching,
                    // so it is saved even when the bind-phone path returns early; a null name
                    // leaves an earlier value in place.
                    SharedPreferences.Editor ed = getSharedPreferences("newHrRegisterSaveNameSP", MODE_PRIVATE).edit();


                    if (hrLoginPasswordBean.getData().getName() != null) {
                        ed.putString("HrRegisterName", hrLoginPasswordBean.getData().getName().isEmpty() ? "" : hrLoginPasswordBean.getData().getName());
                    }

                    ed.apply();
                    // Same bind-phone rule as the job-seeker login.
                    if(hrLoginPasswordBean.getData().getLoginType() == 3 && !TextUtils.isEmpty(hrLoginPasswordBean.getData().getOpenId())){
                        LoginBindPhoneActivity.launchActivity(LoginActivity.this, REQUEST_CODE_BIND_PHONE, hrLoginPasswordBean.getData().getOpenId());
                        return;
                    }else{
                        // Besides the token fields, this bean records face verification, account
                        // completeness and auth status, with the normal-user flag false.
                        LoginAccessTokenBean loginAccessToken = new LoginAccessTokenBean();

                        LoginAccessTokenBean.DataBean userLoginData = new LoginAccessTokenBean.DataBean();

                        userLoginData.setCreateTime(System.currentTimeMillis());
                        userLoginData.setAccessToken(hrLoginPasswordBean.getData().getAccessToken());
                        userLoginData.setRefreshToken(hrLoginPasswordBean.getData().getRefreshToken());
                        userLoginData.setRefreshTokenExpiresTime(hrLoginPasswordBean.getData().getRefreshTokenExpiresTime());
                        userLoginData.setScope(hrLoginPasswordBean.getData().getScope());
                        userLoginData.setTokenExpiresTime(hrLoginPasswordBean.getData().getTokenExpiresTime());
                        userLoginData.setTokenType(hrLoginPasswordBean.getData().getTokenType());
                        userLoginData.setNormalUser(false);
                        userLoginData.setFaceIdVerify(hrLoginPasswordBean.getData().isFaceIdVerify());
                        userLoginData.setAccountPerfect(hrLoginPasswordBean.getData().isAccountPerfect());
                        userLoginData.setAuthStatus(hrLoginPasswordBean.getData().getAuthStatus());



                        loginAccessToken.setData(userLoginData);
                        SaveUserData.getInstance().saveAccessToken(LoginActivity.this, loginAccessToken);



                        // Routing goes face verification, then account completeness, then auth
                        // status. Example: verified, complete, status 1 or 3 opens the auth result
                        // screen; status 2 starts the company info chain; any status outside 0 to
                        // 3 leaves this screen open with loading hidden.
                        if(!hrLoginPasswordBean.getData().isFaceIdVerify()){

                            finish();
                            HrFacingIntroActivity.launchActivity(LoginActivity.this, -1);

                        }else if(!hrLoginPasswordBean.getData().isAccountPerfect()){

                            finish();
                            HrRegisterInfoActivity.launchActivity(LoginActivity.this, -1);

                        }else{
                            if(hrLoginPasswordBean.getData().getAuthStatus() == 0){

                                finish();
                                HrRegisterInfoActivity.launchActivity(LoginActivity.this, -1);

                            }else if(hrLoginPasswordBean.getData().getAuthStatus() == 1 || hrLoginPasswordBean.getData().getAuthStatus() == 3){


                                finish();
                                HrRegisterAuthResultActivity.launchActivity(LoginActivity.this, -1);

                            }else if(hrLoginPasswordBean.getData().getAuthStatus() == 2){
                                loadCompanyBaseInfo();



                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int httpResultCode, String errMsg, boolean isRetInvalid) {
                hideLoading();

                if (!isRetInvalid) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

        });

    }


    // 登录成功，获取用户基本信息
    private void loadCompanyBaseInfo() {
        // Recruiter chain step: starts IM, saves company info, stores "b" so the next launch
        // starts as recruiter, keeps a JSON copy of the access token, sets the push alias and tag,
        // then loads settings.
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetBaseEnterprise", RequestMapData.getUser(), CompanyBaseUserInfoBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                CompanyBaseUserInfoBean companyBaseUserInfoBean = (CompanyBaseUserInfoBean) result;
                // 连接IM
                ImUtil.connectImServer(companyBaseUserInfoBean.getData().getIMToken(), () -> {
                });

                SaveUserData.getInstance().saveUserInfo(LoginActivity.this, companyBaseUserInfoBean);
                SpUtil.getInstance(LoginActivity.this).saveString(LAST_TIME_LOGIN_KEY, COMPANY_ROLE_FLAG);
                if (SaveUserData.getInstance().getAccessToken(LoginActivity.this) != null) {
                    SpUtil.getInstance(LoginActivity.this).saveString("last_time_b_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(LoginActivity.this)));
                }


                PushHelper.setAliasUid(LoginActivity.this, false);
                PushHelper.addTagHrOrUser(LoginActivity.this, false);

                loadCompanySetData();
            }

            @Override
            public void onFail(int httpResultCode, String errMsg, boolean isRetInvalid) {
                if (!isRetInvalid) {
                    ToastUtils.showToastShort(errMsg);
                }

            }
        });
    }

    private void loadCompanySetData() {
        // Sends no parameters; as on the job-seeker side, a failure still enters the main screen,
        // while success enters only when data is present.
        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData", null, CmpGetSetData.class, true, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String tag) {
                CmpGetSetData cmpGetSetData = (CmpGetSetData) result;
                if (cmpGetSetData != null && cmpGetSetData.getData() != null) {
                    SaveUserData.saveSetDataBeanB(LoginActivity.this, cmpGetSetData.getData());
                    enterCompanyMain();

                }
            }

            @Override
            public void onFail(int httpResultCode, String errMsg, boolean isRetInvalid) {
                enterCompanyMain();
            }
        });
    }

    private void enterCompanyMain() {
        // Opens the recruiter main screen and closes this one.
        MainIndexCompanyTabActivity.launchActivity(this, -1, false, 0);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the bind-phone screen returns RESULT_OK with non-null data; any other
        // result keeps this screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_BIND_PHONE) {
                if (data != null) {

                    finish();
                }
            }
        }
    }


    private void saveProtocolChecked(CompoundButton compoundButton, boolean isChecked) {
        // Persists the new state; the button argument is not used.
        SpManager.saveCheckedProtocol(LoginActivity.this, isChecked);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the forgot-password overlay if it is showing, then from a visible
        // account fragment to the other-way login; both cases return true to consume the key,
        // anything else falls to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (forgetPasswordFragment != null && forgetPasswordFragment.isAdded() && forgetPasswordFragment.isVisible()) {
                toggleForgetPasswordFragment(MODE_PARTIAL);
                return true;
            } else if (accountLoginFragment != null && accountLoginFragment.isFragmentVisible() && accountLoginFragment.isVisible()) {

                openOtherWayLogin(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    void onWeixinLoginClick() {

        // WeChat login requires the protocol box like the other entry points.
        if(!login_check_cb.isChecked()){
            DialogUtil.protocolTipDialog(this, new DialogUtil.ProtocolTipListener() {
                @Override
                public void onConfirm() {
                    login_check_cb.setChecked(true);
                    weixinLogin();
                }

                @Override
                public void cancel() {

                }
            });
        }else{
            weixinLogin();
        }

    }

    /**
     * Reports the checkbox state directly, without showing the protocol dialog.
     */
    public boolean getLoginCheckState() {
        return login_check_cb.isChecked();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause, resume and release receive the player as it stands, which is null when no video
        // has been set up.
        VideoPlayerHelper.getInstance().pauseExoPlayer(player);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerHelper.getInstance().resumeExoPlayer(player, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        VideoPlayerHelper.getInstance().releaseExoPlayer(player);
    }

    public void weixinLogin() {

        // Only the "code" entry drives login, always through loginForUser with type 3 whatever
        // role is selected; openid is only logged. A missing code or a failed authorization does
        // nothing.
        WxUtil.weixinLogin(this, new WxUtil.AuthVerifySuccessListener<ArrayMap<String, Object>>() {
            @Override
            public void onAuthorized(ArrayMap<String, Object> stringObjectArrayMap) {
                if (stringObjectArrayMap != null) {

                    LogUtil.showDebug("微信授权登录的  code : " + stringObjectArrayMap.get("code"));
                    LogUtil.showDebug("微信授权登录的openid : " + stringObjectArrayMap.get("openid"));

                    String code = (String) stringObjectArrayMap.get("code");
                    if (!TextUtils.isEmpty(code)) {
                        loginForUser(3, "", "", "", code, "");

                    }
                }

            }

            @Override
            public void onAuthorizeFail(Throwable throwable) {

            }
        });
    }

    public static void launchActivity(Activity curActivity, @IntRange(from = -1, to = 32767) int requestCode) {
        Intent i = new Intent();
        i.setClass(curActivity, LoginActivity.class);
        // Android treats a negative request code such as -1 as a plain start with no result
        // delivered back.
        curActivity.startActivityForResult(i, requestCode);
    }
}
