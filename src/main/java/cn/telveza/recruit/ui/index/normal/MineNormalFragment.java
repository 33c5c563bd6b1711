/*
 * Shows the normal user's center page: counters, resume actions, menu entries and an ad banner,
 * reloaded by pull-to-refresh and on each fragment resume. Requests go out through requestData
 * with an endpoint URL, and onRequestSuccess matches the URL it receives against those same
 * endpoints to route the data to getUserSucess, refreshResume, topResume or the ad cache. Shared
 * state is small: circleMessageNumber carries the last loaded count to the circle screen,
 * skipNextResume suppresses one reload after a role switch, and umAdRequested limits the banner ad
 * request to one per instance. Bound views are usable only after ButterKnife.bind in onCreateView.
 */
package cn.telveza.recruit.ui.index.normal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.me.MineNormalUserCenterBean;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.SplashActivity;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.MineFragHelper;
import cn.telveza.recruit.ui.me.job.MineJobCollectNoteActivity;
import cn.telveza.recruit.ui.me.job.MineJobSeeNoteActivity;
import cn.telveza.recruit.ui.me.job.MineSendJobNoteActivity;
import cn.telveza.recruit.ui.me.normal.MineCircleActivity;
import cn.telveza.recruit.ui.me.normal.MineSettingActivity;
import cn.telveza.recruit.ui.me.normal.MineTaskActivity;
import cn.telveza.recruit.ui.me.normal.WalletWebViewActivity;
import cn.telveza.recruit.ui.me.userinfo.EditUseCVInfoActivity;
import cn.telveza.recruit.ui.me.userinfo.ManagerJobIntensionActivity;
import cn.telveza.recruit.ui.me.view.MineNormalUserCenterView;
import cn.telveza.recruit.ui.other.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.UserItemLayout;

import com.tencent.smtt.sdk.CookieManager;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MineNormalFragment extends BaseFragment implements MineNormalUserCenterView, SwipeRefreshLayout.OnRefreshListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    @BindView(R.id.qr_scanner_iv)
    ImageView             qrScannerIv;
    @BindView(R.id.iv_avatar)
    CircleImageView       ivAvatar;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.tv_viewTimes)
    TextView  tvViewTimes;
    @BindView(R.id.tv_collectTimes)
    TextView  tvCollectTimes;
    @BindView(R.id.tv_sendTimes)
    TextView tvSendTimes;
    @BindView(R.id.item_my_workTime)
    UserItemLayout itemMyWorkTime;
    @BindView(R.id.item_my_task)
    UserItemLayout itemMyTask;
    @BindView(R.id.item_my_changeLevel)
    UserItemLayout        itemMyChangeLevel;
    @BindView(R.id.btn_cv_edit)
    Button           btnCvEdit;
    @BindView(R.id.item_my_wallet)
    UserItemLayout itemMyWallet;
    @BindView(R.id.item_my_invite)
    UserItemLayout        itemMyInvite;
    @BindView(R.id.item_my_setting)
    UserItemLayout        itemMySetting;
    @BindView(R.id.btn_cv_freshen)
    Button           btnCvFreshen;
    @BindView(R.id.mine_normal_srl)
    SwipeRefreshLayout mineNormalLayout;
    @BindView(R.id.btn_cv_collect)
    LinearLayout btnCvCollect;
    @BindView(R.id.btn_job_view)
    LinearLayout btnJobView;
    @BindView(R.id.btn_cv_send)
    LinearLayout btnCvSend;
    @BindView(R.id.item_my_circle)
    UserItemLayout        itemMyCircle;
    @BindView(R.id.btn_cv_click_top)
    Button           btnCvClickTop;
    @BindView(R.id.rl_mine_userinfo)
    RelativeLayout rlMineUserinfo;
    @BindView(R.id.item_my_order)
    UserItemLayout itemMyOrder;
    @BindView(R.id.banner_me)
    Banner         bannerMe;
    @BindView(R.id.tv_ourself)
    TextView       tvOurself;
    /**
     * Set just before the role switch; the next onFragmentResume skips its reload once and clears
     * it.
     */
    private boolean skipNextResume;

    /**
     * The same array is checked, requested, and handed to MineFragHelper in onActivityResult.
     */
    private final String[] cameraPermissions = {Manifest.permission.CAMERA};
    private final String permissionTip = "请授予权限，否则影响部分使用功能";
    private final int cameraRequestCode = 10001;
    /**
     * Copied from the last user index response and passed to MineCircleActivity; it stays 0 until
     * the first successful load.
     */
    int circleMessageNumber;
    /**
     * Once true, refreshUm0004Banner no longer requests ads, so a UM0004 entry still missing after
     * the response is passed to bannerProcess as null.
     */
    private boolean umAdRequested;

    /**
     * Taps from a visitor do nothing. For other users the scanner opens at once if the camera is
     * already granted; otherwise EasyPermissions shows the rationale and requests it, and a later
     * grant reaches openScanner through onCameraPermGranted.
     */
    private void checkCameraPermission(View view) {
        if (SaveUserData.getInstance().isNotVisitor()) {
            if (EasyPermissions.hasPermissions(getContext(), cameraPermissions)) {
                openScanner();
            } else {
                EasyPermissions.requestPermissions(this, permissionTip, cameraRequestCode, cameraPermissions);
            }
        }
    }

    private void requestEveryDaySign() {
        // onRequestSuccess has no case for this endpoint, so a success here is not routed to any
        // handler.
        requestData("https://openapi.recruit.example/Metadata/OpenService/v1/Mean/EveryDaySign", RequestMapData.singleMap(), BaseJsonBean.class, "");
    }

    private void requestUserIndex() {
        // The response comes back to onRequestSuccess as type 0, which calls getUserSucess, or
        // getUserFail if the data is null.
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserIndex", RequestMapData.singleMap(), MineNormalUserCenterBean.class, "");
    }

    private void openRecordWeb() {
        WebViewDetailActivity.launchActivity(getActivity(), 0,
                "https://m.recruit.example/#/record?appType=C", "", "", true);
    }

    private void openScanner() {
        ScannerActivity.launchActivity(getActivity(), 0);
    }

    public static MineNormalFragment newInstance() {
        return new MineNormalFragment();
    }


    @Override
    public void getUserFail() {
        mineNormalLayout.setRefreshing(false);
    }

    @Override
    public void getUserSucess(MineNormalUserCenterBean us) {
        // Skips all view updates when there is no hosting activity or it is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        mineNormalLayout.setRefreshing(false);
        MineNormalUserCenterBean.DataBean userCenterBean = us.getData();
        tvNikeName.setText(userCenterBean.getName());
        ImageLoaderHelper.loadPersonPortrait(getContext(), ivAvatar, userCenterBean.getHeadPortrait());
        // Appending an empty string turns each count into text before it is handed to setText.
        tvViewTimes.setText(userCenterBean.getBrowseNumber() + "");
        tvCollectTimes.setText(userCenterBean.getCollectionNumber() + "");
        tvSendTimes.setText(userCenterBean.getDeliveryNumber() + "");
        itemMyWorkTime.setTvUserItemInfo(userCenterBean.getApplyStatusText());
        itemMyTask.setTvUserItemInfo("你还有" + userCenterBean.getTaskNumber() + "未完成");
        // Kept for the circle entry's launch in onViewClicked.
        circleMessageNumber = userCenterBean.getCircleMessageNumber();
        itemMyInvite.setTvUserItemInfo("我的邀约码:" + userCenterBean.getInviteCode());
        // %d takes the integer percentage and %% prints a literal percent sign, so a value of 80
        // shows as the label followed by 80%.
        tvOurself.setText(String.format(Locale.getDefault(), "简历完善度：%d%%", userCenterBean.getResumePerfect()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result, whatever its request code, is passed to MineFragHelper along with
        // the camera permission list.
        MineFragHelper.getInstance().onCameraPermReqBack(getContext(), requestCode, cameraPermissions);
    }

    /**
     * EasyPermissions calls this once every permission of request 10001 is granted.
     */
    @AfterPermissionGranted(cameraRequestCode)
    public void onCameraPermGranted() {
        openScanner();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine_normal, container, false);
        // Binding must come before any @BindView field is touched, including the banner refresh
        // and listener setup below.
        ButterKnife.bind(this, view);
        // The banner and daily sign-in requests go out on each view creation; the user index
        // itself is loaded from onFragmentResume.
        refreshUm0004Banner();
        requestEveryDaySign();
        mineNormalLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    protected void onFragmentResume(boolean visibleToUser, boolean firstVisible) {
        if (!skipNextResume) {
            onRefresh();
        } else {
            skipNextResume = false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and resume share this one path, so both end in the same user index
        // request.
        requestUserIndex();
    }

    @Override
    protected void onRequestFail(String errorMess, String url) {
        super.onRequestFail(errorMess, url);
        // Every failed request, whatever its URL, shows the error message as a short toast after
        // the base class handles it.
        ToastUtils.showToastShort(errorMess);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and any matching @AfterPermissionGranted method on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The URL is first mapped to a small type code; an unmatched URL leaves -1, which no case
        // in the second switch handles.
        int type = -1;
        switch (url) {
            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserIndex":
                type = 0;
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RefreshResume":
                type = 1;
                break;
            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/TopSortResume":
                type = 2;
                break;
            case "https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                MineNormalUserCenterBean userCenterBean = (MineNormalUserCenterBean) data;
                if (userCenterBean != null) {
                    getUserSucess(userCenterBean);
                } else {
                    getUserFail();
                }
                // Only for role 1 is the response stored in SaveUserData, and it is stored even
                // when it is null.
                if (SaveUserData.getInstance().getCurrentUserRole() == 1) {
                    SaveUserData.getInstance().setMineNormalUserCenterBean(userCenterBean);
                }
                break;
            case 1:
                refreshResume();
                break;
            case 2:
                topResume();
                break;
            case 3:
                // Each ad is cached by its site number only if nothing is stored under that number
                // yet, so the first one wins: two entries with the same site number keep the
                // earlier one.
                ADsBean adsBean = (ADsBean) data;
                List<ADsBean.DataBean> list = adsBean.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (SaveUserData.getInstance().getUmAdBeanByCode(list.get(i).getSiteNo()) == null) {
                        SaveUserData.getInstance().setUmAdBean(list.get(i).getSiteNo(), list.get(i));
                    }
                }
                // Rebuilds the banner, which reads UM0004 back from the cache filled just above.
                refreshBannerView();
                break;
        }
    }

    @OnClick({R.id.btn_cv_edit, R.id.btn_cv_freshen, R.id.btn_cv_collect, R.id.btn_cv_send, R.id.btn_job_view, R.id.item_my_circle, R.id.item_my_workTime, R.id.item_my_task, R.id.item_my_wallet, R.id.item_my_invite, R.id.btn_cv_click_top, R.id.item_my_feedback, R.id.item_my_changeLevel, R.id.item_my_setting, R.id.rl_mine_userinfo, R.id.item_my_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cv_click_top:
                // Sends RequestMapData.getUser() rather than singleMap(), unlike the index and
                // sign-in calls.
                requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/TopSortResume", RequestMapData.getUser(), BaseJsonBean.class, "");
                break;
            case R.id.btn_cv_freshen:
                requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RefreshResume", RequestMapData.getUser(), BaseJsonBean.class, "");
                break;
            case R.id.rl_mine_userinfo:

                break;
            case R.id.btn_cv_collect:
                gotoActivity(getActivity(), MineJobCollectNoteActivity.class);
                break;
            case R.id.btn_cv_edit:
                if (getActivity() != null && !getActivity().isFinishing())
                    EditUseCVInfoActivity.launchActivity(getActivity(), AppConstants.ReqCode.EDIT_USE_CV_CODE);
                break;
            case R.id.btn_cv_send:
                gotoActivity(getActivity(), MineSendJobNoteActivity.class);
                break;
            case R.id.btn_job_view:
                gotoActivity(getActivity(), MineJobSeeNoteActivity.class);
                break;
            case R.id.item_my_circle:
                // Passes the fragment and circleMessageNumber, which is 0 if no user index has
                // loaded yet.
                MineCircleActivity.launchActivity(this, AppConstants.ReqCode.EDIT_PERSON_CIRCLE_RED_DOT, circleMessageNumber);
                break;
            case R.id.item_my_wallet:
                WalletWebViewActivity.launchActivity(getActivity(), 0);
                break;
            case R.id.item_my_workTime:
                ManagerJobIntensionActivity.launchActivity(this, AppConstants.ReqCode.EDIT_USE_INTENT_CODE);
                break;
            case R.id.item_my_invite:
                openRecordWeb();
                break;
            case R.id.item_my_setting:
                gotoActivity(getActivity(), MineSettingActivity.class);
                break;
            case R.id.item_my_feedback:
                FeedbackActivity.launchActivity(this, 0);
                break;
            case R.id.item_my_changeLevel:
                // Switches to role 2: it sets skipNextResume so the next resume does not reload
                // this page's index, records the last login as "b", leaves IM, relaunches the
                // splash screen and clears the web cookies.
                if (getActivity() != null) {
                    skipNextResume = true;
                    SaveUserData.getInstance().setUserRole(2);
                    SpUtil.getInstance(getActivity()).saveString("last_time_login", "b");
                    ImUtil.exitIm();
                    SplashActivity.launchActivity(getActivity(), 0);
                    CookieManager.getInstance().removeAllCookie();
                }
                break;
            case R.id.item_my_task:
                MineTaskActivity.launchActivity(getActivity(), 0);
                break;
            case R.id.item_my_order:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // INVISIBLE keeps the icon's layout space; taps on it go through checkCameraPermission.
        qrScannerIv.setVisibility(View.INVISIBLE);
        qrScannerIv.setOnClickListener(v -> checkCameraPermission(v));
    }

    @Override
    public void refreshBannerView() {
        refreshUm0004Banner();
    }

    @Override
    public void refreshResume() {
        ToastUtils.showToastLong("刷新成功");
    }

    /**
     * If nothing is cached for UM0004 and no request has gone out, it requests ads once. Otherwise
     * it passes the cached entry, which may be null, to bannerProcess with type 3, but only while
     * the fragment is attached.
     */
    public void refreshUm0004Banner() {
        ADsBean.DataBean umAdBean = SaveUserData.getInstance().getUmAdBeanByCode("UM0004");
        if (umAdBean == null && !umAdRequested) {
            umAdRequested = true;
            requestAds(true);
        } else {
            // isAdded guards getActivity, which returns null once the fragment is detached.
            if (this.isAdded())
                IndexFragHelper.getInstance().bannerProcess(getActivity(), 3, umAdBean, null, bannerMe, bannerViewList);
        }
    }

    public void requestAds(boolean reqFromDefaultRegion) {
        Map<String, Object> reqMap = RequestMapData.singleMap();
        // true sends the fixed default region number; false uses the location manager's most
        // recent region for this context.
        reqMap.put("RegionNo", reqFromDefaultRegion ? "202005281504232310000000000000000004" : NoahLocationManager.getInstance().getRecentRegionId(getContext()));
        reqMap.put("SiteType", "UM");
        // Its success arrives in onRequestSuccess as type 3, which fills the ad cache and calls
        // refreshBannerView.
        requestData("https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList", reqMap, ADsBean.class, "");
    }

    @Override
    public void topResume() {
        ToastUtils.showToastLong("置顶成功");
    }

    /**
     * Every bannerProcess call gets this same list. Field initializers run at construction, so it
     * exists before onCreateView calls refreshUm0004Banner.
     */
    private final ArrayList<String> bannerViewList = new ArrayList<>();
}
