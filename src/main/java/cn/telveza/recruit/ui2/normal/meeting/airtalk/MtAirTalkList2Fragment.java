/*
 * Shows a paged list of live talks filtered by one of three status tabs and a region. A tapped
 * item opens a subscribe, live-room, replay or external viewer screen, depending on its status.
 * initView reads the arguments, wires the load-more layout and tab clicks and picks the region,
 * but does not load anything. The first load comes from onFragmentResume or a tab click through
 * updateTabState, which sets the status and calls onPageRefresh. requestPage builds each request
 * from the shared ParamHolder and, on success, stores the page number and total that the layout
 * reads back through getPageAndTotalSize.
 */
package cn.telveza.recruit.ui2.normal.meeting.airtalk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.MediaBean;
import cn.telveza.recruit.bean.MtAirTalkBean;
import cn.telveza.recruit.event.CommonSearchEvent;
import cn.telveza.recruit.live.ui.room.LiveReviewActivity;
import cn.telveza.recruit.live.ui.room.LiveRoomActivity;
import cn.telveza.recruit.live.ui.subscribe.LiveUserSubscribeActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaaach.citypicker.model.City2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MtAirTalkList2Fragment extends BaseFragment {

    /**
     * Tab indices; updateTabState maps BEGINNING, LIVING and REPLAY to request status codes 10, 11
     * and 12.
     */
    public static final int BEGINNING = 0;
    public static final int LIVING = 1;
    public static final int REPLAY = 2;
    /**
     * Request filters shared by every request. Status is set by updateTabState, RegionID by
     * initView or the search event, and Search by requestPage itself. The time, school and
     * profession fields are not assigned in this class.
     */
    private final ParamHolder params = new ParamHolder();
    private int tabIndex;
    /**
     * Tab asked for through the "param1" argument; initView uses it only if it lies within
     * BEGINNING..REPLAY.
     */
    private int initialTab;
    /**
     * Last page loaded successfully, 0 meaning none. Only onSuccess advances it, so a failed
     * load-more is retried with the same page number.
     */
    private int pageIndex;
    /**
     * Total item count from the last successful response, reported to the layout together with
     * pageIndex.
     */
    private int total;

    private Disposable requestDisposable;
    /**
     * True when "param2" is "commonSearch"; the region then comes from the hosting search activity
     * instead of saved preferences.
     */
    private boolean fromCommonSearch;

    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout<MtAirTalkBean.RowsBean> autoLoadMoreLayout;
    @BindView(R.id.beginningCtv)
    CheckedTextView beginningCtv;
    @BindView(R.id.livingCtv)
    CheckedTextView livingCtv;
    @BindView(R.id.replayCtv)
    CheckedTextView replayCtv;

    @Override
    protected int getBaseView() {
        return R.layout.fragment_mt_air_talk_list2;
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        // param2 is compared with equals, so callers of newInstance must pass a non-null string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.initialTab = arguments.getInt("param1");
            String param2 = arguments.getString("param2");
            LogUtil.showDebug("commonAir2", param2);
            this.fromCommonSearch = param2.equals("commonSearch");
        }

        // The provider links the layout to this fragment: pull-to-refresh restarts at page one,
        // reaching the end asks for pageIndex + 1, and each row is drawn by bindItem.
        autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<MtAirTalkBean.RowsBean>() {
            @Override
            public void onRefreshList() {
                onPageRefresh();
            }

            @Override
            public void loadNextPage() {
                requestPage(pageIndex + 1);
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{pageIndex, total};
            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public boolean needLoadMore() {
                return true;
            }

            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, final MtAirTalkBean.RowsBean item) {
                bindItem(helper, item);
            }

            @Override
            public void onItemClick(BaseQuickAdapter<MtAirTalkBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
                // Taps on null rows or rows without a room id are ignored, since every destination
                // needs that id.
                final MtAirTalkBean.RowsBean data = adapter.getData().get(position);
                if (data == null) {
                    return;
                }
                if (TextUtils.isEmpty(data.getPkRid())) return;
                // Applied or waiting talks go to the subscribe screen, live talks to a viewer
                // chosen by source, and ended or interrupted talks to the replay screen.
                AppConstants.LiveStateEnum stateEnum = AppConstants.LiveStateEnum.get(data.getStatus());
                switch (stateEnum) {
                    case STATE_APPLIED://报名参会
                    case STATE_WAITING:
                        LiveUserSubscribeActivity.launchActivity(getActivity(), -1, data.getPkRid(), false);
                        break;
                    case STATE_LIVING:
                        //直播中
                        if (data.getLiveSource() == 0 || data.getLiveSource() == 1) {
                            // Sources 0 and 1 play in the in-app room, started with
                            // REQ_CODE_OPEN_LIVE so onActivityResult can reload; source 3 is an
                            // external link; any other source does nothing.
                            LiveRoomActivity.launchActivity(MtAirTalkList2Fragment.this, REQ_CODE_OPEN_LIVE, "0", data.getPkRid());
                        } else if (data.getLiveSource() == 3) {
                            // v.kuaishou.com 链接在应用内打开，其他链接交给快手App
                            if (data.getLivePlayWebUrl().contains("https://v.kuaishou.com")) {
                                SchemeFilterActivity.launchActivity(getActivity(), -1, data.getLivePlayWebUrl());
                            } else {
                                openSchemeKuaiShou(data.getLivePlayWebUrl());
                            }
                        }
                        break;
                    case STATE_LIVE_ENDED:
                        //直播结束
                    case STATE_LIVE_TERMINAL:
                        //直播中断
                        LiveReviewActivity.launchActivity(getActivity(), -1, data.getPkRid());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<MtAirTalkBean.RowsBean, BaseViewHolder> adapter, View view, int position) {
            }
        }, R.layout.fragment_mt_air_talk, new ArrayList<MtAirTalkBean.RowsBean>());
        // The loading view stays up until the first response calls onLoadDataResult.
        autoLoadMoreLayout.setNewLoadingView(R.layout.shining_loading_view);
        autoLoadMoreLayout.loading();

        beginningCtv.setText("即将开始");
        livingCtv.setText("直播宣讲");
        replayCtv.setText("精彩回看");
        beginningCtv.setOnClickListener(this::onBeginningTabClick);
        livingCtv.setOnClickListener(this::onLivingTabClick);
        replayCtv.setOnClickListener(this::onReplayTabClick);
        // For example, a param1 of 5 is outside 0..2, so the list starts on BEGINNING.
        if (initialTab >= BEGINNING && initialTab <= REPLAY) {
            tabIndex = initialTab;
        } else {
            tabIndex = BEGINNING;
        }
        // Inside the search activity the layout uses a separate empty-view type.
        if(getActivity() instanceof CommSearchActivity) {
            autoLoadMoreLayout.setEmptyViewByType(20);
        }

        if(fromCommonSearch){
            CommSearchActivity commSearchActivity = (CommSearchActivity) getActivity();
            // If the activity is gone or finishing, initView returns before setting a region, so
            // RegionID stays null for later requests.
            if (commSearchActivity == null || commSearchActivity.isFinishing()) {
                return;
            }

            // The search activity's chosen city wins; otherwise a fixed region id is used.
            City2 city2 = commSearchActivity.getCity2();
            if(city2 != null){
                params.RegionID = city2.getCode();
            }else {
                params.RegionID = "202005281504232310000000000000000040";
            }
        }else {
            // Outside search, the region is the city code saved in preferences, with a default
            // when none is stored.
            SharedPreferences addressSp = getActivity().getSharedPreferences("homeAddressSetSP", Context.MODE_PRIVATE);
            String code = addressSp.getString("cityId", "130100");
            params.RegionID = code;
        }
    }

    /**
     * Tab clicks change only tabIndex; updateTabState then checks the matching view, sets the
     * status and reloads from page one.
     */
    private void onBeginningTabClick(View view) {
        tabIndex = BEGINNING;
        updateTabState();
    }

    private void onLivingTabClick(View view) {
        tabIndex = LIVING;
        updateTabState();
    }

    private void onReplayTabClick(View view) {
        tabIndex = REPLAY;
        updateTabState();
    }


    /**
     * Delivered on the main thread because openEventBus returns true. Replaces the region with the
     * event's district and reloads page one while keeping the current tab's status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonSearchEvent(CommonSearchEvent event) {
        params.RegionID = event.DistrictId;
        onPageRefresh();
    }

    /**
     * Packs the start tab and source marker into arguments, which survive fragment recreation.
     */
    public static MtAirTalkList2Fragment newInstance(int param1, String param2) {
        MtAirTalkList2Fragment fragment = new MtAirTalkList2Fragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every branch reloads, so a call both syncs the check marks and fetches fresh data. A
     * tabIndex outside 0..2 would do neither, which initView prevents by clamping.
     */
    private void updateTabState() {
        switch (tabIndex) {
            case BEGINNING:
                beginningCtv.setChecked(true);
                livingCtv.setChecked(false);
                replayCtv.setChecked(false);
                params.Status = 10;
                onPageRefresh();
                break;
            case LIVING:
                beginningCtv.setChecked(false);
                livingCtv.setChecked(true);
                replayCtv.setChecked(false);
                params.Status = 11;
                onPageRefresh();
                break;
            case REPLAY:
                beginningCtv.setChecked(false);
                livingCtv.setChecked(false);
                replayCtv.setChecked(true);
                params.Status = 12;
                onPageRefresh();
                break;
        }
    }

    /**
     * Binds one row; setVisible hides the video badge and play icon while still keeping their
     * space.
     */
    private void bindItem(BaseViewHolder helper, final MtAirTalkBean.RowsBean item) {
        ImageLoaderHelper.loadEnterpriseLogo(getContext(), helper.getView(R.id.avatarIv), item.getEnterpriseLogo());
        helper.setText(R.id.entNameTv, item.getEnterpriseName());
        helper.setText(R.id.titleTv, item.getTitle());
        helper.setVisible(R.id.isVideoTv, item.isHasVideo());
        helper.setVisible(R.id.playerIcon,item.isHasVideo());
        helper.setText(R.id.timeTv, item.getBeginTimeText());

        MediaBean video = item.getVideo();
        // Cover choice: the video's best frame URL first, then the item cover, else the cover is
        // hidden. In this adapter library, setGone's flag means visible, so true shows the view.
        if (video != null && video.getMediaExpand() != null && !TextUtils.isEmpty(video.getMediaExpand().getBestFrameUrl())) {
            helper.setGone(R.id.coverIv, true);
            ImageLoaderHelper.loadUrlImage(getContext(), helper.getView(R.id.coverIv), video.getMediaExpand().getBestFrameUrl());
        } else if (!TextUtils.isEmpty(item.getCover())) {
            helper.setGone(R.id.coverIv, true);
            ImageLoaderHelper.loadUrlImage(getContext(), helper.getView(R.id.coverIv), item.getCover());
        } else {
            helper.setGone(R.id.coverIv, false);
        }
        // Audience count with a unit suffix, e.g. 35 becomes "35人".
        helper.setText(R.id.peopleTv,String.format(Locale.getDefault(), "%d人", item.getAudience()));
    }

    public void onPageRefresh() {
        // Resetting to 0 before asking for page 1 means a failed refresh leaves pageIndex at 0, so
        // the next load-more asks for page 1 again.
        pageIndex = 0;
        requestPage(pageIndex + 1);
    }

    private void requestPage(final int page) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("schoolId", params.SchoolId);
        map.put("professionId", params.ProfessionId);
        // Search text is reread from the search activity on every request and stored in
        // params.Search so onFragmentResume can spot a later change; empty text is left out of the
        // request.
        if (getActivity() instanceof CommSearchActivity) {
            params.Search = ((CommSearchActivity) getActivity()).getSearchText();
            if(!TextUtils.isEmpty(params.Search)) {
                map.put("Search", params.Search);
            }
        }
        map.put("status", params.Status);
        map.put("timeBegin", params.TimeBegin);
        map.put("timeEnd", params.TimeEnd);
        map.put("PageIndex", page);
        // Page size comes from the app-wide constant, the same one the layout's paging works with.
        map.put("PageSize", AppConstants.PAGE_COUNT);
        map.put("RegionID", params.RegionID);
        requestData("NoahActivity/OpenService/V1/Live/List", map, MtAirTalkBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                // Ends the pull-to-refresh spinner before handling the result.
                autoLoadMoreLayout.swipeLayoutCompleted();
                MtAirTalkBean returnBean = (MtAirTalkBean) object;
                // The page number is recorded before the rows are handed over. A missing or empty
                // row list is passed as an empty list, so the layout still closes loading for that
                // page.
                pageIndex = page;
                if (returnBean != null && returnBean.getData() != null) {
                    // If the response has no data, total keeps its previous value.
                    total = returnBean.getData().getTotal();
                }
                if (returnBean != null && returnBean.getData() != null && returnBean.getData().getRows() != null && !returnBean.getData().getRows().isEmpty()) {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, returnBean.getData().getRows());
                } else {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, new ArrayList<MtAirTalkBean.RowsBean>());
                }
                autoLoadMoreLayout.emptyListProcess();
            }

            @Override
            public void onFail(int errCode, String msg, boolean isHandled) {
                // pageIndex is left unchanged on failure, so retrying requests the same page. The
                // toast appears only when the network layer has not already handled the error.
                autoLoadMoreLayout.swipeLayoutCompleted();
                autoLoadMoreLayout.getBaseQuickAdapter().loadMoreFail();
                autoLoadMoreLayout.emptyListProcess();
                if (!isHandled) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isViewDestroyed) {
        super.onFragmentResume(isFirstResume, isViewDestroyed);
        BaseQuickAdapter<MtAirTalkBean.RowsBean, BaseViewHolder> baseQuickAdapter = autoLoadMoreLayout.getBaseQuickAdapter();
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty()) {
            updateTabState();
        } else if(getActivity() instanceof CommSearchActivity && !TextUtils.equals(((CommSearchActivity) getActivity()).getSearchText(), params.Search)) {
            onPageRefresh();
        }
    }

    /**
     * Request code for the in-app live room; a RESULT_OK return reloads the current tab.
     */
    public static final int REQ_CODE_OPEN_LIVE = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_OPEN_LIVE) {
            updateTabState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    /**
     * 快手直播跳转
     */
    public void openSchemeKuaiShou(final String uri) {
        if (isAppInstalled(getContext(), "com.smile.gifmaker")) {
            launchapp(getContext(), uri);
        } else {
            DialogUtil.showTwoBtnDialog(getActivity(), "友情提示", "该直播是快手直播，需要使用快手App打开，发现您未安装快手APP，是否需要到应用市场下载安装？"
                    , "确定", "取消", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            goToMarket(getContext(), "com.smile.gifmaker");
                            getActivity().finish();
                        }

                    });
        }
    }


    /**
     * 根据包名，跳转到应用市场
     */
    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 手机没有应用市场
        }
    }

    //判断手机是否安装
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchapp(Context context, String liveUrl) {
        // Lets the system choose the app that handles the URL through ACTION_VIEW.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(liveUrl)));
    }


    /**
     * Mutable filter holder; requestPage copies each field into one request key.
     */
    public static class ParamHolder {
        public int Status;
        public String TimeBegin;
        public String TimeEnd;
        public String SchoolId;
        public String ProfessionId;
        public String Search;
        public String RegionID;
    }

}
