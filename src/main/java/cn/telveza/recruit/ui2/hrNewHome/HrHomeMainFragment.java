/*
 * Shows the employer-side home screen: a banner, a tab strip and a ViewPager2 with one
 * HomeRecruitJobFragment per open job position, plus a drop-down list for picking a position.
 * initView either refreshes at once or first asks for location; onPageRefresh then runs
 * requestAds, whose callback always leads to requestJobList and, on success, also to loadBanner.
 * requestJobList builds the first three pages right away, and createJobFragments appends the rest
 * in timed batches of five on jobPageHandler, all into the shared fragments list the adapter
 * reads. Tab clicks, list clicks and page swipes all end in selectJob, which keeps the chosen
 * flag, the pager and selectedPosition in step.
 */
package cn.telveza.recruit.ui2.hrNewHome;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.event.IntentionChangedEvent;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.event.TokenRefreshSucEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.adapter.FragVP2Apapter;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui.company.jobpost.PublishJobActivity;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.WrapContentLinearLayoutManager;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业端 <b>主页</b>
 */
public class HrHomeMainFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.contentVp)
    ViewPager2 contentVp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    // banner
    @BindView(R.id.banner_index)
    Banner bannerIndex;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner_index_card_view)
    CardView banner_index_card_view;

    @BindView(R.id.chooseJobIv)
    ImageView chooseJobIv;
    @BindView(R.id.publishJobIv)
    ImageView publishJobIv;
    @BindView(R.id.jobChooseCoverView)
    View jobChooseCoverView;
    @BindView(R.id.chooseJobListViewRV)
    RecyclerView chooseJobListViewRV;
    /**
     * Built in requestLocation only when no location is stored yet, so it can still be null when
     * onDestroy passes it to removeLocationListener.
     */
    private TencentLocationListener locationListener;
    /**
     * Handle of the running permission request, kept so onDestroy can dispose it.
     */
    private Disposable permissionDisposable;

    @BindView(R.id.indexNormalContentTopRl)
    RelativeLayout indexNormalContentTopRl;
    @BindView(R.id.indexNormalContentLl)
    LinearLayout indexNormalContentLl;

    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout spacePopupsLayout;
    /**
     * True while the job drop-down cover is showing; showJobChooser flips it and hideJobChooser
     * clears it.
     */
    private boolean chooseJobExpanded;
    private BHomeChooseJobAdapter chooseJobAdapter;
    /**
     * Kept so initViewPager can unregister the previous callback before adding a new one;
     * otherwise each reload would add another listener and call selectJob once per stale callback.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Main-looper handler for the staged fragment creation; requestJobList clears all its pending
     * posts first, so batches from an older response cannot append into a rebuilt list.
     */
    private final Handler jobPageHandler = new Handler(Looper.getMainLooper());
    /**
     * False when the server returned no rows and a blank placeholder row was added; the choose
     * button then offers to publish a job instead of opening the list.
     */
    private boolean hasJobs;

    private FragAdapter fragAdapter;
    private FragVP2Apapter vp2Adapter;
    /**
     * Index of the row currently marked chosen; selectJob unmarks this row before marking the new
     * one, so it must match the marked row.
     */
    private int selectedPosition = 0;
    /**
     * Pages backing the pager adapter, in row order; requestJobList fills the first three and
     * createJobFragments appends the rest later, so its size can lag behind jobNames for a few
     * seconds.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * One tab title per row, including the blank placeholder; its size also sets the pager's
     * offscreen limit.
     */
    private final List<String> jobNames = new ArrayList<>();
    /**
     * Last job list response; its rows feed the tabs, the chooser and the pages, and selectJob
     * edits their chosen flags in place.
     */
    private MineWorkPositionListBean workPositionList;
    // 是否有banner 投放
    private boolean hasBanner = false;

    /**
     * Asks whether to publish a job; confirming opens PublishJobActivity with request code 1001.
     * It is only reached when hasJobs is false.
     */
    private void showPublishJobDialog() {
        DialogUtil.openDialogTipsInfo(8, getActivity(), "您还未发布招聘岗位，是否要发布招聘岗位？", new DialogUtil.DialogListener() {
            @Override
            public void delete(int step) {
                PublishJobActivity.launchActivity(getActivity(), 1001, "", false);
            }

            @Override
            public void rename(String sName) {

            }
        });
    }

    /**
     * Moves the chosen mark from selectedPosition to position, redraws the list, closes the
     * drop-down and pages the pager. selectedPosition is updated last because the first step needs
     * the old value; a re-entry through onPageSelected with the same position only re-marks the
     * same row.
     */
    private void selectJob(int position) {
        workPositionList.getData().getRows().get(selectedPosition).setChoose(false);
        workPositionList.getData().getRows().get(position).setChoose(true);
        chooseJobAdapter.notifyDataSetChanged();
        hideJobChooser();
        contentVp.setCurrentItem(position);
        selectedPosition = position;
    }

    /**
     * Rebuilds the pager from scratch: the old adapter is cleared and detached, the tab strip is
     * rebuilt from jobNames with onTabSelected as its callback, and a new adapter wraps the shared
     * fragments list, so later appends appear after notifyDataSetChanged.
     */
    private void initViewPager() {
        if (vp2Adapter != null) {
            vp2Adapter.clear(contentVp);
        }
        //清空适配器
        contentVp.setAdapter(null);
        IndexFragHelper.getInstance().initMagicBNoIndicator(getActivity(), magic_indicator, jobNames, contentVp, this::onTabSelected);
        vp2Adapter = new FragVP2Apapter(this, fragments, getChildFragmentManager());
        contentVp.setAdapter(vp2Adapter);
        contentVp.setCurrentItem(0);
        // Keeps every page alive; jobNames has at least one entry here because an empty result
        // gets a placeholder row.
        contentVp.setOffscreenPageLimit(jobNames.size());
        if (pageChangeCallback != null) {
            contentVp.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectJob(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        contentVp.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Builds pages for the rows after the first three in batches of five, each batch posted 500 ms
     * after the previous one. jobPage is the ceiling of the remaining count over five, and
     * leftCount is the size of a short last batch. Example with 14 rows: 11 remain, jobPage is 3
     * and leftCount is 1, so the batches cover rows 3 to 7 at 0 ms, 8 to 12 at 500 ms and 13 at
     * 1000 ms. Indices count from the fourth row, hence the +3 when reading rows.
     */
    private void createJobFragments() {
        int beginParamter = 0;
        int jobPage = (workPositionList.getData().getRows().size() - 3) % 5 == 0 ? (workPositionList.getData().getRows().size() - 3) / 5 : (workPositionList.getData().getRows().size() - 3) / 5 + 1;  //求总页数
        int leftCount = (workPositionList.getData().getRows().size() - 3) % 5;  //求余数
        LogUtil.showDebug("FVA_CreateFragmentChu ====", String.valueOf(jobPage));
        for (int i = 0; i < jobPage; i++) {
            beginParamter = beginParamter + 5;
            int finalNum = beginParamter;
            // The last batch ends at the remaining count, which is negative for fewer than three
            // rows; Java's truncating division then gives jobPage 1 with begin equal to end, so
            // that batch adds nothing and only notifies.
            if (i == jobPage - 1) {
                finalNum = jobNames.size() - 3;//得到最后一个参数
            }
            int finalBegin = 0;
            if (i == jobPage - 1 && leftCount != 0) {
                finalBegin = finalNum - leftCount;//得到开始计数的岗位
            } else {
                finalBegin = finalNum - 5;//得到开始计数的岗位
            }
            int finalBegin1 = finalBegin;
            int finalFinalNum = finalNum;
            // The runnable reads workPositionList and hasBanner when it runs, not when it is
            // posted; each new page goes to the end of fragments, matching its row order.
            jobPageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.showDebug("FVA_CreateFragmentFinalNum ====", String.valueOf(finalFinalNum));
                    for (int i1 = finalBegin1; i1 < finalFinalNum; i1++) {
                        MineWorkPositionListBean.DataBean.RowsBean rowsBean = workPositionList.getData().getRows().get(i1 + 3);
                        Fragment recruitJobFragment = HomeRecruitJobFragment.newInstance(String.valueOf(hasBanner), rowsBean.getPK_WPID());
                        fragments.add(recruitJobFragment);
                    }
                    // Each batch notifies the adapter so the new pages become reachable under tabs
                    // that were already listed.
                    vp2Adapter.notifyDataSetChanged();
                }
            }, i * 500);
        }
    }

    private void hideJobChooser() {
        jobChooseCoverView.setVisibility(View.GONE);
        chooseJobExpanded = false;
    }

    private void onPublishClick(View v) {
        PublishJobActivity.launchActivity(getActivity(), 1001, "", false);
    }

    private void onChooseJobClick(View v) {
        if (hasJobs) {
            toggleJobChooser();
        } else {
            showPublishJobDialog();
        }
    }

    private void onCoverClick(View v) {
        hideJobChooser();
    }

    /**
     * Walks the ad's material list level by level and opens the clicked slide's link through
     * bannerClicked; a missing level or an empty link makes the tap do nothing.
     */
    private void onBannerItemClick(ADsBean.DataBean emAdBeanByCode, int pos) {
        if (emAdBeanByCode.getMaterial() != null) {
            if (emAdBeanByCode.getMaterial().getContent() != null) {
                if (emAdBeanByCode.getMaterial().getContent().getMaterial() != null) {
                    if (emAdBeanByCode.getMaterial().getContent().getMaterial().get(pos) != null) {
                        String url = emAdBeanByCode.getMaterial().getContent().getMaterial().get(pos).getLinkUrl();
                        if (!TextUtils.isEmpty(url)) {
                            IndexFragHelper.bannerClicked(getActivity(), url);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the drop-down from the current rows; a tap on an item reaches onItemClick, which
     * selects the page with that index.
     */
    private void initJobChooseList() {
        chooseJobListViewRV.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        chooseJobAdapter = new BHomeChooseJobAdapter(R.layout.fragment_choose_recruit_job_item, workPositionList.getData().getRows());
        chooseJobAdapter.setOnItemClickListener(this);
        chooseJobAdapter.setOnItemChildClickListener(this);
        chooseJobListViewRV.setAdapter(chooseJobAdapter);
    }

    /**
     * Draws the banner from the cached EM0002 ad entry, returning early when none is cached or the
     * fragment is no longer attached.
     */
    private void loadBanner() {
        ADsBean.DataBean emAdBeanByCode = SaveUserData.getInstance().getEmAdBeanByCode("EM0002");
        if (emAdBeanByCode == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        IndexFragHelper.getInstance().bannerProcess(getActivity(), 0, emAdBeanByCode, banner_index_card_view, bannerIndex, 0, pos -> {
            onBannerItemClick(emAdBeanByCode, pos);
        });
    }

    /**
     * When no location is stored yet, prepares a one-shot listener and asks for permission, and
     * updates start only after the grant. Otherwise it refreshes at once using the stored
     * location.
     */
    private void requestLocation() {
        if (!NoahLocationManager.getInstance().isLocationInfoEnabled()) {
            locationListener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                    // Callbacks arriving while the activity is gone or finishing, or without a
                    // usable fix (null or latitude 0), are ignored, and the listener stays
                    // registered for the next update.
                    if(getActivity() == null || getActivity().isFinishing() || tencentLocation == null || tencentLocation.getLatitude() == 0)return;

                    LogUtil.showDebug("企业端-定位成功---> " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude() + "    error: " + error + "   reason: " + reason);
                    NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
                    // 定位成功后，移除监听器
                    NoahLocationManager.getInstance().removeLocationListener(this);
                    // 拿到 城市信息
                    LocationInfoBean info = NoahLocationManager.getInstance().getLocationInfoBean();
                    // City code and name are saved under the B_home_location keys before the
                    // refresh, so they reflect this fix.
                    SpUtil.getInstance(getActivity()).saveString("B_home_location_code", info.getCityCode());
                    SpUtil.getInstance(getActivity()).saveString("B_home_location_cityName", info.getCity());

                    onPageRefresh();
                }

                @Override
                public void onStatusUpdate(String name, int status, String desc) {
                    LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
                }
            };
            requestLocationPermission();

        } else {
            onPageRefresh();
        }
    }

    /**
     * Cancels pending batch posts and empties the name and page lists before asking for up to 1000
     * recruiting positions on one page, so a reload never mixes old and new pages.
     */
    private void requestJobList() {
        jobPageHandler.removeCallbacksAndMessages(null);
        jobNames.clear();
        fragments.clear();
        Map map = RequestMapData.singleMap();
        map.put("PageIndex", 1);
        map.put("PageSize", 1000);
        map.put("IsRecruiting", true);
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionList", map, MineWorkPositionListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String tag) {
                workPositionList = (MineWorkPositionListBean) data;
                if (workPositionList == null) {
                    return;
                }
                if (workPositionList.getData() == null) {
                    return;
                }
                // An empty result gets one blank placeholder row so the tab strip and pager still
                // have one page; hasJobs records that it is not a real job.
                if (workPositionList.getData().getRows().isEmpty()) {
                    MineWorkPositionListBean.DataBean.RowsBean rowsBean = new MineWorkPositionListBean.DataBean.RowsBean();
                    rowsBean.setWorkPositionName("");
                    workPositionList.getData().getRows().add(rowsBean);
                    hasJobs = false;
                } else {
                    hasJobs = true;
                }
                for (int i = 0; i < workPositionList.getData().getRows().size(); i++) {
                    MineWorkPositionListBean.DataBean.RowsBean rowsBean = workPositionList.getData().getRows().get(i);
                    // The first row is marked chosen to match selectedPosition 0 and the pager's
                    // first page.
                    if (i == 0) {
                        rowsBean.setChoose(true);
                    }
                    jobNames.add(rowsBean.getWorkPositionName());
                    // Only the first three pages are created now; the rest come from
                    // createJobFragments, started 3000 ms later.
                    if (i < 3) {
                        Fragment recruitJobFragment = HomeRecruitJobFragment.newInstance(String.valueOf(hasBanner), rowsBean.getPK_WPID());
                        fragments.add(recruitJobFragment);
                    }
                }
                LogUtil.showDebug("FVA_CreateFragmentAll ", String.valueOf(jobNames.size()));
                selectedPosition = 0;
                initViewPager();
                initJobChooseList();
                LogUtil.showDebug("homePre", "no");
                jobPageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createJobFragments();
                    }
                }, 3000);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean hasShowTips) {
                // Shows a generic toast only when the request layer has not already shown one.
                if (!hasShowTips) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }
        });
    }

    /**
     * Requires locationListener to be set by requestLocation first; on grant, updates go to that
     * listener. No denial handler is overridden here.
     */
    private void requestLocationPermission() {
        if(getActivity() == null || getActivity().isFinishing()){return;}
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(Disposable d) {
                permissionDisposable = d;
            }

            @Override
            public void onGrant() {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }

    private void onTabSelected(int pos) {
        selectJob(pos);
    }

    /**
     * Shows the cover and plays the top-down animation on the list; it is only called while
     * chooseJobExpanded is false, so the flip sets it to true.
     */
    private void showJobChooser() {
        jobChooseCoverView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_up_to_down);
        chooseJobListViewRV.startAnimation(animation);
        chooseJobExpanded = !chooseJobExpanded;
    }

    private void toggleJobChooser() {
        if (!chooseJobExpanded) {
            showJobChooser();
        } else {
            hideJobChooser();
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The two strings go into the argument Bundle, which a recreated fragment keeps; initView
     * reads them back.
     */
    public static HrHomeMainFragment newInstance(String param1, String param2) {
        HrHomeMainFragment fragment = new HrHomeMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_hr_home_main;
    }

    /**
     * Entry point for each full reload: it skips work when the activity is gone or the fragment is
     * detached, then requests ads, whose callback loads the jobs and the banner.
     */
    private void onPageRefresh() {
        if(getActivity() == null || getActivity().isFinishing() || !isAdded())return;
        requestAds(false);
    }

    /**
     * Queries the ad spaces for the region with site type EM. Each site's entry is cached only if
     * none is cached yet, so the first entry seen for a code stays in use. Both outcomes continue
     * with requestJobList; on success hasBanner is set before that call, because each job page
     * receives it as an argument.
     */
    private void requestAds(boolean useStaticData) {
        Map map = RequestMapData.singleMap();

        // Callers here always pass false; true sends a fixed region number instead of the recent
        // region id.
        if (useStaticData) {
            map.put("RegionNo", "202005281504232310000000000000000004");
        } else {
            // 城市id 获取AD
            map.put("RegionNo", NoahLocationManager.getInstance().getRecentRegionId());
        }
        map.put("SiteType", "EM");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", map, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String tag) {
                ADsBean aDsBean = (ADsBean) data;
                List<ADsBean.DataBean> dataBeans = aDsBean.getData();
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (SaveUserData.getInstance().getEmAdBeanByCode(dataBeans.get(i).getSiteNo()) == null) {
                        SaveUserData.getInstance().setEmAdBean(dataBeans.get(i).getSiteNo(), dataBeans.get(i));
                    }
                }
                ADsBean.DataBean emAdBeanByCode = SaveUserData.getInstance().getEmAdBeanByCode("EM0002");
                if (emAdBeanByCode != null) {
                    if (emAdBeanByCode.getMaterial() != null && emAdBeanByCode.getMaterial().getContent() != null
                            && emAdBeanByCode.getMaterial().getContent().getMaterial() != null
                            && emAdBeanByCode.getMaterial().getContent().getMaterial().size() > 0) {
                        // The banner container is only ever made visible here; onViewCreated
                        // starts it hidden.
                        llBanner.setVisibility(View.VISIBLE);
                        hasBanner = true;
                    }else{
                        hasBanner = false;
                    }

                }else{
                    hasBanner = false;
                }

                requestJobList();
                loadBanner();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                requestJobList();
            }
        });
    }

    /**
     * Returns the manufacturer name in lower case, or unknown when it is null or empty.
     */
    public String getPhoneBrand() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0) {
            return manufacturer.toLowerCase();
        }
        return "unknown";
    }

    /**
     * Wires the three click handlers, then decides how the first refresh happens. Without location
     * permission the page refreshes at once, and on non-Huawei devices requestLocation still runs,
     * so a later fix can refresh again. On the first launch that request waits 4000 ms; the
     * first-install flag is cleared at the end so later launches skip the wait.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        mParam1 = getArguments().getString(ARG_PARAM1);
        mParam2 = getArguments().getString(ARG_PARAM2);

        publishJobIv.setOnClickListener(this::onPublishClick);
        chooseJobIv.setOnClickListener(this::onChooseJobClick);
        jobChooseCoverView.setOnClickListener(this::onCoverClick);

        // 定位权限-判断有无权限
        if (!isLocServiceEnable(getContext())) {
            onPageRefresh();
        }
        boolean isAppFirst = SpUtil.getInstance(getContext()).getBoolean("app_first_installB", true);
        if (!isHuaWei()) {
            if (isAppFirst) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLocation();
                    }
                }, 4000);
            } else {
                requestLocation();
            }
        } else {
            // 如果 华为已经允许定位权限。才会执行。
            if (isLocServiceEnable(getContext())) {
                requestLocation();
            }
        }
        SpUtil.getInstance(getContext()).saveBoolean("app_first_installB", false);
    }

    /**
     * Matches the listed substrings against the lowercased name from getPhoneBrand; for matching
     * devices initView requests location only when permission is already granted.
     */
    public boolean isHuaWei() {
        String phoneBrand = getPhoneBrand();
        return phoneBrand.contains("HUAWEI") || phoneBrand.contains("OCE") || phoneBrand.contains("huawei") || phoneBrand.contains("honor");
    }

    /**
     * Checks runtime permissions rather than the system location switch: true when either coarse
     * or fine location is granted.
     */
    public boolean isLocServiceEnable(Context context) {
        int checkPermission1 = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int checkPermission2 = ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        return (checkPermission1 == PackageManager.PERMISSION_GRANTED) || (checkPermission2 == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Releases what outlives the view: clears the shared filter choices, detaches the location
     * listener and disposes any pending permission request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SaveUserData.getInstance().clearFilterChooseMap();
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops event-driven refreshes once the views they would update are
        // gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean first) {
        super.onFragmentResume(isFirstVisible, first);
        // Gives the space popup a chance to show each time the fragment resumes.
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), 51, spacePopupsLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChanged(JobIntentionChangedEvent event) {
        onPageRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentionChangedEvent(IntentionChangedEvent event) {
        onPageRefresh();
    }

    /**
     * A tap in the drop-down selects the page with the same index.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        onTabSelected(i);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNorIndividuationHomeEvent(IndividuationEvent indiEvent) {
        // Only step 1 triggers a refresh; other steps are ignored.
        if (indiEvent.getStep() == 1) {
            onPageRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishJobEvent(JobChangedEvent event) {
        // Goes straight to requestAds, without the activity and attachment checks that
        // onPageRefresh makes.
        requestAds(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenRefreshSucEvent(TokenRefreshSucEvent event) {
        if(getActivity() == null){return;}
        // The refresh is delayed 1500 ms on the window's decor view; onPageRefresh rechecks the
        // activity when it finally runs.
        getActivity().getWindow().getDecorView().postDelayed(this::onPageRefresh, (long) 1500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the top bar by the status bar height and hides the banner until requestAds finds
        // material for it.
        indexNormalContentTopRl.setPadding(0, statusBarHeight, 0, 0);
        llBanner.setVisibility(View.GONE);
    }
}
