/*
 * Drives the job seeker's "mine" screen: it loads the profile summary, the server-defined shortcut
 * grid and the location-based banner, and it routes taps to resume, record, scan, setting and
 * clock-in screens. initView starts four loads: user index, app icons, location and native ad
 * setup. The location fix sets regionNo, which in turn triggers the banner list request and the
 * native ad load. Banner material is cached in SaveUserData by site code, and the current native
 * ad is kept in adInfoList, so updateBannerVisibility and refreshBanner both read that shared
 * state. Pull-to-refresh repeats the same loads, and onDestroy unregisters the location listener
 * and disposes the stored permission subscriptions.
 */
package cn.telveza.recruit.ui2.userMy;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.ADSuyiConstant;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.bean.me.GetAppIconBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.signin.SignInHelper;
import cn.telveza.recruit.signin.SignInViewModel;
import cn.telveza.recruit.signin.listener.PermissionListener;
import cn.telveza.recruit.signin.listener.SigninListener;
import cn.telveza.recruit.signin.ui.SignInMainActivity;
import cn.telveza.recruit.signin.ui.SignInSettingActivity;
import cn.telveza.recruit.signin.util.DeviceIdUtil;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.feedback.FeedbackActivity;
import cn.telveza.recruit.ui.comm.rolechange.RoleChangedActivity;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui.normal.mine.MineJobCollectNoteActivity;
import cn.telveza.recruit.ui.normal.mine.MineJobSeeNoteActivity;
import cn.telveza.recruit.ui.normal.mine.MineSendJobNoteActivity;
import cn.telveza.recruit.ui.normal.mine.MineSettingActivity;
import cn.telveza.recruit.ui.normal.register.NormalRegisterLocalResumeActivity;
import cn.telveza.recruit.ui.normal.usercv.EditUseCVInfoActivity;
import cn.telveza.recruit.ui.normal.usercv.ManagerJobIntentionActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.device.DeviceUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both the click handler for the ButterKnife-bound entries and the refresh listener of the
 * swipe layout, so a single onClick switch covers every static entry on the page.
 */
public class UserNewMyFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.workPersonTv)
    TextView workPersonTv;
    @BindView(R.id.studentTv)
    TextView studentTv;
    @BindView(R.id.goRecruitTv)
    TextView goRecruitTv;
    // 当前指示器位置
    private float indicatorX;
    private RelativeLayout.LayoutParams indicatorLayoutParams;
    @BindView(R.id.changeIdentityTv)
    QMUIAlphaTextView changeIdentityTv;
    @BindView(R.id.mine_normal_srl)
    SwipeRefreshLayout mineNormalLayout;
    @BindView(R.id.scanner_iv)
    ImageView scanner_iv;
    @BindView(R.id.setting_iv)
    ImageView setting_iv;
    @BindView(R.id.statusV)
    View statusV;
    @BindView(R.id.banner_card_view)
    CardView banner_card_view;
    @BindView(R.id.topBanner)
    Banner topBanner;
    @BindView(R.id.my_resume_tip_tv)
    TextView my_resume_tip_tv;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView2 iv_avatar;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.env_change_ll)
    LinearLayout envChangeLl;


    /**
     * 主页面几个tab
     */
    @BindView(R.id.myBtnCommunicateLl)
    LinearLayout myBtnCommunicateLl;
    @BindView(R.id.myBtnCollectLl)
    LinearLayout myBtnCollectLl;
    @BindView(R.id.myBtnInterviewLl)
    LinearLayout myBtnInterviewLl;
    @BindView(R.id.myBtnHistoryLl)
    LinearLayout myBtnHistoryLl;

    /**主页面几个顶部数字**/
    @BindView(R.id.myCommunicateTopNumTv)
    TextView myCommunicateTopNumTv;
    @BindView(R.id.collectTopNumTv)
    TextView collectTopNumTv;
    @BindView(R.id.interviewTopNumTv)
    TextView interviewTopNumTv;
    @BindView(R.id.historyTopNumTv)
    TextView historyTopNumTv;

    @BindView(R.id.onlineResumeLl)
    LinearLayout onlineResumeLl;        //我的简历
    @BindView(R.id.gotoFillInfoLl)
    LinearLayout gotoFillInfoLl;        //完善简历
    @BindView(R.id.attachResumeLl)
    LinearLayout attachResumeLl;        //附件简历
    @BindView(R.id.myCertificationLl)
    LinearLayout myCertificationLl;     //实名认证
    @BindView(R.id.resumeToTopLl)
    LinearLayout resumeToTopLl;         //置顶简历
    @BindView(R.id.jobIntentionLl)
    LinearLayout jobIntentionLl;        //求职意向
    @BindView(R.id.myChangeRoleRl)
    QMUIRelativeLayout myChangeRoleRl;  //切换身份
    @BindView(R.id.refreshResumeLl)
    QMUILinearLayout refreshResumeLl;   //刷新人才简历
    @BindView(R.id.mineInviteLl)
    LinearLayout mineInviteLl;          //邀请拉新
    @BindView(R.id.mineFeedbackLl)
    LinearLayout mineFeedbackLl;        //我的反馈
    @BindView(R.id.resumeNeedOptimizeTv)
    TextView resumeNeedOptimizeTv;      //急需优化项目个数
    @BindView(R.id.task_progress_pb)
    ProgressBar task_progress_pb;       //进度条
    @BindView(R.id.synchStatusTv)
    TextView synchStatusTv;             //同步状态
    @BindView(R.id.commonUseFuctionRv)
    RecyclerView commonUseFuctionRv;    //常用功能
    @BindView(R.id.commonUseFuctionRl)
    QMUIRelativeLayout commonUseFuctionRl;

    /**
     * Order matters: onGetUserIndexSuccess turns the server's student tag into an index into this
     * list, so tag 1 picks the first entry and tag 2 the second.
     */
    private List<TextView> tabTextViews = new ArrayList<>();


    /**********************banner图********************************/
    private ADSuyiNativeAd nativeAd;
    /**
     * Holds native ads shown in the banner; onAdReceive clears it before adding, so it never holds
     * more than one ad, and onAdClose empties it again.
     */
    private List<Object> adInfoList = new ArrayList<>();


    /**
     * 定位相关
     */
    private TencentLocationListener  locationListener;
    /**
     * Set only from a location fix and then copied into regionNo, which loadAds sends as RegionNo;
     * regionNo stays empty until a fix arrives, so earlier banner requests go out with an empty
     * region.
     */
    private String cityCode;
    private String regionNo ="";
    /**
     * Kept only so onDestroy can dispose the pending permission request; cameraDisposable and
     * signInDisposable follow the same pattern.
     */
    private Disposable locationDisposable;

    private Disposable cameraDisposable;

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        envChange(envChangeLl);
        // Integer division before the float conversion: a tab spanning left 10 to right 21 gives
        // 31 / 2 = 15, stored as 15.0.
        indicatorX = (workPersonTv.getLeft() + workPersonTv.getRight()) / 2;
        mineNormalLayout.setOnRefreshListener(this);

        // 设置布局参数的高度为状态栏高度
        ViewGroup.LayoutParams layoutParams = statusV.getLayoutParams();
        // statusBarHeight comes from the base class; the spacer view takes that height so the
        // content sits below the system status bar.
        layoutParams.height = statusBarHeight;
        statusV.setLayoutParams(layoutParams);

        // All three identity tabs share one handler, which reads each view's tag to decide what
        // the tap means.
        workPersonTv.setOnClickListener(v -> onIdentityTabClick(v));
        studentTv.setOnClickListener(v -> onIdentityTabClick(v));
        goRecruitTv.setOnClickListener(v -> onIdentityTabClick(v));
        tabTextViews.add(workPersonTv);
        tabTextViews.add(studentTv);
        tabTextViews.add(goRecruitTv);

        // ⽹格布局，每⾏4个

        GridLayoutManager layoutManager =  new GridLayoutManager(getContext(), 4);
        commonUseFuctionRv.setLayoutManager(layoutManager);
        gridAdapter = new GridAdapter(new ArrayList<>());
        commonUseFuctionRv.setAdapter(gridAdapter);

        // The four loads run independently; the banner and the native ad are not requested here
        // but only after startLocation produces a fix.
        loadUserIndex();
        loadAppIcons();
        startLocation();
        loadNativeAd();
    }

    @OnClick({
            R.id.attachResumeLl,
            R.id.gotoFillInfoLl,
            R.id.iv_avatar,
            R.id.jobIntentionLl,
            R.id.mineFeedbackLl,
            R.id.mineInviteLl,
            R.id.myBtnCollectLl,
            R.id.myBtnCommunicateLl,
            R.id.myBtnHistoryLl,
            R.id.myCertificationLl,
            R.id.myChangeRoleRl,
            R.id.onlineResumeLl,
            R.id.refreshResumeLl,
            R.id.resumeToTopLl,
            R.id.scanner_iv,
            R.id.setting_iv,
            R.id.tv_nickName,
    })
    @Override
    public void onClick(View v) {
        // Resume-related entries (fill info, avatar, nickname, online resume) all open the same
        // edit screen with request code 500; the job intention screen uses 501 and the rest pass
        // -1.
        switch (v.getId()) {
            case R.id.attachResumeLl://附件简历
                NormalRegisterLocalResumeActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.gotoFillInfoLl://完善简历
                EditUseCVInfoActivity.launchActivity(getActivity(), 500);
                break;
            case R.id.iv_avatar://个人头像
                EditUseCVInfoActivity.launchActivity(getActivity(), 500);
                break;
            case R.id.jobIntentionLl://求职意向
                ManagerJobIntentionActivity.launchActivity(this, 501);
                break;
            case R.id.mineFeedbackLl://我的反馈
                FeedbackActivity.launchActivity(this, -1);
                break;
            case R.id.mineInviteLl://邀请拉新
                // The invite page is the web host followed by a hash route, for example host +
                // "#/Myrecord?appType=C", opened in the in-app web view.
                String url = RequestUrl.getInstance().getWebPageHost();
                String path = String.format(Locale.getDefault(), "#/Myrecord?appType=%s", "C");
                String pageUrl = url + path;
                WebViewDetailActivity.launchActivity(getActivity(), -1, pageUrl, false);
                break;
            case R.id.myBtnCollectLl://我的收藏
                gotoActivity(getActivity(), MineJobCollectNoteActivity.class);
                break;
            case R.id.myBtnCommunicateLl://我的沟通
                gotoActivity(getActivity(), MineSendJobNoteActivity.class);
                break;
            case R.id.myBtnHistoryLl://我的足迹
                gotoActivity(getActivity(), MineJobSeeNoteActivity.class);

                break;

            case R.id.myCertificationLl://实名认证

                UserMyCertificationActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.myChangeRoleRl://切换身份
                RoleChangedActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.onlineResumeLl://我的简历
                EditUseCVInfoActivity.launchActivity(getActivity(), 500);
                break;
            case R.id.refreshResumeLl://刷新人才简历
                // Refresh and top-sort reuse the generic user parameters and only care about
                // success; a failure is toasted only when the request layer has not already
                // handled it.
                this.requestData("NoahAccredit/OpenService/V1/PersonalUser/RefreshResume", RequestMapData.getUser(), BaseJsonBean.class, new RequestApi.HttpCallback() {

                    @Override
                    public void onSuccess(Object data, String tag) {
                        ToastUtils.showToastLong("刷新成功");
                    }

                    @Override
                    public void onFail(int errorCode, String msg, boolean handled) {
                        if (!handled) {
                            // Shows the server message here, whereas the top-sort failure below
                            // shows a fixed text.
                            ToastUtils.showToastShort(msg);
                        }
                    }
                });
                break;
            case R.id.resumeToTopLl://置顶简历
                this.requestData("NoahAccredit/OpenService/V1/PersonalUser/TopSortResume", RequestMapData.getUser(), BaseJsonBean.class, new RequestApi.HttpCallback() {

                    @Override
                    public void onSuccess(Object data, String tag) {
                        ToastUtils.showToastLong("置顶成功");
                    }

                    @Override
                    public void onFail(int errorCode, String msg, boolean handled) {
                        if (!handled) {
                            ToastUtils.showToastShort("置顶失败");
                        }
                    }
                });
                break;
            case R.id.scanner_iv:
                // Camera permission and the visitor check happen inside checkCameraAndScan before
                // the scanner opens.
                checkCameraAndScan();
                break;
            case R.id.setting_iv:
                MineSettingActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.tv_nickName:
                EditUseCVInfoActivity.launchActivity(getActivity(), 500);
                break;

        }
    }

    /**
     * Created lazily in logClockInInfo and reused on later clock-in taps; it forwards the check
     * result to handleClockInEntry.
     */
    private SigninListener signInListener;
    private Disposable signInDisposable;


    public static UserNewMyFragment newInstance(){
        return new UserNewMyFragment();
    }


    /**
     * Fills the header, counters, progress and sync status from the user index response; when the
     * data object is missing, every text falls back to empty, and progress and completeness fall
     * back to 0.
     */
    public  void  onGetUserIndexSuccess( MineNormalUserCenterBean mineNormalUserCenterBean){
        MineNormalUserCenterBean.DataBean dataBean = mineNormalUserCenterBean.getData();
        String headPortrait = "";
        String headBadgeUrl = "";
        String name="";
        String myCommunicateNum = "";
        String collectNum = "";
        String interviewNum = "";
        String historyNum = "";
        String syncStatus = "";
        String incompleteCount = "";
        int resumePerfect = 0;
        if(dataBean != null){
            name = dataBean.getName();
            headPortrait = dataBean.getHeadPortrait();
            /**小徽章**/
            headBadgeUrl = dataBean.getHeadBadgeUrl();
            // Null portrait or badge URLs become empty strings before use, so the image loader
            // always receives a non-null path.
            headPortrait = StringUtil.emptyOther(headPortrait, "");
            headBadgeUrl = StringUtil.emptyOther(headBadgeUrl, "");
            historyNum = String.valueOf(dataBean.getBrowseNumber());
            collectNum = String.valueOf(dataBean.getCollectionNumber());
            myCommunicateNum = String.valueOf(dataBean.getDeliveryNumber());
            interviewNum = String.valueOf(dataBean.getInterviewCount());
            resumePerfect = dataBean.getResumePerfect();
            incompleteCount = String.valueOf(dataBean.getResumeIncompleteCount());
            syncStatus = dataBean.getSyncStatus();
            // An empty sync status is shown as the pending-sync label instead of a blank field.
            syncStatus = syncStatus.isEmpty()?"待同步":syncStatus;
        }
        String nickName = name;
        tv_nickName.setText(nickName); // 显示用户名
        tv_nickName.setBackground(null);

        ImageLoaderHelper.loadPersonPortrait(getContext(), iv_avatar, headPortrait);

        myCommunicateTopNumTv.setText(myCommunicateNum);
        collectTopNumTv.setText(collectNum);
        interviewTopNumTv.setText(interviewNum);
        historyTopNumTv.setText(historyNum);

        // Completeness is treated as a percentage: a value of 65 fills 65 of the 100 steps and
        // appears as 65% in both captions below.
        task_progress_pb.setMax(100);
        task_progress_pb.setProgress(resumePerfect);

        gotoFillInfoLl.setVisibility(View.VISIBLE);
        // Re-assigns the click handler each time data arrives; it opens the same edit screen as
        // the bound click would.
        gotoFillInfoLl.setOnClickListener(v -> openEditResume(v));

        // 设置“需优化”状态
        resumeNeedOptimizeTv.setText(incompleteCount+"项急需优化");
        synchStatusTv.setText(syncStatus);

        my_resume_tip_tv.setText(String.format(Locale.getDefault(), "简历完善度%d%%", resumePerfect));
        tv_gender.setText(String.format(Locale.getDefault(), "职场名片 | 简历完善度%d%%", resumePerfect));

        // Only server tags 1 and 2 select a tab: tag 2 gives index 1 and picks the second tab; tag
        // 0 gives index -1 and is skipped, and tags 3 and above fail the first test. Selection
        // here only moves the indicator and does not report back to the server.
        if(dataBean != null && dataBean.getStudensTag()<3){
            int index = dataBean.getStudensTag() - 1;
            if(index >= 0) {
                selectIdentityTab(tabTextViews.get(index));
            }
        }
    }



    /**
     * Replaced wholesale on every successful icon load, so the click listener below reads its
     * items from whichever adapter is current.
     */
    private GridAdapter gridAdapter;
    /**
     * Requests the shortcut icon list and rebuilds the grid from it; a failed request or an empty
     * response leaves the previous adapter in place without any message.
     */
    private void loadAppIcons() {
        Map<String, Object> params = RequestMapData.singleMap();
        requestData("NoahAccredit/OpenService/v2/SignIn/GetAppIcon",
                params,
                GetAppIconBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object data, String tag) {
                        GetAppIconBean baseBean = (GetAppIconBean) data;
                        if (baseBean == null || baseBean.getData() == null) return;
                        gridAdapter = new GridAdapter(baseBean.getData());
                        commonUseFuctionRv.setAdapter(gridAdapter);
                         gridAdapter.setOnItemClickListener(new GridAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // 处理点击事件
                                GetAppIconBean.DataBean item = gridAdapter.dataList.get(position);
                                 // The clock-in shortcut is recognised by its display name rather
                                 // than a link, and it goes through device permission checks
                                 // instead of a scheme jump.
                                 if (TextUtils.equals(item.getIconName(), "考勤打卡")) {
                                    checkDeviceAndClockIn();
                                    return;
                                }
                                // Any other icon with a link path is handed to
                                // SchemeFilterActivity as a parsed Uri; icons without a path do
                                // nothing when tapped.
                                if (!TextUtils.isEmpty(item.getLinkPath())) {
                                    SchemeFilterActivity.launchActivity(
                                            getActivity(),
                                            -1,
                                            Uri.parse(item.getLinkPath()));
                                }
                            }
                        });
                        gridAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int error, String msg, boolean printed) {
                    }
                });
    }



    /**
     * Bails out when the fragment has no live activity, because the permission request and the
     * ViewModel below both need one.
     */
    private void checkDeviceAndClockIn(){
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        signInDisposable = SignInHelper.permissionOfDeviceId(getActivity(),
                        new PermissionListener(){

                            @Override
                            public void onGrant() {
                                // The ViewModel is scoped to the hosting activity, so repeated
                                // taps share one instance and one LiveData.
                                SignInViewModel signInViewModel = new ViewModelProvider(getActivity()).get(SignInViewModel.class);
                                LiveData<CheckUserJoinProjectBean> checkUserJoinProjectLiveData = signInViewModel.getCheckUserJoinProject();
                                // Registers the observer only once; without this check each tap
                                // would add another observer and the result would be handled
                                // several times.
                                if (!checkUserJoinProjectLiveData.hasObservers()){
                                    checkUserJoinProjectLiveData.observe(getActivity(), bean -> logClockInInfo(bean));
                                }
                                // The check is keyed by this device's ID; its result comes back
                                // through the LiveData observer into logClockInInfo.
                                signInViewModel.checkUserJoinProject(DeviceIdUtil.getDeviceId(NZPApplication.getInstance()));
                            }

                            @Override
                            public void onReject() {
                                ToastUtils.showToastShort("请到系统设置修改权限");
                            }
                        });

    }
    /**
     * Entry point for the clock-in check result: a null bean or null data stops here; otherwise
     * the shared listener routes the user and the details are then written to the log.
     */
    private void logClockInInfo(CheckUserJoinProjectBean bean){
        if(bean==null||bean.getData()==null){
            return;
        }
        final boolean isJoinProject = bean.getData().getIsJoinProject();
        String PK_PID = bean.getData().getPK_PID();
        int clockInType = bean.getData().getClockInType();
        if(isJoinProject){
            TextUtils.isEmpty(PK_PID);
        }
        if (signInListener == null) {
            signInListener = checkUserJoinProjectBean -> handleClockInEntry(checkUserJoinProjectBean);
        }
        signInListener.onClick(bean);


        LogUtil.info("SignInLog", "====================打卡入口Log start====================");
        LogUtil.info("SignInLog", bean.toString());
        // Clock-in type 1 is logged as fingerprint, 0 as face, and any other value as not set.
        LogUtil.info("SignInLog", "打卡签到使用的打卡方式是：" + (clockInType == 1 ? "指纹" : (clockInType == 0 ? "人脸" : "未设置")));
        LogUtil.info("SignInLog", "====================打卡入口Log end====================");
    }

    // 根据设备状态和认证方式进入对应的打卡页面
    private void handleClockInEntry(CheckUserJoinProjectBean checkUserJoinProjectBean) {
        // Device state decides the path first: 1 leads to the change-device dialog, 2 to the
        // signed-by-another-user dialog; only other values reach the auth check.
        if (checkUserJoinProjectBean.getData().getIsChangeDeviceID() == 1) {
            showChangeDeviceDialog(checkUserJoinProjectBean);
        } else if (checkUserJoinProjectBean.getData().getIsChangeDeviceID() == 2) {
            showSignByOtherDialog(checkUserJoinProjectBean);
        } else {
            boolean isFingerAuth = checkUserJoinProjectBean.getData().isFingerAuth();

            boolean isFaceAuth = checkUserJoinProjectBean.getData().isFaceAuth();
            // With neither fingerprint nor face enabled the user is sent to the settings screen to
            // set one up; otherwise straight to the clock-in screen.
            if (!(isFingerAuth || isFaceAuth)) {
                SignInSettingActivity.launchActivity(getActivity(), -1, checkUserJoinProjectBean.getData());
            } else {
                SignInMainActivity.launchActivity(getActivity(), -1, checkUserJoinProjectBean.getData());
            }
        }
    }

    private void showChangeDeviceDialog(final CheckUserJoinProjectBean bean) {
        DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_signin_change_device, new DialogUtil.CenterDialogProvider() {
            @Override
            public void onDialogShow(View contentView, final Dialog dialog) {
                View okView = contentView.findViewById(R.id.okTv);
                View cancelView = contentView.findViewById(R.id.cancelTv);
                // Confirming opens sign-in settings with the same check data, then closes the
                // dialog; cancel only closes it.
                okView.setOnClickListener(v -> {
                    SignInSettingActivity.launchActivity(getActivity(), -1, bean.getData());
                    dialog.dismiss();
                });
                cancelView.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }

            @Override
            public void onDialogClosed(View contentView, Dialog dialog) {

            }
        });
    }

    private void showSignByOtherDialog(final CheckUserJoinProjectBean bean) {
        DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_signin_sign_by_other, new DialogUtil.CenterDialogProvider() {
            @Override
            public void onDialogShow(View contentView, final Dialog dialog) {
                View okView = contentView.findViewById(R.id.okTv);
                // This dialog is informational only; its single button just closes it.
                okView.setOnClickListener(v -> dialog.dismiss());
            }

            @Override
            public void onDialogClosed(View contentView, Dialog dialog) {

            }
        });
    }

    /**
     * Loads the personal index and applies it; both outcomes stop the swipe spinner, so a
     * pull-to-refresh never stays stuck spinning.
     */
    private void loadUserIndex() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserIndex",
                RequestMapData.singleMap(),
                MineNormalUserCenterBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String msg, boolean handled) {
                        mineNormalLayout.setRefreshing(false);
                        ToastUtils.showToastShort(msg);

                    }
                    @Override
                    public void onSuccess(Object data, String tag) {
                        mineNormalLayout.setRefreshing(false);
                        MineNormalUserCenterBean mineNormalUserCenterBean = (MineNormalUserCenterBean) data;
                        if(mineNormalUserCenterBean!=null) {
                            onGetUserIndexSuccess(mineNormalUserCenterBean);
                        }
                        // The response is cached app-wide only while the current role is 1, and it
                        // is stored as received, including null.
                        if(SaveUserData.getInstance().getCurrentUserRole()==1) {
                            SaveUserData.getInstance().setMineNormalUserCenterBean(mineNormalUserCenterBean);
                        }
                    }

                });

    }


    /**
     * Configures the native ad object and its listener but does not request an ad; loadAd is
     * called from the location listener once a fix arrives.
     */
    private void loadNativeAd() {
        //设置广告尺寸，宽度自适应，高度设置为0
        final int adWidth = getResources().getDisplayMetrics().widthPixels;

        //创建信息流广告对象，传入当前fragment
        nativeAd = new ADSuyiNativeAd(this);
        //创建信息流广告请求额外参数对象
        ADSuyiExtraParams extraParams = new ADSuyiExtraParams.Builder()
                //设置广告尺寸
                .adSize(new ADSuyiAdSize(adWidth, 0))
                //设置媒体视图尺寸
                .nativeAdMediaViewSize(new ADSuyiAdSize((int) (adWidth - 24 * getResources().getDisplayMetrics().density)))
                //设置模板广告视频是否静音
                .nativeAdPlayWithMute(ADSuyiConstant.NATIVE_AD_PLAY_WITH_MUTE)
                .build();
        //本地设置请求参数
        nativeAd.setLocalExtraParams(extraParams);

        //设置广告监听者
        nativeAd.setListener(new ADSuyiNativeAdListener() {
            @Override
            public void onAdReceive(List<ADSuyiNativeAdInfo> adSuyiNativeAdInfoList) {
                Log.d("ADSuyiLog", "onAdReceive: " + adSuyiNativeAdInfoList.size());
                for (int i = 0; i < adSuyiNativeAdInfoList.size(); i++) {
                    Log.d("ADSuyiLog", "platform : " +  adSuyiNativeAdInfoList.get(i).getPlatform() + " price : " + adSuyiNativeAdInfoList.get(i).getECPM() + " getEcpmPrecision : " + adSuyiNativeAdInfoList.get(i).getEcpmPrecision());
                    Log.d("ADSuyiLog", "onAdReceive hash code: " + adSuyiNativeAdInfoList.get(i).hashCode());
                }
                // Only the first returned ad is kept and it replaces any previous one; visibility
                // is then re-evaluated whether or not an ad came back.
                if(adSuyiNativeAdInfoList.size() > 0) {
                    adInfoList.clear();
                    ADSuyiNativeAdInfo nativeAdInfo = adSuyiNativeAdInfoList.get(0);
                    adInfoList.add(nativeAdInfo);
                    refreshBanner();
                }
                updateBannerVisibility();

            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                //广告失败回调
                if(error != null) {
                    Log.d("ADSuyiLog", "onAdFailed: " + error.toString());
                }
                updateBannerVisibility();
            }

            @Override
            public void onAdClick(ADSuyiNativeAdInfo nativeAdInfo) {
                Log.d("ADSuyiLog", "onAdClick: " + nativeAdInfo.hashCode());
            }

            @Override
            public void onAdClose(ADSuyiNativeAdInfo nativeAdInfo) {
                Log.d("ADSuyiLog", "onAdClose: " + nativeAdInfo.hashCode());
                // Only an ad this fragment is tracking is released and removed, after which the
                // banner is rebuilt without it.
                if(adInfoList.contains(nativeAdInfo)) {
                    nativeAdInfo.release();
                    adInfoList.remove(nativeAdInfo);
                    refreshBanner();
                }
            }

            @Override
            public void onAdExpose(ADSuyiNativeAdInfo nativeAdInfo) {

                Log.d("ADSuyiLog", "onAdExpose: " + nativeAdInfo.hashCode());
            }

            @Override
            public void onRenderSuccess(ADSuyiNativeAdInfo nativeAdInfo) {

            }

            @Override
            public void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
                Log.d("ADSuyiLog", "onRenderFailed: " + error.toString());
            }

        });

    }

    /**
     * Visitors get no reaction here; for signed-in users the scanner opens only after camera
     * permission is granted.
     */
    private void checkCameraAndScan(){
        if(SaveUserData.getInstance().isNotVisitor()) {
            PermissionHelper.requestCamera(getActivity(),
                    new PermissionAdapter() {

                        @Override
                        public void onDispose(Disposable disposable) {
                            // The permission subscription is stored so onDestroy can dispose it if
                            // the fragment goes away first.
                            cameraDisposable = disposable;
                        }

                        @Override
                        public void onGrant() {

                            openScanner();
                        }
                    });
        }
    }
                    @Override
    protected int getBaseView() {
        return R.layout.fragment_user_new_mine;

    }


    private void openScanner() {

        ScannerActivity.launchActivity(getActivity(), -1);
    }
    /**
     * Replaces any earlier listener first, so calling this again from a refresh does not leave two
     * listeners registered.
     */
    private void startLocation() {
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        locationListener  = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                if (getActivity() == null || getActivity().isFinishing() ) {
                    return;
                }
                // A latitude of exactly 0 is treated as no fix, and the listener keeps waiting for
                // the next update.
                if (tencentLocation != null && tencentLocation.getLatitude() != 0) {
                    LogUtil.showDebug("用户端-定位成功---> " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude() + "    error: " + error + "   reason: " + reason);
                    NoahLocationManager.getInstance().setLocationInfo(tencentLocation);

                    // The listener removes itself after the first good fix, so each startLocation
                    // call yields at most one banner reload and one native ad request.
                    NoahLocationManager.getInstance().removeLocationListener(this);
                    LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
                    cityCode = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
                    // An empty converted city code leaves regionNo empty; any other code is sent
                    // as the banner region.
                    regionNo = cityCode.length()>0?cityCode:"";
                    loadAds();
                    nativeAd.loadAd("YOUR_ADSUYI_POS_ID",ADSuyiConstant.NATIVE_AD_COUNT );
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }

        };

        // The first-launch flag defaults to true, so permission is requested on a fresh install;
        // after that, Huawei devices are asked only when location services are on, and other
        // devices are always asked.
        if(Boolean.valueOf(SpUtil.getInstance(getContext()).getBoolean("app_first_locationPermission", true))){
            requestLocationPermission();
        }else if(!DeviceUtil.isHuaWei()){
            requestLocationPermission();
        }else if(DeviceUtil.isLocServiceEnable(getContext())){
            requestLocationPermission();
        }

    }


    /**
     * Fetches banner slots for site type UM in the current region and caches each slot in
     * SaveUserData under its site code; failures are ignored, leaving the previous cache in place.
     */
    private void loadAds() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("RegionNo", regionNo);
        params.put("SiteType", "UM");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList",
                params,
                ADsBean.class, false,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object data, String tag) {
                        ADsBean bannerBean = (ADsBean) data;

                        if (bannerBean != null) {

                            List<ADsBean.DataBean> dataBean = bannerBean.getData();

                            if(dataBean!= null && !dataBean.isEmpty() ) {

                                for (int i = 0; i < dataBean.size(); i++) {
                                    // Null entries and entries without a site code are skipped,
                                    // since the cache is keyed by that code.
                                    if (dataBean.get(i) != null) {
                                        if (dataBean.get(i).getSiteNo() != null) {
                                            SaveUserData.getInstance().setUmAdBean(dataBean.get(i).getSiteNo(), dataBean.get(i));
                                        }
                                    }
                                    // Both calls sit inside the loop, so they run once for each
                                    // returned item, each time reading the slot cached under
                                    // UM2101.
                                    updateBannerVisibility();
                                    refreshBanner();
                                }
                            }
                        }
                    }


                    @Override
                    public void onFail(int error, String msg, boolean printed) {

                    }
                });
    }

    /**
     * Hides the banner only when the UM2101 slot is cached, has no material (any missing level or
     * an empty list), and no native ad is held. If the slot is not cached at all, the banner stays
     * visible.
     */
    private void updateBannerVisibility(){
        ADsBean.DataBean umAdBean = SaveUserData.getInstance().getUmAdBeanByCode("UM2101");
        if((umAdBean!=null
                &&(umAdBean.getMaterial()==null||umAdBean.getMaterial().getContent()==null
                        ||umAdBean.getMaterial().getContent().getMaterial()==null
                        ||umAdBean.getMaterial().getContent().getMaterial().isEmpty())
                &&adInfoList.isEmpty()
        )
        ){
            topBanner.setVisibility(View.GONE);
            banner_card_view.setVisibility(View.GONE);
        }else {
            topBanner.setVisibility(View.VISIBLE);
            banner_card_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests location permission; a grant registers the prepared listener with the location
     * manager, which then drives the first fix.
     */
    private void requestLocationPermission(){
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(getActivity(),
                new PermissionAdapter() {

                    @Override
                    public void onDispose(Disposable disposable) {
                        locationDisposable = disposable;
                        // The banner list is requested as soon as the permission subscription is
                        // handed over, before any fix, so it uses whatever regionNo holds at that
                        // moment.
                        loadAds();
                    }

                    @Override
                    public void onGrant() {

                        NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadUserIndex();
        loadAppIcons();
        // With location services on, ads reload through a fresh fix; without them the banner is
        // requested straight away with the last known region.
        if(DeviceUtil.isLocServiceEnable(getContext())) {
            startLocation();
        }else {
            loadAds();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters the listener and disposes all three pending subscriptions before the base
        // teardown.
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        if (locationDisposable != null) {
            locationDisposable.dispose();
        }
        if (cameraDisposable != null) {
            cameraDisposable.dispose();
        }
        if (signInDisposable != null) {
            signInDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void envChange(ViewGroup v) {
        // Hides the environment switch container on this screen.
        v.setVisibility(View.GONE);
    }
    private void onEnvChangeClick(ViewGroup envChangeIv, TextView envNameTv,View v) {
        showEnvPopup(envChangeIv,envNameTv);
    }
    private void showEnvPopup(View anchorView, TextView envNameTv) {
        if (getActivity() == null) {
            return;
        }

        // Any popup already shown is dismissed first so only one environment list is open at a
        // time.
        if (globalAction != null) {
            globalAction.dismiss();
            globalAction = null;
        }

        List<String> items = new ArrayList<>();
        Collections.addAll(items, getEnvList());
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.env_change_layout, items);
        AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
            onEnvItemSelected(envNameTv, parent, view, position, id);
        };
        // A 200dp by 200dp list popup anchored to the given view, kept 10dp from screen edges and
        // offset 5dp when shown above it.
        globalAction = QMUIPopups.listPopup(getActivity(),
                QMUIDisplayHelper.dp2px(getActivity(), 200),
                QMUIDisplayHelper.dp2px(getActivity(), 200),
                adapter,
                onItemClickListener)
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .edgeProtection(QMUIDisplayHelper.dp2px(getActivity(), 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(getActivity(), 5))
                .skinManager(QMUISkinManager.defaultInstance(getActivity())).show(anchorView);


    }

    private void onIdentityTabClick(View clickedTab) {
        // The tab's tag must hold an integer; role 2 opens the role change screen, and any other
        // role updates the label, reports the choice and slides the indicator.
        int userRole = Integer.parseInt(clickedTab.getTag().toString());

        // 处理招聘者跳转逻辑
        if (userRole == 2) {
            // 跳转到身份切换页面
            RoleChangedActivity.launchActivity(getActivity(), -1);
        } else {
            // 更新界面显示
             updateIdentityText(userRole);
            // 服务器请求
            setStudentsTag(userRole);
            // 动画过渡
            float newPosition = (clickedTab.getLeft() + clickedTab.getRight()) / 2f
                    - changeIdentityTv.getWidth() / 2f;
            animateIdentityIndicator(newPosition);
        }

    }

    // 按服务端返回的身份选中对应的tab，不再上报
    private void selectIdentityTab(View tab) {
        // Same centring as a tap but in integer arithmetic, with no server report.
        updateIdentityText(Integer.parseInt(tab.getTag().toString()));
        animateIdentityIndicator((tab.getLeft() + tab.getRight()) / 2 - changeIdentityTv.getWidth() / 2);
    }

    // 抽离文本设置逻辑
    private void updateIdentityText(int userRole) {
        // Role 0 and 1 get their own labels; every other value gets the recruiter label.
        if (userRole == 0) {
            changeIdentityTv.setText("职场人");
        } else if (userRole == 1) {
            changeIdentityTv.setText("学生");
        } else {
            changeIdentityTv.setText("去找人");
        }
    }

    // 封装动画逻辑
    private void animateIdentityIndicator(float newXPosition) {
        changeIdentityTv.setVisibility(View.VISIBLE);

        // Horizontal slide only; fillAfter keeps the view at the end position, since the animation
        // does not change the view's real layout.
        TranslateAnimation animation = new TranslateAnimation(
                indicatorX,
                newXPosition,
                0,
                0
        );
        animation.setDuration(300);
        animation.setFillAfter(true);

        changeIdentityTv.startAnimation(animation);
        indicatorX = newXPosition;
    }

    /**
     * Role values are sent shifted by one, so role 0 is stored as 1 and role 1 as 2, matching the
     * tag-minus-one lookup in onGetUserIndexSuccess.
     */
    private void setStudentsTag(int userRole) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("StudensTag",String.valueOf(userRole+1));
        requestData("NoahAccredit/OpenService/V1/User/SetStudensTag",
                params,
                BaseJsonBean.class,
                 new RequestApi.HttpCallback() {

                            @Override
                            public void onSuccess(Object data, String tag) {
                                ToastUtils.showToastLong("设置成功！");
                            }

                            @Override
                            public void onFail(int errorCode, String msg, boolean handled) {
                                if (!handled) {
                                    ToastUtils.showToastShort("设置失败！");
                                }
                            }

                        });
    }

    /**
     * Switches between the test and release environments stored in preferences; choosing the
     * environment that is already active returns early, so nothing restarts.
     */
    private void onEnvItemSelected(TextView envNameTv, AdapterView<?> parent, View view, int position, long id) {
        boolean isRelease = SpUtil.getInstance(this.getActivity()).getBoolean("dbg_pkg_in_release_env", false);
        if (position == 0 && isRelease) {
            envNameTv.setText("测试环境");
            SpUtil.getInstance(getActivity()).saveBoolean("dbg_pkg_in_release_env", false);
        } else if (position == 1 && !isRelease) {
            envNameTv.setText("正式环境");
            SpUtil.getInstance(getActivity()).saveBoolean("dbg_pkg_in_release_env", true);
        } else {
            return;
        }

        if (globalAction != null) {
            globalAction.dismiss();
        }
        // The 300 ms delay lets the popup dismissal play before every activity is finished and
        // both sessions are logged out.
        getActivity().getWindow().getDecorView().postDelayed(() -> {
            logoutAndRestart();
        }, 300L);
    }

    private void logoutAndRestart() {
        BaseActivity.finishAllActivity();
        SaveUserData.getInstance().logoutBoth(getActivity());
    }

    /**
     * Rebuilds the banner from the cached UM2101 slot plus the held native ad; without a cached
     * slot nothing changes, and the isAdded check ensures getActivity returns an attached
     * activity.
     */
    private void refreshBanner() {
        ADsBean.DataBean dataBean = SaveUserData.getInstance().getUmAdBeanByCode("UM2101");
        if(dataBean == null) {
            return;
        }
        if(isAdded()) {
            IndexFragHelper.getInstance().bannerProcess(getActivity(),0, dataBean, adInfoList, banner_card_view, topBanner, (position) -> {
                onBannerItemClick(dataBean, position);
            });
        }
    }

    private void onBannerItemClick(ADsBean.DataBean dataBean,int position) {
            // Each level of the material chain is checked before indexing, and the position must
            // fall inside the list, for example positions 0 to 2 for three items.
            if (dataBean.getMaterial() != null && dataBean.getMaterial().getContent() != null && dataBean.getMaterial().getContent().getMaterial() != null)
            if (position <= dataBean.getMaterial().getContent().getMaterial().size()-1) {
                if (dataBean.getMaterial().getContent().getMaterial().get(position) != null) {
                    String jumpUrl = dataBean.getMaterial().getContent().getMaterial().get(position).getLinkUrl();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        // Only items with a non-empty link URL react to a tap.
                        IndexFragHelper.bannerClicked(getActivity(), jumpUrl);
                    }

                }
            }
        }

    /**
     * 动态功能模块adapter
     */
    public static class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {
        /**
         * Kept as given, not copied; the fragment's click listener reads items from this list by
         * adapter position.
         */
        private List<GetAppIconBean.DataBean> dataList;

        public GridAdapter(List<GetAppIconBean.DataBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
       private OnItemClickListener itemClickListener;
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }
        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        @Override
        public void onBindViewHolder(UserNewMyFragment.GridAdapter.GridViewHolder holder, int position) {
            // Binding only sets the icon and the name; the click handling is attached once when
            // the holder is created.
            holder.bind(dataList.get(position));


        }


        @Override
        public UserNewMyFragment.GridAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_mine_common_grid_item_list, parent, false);
            return new GridViewHolder(v);
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {
            ImageView iconIv;
            TextView nameTv;

            public GridViewHolder(View itemView) {
                super(itemView);
                iconIv = itemView.findViewById(R.id.topImageIv);
                nameTv = itemView.findViewById(R.id.bottomTextTv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // 传递当前点击项的 position
                            int position = getAbsoluteAdapterPosition();
                            itemClickListener.onItemClick(position);
                        }
                    }
                });
            }

            public void bind(GetAppIconBean.DataBean data) {
                ImageLoaderHelper.loadEnterpriseLogo(itemView.getContext(), iconIv, data.getIconImgUrl());
                nameTv.setText(data.getIconName());
            }
        }
    }

    /**
     * Opens the resume editor with request code 500, the same target as the avatar and nickname
     * taps.
     */
    private void openEditResume(View v){
        EditUseCVInfoActivity.launchActivity(getActivity(), 500);
                        }

}
