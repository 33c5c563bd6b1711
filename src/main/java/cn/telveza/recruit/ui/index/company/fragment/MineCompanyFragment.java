/*
 * Drives the company-side "mine" screen. On view creation it starts requests for the enterprise
 * index, the daily sign-in, the weekly lively count and, if needed, banner ads. Responses come
 * back through onRequestSuccess, which dispatches on the request URL to the view-callback methods
 * that fill the ButterKnife-bound counters, logo, name and status. Pull-to-refresh repeats only
 * the enterprise index request. Camera access for the QR scanner goes through EasyPermissions,
 * with results routed back by request code, and taps on the bound items open the related company
 * screens.
 */
package cn.telveza.recruit.ui.index.company.fragment;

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
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyLiveBean;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.SplashActivity;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.MineFragHelper;
import cn.telveza.recruit.ui.index.normal.FeedbackActivity;
import cn.telveza.recruit.ui.me.company.CompanyCoinTaskActivity;
import cn.telveza.recruit.ui.me.company.CompanyLiveListTaskActivity;
import cn.telveza.recruit.ui.me.company.EditCompanyInfoActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyCvCollectionActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyJobPostManagerActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyPersonLibraryActivity;
import cn.telveza.recruit.ui.me.company.MineCompanyPostStatusActivity;
import cn.telveza.recruit.ui.me.company.MineCompanySettingActivity;
import cn.telveza.recruit.ui.me.normal.WalletWebViewActivity;
import cn.telveza.recruit.ui.me.view.MineCompanyCenterView;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.location.NoahLocationManager;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.UserItemLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.sdk.CookieManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MineCompanyFragment extends BaseFragment implements MineCompanyCenterView,
        SwipeRefreshLayout.OnRefreshListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rl_mine_userinfo)
    RelativeLayout rlMineUserinfo;
    @BindView(R.id.btn_company_person)
    Button btnCompanyPerson;
    @BindView(R.id.btn_collect_cv)
    Button btnCollectCv;
    @BindView(R.id.btn_company_job_post)
    Button btnCompanyJobPost;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_waitTimes)
    TextView tvWaitTimes;
    @BindView(R.id.tv_sendTimes)
    TextView tvSendTimes;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_notfitTimes)
    TextView tvNotFittimes;
    @BindView(R.id.btn_company_wait)
    LinearLayout btnCompanyWait;
    @BindView(R.id.btn_sended)
    LinearLayout btnSended;
    @BindView(R.id.btn_company_chat)
    LinearLayout btnCompanyChat;
    @BindView(R.id.btn_notfit)
    LinearLayout btnNoteFit;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.tv_company_status)
    TextView tvCompanyStatus;
    @BindView(R.id.item_my_changeLevel)
    UserItemLayout itemMyChangeLevel;
    @BindView(R.id.item_company_setting)
    UserItemLayout itemCompanySetting;
    @BindView(R.id.item_mine_company_info)
    UserItemLayout itemMineCompanyInfo;
    @BindView(R.id.item_mine_suggest)
    UserItemLayout itemMineSuggest;
    @BindView(R.id.item_my_integral)
    UserItemLayout itemMyIntegral;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.banner_me)
    Banner bannerMe;
    @BindView(R.id.qr_scanner_iv)
    ImageView qrScannerIv;
    /**
     * Set when the first ad request is sent, so loadBannerAd asks the server at most once per
     * fragment instance even if the cached ad stays missing.
     */
    private boolean adRequested;
    @BindView(R.id.tv_live)
    TextView tvLive;
    /**
     * Null until the first enterprise index response is handled; the settings item does nothing
     * while it is null.
     */
    CompanyBaseInfoBean.DataBean companyInfo;

    /**
     * Only the camera is requested; the same array is used for the check, the request and the
     * activity-result helper.
     */
    private final String[] cameraPermissions = {Manifest.permission.CAMERA};
    private final String permissionRationale = "请授予权限，否则影响部分使用功能";
    private final int cameraRequestCode = 10001;

    /**
     * Visitors get no response at all. A signed-in user who already has camera access goes
     * straight to the scanner; otherwise the system dialog is shown, and a later grant reaches
     * onCameraPermGranted.
     */
    private void onQrScanClicked(View view) {
        if (SaveUserData.getInstance().isNotVisitor()) {
            if (EasyPermissions.hasPermissions(getContext(), cameraPermissions)) {
                // Already have permission, do the thing
                openScanner();
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, permissionRationale,
                        cameraRequestCode, cameraPermissions);
            }
        }
    }

    /**
     * Sent on every view creation with an empty-parameter map; its response matches no case in
     * onRequestSuccess.
     */
    private void requestDailySign() {
        requestData("https://openapi.recruit.example/Metadata/OpenService/v1/Mean/EveryDaySign",
                RequestMapData.singleMap(), BaseJsonBean.class, "");
    }

    private void openScanner() {
        ScannerActivity.launchActivity(getActivity(), 0);
    }

    /**
     * Kept across calls and handed to IndexFragHelper each time the banner is processed.
     */
    private ArrayList<String> bannerList = new ArrayList<>();

    /**
     * Looks up the cached ad for space "EM0004". On the first miss it requests ads for the default
     * region instead of drawing; any later call draws the banner even if data is still null.
     */
    private void loadBannerAd() {
        ADsBean.DataBean data = SaveUserData.getInstance().getUmAdBeanByCode("EM0004");
        // Example: the first call with no cache sets adRequested and sends the request. When
        // getADS calls back and the cache is still empty, adRequested is already true, so the else
        // branch runs with null data rather than requesting again.
        if (data == null && !adRequested) {
            adRequested = true;
            requestAds(true);
        } else {
            // Skips drawing if the fragment is no longer attached when a callback arrives, since
            // getActivity may then return null.
            if (isAdded()) {
                IndexFragHelper.getInstance().bannerProcess(getActivity(), 3, data, null, bannerMe, bannerList);
            }
        }
    }

    public static MineCompanyFragment newInstance() {
        return new MineCompanyFragment();
    }

    /**
     * Ignores the passed bean and re-reads the cache through loadBannerAd.
     */
    @Override
    public void getADS(ADsBean adsBeans) {
        loadBannerAd();
    }

    @Override
    public void getCompanyActivity(CompanyLiveBean bean) {
        // Expects getData to be non-null; the count becomes text by concatenation with an empty
        // string.
        if (bean != null) {
            tvLive.setText(bean.getData().getLivelyNumber() + "");
        }
    }

    @Override
    public void getCompanyInfoSucess(CompanyBaseInfoBean bean) {
        // Cached both in this field and in SaveUserData. The lines below expect non-null
        // enterprise and workPositionNumber objects for the counters, logo, name and status.
        companyInfo = bean.getData();
        SaveUserData.getInstance().setEnterpriseInfo(companyInfo);
        tvCoin.setText(companyInfo.getEnterprise().getUsableIntegral() + "");
        tvWaitTimes.setText(companyInfo.getWorkPositionNumber().getUndeterminedNumber() + "");
        tvSendTimes.setText(companyInfo.getWorkPositionNumber().getDeliveryNumber() + "");
        tvChat.setText(companyInfo.getWorkPositionNumber().getWorkPositionConnectNumber() + "");
        tvNotFittimes.setText(companyInfo.getWorkPositionNumber().getNoSuitableNumber() + "");
        ImageLoaderHelper.loadEnterpriseLogo(getActivity(), ivCompanyLogo, companyInfo.getEnterprise().getLogoUrl());
        tvNikeName.setText(companyInfo.getEnterprise().getName());
        tvCompanyStatus.setText(companyInfo.getEnterprise().getStatusName());

    }

    /**
     * Forwards every result, whatever its request code, to MineFragHelper together with the camera
     * permission list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MineFragHelper.getInstance().onCameraPermReqBack(getContext(), requestCode, cameraPermissions);
    }

    /**
     * Invoked by EasyPermissions once all permissions requested under cameraRequestCode are
     * granted.
     */
    @AfterPermissionGranted(cameraRequestCode)
    public void onCameraPermGranted() {
        openScanner();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_company, container, false);
        // Views must be bound before the margin adjustment below reads rlMineUserinfo. The top
        // margin is the status bar height plus 10 dp; for example, 72 px plus 10 times a density
        // of 3.0 gives 102 px, truncated by the int cast.
        ButterKnife.bind(this, view);
        ((LinearLayout.LayoutParams) rlMineUserinfo.getLayoutParams()).topMargin = (int)
                (QMUIStatusBarHelper.getStatusbarHeight(getContext()) + 10 * NZPApplication.SCREEN_DENSITY);
        // The enterprise index, banner, daily sign-in and lively count are all started here, but
        // only the index request is repeated by onRefresh.
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex",
                RequestMapData.getUser(), CompanyBaseInfoBean.class, "");
        loadBannerAd();
        requestDailySign();
        requestData("https://openapi.recruit.example/Activity/OpenService/V1/EnterpriseLively/GetWeekEnterpriseLivelyNumber",
                RequestMapData.singleMap(),
                CompanyLiveBean.class, "");
        mSwRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * The spinner started by the swipe is stopped in onRequestSuccess when this URL's response
     * arrives.
     */
    @Override
    public void onRefresh() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex",
                RequestMapData.getUser(), CompanyBaseInfoBean.class, "");

    }

    @Override
    protected void onRequestFail(String url, String msg) {
        super.onRequestFail(url, msg);
        // Nothing is touched once the host activity is finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // BaseFragment passes the error message first and the request URL second.
        if ("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex".equals(msg)
                && mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
    }

    /**
     * Super runs first; EasyPermissions then calls back onPermissionsGranted or
     * onPermissionsDenied and the annotated method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // pass to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Dispatches by exact URL string. Ad and daily sign-in responses match no case and are dropped
     * here.
     */
    @Override
    protected void onRequestSuccess(Object result, String url) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (url) {
            case "https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex":
                CompanyBaseInfoBean bean = ((CompanyBaseInfoBean) result);
                if (bean != null) {
                    getCompanyInfoSucess(bean);
                }
                // Runs even when the cast result is null, so the refresh indicator stops after any
                // index response.
                mSwRefresh.setRefreshing(false);
                break;
            case "https://openapi.recruit.example/Activity/OpenService/V1/EnterpriseLively/GetWeekEnterpriseLivelyNumber":
                CompanyLiveBean liveBean = ((CompanyLiveBean) result);
                if (liveBean != null) {
                    getCompanyActivity(liveBean);
                }
                break;

        }
    }

    /**
     * Each listed id acts only if a case below matches it. item_my_wallet and ll_live are handled
     * there, and any id without a case does nothing.
     */
    @OnClick({R.id.btn_company_person, R.id.btn_collect_cv,
            R.id.btn_company_job_post, R.id.btn_company_wait,
            R.id.btn_sended, R.id.btn_company_chat,
            R.id.btn_notfit, R.id.score_ll,
            R.id.item_my_changeLevel, R.id.item_company_setting,
            R.id.item_mine_company_info, R.id.item_mine_suggest,
            R.id.item_my_integral, R.id.rl_mine_userinfo,
            R.id.item_my_wallet, R.id.ll_live, 2131296388
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_company_person:
                gotoActivity(getContext(), MineCompanyPersonLibraryActivity.class);
                break;

            case R.id.btn_collect_cv:
                Utils.goActivity(getActivity(), MineCompanyCvCollectionActivity.class);
                break;
            case R.id.btn_company_job_post:
                gotoActivity(getContext(), MineCompanyJobPostManagerActivity.class);
                break;
            // The third argument selects the status list: 1 for waiting, 0 for sent, 2 for chat
            // and 3 for not suitable.
            case R.id.btn_company_wait:
                MineCompanyPostStatusActivity.launchActivity(this, 0, 1, "");
                break;
            case R.id.btn_sended:
                MineCompanyPostStatusActivity.launchActivity(this, 0, 0, "");
                break;
            case R.id.btn_company_chat:
                MineCompanyPostStatusActivity.launchActivity(this, 0, 2, "");
                break;
            case R.id.btn_notfit:
                MineCompanyPostStatusActivity.launchActivity(this, 0, 3, "");
                break;

            // Switches the account to role 1, records "c" as the last login side, leaves IM,
            // restarts from the splash screen and clears the web view cookies. All of this is
            // skipped if the fragment has no activity.
            case R.id.item_my_changeLevel:
                if (getActivity() != null) {
                    SaveUserData.getInstance().setUserRole(1);
                    SpUtil.getInstance(getActivity()).saveString("last_time_login", "c");
                    ImUtil.exitIm();
                    SplashActivity.launchActivity(getActivity(), 0);
                    CookieManager.getInstance().removeAllCookie();
                }
                break;
            case R.id.item_my_integral:
                CompanyCoinTaskActivity.launchActivity(getActivity(), 0);
                break;
            case R.id.item_my_wallet:
                WalletWebViewActivity.launchActivity(getActivity(), 0);
                break;
            case R.id.item_company_setting:
                // Passes the enterprise status code to settings, so nothing opens until the index
                // has loaded.
                if (companyInfo != null) {
                    Intent intent = new Intent(getContext(), MineCompanySettingActivity.class);
                    intent.putExtra("companystatus", companyInfo.getEnterprise().getStatus());
                    startActivity(intent);
                }
                break;
            // The header block and the company info item lead to the same edit screen.
            case R.id.rl_mine_userinfo:
            case R.id.item_mine_company_info:
                EditCompanyInfoActivity.launchActivity(getActivity(), 0);
                break;
            case R.id.item_mine_suggest:
                FeedbackActivity.launchActivity(this, 0);
                break;
            case R.id.score_ll:
                CompanyCoinTaskActivity.launchActivity(getActivity(), 0);
                break;
            case R.id.ll_live:
                gotoActivity(getContext(), CompanyLiveListTaskActivity.class);
                break;
        }
    }

    /**
     * The scanner icon stays hidden but keeps its tap handler, which still checks visitor state
     * and camera permission.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        qrScannerIv.setVisibility(View.INVISIBLE);
        qrScannerIv.setOnClickListener(v -> onQrScanClicked(v));
    }

    /**
     * With isFromDefault true the fixed region number is sent; otherwise the most recent region
     * from NoahLocationManager is used. The site type is always "EM".
     */
    public void requestAds(boolean isFromDefault) {
        Map map = RequestMapData.singleMap();
        map.put("RegionNo",
                isFromDefault ? "202005281504232310000000000000000004" :
                        NoahLocationManager.getInstance().getRecentRegionId(getContext()));
        map.put("SiteType", "EM");
        requestData("https://openapi.recruit.example/Bring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, "");
    }
}
