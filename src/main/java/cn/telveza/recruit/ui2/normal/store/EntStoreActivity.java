/*
 * Hosts the company list screen: it places an EntStoreListFragment in fragmentContainerFl and
 * turns three picker buttons into list filters. Each button starts a picker for a result, and
 * onActivityResult matches the request code, stores the choice and triggers a reload. Region and
 * industry are pushed into the fragment. The multi-filter holder stays here, and the fragment
 * pulls it through getMultiFilterParamHolder4 on each request. Pull-to-refresh belongs to this
 * screen's SwipeRefreshLayout, which reloads through refreshList; the fragment ends the spinner by
 * calling stopSwipeLayout when a request finishes.
 */
package cn.telveza.recruit.ui2.normal.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.bean.job.SearchJobPositionBean;
import cn.telveza.recruit.filter.filter.CitySelectorActivity;
import cn.telveza.recruit.filter.filter4.MultiFilterActivity4;
import cn.telveza.recruit.filter.filter4.MultiFilterParamHolder4;
import cn.telveza.recruit.filter.industry.FilterIndustryActivity;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.StringUtil;

import java.util.ArrayList;

public class EntStoreActivity extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.openCommSearchRl)
    RelativeLayout openCommSearchRl;
    @BindView(R.id.locationSsb)
    SingleSelectionButton locationSsb;
    @BindView(R.id.industrySsb)
    SingleSelectionButton industrySsb;
    @BindView(R.id.filterSsb)
    SingleSelectionButton filterSsb;

    /**
     * Codes of the picked city. Both stay null until the city picker returns RESULT_OK, and they
     * are handed back to the picker the next time it opens.
     */
    private String provinceNo;
    private String cityNo;

    /**
     * Current multi-filter choices. This holder is given to the filter picker and replaced
     * wholesale by its result. The fragment reads it on every request, so a new holder applies
     * from the next load.
     */
    private MultiFilterParamHolder4 filterParamHolder = new MultiFilterParamHolder4();

    private EntStoreListFragment listFragment;

    /**
     * These request codes let onActivityResult tell the three pickers' results apart, so each must
     * be distinct.
     */
    private static final int REQUEST_CITY = 600;
    private static final int REQUEST_FILTER = 601;
    private static final int REQUEST_INDUSTRY = 602;

    /**
     * The full industry selection from the picker is kept so it can be handed back on the next
     * open, although only its first entry reaches the list.
     */
    private final ArrayList<SearchJobPositionBean> selectedIndustries = new ArrayList<>();

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Target of pull-to-refresh. The isAdded check skips the call while the fragment is not
     * attached to this activity.
     */
    private void refreshList() {
        if (listFragment != null && listFragment.isAdded()) {
            listFragment.onRefresh();
        }

    }

    private void onSearchClick(View v) {
        CommSearchActivity.launchActivity(this, -1, 1);
    }

    /**
     * The empty fallbacks cover the codes being null before any city has been picked.
     */
    private void onCitySelectClick(View v) {
        //行政城市
        CitySelectorActivity.launchActivity(this, REQUEST_CITY,
                StringUtil.emptyOther(provinceNo, ""),
                StringUtil.emptyOther(cityNo, ""));
    }

    private void onIndustryClick(View v) {
        FilterIndustryActivity.launchActivity(this, REQUEST_INDUSTRY, this.selectedIndustries, 1);
    }

    private void onFilterClick(View v) {
        MultiFilterActivity4.launchActivity(this, REQUEST_FILTER, filterParamHolder, 0, null);
    }

    /**
     * A requestCode of -1 starts the screen without expecting a result, because Android only
     * reports results for codes of 0 or more.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(context, EntStoreActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ent_store;
    }

    public MultiFilterParamHolder4 getMultiFilterParamHolder4() {
        return filterParamHolder;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // The fragment disables its own refresh layout, so this one is the only pull-to-refresh on
        // the screen.
        swipe_refresh_layout.setOnRefreshListener(this::refreshList);

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "公司库";
            }
        });
        // Added or restored here, so listFragment is set before any picker can return.
        // onActivityResult uses it without a null check.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl) instanceof EntStoreListFragment) {
            listFragment = (EntStoreListFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainerFl);
        } else {
            listFragment = EntStoreListFragment.newInstance("","");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerFl, listFragment).show(listFragment).commit();
        }
        openCommSearchRl.setOnClickListener(this::onSearchClick);

        //默认地区
        NoahLocationManager.getInstance().getLocationInfoBean();

        locationSsb.setOnClickListener(this::onCitySelectClick);
        industrySsb.setOnClickListener(this::onIndustryClick);
        filterSsb.setOnClickListener(this::onFilterClick);
    }

    @Override
    protected void onRequestSuccess(Object s, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, and results without data, leave every filter unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CITY && data != null) {
                SelectedCityInfoBean selectedCityInfoBean = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                if (selectedCityInfoBean != null) {
                    this.provinceNo = selectedCityInfoBean.getProvinceNo();
                    this.cityNo = selectedCityInfoBean.getCityNo();
                    locationSsb.setText(selectedCityInfoBean.getCityName());
                    // This records the region in the fragment, which marks itself as waiting to
                    // refresh.
                    listFragment.outRefreshRegionID(selectedCityInfoBean.getCityNo());
                }
            } else if (requestCode == REQUEST_INDUSTRY && data != null) {
                ArrayList<SearchJobPositionBean> selectedItem = (ArrayList<SearchJobPositionBean>) data.getSerializableExtra("selected_item");
                if (selectedItem != null) {
                    // Clearing before adding makes the kept list match the picker's latest result,
                    // with no leftovers from an earlier pick.
                    this.selectedIndustries.clear();
                    this.selectedIndustries.addAll(selectedItem);
                    //只取用第一个吧
                    if (!this.selectedIndustries.isEmpty()) {
                        industrySsb.setText(selectedIndustries.get(0).getSearchJobName());
                        // Example: picking [A, B] shows A's name and filters by A's job ID only. B
                        // is kept for the picker but is not sent.
                        listFragment.outRefreshProfessionID(selectedIndustries.get(0).getJobId());
                        listFragment.clearAndRefresh();
                    }
                }
            } else if (requestCode == REQUEST_FILTER && data != null) {
                // The whole holder is swapped for the returned one. requestGetData reads it
                // through the getter, so clearAndRefresh loads with the new values.
                filterParamHolder = (MultiFilterParamHolder4) data.getSerializableExtra("multi_filter4_result");
                if (filterParamHolder != null) {
                    listFragment.clearAndRefresh();
                }
            }
        }
    }

    /**
     * Called from the fragment's request callbacks. The checks make it harmless when no refresh is
     * running or the view is gone.
     */
    public void stopSwipeLayout() {
        if (swipe_refresh_layout != null && swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }
}
