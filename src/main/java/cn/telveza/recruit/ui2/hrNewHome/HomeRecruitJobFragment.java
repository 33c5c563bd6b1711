/*
 * Shows a paged list of candidate résumés for one position, under a header that holds two tabs, a
 * city button and a filter button. The selected tab decides which of two endpoints requestGetData
 * calls. buildRequestParams merges the city code, the position id and the filter map from the
 * filter screen into every request. City and filter choices come back through onActivityResult,
 * and EventBus events can update the city or ask for a reload; pending reloads are flagged by
 * needRefresh and run in onFragmentResume. The inner JobAdapter renders rows with three builders
 * created in initView, and taps open a résumé or a chat.
 */
package cn.telveza.recruit.ui2.hrNewHome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.company.TopTalenListBean;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.event.CompanyIndexFilteredEvent;
import cn.telveza.recruit.event.HrHWLocationSucesssEvent;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.location.IndexChooseCityActivity;
import cn.telveza.recruit.ui.company.index.IndexPersonFilterActivity;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecruitJobFragment extends BaseListFragment<TopTalenListBean.DataBean.RowsBean> {
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";
    /**
     * These codes must match the literals 1 and 2 passed when the filter and city screens are
     * launched, because onActivityResult dispatches on these constants.
     */
    private static final int REQUEST_CODE_FILTER = 1;
    private static final int REQUEST_CODE_CITY = 2;
    private static final String pipeSeparator = " | ";
    private static final String dotSeparator = " · ";
    private StringBuilderUtil basicInfoBuilder;
    private StringBuilderUtil expectJobBuilder;
    private StringBuilderUtil nowJobBuilder;
    private String param1Value;
    private String positionId;
    /**
     * Set when a city change or a matching filter event asks for a reload; onFragmentResume reads
     * it, and both request callbacks clear it.
     */
    private boolean needRefresh;
    private JobAdapter jobAdapter;
    /**
     * Filter choices from the filter screen; the whole map is replaced on each filter result and
     * merged last into every request.
     */
    private HashMap<String, Object> filterParams = new HashMap<>();


    /**
     * PK_WPID is the position id, or an empty string when none was given. RegionID is the current
     * city code. filterParams goes in last, so any filter key with the same name as an earlier key
     * overrides it.
     */
    private Map<String, Object> buildRequestParams() {

        Map<String, Object> params = RequestMapData.getNominateList(page +"");
        if(positionId != null && !positionId.isEmpty()) {
            params.put("PK_WPID", positionId);
        }else {
            params.put("PK_WPID", "");
        }

        params.put("RegionID",cityCode.isEmpty() ? "" : cityCode);
        params.putAll(filterParams);

        return params;
    }

    @Override
    @NonNull
    protected BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // Stores the adapter in jobAdapter while handing it to the base class, bound to the base's
        // dataList.
        return jobAdapter = new JobAdapter(R.layout.fragment_home_recruit_job_item, dataList);
    }

    /**
     * param1 is later parsed as a boolean that decides whether the header layout is used; param2
     * is the position id used for requests, chats and filter events.
     */
    public static HomeRecruitJobFragment newInstance(String param1, String param2) {
        HomeRecruitJobFragment fragment = new HomeRecruitJobFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        param1Value = getArguments().getString(PARAM1_KEY);
        positionId = getArguments().getString(PARAM2_KEY);
        if (positionId != null) {
            LogUtil.showDebug("crateChildView", positionId);
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so null or any other
        // value means no top header. With the header, the status layout is padded 300 px from the
        // top.
        hasTopHeader = Boolean.parseBoolean(param1Value);
        if (hasTopHeader) {
            mStatusLayout.setPadding(0, 300, 0, 0);
        }
        // These must exist before JobAdapter.convert runs, because the inner adapter uses these
        // fields directly.
        basicInfoBuilder = new StringBuilderUtil();
        expectJobBuilder = new StringBuilderUtil();
        nowJobBuilder = new StringBuilderUtil();
        top_header_fl.setVisibility(View.VISIBLE);
        top_header_fl.removeAllViews();
        // Inflated with attachToRoot false so it gets the frame's layout params, then added
        // explicitly at the end after the frame is cleared of earlier views.
        RelativeLayout topInfoRll = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_recruit_header, top_header_fl, false);
        topInfoRll.setBackgroundColor(Color.TRANSPARENT);

        tabIndicator = topInfoRll.findViewById(R.id.magicIndicator);
        // The indicator calls back with the tapped index, and selectTab uses it to switch
        // endpoints and reload.
        IndexFragHelper.getInstance().initMagicBIndicator(getActivity(),tabIndicator, tabTitles, Color.parseColor("#676772"),Color.parseColor("#3476FE") , tapIndex ->{
            selectTab(tapIndex);
        });

        filterButton = topInfoRll.findViewById(R.id.filter_ssb);
        cityButton = topInfoRll.findViewById(R.id.location_ssb);
        filterButton.setText("筛选");
        cityButton.setText("城市");
        cityButton.setTextColor(Color.parseColor("#9C9CA5"));
        cityButton.setDropDownIv(R.mipmap.hr_home_top_drop_normal);
        filterButton.setTextColor(Color.parseColor("#9C9CA5"));
        filterButton.setDropDownIv(R.mipmap.hr_home_top_drop_normal);

        // If a located city is already known, the button is highlighted with its name, and
        // cityCode comes from the located code after conversion to a city code and then a region
        // code; the first request is therefore already scoped to that city.
        LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
        if(locationInfoBean != null && !locationInfoBean.getCity().isEmpty()) {
            cityButton.setTextColor(Color.parseColor("#3476FE"));
            cityButton.setDropDownIv(R.mipmap.hr_home_top_drop_hilight);
            cityButton.setText(locationInfoBean.getCity());
            cityCode = NoahLocationManager.getInstance().transRegionCode(CityCodeUtil.transToCityCode(locationInfoBean.getCityCode())).getCode();
        }
        filterButton.setOnClickListener(v-> onFilterButtonClick(v));
        cityButton.setOnClickListener(v-> onCityButtonClick(v));
        top_header_fl.addView(topInfoRll);
        top_header_fl.setBackgroundColor(Color.TRANSPARENT);
    }

    private void onFilterButtonClick(View view) {
        // Request code 1 equals REQUEST_CODE_FILTER; the current helper and the position id are
        // passed along.
        IndexPersonFilterActivity.launchActivity(HomeRecruitJobFragment.this,1,0, indexFilterHelper, positionId);
    }

    private void onCityButtonClick(View view) {
        // Request code 2 equals REQUEST_CODE_CITY.
        IndexChooseCityActivity.launchActivity(this, 2, true);
    }


    /**
     * Rebuilt from the copy returned by each filter result, so it carries the latest choices into
     * the next launch of the filter screen.
     */
    private final IndexFilterHelper indexFilterHelper = new IndexFilterHelper();

    MagicIndicator tabIndicator;
    private int initialTabIndex = 0;
    private List<String> tabTitles = Arrays.asList("推荐", "最新");
    private String cityCode = "";



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the city and the filters unchanged.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CITY) {
            // The chosen city is read back from the location manager, not from the result intent,
            // and its city code is used as it stands.
            LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
            if(locationInfoBean != null) {
                cityButton.setText(locationInfoBean.getCity());
                cityButton.setTextColor(Color.parseColor("#3476FE"));
                cityButton.setDropDownIv(R.mipmap.hr_home_top_drop_hilight);
                cityCode = locationInfoBean.getCityCode();
                // Marks a reload as pending and clears the list; onFragmentResume calls onRefresh
                // when needRefresh and the base's waitingToRefreshFlg are both set.
                needRefresh = true;
                setLoadingView();
                statusLayoutLoading();
                clearDataAndWaitToRefresh();
            }
        }

        // on filter done.
        if (requestCode == REQUEST_CODE_FILTER && data != null) {
            IndexFilterHelper holderReturn= (IndexFilterHelper)data.getSerializableExtra("index_filter_holder");
            if(holderReturn != null) {indexFilterHelper.reBuild(holderReturn); }
            filterParams = (HashMap<String, Object>) data.getSerializableExtra("chooseFilterMap");

            // The salary pair counts as one filter when either bound is not "0"; a missing salary
            // key compares unequal to "0" and so counts. Other keys are counted by map size minus
            // the two salary keys, and when both age keys are present they count as one. Example:
            // MinSalary "3000", MaxSalary "0", MinAge, MaxAge and one other key give 1 + (5 - 4 +
            // 1) = 3.
            int filterSize = 0;
            if(!TextUtils.equals((String) filterParams.get("MinSalary"),"0") || !TextUtils.equals((String) filterParams.get("MaxSalary"),"0")) {
                filterSize ++;
            }

            if(filterParams.containsKey("MinAge") && filterParams.containsKey("MaxAge")) {
                filterSize += filterParams.size() - 4 + 1;
            }else {
                filterSize += filterParams.size() - 2;
            }

            // A count of zero restores the plain grey label; any other count is appended to the
            // label, e.g. "筛选·3".
            if(filterSize == 0) {
                filterButton.setTextColor(Color.parseColor("#9C9CA5"));
                filterButton.setDropDownIv(R.mipmap.hr_home_top_drop_normal);
                filterButton.setText("筛选");
            }else {
                filterButton.setTextColor(Color.parseColor("#3476FE"));
                filterButton.setDropDownIv(R.mipmap.hr_home_top_drop_hilight);
                filterButton.setText("筛选·" + filterSize);
            }

        }


    }

    private int selectedTabIndex = 0;
    /**
     * Drives the indicator directly through onPageSelected and onPageScrolled, then stores the
     * index: 0 selects the nominate-list endpoint in requestGetData, and any other index selects
     * the new-list endpoint. The empty and loading views are reset before onRefresh.
     */
    private void selectTab(int tabPosition) {
        tabIndicator.onPageSelected(tabPosition);
        tabIndicator.onPageScrolled(tabPosition, 0, 0);
        selectedTabIndex = tabPosition;
        LogUtil.showDebug("tapIndex =", String.valueOf(tabPosition));
        setEmptyViewByType(getEmptyType());
        setLoadingView();
        statusLayoutLoading();
        onRefresh();
    }



    SingleSelectionButton cityButton;
    SingleSelectionButton filterButton;

    private CommonNavigator commonNavigator;

    /**
     * Reloads only when the event's wpId equals this fragment's position id; TextUtils.equals
     * treats two nulls as equal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyIndexFilteredEvent(CompanyIndexFilteredEvent event) {
        if(TextUtils.equals(event.wpId, positionId)) {
            needRefresh = true;
            setLoadingView();
            statusLayoutLoading();
            clearDataAndWaitToRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the views are destroyed, since the handlers touch cityButton
        // and the list views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentResume(boolean firstResume, boolean isViewDestroyed) {
        super.onFragmentResume(firstResume, isViewDestroyed);
        // The first resume loads data only if the list is empty; later resumes load only when a
        // reload is pending.
        if (baseQuickAdapter != null && baseQuickAdapter.getData().isEmpty() && firstResume) {
            onRefresh();
        } else if(waitingToRefreshFlg && needRefresh) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHrHWLocationSucesssEvent(HrHWLocationSucesssEvent event) {
        cityButton.setTextColor(Color.parseColor("#3476FE"));
        cityButton.setDropDownIv(R.mipmap.hr_home_top_drop_hilight);
        cityButton.setText(event.getLocatedCity().getName());
        cityCode = event.getLocatedCity().getCode();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions at or beyond the current data size.
        if(adapter == null || position >= adapter.getData().size() ) {return;}
        TopTalenListBean.DataBean.RowsBean item = (TopTalenListBean.DataBean.RowsBean) adapter.getData().get(position);

        if (view.getId() == R.id.helloTv) {
            String resumeUid = item.getPK_UID();
            String wpId = positionId;
            // A chat needs a position id, so without one the tap does nothing; the close event is
            // posted before the chat is opened.
            if(!TextUtils.isEmpty(wpId)) {
                EventBus.getDefault().post(new CloseOldConversationPageEvent());
                ImUtil.requestGotoChat(getContext(), resumeUid, wpId, false, false);
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter == null || position >= adapter.getData().size() ) {return;}
        TopTalenListBean.DataBean.RowsBean item = (TopTalenListBean.DataBean.RowsBean) adapter.getData().get(position);
        // Opens the résumé detail with request code -1 and the current position id.
        PersonCvDetailInfoActivity.launchActivity(getActivity(), -1, item.getPK_UID(),  positionId, false, false);

    }

    private boolean hasTopHeader = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // hasTopHeader is read here, so it reflects initView only if initView ran first. With the
        // header, the refresh layout sits 200 dp down; otherwise it sits 45 dp down.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSwRefresh.getLayoutParams();
        if(hasTopHeader) {
            layoutParams.setMargins(0, ConvertUtils.dp2px(200),0, 0);
        }else {
            layoutParams.setMargins(0, ConvertUtils.dp2px(45),0, 0);
        }
        mSwRefresh.setLayoutParams(layoutParams);
    }

    @Override
    protected void requestGetData(boolean useCache) {

        // Page 0 becomes 1, so the first request asks for page 1; each success then advances the
        // page by one.
        if(page == 0) {page ++;}
        requestData(selectedTabIndex == 0 ? "NoahAccredit/OpenService/V1/EnterpriseClient/GetNominateTalentList": "NoahAccredit/OpenService/V1/EnterpriseClient/GetNewTalentList",
                buildRequestParams(), TopTalenListBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int code, String resultMsg, boolean isSuccessJson) {
                        // Clearing needRefresh here too keeps onFragmentResume from repeating a
                        // failed reload on each resume.
                        needRefresh = false;
                        swipeStopRefreshing();
                        emptyListProcess();
                    }

                    @Override
                    public void onSuccess(Object result, String methodUrl) {
                        swipeStopRefreshing();
                        needRefresh = false;
                        TopTalenListBean topTalenListBean = (TopTalenListBean) result;

                        if (topTalenListBean != null && topTalenListBean.getData() != null) {
                            // curTotal is updated whenever data is present, even when it has no
                            // rows.
                            curTotal = topTalenListBean.getData().getTotal();
                        }
                        // Only a non-empty page is passed to onLoadDataResult; emptyListProcess
                        // runs either way.
                        if (topTalenListBean != null && topTalenListBean.getData() != null && topTalenListBean.getData().getRows() != null && !topTalenListBean.getData().getRows().isEmpty()) {
                            onLoadDataResult(topTalenListBean.getData().getRows());
                        }
                        emptyListProcess();
                        page++;
                        if((topTalenListBean == null || topTalenListBean.getData() == null || topTalenListBean.getData().getRows() == null || topTalenListBean.getData().getRows().isEmpty()) && hasTopHeader) {
                            // With the header shown and no rows, the no-data image is moved down
                            // by a margin derived from the screen height. Example: a height of
                            // 2000 and a status bar of 60 give an offset of 2000 - 260 - 240 - 49
                            // - 60 = 1391, and a margin of 1391 / 2 - 46 - 64 = 585 px, using
                            // integer division.
                            int offsetDistance = (ScreenUtil.getAppScreenHeight() - 20 * 13 - 240 - 49 - statusBarHeight);
                            int angleMarginTop =  offsetDistance / 2 - 46 - 64;
                            ImageView face = mStatusLayout.findViewById(R.id.no_data_image_iv);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) face.getLayoutParams();
                            layoutParams.setMargins(0, angleMarginTop, 0, 0);
                            face.setLayoutParams(layoutParams);
                        }
                    }
                });
    }


    @Override
    protected boolean openEventBus() {
        // Returning true opts this fragment into EventBus, which the @Subscribe handlers above
        // depend on.
        return true;
    }

    /**
     * Non-static, so convert can use the fragment's builder fields and separators; initView
     * creates those builders and must run before any row is bound.
     */
    class JobAdapter extends BaseQuickAdapter<TopTalenListBean.DataBean.RowsBean, BaseViewHolder> {
        public JobAdapter(int layoutResId, @Nullable List<TopTalenListBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TopTalenListBean.DataBean.RowsBean item) {
            ImageLoaderHelper.loadPersonPortrait(mContext, (ImageView) helper.getView(R.id.circle_avatar), item.getHeadPortrait());
            helper.setText(R.id.nameTv, item.getName());
            helper.setText(R.id.updateWeekTv, "   更新于" + item.getUpdateTime() + "   ");

            // The builders are shared by all rows, so each one is cleared before it is refilled.
            basicInfoBuilder.clearContent();
            basicInfoBuilder.appendWithTail(item.getAge() + "岁", pipeSeparator)
                    .appendWithTail(item.getWorkEmpirical() + "年", pipeSeparator)
                    .appendWithTail(item.getDegreeName(), pipeSeparator)
                    .appendWithTail(item.getSalary(), pipeSeparator);
            basicInfoBuilder.cutTail(pipeSeparator);
            helper.setText(R.id.userInfoTv, basicInfoBuilder.toString());



            // expectJobTv

            expectJobBuilder.clearContent();
            for (String s: item.getExpectpositionname()) {
                expectJobBuilder.appendWithTail(s, dotSeparator);
            }
            expectJobBuilder.cutTail(dotSeparator);
            helper.setText(R.id.expectJobTv, "期望：" + expectJobBuilder.toString());

            // nowJobTv
            nowJobBuilder.clearContent();
            nowJobBuilder.appendWithTail(item.getWorkExperience().getCompanyName(), dotSeparator)
                    .appendWithTail(item.getWorkExperience().getPositionName(), dotSeparator);
            nowJobBuilder.cutTail(dotSeparator);
            helper.setText(R.id.nowJobTv,  nowJobBuilder.toString());


            // An empty count or "0" hides the badge; otherwise the count is shown. Both branches
            // set visibility because holders are recycled.
            if(item.getMarkerresumecount().isEmpty() || item.getMarkerresumecount().contentEquals("0")) {
                helper.getView(R.id.collectTv).setVisibility(View.GONE);
            }else {
                helper.setText(R.id.collectTv, "   已被 " + item.getMarkerresumecount() + " 位HR收藏   "
                );
                helper.getView(R.id.collectTv).setVisibility(View.VISIBLE);
            }
            // Registered on every bind; the adapter reports taps on helloTv as item-child clicks,
            // which onItemChildClick turns into a chat.
            helper.setEnabled(R.id.helloTv, true);
            helper.addOnClickListener(R.id.helloTv);
        }
    }

}
