/*
 * Builds the enterprise user's "mine" screen: it fetches the enterprise index to fill the header
 * counters, name, logo and status, and fetches the weekly liveliness number. It also sends a daily
 * sign request, shows a banner from cached ad data and applies skin images and colours.
 * onCreateView binds the views with ButterKnife before any request or skin call touches them, and
 * pull-to-refresh reruns the same onRefresh used for the first load. companyInfo is filled by
 * onGetCompanyInfoSuccess and read by the settings click, and cameraPermissionDisposable is set
 * during the camera permission request and disposed in onDestroyView. requestAds can be called
 * from outside to refill the ad cache and redraw the banner.
 */
package cn.telveza.recruit.ui.company.mine;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.SkinResManager;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyLiveBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui.comm.feedback.FeedbackActivity;
import cn.telveza.recruit.ui.comm.rolechange.RoleChangedActivity;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui.company.mine.talents2.CmpTalentLibActivity;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineCompanyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The spinner is stopped in both the success and failure callbacks of onRefresh.
     */
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;

    @BindView(R.id.company_mine_top_iv)
    ImageView company_mine_top_iv;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_waitTimes)
    TextView tvWaitTimes;
    @BindView(R.id.tv_sendTimes)
    TextView tvSendTimes;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.btn_notfit)
    LinearLayout btnNoteFit;
    @BindView(R.id.tv_notfitTimes)
    TextView tvNotFittimes;
    @BindView(R.id.btn_sended)
    LinearLayout btnSended;
    @BindView(R.id.btn_company_wait)
    LinearLayout btnCompanyWait;
    @BindView(R.id.btn_company_chat)
    LinearLayout btnCompanyChat;

    /**
     * Stays null until the first successful enterprise index response, and the settings click does
     * nothing while it is null.
     */
    private CompanyBaseInfoBean.DataBean companyInfo;


    @BindView(R.id.banner_me)
    Banner bannerMe;
    @BindView(R.id.item_mine_company_info)
    UserItemLayout itemMineCompanyInfo;
    @BindView(R.id.item_mine_company_survey)
    UserItemLayout itemMineCompanySurvey;
    @BindView(R.id.item_mine_suggest)
    UserItemLayout itemMineSuggest;
    @BindView(R.id.item_my_changeLevel)
    UserItemLayout itemMyChangeLevel;

    @BindView(R.id.item_my_integral)
    UserItemLayout itemMyIntegral;

    @BindView(R.id.btn_collect_cv)
    Button btnCollectCv;
    @BindView(R.id.btn_company_person)
    Button btnCompanyPerson;
    @BindView(R.id.btn_company_job_post)
    Button btnCompanyJobPost;

    @BindView(R.id.tv_company_status)
    TextView tvCompanyStatus;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_live)
    TextView tvLive;

    @BindView(R.id.qr_scanner_iv)
    ImageView qr_scanner_iv;
    @BindView(R.id.setting_iv)
    ImageView setting_iv;
    @BindView(R.id.tv_label_coin)
    TextView tv_label_coin;
    @BindView(R.id.tv_label_live)
    TextView tv_label_live;
    @BindView(R.id.env_change_ll)
    LinearLayout envChangeLl;
    @BindView(R.id.rl_mine_userinfo)
    RelativeLayout rlMineUserinfo;
    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout spacePopupsLayout;

    /**
     * Reads the ad data cached under site code EM0004 and does nothing if none is cached or the
     * fragment is not attached. Each banner click passes the same bean and the clicked page
     * position to onBannerClicked.
     */
    private void loadBannerAd() {
        ADsBean.DataBean umAdBeanByCode = SaveUserData.getInstance().getEmAdBeanByCode("EM0004");
        if (umAdBeanByCode != null && isAdded()) {
            IndexFragHelper.getInstance().bannerProcess(getActivity(), 3, umAdBeanByCode, null, bannerMe, position -> onBannerClicked(umAdBeanByCode, position));
        }
    }

    /**
     * Each skin slot uses the remote image or colour from SkinResManager when one is set, and a
     * bundled resource otherwise.
     */
    private void applySkinResources() {
        String hrMineTop = SkinResManager.getInstance().getHrMineTop();
        if (!TextUtils.isEmpty(hrMineTop)) {
            ImageLoaderHelper.loadUrlImage(getContext(), company_mine_top_iv, hrMineTop);
        } else {
            // With no skin image, the header falls back to the theme's SkinCommResource drawable
            // skin_a_res. The TypedArray is recycled after the drawable is read because it is a
            // pooled object.
            TypedArray typedArray = getContext().obtainStyledAttributes(R.styleable.SkinCommResource);
            Drawable drawable = typedArray.getDrawable(R.styleable.SkinCommResource_skin_a_res);
            company_mine_top_iv.setImageDrawable(drawable);
            typedArray.recycle();
        }

        // An empty skin URL falls back to the bundled scanner icon, and the settings icon below
        // follows the same rule.
        String publicSkinScanIcon = SkinResManager.getInstance().getPublicSkinScanIcon();
        if (!TextUtils.isEmpty(publicSkinScanIcon)) {
            ImageLoaderHelper.loadUrlImage(getContext(), qr_scanner_iv, publicSkinScanIcon);
        } else {
            qr_scanner_iv.setImageResource(R.mipmap.mine_scanner_icon);
        }
        String publicSkinSettingIcon = SkinResManager.getInstance().getPublicSkinSettingIcon();
        if (!TextUtils.isEmpty(publicSkinSettingIcon)) {
            ImageLoaderHelper.loadUrlImage(getContext(), setting_iv, publicSkinSettingIcon);
        } else {
            setting_iv.setImageResource(R.mipmap.mine_setting_icon);
        }

        String publicSkinMainTextColor = SkinResManager.getInstance().getPublicSkinMainTextColor();
        // White is the default and is kept unless a well-formed skin colour is found.
        int colorRes = Color.WHITE;
        if (!TextUtils.isEmpty(publicSkinMainTextColor) ) {
            // Only "#RRGGBB" or "#AARRGGBB" shapes are tried. For example, "#FF0000" (length 7) is
            // parsed to red, while "#F00" (length 4) is skipped and the text stays white. A bad
            // hex digit of the right length throws inside parseColor, is caught, and also leaves
            // white.
            if(publicSkinMainTextColor.startsWith("#") && (publicSkinMainTextColor.length() == 7 || publicSkinMainTextColor.length() == 9 )) {
                try {
                    colorRes = Color.parseColor(publicSkinMainTextColor);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

        // The same colour goes to the nickname, the coin and liveliness values and both of their
        // labels, so the header text stays uniform.
        tvNikeName.setTextColor(colorRes);
        tvCoin.setTextColor(colorRes);
        tvLive.setTextColor(colorRes);
        tv_label_coin.setTextColor(colorRes);
        tv_label_live.setTextColor(colorRes);

    }

    @Override
    protected void onRequestSuccess(Object bean, String tag) {

    }

    public static MineCompanyFragment newInstance() {
        return new MineCompanyFragment();
    }


    // 发起签到请求
    private void requestDailySign() {
        // Sends the sign request with an empty parameter map. Neither callback changes the screen,
        // so its outcome is not visible here.
        requestData("NoahMetadata/OpenService/v1/Mean/EveryDaySign", RequestMapData.singleMap(), BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String errorStr, boolean isCache) {
            }

            @Override
            public void onSuccess(Object bean, String tag) {
            }
        });
    }

    // 请求周招聘热度
    private void requestWeekLiveNumber() {
        // Requests the weekly liveliness count and writes it into tvLive.
        requestData("NoahActivity/OpenService/V1/EnterpriseLively/GetWeekEnterpriseLivelyNumber", RequestMapData.singleMap(), CompanyLiveBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String tag) {
                // The response can arrive after the activity has closed, so views are left alone
                // in that case.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                CompanyLiveBean companyLiveBean = (CompanyLiveBean) bean;
                if (companyLiveBean != null) {
                    // The count is formatted with the default locale, so a value of 1234 is shown
                    // as "1234".
                    tvLive.setText(String.format(Locale.getDefault(), "%d", companyLiveBean.getData().getLivelyNumber()));
                }

            }

            @Override
            public void onFail(int code, String errorStr, boolean isCache) {
            }
        });
    }

    /**
     * Resolves the link for the banner page at position in the ad's nested material list.
     */
    private void onBannerClicked(ADsBean.DataBean umAdBeanByCode, int position) {
        // Walks the nested material chain level by level and returns silently if any level is
        // missing.
        if (umAdBeanByCode.getMaterial() == null || umAdBeanByCode.getMaterial().getContent() == null
                || umAdBeanByCode.getMaterial().getContent().getMaterial() == null || umAdBeanByCode.getMaterial().getContent().getMaterial().get(position) == null) {
            return;
        }
        String linkUrl = umAdBeanByCode.getMaterial().getContent().getMaterial().get(position).getLinkUrl();
        // A page with an empty link is not clickable.
        if (!TextUtils.isEmpty(linkUrl)) {
            IndexFragHelper.bannerClicked(getActivity(), linkUrl);
        }
    }


    private void openGiftsPage() {
        // Appends the gifts hash route to the web host from RequestUrl. The page then opens
        // through SchemeFilterActivity.
        String url = RequestUrl.getInstance().getWebPageHost() + "/#/operate/myGifts_HR?hideNav=0";
        SchemeFilterActivity.launchActivity(getActivity(), -1, url);
    }


    private void requestCameraAndScan(View v) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The scanner is launched only from onGrant, so a denied permission leaves the screen
        // unchanged.
        PermissionHelper.requestCamera(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(Disposable d) {
                // The permission subscription is kept so onDestroyView can cancel it if the view
                // goes away while the request is pending.
                cameraPermissionDisposable = d;
            }

            @Override
            public void onGrant() {
                launchScanner();
            }
        });
    }


    private Disposable cameraPermissionDisposable;

    private void launchScanner() {
        ScannerActivity.launchActivity(getActivity(), -1);
    }


    private void openSurveyPage() {
        // Builds the survey URL from the same web host as the gifts page.
        String url = RequestUrl.getInstance().getWebPageHost() + "/#/survey";
        SchemeFilterActivity.launchActivity(getActivity(), -1, url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_company, container, false);
        ButterKnife.bind(this, view);
        // Pushes the user info block below the status bar by the bar height plus 10dp. For
        // example, a 72px bar at density 3 gives 72 + 30 = 102px. The cast requires this block's
        // parent to be a LinearLayout.
        ViewGroup.LayoutParams layoutParams = rlMineUserinfo.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).topMargin = (int) (QMUIStatusBarHelper.getStatusbarHeight(getContext()) + NZPApplication.SCREEN_DENSITY * 10);
        // The first data load reuses the pull-to-refresh path, so the first load and a refresh
        // fill the screen the same way.
        onRefresh();
        loadBannerAd();
        requestDailySign();
        requestWeekLiveNumber();
        mSwRefresh.setOnRefreshListener(this);
        envChange(envChangeLl);
        // Skin images and colours are applied after binding because they write straight into the
        // bound views.
        applySkinResources();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops the permission callback from launching the scanner after this view
        // is gone.
        if (cameraPermissionDisposable != null)
            cameraPermissionDisposable.dispose();
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        super.onFragmentResume(isFirst, isViewDestroyed);
        // Asks SpacePopupsHelper to show a popup into spacePopupsLayout each time the fragment
        // resumes.
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), 54, spacePopupsLayout);
    }

    /**
     * Assumes the response has non-null data, enterprise and position-count objects. It also
     * stores the data in the SaveUserData singleton.
     */
    public void onGetCompanyInfoSuccess(CompanyBaseInfoBean infoBean) {
        this.companyInfo = infoBean.getData();
        SaveUserData.getInstance().setEnterpriseInfo(companyInfo);
        // Each number is concatenated with "" so that setText gets a string and does not treat the
        // int as a resource id.
        tvCoin.setText(companyInfo.getEnterprise().getUsableIntegral() + "");
        tvWaitTimes.setText(companyInfo.getWorkPositionNumber().getUndeterminedNumber() + "");
        tvSendTimes.setText(companyInfo.getWorkPositionNumber().getDeliveryNumber() + "");
        tvChat.setText(companyInfo.getWorkPositionNumber().getWorkPositionConnectNumber() + "");
        tvNotFittimes.setText(companyInfo.getWorkPositionNumber().getNoSuitableNumber() + "");
        ImageLoaderHelper.loadEnterpriseLogo(getActivity(), ivCompanyLogo, companyInfo.getEnterprise().getLogoUrl());
        tvNikeName.setText(companyInfo.getEnterprise().getName());
        tvCompanyStatus.setText(companyInfo.getEnterprise().getStatusName());

    }

    @Override
    public void onRefresh() {

        // Uses the user parameter map from RequestMapData.getUser(), unlike the other requests
        // here, which start from singleMap.
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex", RequestMapData.getUser(), CompanyBaseInfoBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String tag) {
                CompanyBaseInfoBean lvCompanyBeans = (CompanyBaseInfoBean) bean;
                if (lvCompanyBeans != null) {
                    onGetCompanyInfoSuccess(lvCompanyBeans);
                }
                // The spinner is cleared even when the bean is null, so a failed parse still ends
                // the refresh.
                mSwRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(int code, String errorStr, boolean isCache) {
                mSwRefresh.setRefreshing(false);

            }
        });


    }

    @OnClick({R.id.item_mine_suggest, R.id.item_my_gifts, R.id.btn_company_chat, R.id.btn_company_wait, R.id.btn_collect_cv, R.id.rl_mine_userinfo, R.id.item_mine_company_info,
            R.id.item_mine_company_survey,
            R.id.item_my_integral, R.id.btn_company_job_post,
            R.id.btn_notfit, R.id.btn_sended,
            R.id.ll_live,
            R.id.btn_company_person,R.id.score_ll,R.id.item_my_changeLevel,R.id.setting_iv,R.id.item_my_wallet
    })
    public void onViewClicked(View view) {
        // The status pages take an index: sent is 0, pending is 1, contacted is 2 and not suitable
        // is 3.
        switch (view.getId()) {
            case R.id.btn_company_job_post:               //公司职位管理
                MineCompanyJobPostManagerActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.item_my_wallet:
                SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse("noah://wallet"));
                break;
            case R.id.ll_live:                  //招聘热度
                gotoActivity(getContext(), CompanyLiveListTaskActivity.class);
                break;
            // The integral item and the score area lead to the same coin task page, opened with
            // argument 0.
            case R.id.item_my_integral:
            case R.id.score_ll:
                CompanyCoinTaskActivity.launchActivity(getActivity(),0);
                break;
            case R.id.btn_notfit:               //不合适
                MineCompanyPostStatusActivity.launchActivity(this, -1, 3, "");
                break;
            case R.id.btn_sended:               //已投递
                MineCompanyPostStatusActivity.launchActivity(this, -1, 0, "");

                break;
            case R.id.btn_company_wait:         //待定
                MineCompanyPostStatusActivity.launchActivity(this, -1, 1, "");

                break;
            case R.id.btn_company_chat:         //已沟通
                MineCompanyPostStatusActivity.launchActivity(this, -1, 2, "");
                break;
            // Tapping the header block and tapping the company info item both open the company
            // info editor.
            case R.id.rl_mine_userinfo:
            case R.id.item_mine_company_info:   //公司信息
                EditCompanyInfoActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.btn_collect_cv:     //收藏的简历
                Utils.goActivity(getActivity(), MineCompanyCvCollectionActivity.class);
                break;
            case R.id.btn_company_person:      //人才库
                CmpTalentLibActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.item_my_gifts:
                openGiftsPage();
                break;
            case R.id.item_mine_suggest:
                FeedbackActivity.launchActivity(this, -1);
                break;
            case R.id.item_my_changeLevel:

                RoleChangedActivity.launchActivity(getActivity(), -1);
                break;
            case R.id.item_mine_company_survey:
                openSurveyPage();
                break;
            case R.id.setting_iv:
                // Settings need the enterprise status, so the tap is ignored until companyInfo and
                // its enterprise are loaded.
                if(companyInfo!=null && companyInfo.getEnterprise()!=null){
                    MineCompanySettingActivity.launchActivity(this,-1,companyInfo.getEnterprise().getStatus());
                }

                break;

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        qr_scanner_iv.setVisibility(View.VISIBLE);
        // The scanner icon is wired here instead of in @OnClick because its tap must first pass
        // through the camera permission request.
        qr_scanner_iv.setOnClickListener(v -> requestCameraAndScan(v));

    }

    /**
     * Chooses the region from the flag: a fixed region number when isStaticLocation is true,
     * otherwise the most recent region from NoahLocationManager.
     */
    public void requestAds(boolean isStaticLocation) {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("RegionNo", isStaticLocation ? "202005281504232310000000000000000004" : NoahLocationManager.getInstance().getRecentRegionId());
        // 地区编号
        params.put("SiteType", "EM");  // 广告类型
        // Fetches the EM ad site list for that region with the same boolean flag as the other
        // background requests.
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", params, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String tag) {
                // The response can arrive after the activity has closed, so neither the cache nor
                // the banner is touched then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ADsBean adsBean = (ADsBean) bean;
                if (adsBean != null) {
                    List<ADsBean.DataBean> adsBeans = adsBean.getData();
                    if (adsBeans != null) {
                        for (int i = 0; i < adsBeans.size(); i++) {
                            // An ad is stored under its SiteNo only if nothing is cached for that
                            // code yet, so existing entries are never replaced. For example, if
                            // EM0004 is already cached and the response holds EM0004 and EM0005,
                            // only EM0005 is added, and the banner keeps the older EM0004 data.
                            ADsBean.DataBean adBean = SaveUserData.getInstance().getEmAdBeanByCode(adsBeans.get(i).getSiteNo());
                            if (adBean == null) {
                                SaveUserData.getInstance().setEmAdBean(adsBeans.get(i).getSiteNo(), adsBeans.get(i));
                            }
                        }
                    }
                    // 加载广告
                    loadBannerAd();
                }
            }

            @Override
            public void onFail(int code, String errorStr, boolean isCache) {

            }
        });
    }
}
