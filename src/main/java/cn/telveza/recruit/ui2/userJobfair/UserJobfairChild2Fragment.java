/*
 * Shows a paged list of live recruitment sessions, filtered by one of three status tabs, under an
 * ad banner whose region comes from the device location. initView reads the arguments, sets the
 * region and builds the adapter and status layout. It then starts location, or requests ads
 * directly, and calls updateTabState, which writes params.Status and reloads through
 * onPageRefresh. requestLiveList sends params with a page number, and its callbacks feed
 * onLoadDataResult; pageIndex and totalCount then decide through isHasNextPage whether load-more
 * continues. A location fix sets regionNo for requestAdList, whose results are cached in
 * SaveUserData and read back by refreshBanner.
 */
package cn.telveza.recruit.ui2.userJobfair;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ADsBean;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.MtAirTalkBean;
import cn.telveza.recruit.event.CommonSearchEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.live.ui.room.LiveReviewActivity;
import cn.telveza.recruit.live.ui.room.LiveRoomActivity;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.ui2.comm.wigt.FreeBanner;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.device.DeviceUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.model.City2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserJobfairChild2Fragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{

    /**
     * Request code for LiveRoomActivity; when that screen returns RESULT_OK, onActivityResult
     * reloads the current tab from page 1.
     */
    public static final int REQ_CODE_OPEN_LIVE = 100;
    @BindView(R.id.outerSwipeLayout)
    VpSwipeRefreshLayout outerSwipeLayout;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.beginningCtv)
    CheckedTextView beginningCtv;
    @BindView(R.id.livingCtv)
    CheckedTextView livingCtv;
    @BindView(R.id.replayCtv)
    CheckedTextView replayCtv;
    /**
     * Holds every loaded row across pages; it is created in initView, so anything that touches it
     * must run after initView.
     */
    protected CustomAdapter mCustomAdapter;
    /**
     * Empty view of the adapter; after each load it is switched to empty when the adapter holds no
     * rows and hidden otherwise.
     */
    private StatusLayout statusLayout;
    /**
     * Disposable of the location permission request, kept only so onDestroyView can dispose it.
     */
    private Disposable locationDisposable;
    private String cityCode;
    /**
     * RegionNo sent with the ad request; it stays empty until a location fix yields a city code,
     * so the first ad request can go out with an empty region.
     */
    private String regionNo = "";
    /**
     * The one listener registered with NoahLocationManager; startLocation replaces it, and both
     * the listener itself and onDestroyView unregister it.
     */
    private TencentLocationListener locationListener;
    private CardView bannerCardView;
    private FreeBanner freeBanner;
    /**
     * Tab index taken from the "param1" argument; initView only uses it when it lies in 0..2.
     */
    private int initialTabType;
    /**
     * Selected tab, one of BEGINNING, LIVING or REPLAY; updateTabState maps it to a status code.
     */
    private int tabType;
    public static final int BEGINNING = 0;
    public static final int LIVING = 1;
    public static final int REPLAY = 2;
    /**
     * True when the "param2" argument equals "commonSearch"; initView then takes the region from
     * the host CommSearchActivity instead of saved preferences.
     */
    private boolean fromCommonSearch;


    /**
     * Each tab handler sets tabType and reloads from page 1, so tapping the tab that is already
     * selected also reloads.
     */
    private void onBeginningTabClick(View view) {
        tabType = BEGINNING;
        updateTabState();
    }

    private void onLivingTabClick(View view) {
        tabType = LIVING;
        updateTabState();
    }

    private void onReplayTabClick(View view) {
        tabType = REPLAY;
        updateTabState();
    }

    /**
     * Follows the nested material chain down to the entry at pos and returns silently if any level
     * is null, so a partly filled ad ignores clicks. An empty link is ignored as well.
     */
    private void handleBannerClick(ADsBean.DataBean adBean, int pos) {
        if (adBean.getMaterial() == null || adBean.getMaterial().getContent() == null
                || adBean.getMaterial().getContent().getMaterial() == null
                || adBean.getMaterial().getContent().getMaterial().get(pos) == null) {
            return;
        }
        String url = adBean.getMaterial().getContent().getMaterial().get(pos).getLinkUrl();
        if (!TextUtils.isEmpty(url)) {
            IndexFragHelper.bannerClicked(getActivity(), url);
        }
    }

    /**
     * Reads the ad cached under site code "UM0002", the same code requestAdList sends as SiteType
     * and caches by SiteNo. The card is hidden when nothing is cached or the fragment is detached;
     * otherwise bannerProcess fills freeBanner and routes clicks to handleBannerClick.
     */
    private void refreshBanner() {
        ADsBean.DataBean adBean = SaveUserData.getInstance().getUmAdBeanByCode("UM0002");
        if (adBean == null || !isAdded()) {
            bannerCardView.setVisibility(View.GONE);
            return;
        }
        IndexFragHelper.getInstance().bannerProcess(getActivity(), 0, adBean, bannerCardView, freeBanner, pos -> handleBannerClick(adBean, pos));
    }

    /**
     * Filters sent by requestLiveList. Status comes from updateTabState, RegionID from initView or
     * onCommonSearchEvent, and Search is re-read from CommSearchActivity on each request.
     * SchoolId, ProfessionId, TimeBegin and TimeEnd are not assigned anywhere in this class, so
     * they are sent as null.
     */
    public static class ParamHolder {
        public String RegionID;
        public int Status;
        public String Search;

        public String SchoolId;
        public String ProfessionId;
        public String TimeBegin;
        public String TimeEnd;
    }

    private final ParamHolder params = new ParamHolder();



    /**
     * Binds one row. The cover prefers the video's best-frame URL, then the item's own cover; with
     * neither, coverIv is hidden. Here setGone(id, true) makes the view visible and false makes it
     * gone. The audience count is formatted with the default locale and followed by a fixed suffix
     * character.
     */
    private void bindLiveItem(BaseViewHolder helper, MtAirTalkBean.RowsBean item) {
        ImageLoaderHelper.loadEnterpriseLogoCrop(getContext(), helper.getView(R.id.avatarIv), item.getEnterpriseLogo());
        helper.setText(R.id.entNameTv, item.getEnterpriseName());
        helper.setText(R.id.titleTv, item.getTitle());
        helper.setVisible(R.id.isVideoTv, item.isHasVideo());
        helper.setVisible(R.id.playerIcon, item.isHasVideo());

        MediaBean liveVideo = item.getVideo();
        if (liveVideo != null && liveVideo.getMediaExpand() != null
                && !TextUtils.isEmpty(liveVideo.getMediaExpand().getBestFrameUrl())) {
            helper.setGone(R.id.coverIv, true);
            ImageLoaderHelper.loadUrlImage(getContext(), helper.getView(R.id.coverIv), liveVideo.getMediaExpand().getBestFrameUrl());
        } else if (!TextUtils.isEmpty(item.getCover())) {
            helper.setGone(R.id.coverIv, true);
            ImageLoaderHelper.loadUrlImage(getContext(), helper.getView(R.id.coverIv), item.getCover());
        } else {
            helper.setGone(R.id.coverIv, false);
        }
        helper.setText(R.id.timeTv, item.getBeginTimeText());
        helper.setText(R.id.peopleTv, String.format(Locale.getDefault(), "%d人", item.getAudience()));
    }

    /**
     * Sets the checked state and bold typeface of the three tabs from tabType, writes status 10,
     * 11 or 12 to params.Status, then reloads page 1. Any other tabType changes nothing and sends
     * no request; initView clamps the argument to 0..2, so that case does not come from arguments.
     */
    private void updateTabState() {
        switch (tabType) {
            case BEGINNING:
                beginningCtv.setChecked(true);
                livingCtv.setChecked(false);
                replayCtv.setChecked(false);
                beginningCtv.setTypeface(beginningCtv.getTypeface(), Typeface.BOLD);
                livingCtv.setTypeface(Typeface.DEFAULT);
                replayCtv.setTypeface(Typeface.DEFAULT);
                params.Status = 10;
                onPageRefresh();
                break;
            case LIVING:
                beginningCtv.setChecked(false);
                livingCtv.setChecked(true);
                replayCtv.setChecked(false);
                beginningCtv.setTypeface(Typeface.DEFAULT);
                livingCtv.setTypeface(beginningCtv.getTypeface(), Typeface.BOLD);
                replayCtv.setTypeface(Typeface.DEFAULT);
                params.Status = 11;
                onPageRefresh();
                break;
            case REPLAY:
                beginningCtv.setChecked(false);
                livingCtv.setChecked(false);
                replayCtv.setChecked(true);
                beginningCtv.setTypeface(Typeface.DEFAULT);
                livingCtv.setTypeface(Typeface.DEFAULT);
                replayCtv.setTypeface(beginningCtv.getTypeface(), Typeface.BOLD);
                params.Status = 12;
                onPageRefresh();
                break;
        }
    }

    /**
     * Removes the previous listener before creating a new one, so repeated pull-to-refresh calls
     * do not leave several listeners registered.
     */
    private void startLocation() {


        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
        locationListener = new TencentLocationListener() {

            /**
             * 位置发生改变时的回调
             * @param tencentLocation 新的位置信息
             * @param error 错误码
             * @param reason 错误原因
             */
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                //当前Fragment是否还活着
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // A null fix, or a latitude of exactly 0, counts as no fix; the listener stays
                // registered and waits for the next update.
                if (tencentLocation == null || tencentLocation.getLatitude() == 0d) {
                    return;
                }

                LogUtil.showDebug("用户端-定位成功---> " + tencentLocation.getLatitude() + " , " + tencentLocation.getLongitude() + "    error: " + error + "   reason: " + reason);

                // Stores the fix globally, then unregisters this listener so each startLocation
                // call uses at most one fix, and takes the city code from the stored info.
                NoahLocationManager.getInstance().setLocationInfo(tencentLocation);
                NoahLocationManager.getInstance().removeLocationListener(this);
                LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
                cityCode = CityCodeUtil.transToCityCode(locationInfoBean.getCityCode());
                // An empty city code leaves regionNo empty, so the ads are then requested without
                // a region.
                regionNo = cityCode.length() > 0 ? cityCode : "";
                // Requests ads again, this time with the located region.
                requestAdList();

            }

            /**
             * gps状态变化
             */
            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };


        // The preference defaults to true when it has never been written, so on a first run
        // updates always start. After that, devices for which DeviceUtil.isHuaWei returns true
        // start updates only when location service is enabled; other devices always start them.
        // When no branch starts updates, this call sends no ad request either.
        boolean isFirstLocate = SpUtil.getInstance(getContext()).getBoolean("app_first_locationPermission", true);
        if (isFirstLocate) {
            startLocationUpdates();
        } else {
            if (!DeviceUtil.isHuaWei()) {
                startLocationUpdates();
            } else {
                if (DeviceUtil.isLocServiceEnable(getContext())) {
                    startLocationUpdates();
                }
            }
        }


    }

    /**
     * 获取招聘会广告
     */
    private void requestAdList() {
        // Asks for ads of the fixed site type in regionNo. Each returned entry is cached by its
        // SiteNo, so refreshBanner can find the "UM0002" entry. A failed request is ignored, and
        // the banner keeps its previous state.
        Map maps = RequestMapData.singleMap();
        maps.put("RegionNo", regionNo);
        maps.put("SiteType", "UM0002");
        requestData("NoahBring/OpenService/v1/Material/GetSpaceList", maps, ADsBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {

                List<ADsBean.DataBean> adBeans = ((ADsBean) object).getData();
                for (int i = 0; i < adBeans.size(); i++) {
                    if (adBeans.get(i).getSiteNo() != null && adBeans.get(i) != null)
                        SaveUserData.getInstance().setUmAdBean(adBeans.get(i).getSiteNo(), adBeans.get(i));
                }

                // Runs only after the cache loop, so the banner reads the entries just stored.
                refreshBanner();
            }


            @Override
            public void onFail(int errorCode, String errorMsg, boolean isHandled) {

            }
        });
    }

    /**
     * 1 用户端招聘会,不是加载更多,初次进入页面时就传入1
     **/
    private void requestLiveList(int pageIndex) {
        // Builds the list query. Search is added only when the host is CommSearchActivity and its
        // text is not empty; otherwise the key is left out. The other filters are put even when
        // they are null.
        HashMap<String, Object> maps = RequestMapData.singleMap();
        maps.put("schoolId", params.SchoolId);
        maps.put("professionId", params.ProfessionId);

        if (getActivity() instanceof CommSearchActivity) {
            params.Search = ((CommSearchActivity) getActivity()).getSearchText();
            if (!TextUtils.isEmpty(params.Search)) {
                maps.put("Search", params.Search);
            }
        }
        maps.put("status", params.Status);
        maps.put("timeBegin", params.TimeBegin);
        maps.put("timeEnd", params.TimeEnd);
        // Page numbers start at 1. The pageIndex field changes only on success, so after a failed
        // load-more the next attempt asks for the same page again.
        maps.put("PageIndex", pageIndex);
        maps.put("PageSize", AppConstants.PAGE_COUNT);
        maps.put("RegionID", params.RegionID);

        String requestUrl = "NoahActivity/OpenService/V1/Live/List";
        requestData(requestUrl, maps, MtAirTalkBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isHandled) {
                // A failure stops the spinner and marks load-more as failed so the adapter can
                // retry. It shows the error as a toast only when the request layer has not handled
                // it already.
                swipeStopRefreshing();
                mCustomAdapter.loadMoreFail();
                emptyListProcess();
                if (!isHandled) {
                    ToastUtils.showToastShort(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                MtAirTalkBean data = (MtAirTalkBean) object;
                // Records the page that actually arrived; isHasNextPage compares it with the page
                // count derived from totalCount.
                UserJobfairChild2Fragment.this.pageIndex = pageIndex;
                if (data != null && data.getData() != null) {
                    // totalCount is updated only when the response carries data; otherwise the
                    // previous total remains.
                    totalCount = data.getData().getTotal();
                }
                if (data != null && data.getData() != null && data.getData().getRows() != null && !data.getData().getRows().isEmpty()) {
                    onLoadDataResult(data.getData().getRows());
                } else {
                    // Null or empty rows become an empty list, so onLoadDataResult ends load-more
                    // and, on page 1, clears the list.
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
            }
        });
    }


    /**
     * Returns when the activity is gone, then asks for location permission. onGrant registers the
     * current listener; onDispose keeps the disposable and requests ads at once with the current
     * regionNo, so the banner does not wait for a fix.
     */
    private void startLocationUpdates() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        PermissionHelper.requestLocation(getActivity(), new PermissionAdapter() {

            @Override
            public void onDispose(Disposable disposable) {
                locationDisposable = disposable;
                requestAdList();
            }

            @Override
            public void onGrant() {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            }
        });
    }

    /**
     * Inner, not static, so that binding can go through bindLiveItem and the fragment's context.
     */
    public class CustomAdapter extends BaseQuickAdapter<MtAirTalkBean.RowsBean, BaseViewHolder> {
        public CustomAdapter(int layoutResId, @Nullable List<MtAirTalkBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MtAirTalkBean.RowsBean item) {
            bindLiveItem(helper, item);
        }
    }


    private LoadMoreView getLoadMoreView() {
        return new MyLoadMoreView();
    }

    public static void goToMarket(Context mContext, String mPackageName) {
        Uri uri = Uri.parse("market://details?id=" + mPackageName);
        Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mContext.startActivity(localIntent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Looks the package up in PackageManager: found means installed, and NameNotFoundException
     * means not installed.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        try {
            PackageManager manager = context.getPackageManager();
            manager.getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // newInstance writes both keys: "param1" holds the initial tab and "param2" the origin
        // marker.
        Bundle data = getArguments();
        if (data != null) {
            initialTabType = data.getInt("param1");
            String commonAir2 = data.getString("param2");
            LogUtil.showDebug("commonAir2", commonAir2);
            fromCommonSearch = commonAir2.equals("commonSearch");
        }
        beginningCtv.setText("即将开始");
        livingCtv.setText("正在直播");
        replayCtv.setText("精彩回放");

        beginningCtv.setOnClickListener(this::onBeginningTabClick);
        livingCtv.setOnClickListener(this::onLivingTabClick);
        replayCtv.setOnClickListener(this::onReplayTabClick);
        // An index outside 0..2 falls back to BEGINNING; for example 5 becomes 0.
        tabType = (initialTabType >= 0 && initialTabType <= 2) ? initialTabType : 0;
        if (getActivity() instanceof CommSearchActivity) {
            // Inside the search screen, an empty list shows the no-search-result layout, which is
            // type 20 in setEmptyViewByType.
            setEmptyViewByType(20);
        }

        if (fromCommonSearch) {

            // The cast relies on fromCommonSearch meaning the host is CommSearchActivity. When no
            // city has been picked, a fixed default region ID is used.
            CommSearchActivity mActivity = ((CommSearchActivity) getActivity());
            if (mActivity != null && !mActivity.isFinishing()) {
                City2 city2 = mActivity.getCity2();
                if (city2 != null) {
                    params.RegionID = city2.getCode();
                } else
                    params.RegionID = "202005281504232310000000000000000040";
            }
        } else {
            // Outside search, the region ID comes from the saved home-address preference, with a
            // fixed default when none was saved.
            String regionId = getActivity().getSharedPreferences("homeAddressSetSP", Context.MODE_PRIVATE).getString("cityId", "130100");
            params.RegionID = regionId;
        }


        bannerCardView = view.findViewById(R.id.banner_card_view);
        freeBanner = view.findViewById(R.id.free_banner);

        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCustomAdapter = new CustomAdapter(R.layout.fragment_mt_air_talk, new ArrayList<>());
        mCustomAdapter.setOnItemClickListener(this);
        mCustomAdapter.setOnItemChildClickListener(this);

        mCustomAdapter.setOnLoadMoreListener(this, contentRv);
        mCustomAdapter.setLoadMoreView(getLoadMoreView());


        statusLayout = (StatusLayout) View.inflate(getContext(), R.layout.status_layout_init_loading, null);
        // Lets the empty view show even when a header is present; footer stays off.
        mCustomAdapter.setHeaderFooterEmpty(true, false);
        mCustomAdapter.setEmptyView(statusLayout);

        contentRv.setAdapter(mCustomAdapter);


        // Pull-to-refresh repeats the location step, or the ad request when location service is
        // off, then reloads page 1 of the current tab.
        outerSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //判断手机定位服务是否开启
                if (DeviceUtil.isLocServiceEnable(getContext())) {
                    startLocation();
                } else {
                    requestAdList();
                }

                onPageRefresh();
            }
        });

        if (DeviceUtil.isLocServiceEnable(getContext())) {
            startLocation();
        } else {
            requestAdList();
        }

        // The first load uses the status that updateTabState assigns for the initial tab.
        updateTabState();

        // Swaps in the custom loading layout before putting the status layout into its loading
        // state; the callbacks of the list request later switch it to empty or hidden.
        setNewLoadingView(R.layout.shining_loading_view);
        loading();
    }

    public void loading() {
        if (statusLayout != null) {
            statusLayout.loading();
        }
    }

    /**
     * 开启直播间
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with REQ_CODE_OPEN_LIVE triggers a reload; any other result is
        // ignored.
        if (Activity.RESULT_OK == resultCode) {

            switch (requestCode) {
                case REQ_CODE_OPEN_LIVE:
                    updateTabState();
                    break;
            }
        }
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_zl_jobfair_list2;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }


    /**
     * Always true here, so isHasNextPage counts pages from totalCount and does not use the rule
     * based on the size modulo the page size.
     */
    protected boolean tmdLoadingFlg() {
        return true;
    }


    @Override
    protected boolean openEventBus() {
        // Returning true opts this fragment into EventBus delivery, which onCommonSearchEvent
        // needs.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        // Disposes the pending permission request and unregisters the location listener, so no
        // location callback reaches a view that is gone.
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
        if (locationListener != null) {
            NoahLocationManager.getInstance().removeLocationListener(locationListener);
        }
    }

    /**
     * Handled on the main thread: replaces the region with the event's district ID and reloads
     * page 1 of the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonSearchEvent(CommonSearchEvent event) {

        params.RegionID = event.DistrictId;
        onPageRefresh();
    }

    /**
     * Ends load-more, then shows the empty state only when no rows are held at all.
     */
    public void onLoadDataEmpty() {
        mCustomAdapter.loadMoreEnd();
        if (mCustomAdapter.getData().isEmpty()) {
            statusLayout.empty();
        } else {
            statusLayout.hidden();
        }
    }

    /**
     * An empty batch ends load-more and a non-empty batch completes it. Page 1 replaces the data,
     * so a refresh with no rows clears the list; later pages are appended. Example: with 20 rows
     * held, 1 header and 10 new rows, the insert is reported at position 21 with a count of 10.
     */
    private void onLoadDataResult(List<MtAirTalkBean.RowsBean> rowsList) {
        if (rowsList.isEmpty()) {
            mCustomAdapter.loadMoreEnd();
        } else {
            mCustomAdapter.loadMoreComplete();
        }
        swipeStopRefreshing();
        if (pageIndex == 1) {
            mCustomAdapter.setNewData(rowsList);
        } else {
            int curSize = mCustomAdapter.getData().size();
            int rowNum = rowsList.size();
            mCustomAdapter.getData().addAll(rowsList);
            // When appending, the new rows are reported as inserted right after the old end,
            // offset by any header rows.
            mCustomAdapter.notifyItemRangeInserted(curSize + mCustomAdapter.getHeaderLayoutCount(), rowNum);
        }
        if (mCustomAdapter.getData().isEmpty()) {
            statusLayout.empty();
        } else {
            statusLayout.hidden();
        }
    }

    /**
     * Without an adapter the empty state is shown directly.
     */
    public void emptyListProcess() {
        if (mCustomAdapter != null) {
            if (mCustomAdapter.getData().isEmpty()) {
                statusLayout.empty();
            } else {
                statusLayout.hidden();
            }
        } else {
            statusLayout.empty();
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isFragmentHidden) {
        super.onFragmentResume(isFirstResume, isFragmentHidden);
    }

    private int pageIndex;
    private int totalCount;


    /**
     * Called by the adapter when the list scrolls to its end: it asks for the page after
     * pageIndex, or ends load-more when no page is left.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isHasNextPage(mCustomAdapter.getData().size())) {
            requestLiveList(pageIndex + 1);
        } else {
            mCustomAdapter.loadMoreEnd();
        }
    }


    /**
     * Counts pages by rounding up. Example: with PAGE_COUNT 10 and totalCount 25, tmp is 2 and the
     * remainder 5 makes tpage 3, so load-more stops once pageIndex reaches 3. A totalCount of 0
     * gives 0 pages.
     */
    private boolean isHasNextPage(int curSize) {
        if (tmdLoadingFlg()) {
            int tmp = (totalCount / AppConstants.PAGE_COUNT);
            int tpage = (totalCount % AppConstants.PAGE_COUNT) > 0 ? tmp + 1 : tmp;
            return pageIndex < tpage;
        } else {
            return curSize % AppConstants.PAGE_COUNT == 0;
        }
    }

    private Disposable refreshDisposable;


    /**
     * 重置页码并请求第一页
     */
    public void onPageRefresh() {
        // pageIndex is reset to 0 first. If this request fails, it stays 0, so a later load-more
        // asks for page 1 again.
        pageIndex = 0;
        requestLiveList(pageIndex + 1);
    }

    protected void swipeStopRefreshing() {
        if (outerSwipeLayout != null && outerSwipeLayout.isRefreshing()) {
            outerSwipeLayout.setRefreshing(false);
        }
    }


    /**
     * Starts the spinner only when it is not already running.
     */
    public void swipeLayoutBegin() {
        if (!outerSwipeLayout.isRefreshing()) {
            outerSwipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MtAirTalkBean.RowsBean item = mCustomAdapter.getData().get(position);
        //用户直播点击事件
        if (item != null) {

            // Rows without an ID ignore clicks.
            if (TextUtils.isEmpty(item.getPkRid())) {
                return;
            }
            // Applied or waiting rows open the subscribe screen, and ended or terminated rows open
            // the review screen. A live row opens the in-app room for a result when its source is
            // 0 or 1, or an external link when its source is 3; any other source does nothing.
            AppConstants.LiveStateEnum stateEnum = AppConstants.LiveStateEnum.get(item.getStatus());
            switch (stateEnum) {
                case STATE_APPLIED:
                case STATE_WAITING:
                    LiveUserSubscribeActivity.launchActivity(getActivity(), -1, item.getPkRid(), false);
                    break;
                case STATE_LIVING:
                    if (item.getLiveSource() == 0
                            || item.getLiveSource() == 1) {
                        LiveRoomActivity.launchActivity(this, REQ_CODE_OPEN_LIVE, "0", item.getPkRid());
                    } else if (item.getLiveSource() == 3) { //如果是快手直播 直接跳快手App 没有安装 则下载快手App
                        // Links that contain this short-link prefix go through
                        // SchemeFilterActivity; any other link is passed to openSchemeKuaiShou.
                        if (item.getLivePlayWebUrl().contains("https://v.kuaishou.com")) {
                            SchemeFilterActivity.launchActivity(getActivity(), -1, item.getLivePlayWebUrl());
                        } else {
                            openSchemeKuaiShou(item.getLivePlayWebUrl());
                        }
                    }
                    break;
                case STATE_LIVE_ENDED:
                case STATE_LIVE_TERMINAL:
                    LiveReviewActivity.launchActivity(getActivity(), -1, item.getPkRid());
                    break;
            }
        }
    }

    /**
     * 快手直播打开
     *
     * @param url 直播地址
     */
    public void openSchemeKuaiShou(String url) {
        // If the target package is installed, the URL is opened with ACTION_VIEW. Otherwise a
        // dialog offers the store page, and confirming it opens the store and finishes the host
        // activity.
        if (isAppInstalled(getContext(), "com.smile.gifmaker")) {
            launchapp(getContext(), url);
        } else {
            DialogUtil.showTwoBtnDialog(getActivity(), "友情提示",
                    "该直播是快手直播，需要使用快手App打开，发现您未安装快手APP，" +
                            "是否需要到应用市场下载安装？", "确定", "取消", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            goToMarket(getContext(), "com.smile.gifmaker");
                            getActivity().finish();
                        }
                    });

        }
    }


    /**
     * Lets the system choose which app handles the URL through a plain ACTION_VIEW intent.
     */
    public static void launchapp(Context ctx, String url) {
        Intent startApk = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ctx.startActivity(startApk);
    }


    /**
     * Packs the tab index and origin marker into arguments, which initView reads back as "param1"
     * and "param2".
     */
    public static UserJobfairChild2Fragment newInstance(int param1, String param2) {
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        UserJobfairChild2Fragment childFragment = new UserJobfairChild2Fragment();
        childFragment.setArguments(args);
        return childFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * Does nothing before initView has created statusLayout.
     */
    public void setNewEmptyView(View emptyView) {
        if (statusLayout != null) {
            statusLayout.setEmptyView(emptyView);
        }
    }

    public void setNewLoadingView(@LayoutRes int res) {
        if (statusLayout != null) {
            statusLayout.setLoadingView(LayoutInflater.from(getContext()).inflate(res, null));
        }
    }


    /**
     * 设置空白页
     *
     * @param type 空白页类型
     */
    public void setEmptyViewByType(int type) {

        // Maps a type code to an empty-view layout: 30 and 31 are message layouts, 20 and 21
        // no-search-result, 10 and 11 no-detail, 1 a gray empty view, and anything else the
        // default empty view.
        if (statusLayout != null) {
            switch (type) {
                case 30: // 消息
                    setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message, null));
                    break;
                case 31: // 消息
                    setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_message_gray, null));
                    break;
                case 20:
                    setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result, null));
                    break;
                case 21:
                    setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_search_result_gray, null));
                    break;
                case 1:
                    setNewEmptyView(View.inflate(getContext(), R.layout.gray_empty_view_layout, null));
                    break;
                case 10:
                    setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail, null));
                    break;
                case 11:
                    setNewEmptyView(View.inflate(getContext(), R.layout.layout_no_detail_gray, null));
                    break;
                default:
                    setNewEmptyView(View.inflate(getContext(), R.layout.empty_view_layout, null));
                    break;
            }
        }
    }
}
