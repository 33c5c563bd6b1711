/*
 * Hosts three tabbed job lists ("全部", "最新", "附近") for one position id, with a filter button and a
 * location button that open picker activities. onViewCreated builds or recovers one
 * JobIntentionListFragment2 per tab and stores it in tabFragments. showTab then adds the chosen
 * list to containerFl and hides the others. Picker results come back through onActivityResult,
 * which keeps the chosen region and asks every list to refresh. resetId and onPageRefresh let the
 * enclosing screen push a new id or a reload down to the lists.
 */
package cn.telveza.recruit.ui2.normal.detail.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.filter.filter.CitySelectorDistrictActivity;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.ui.IndexFilterHelper;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.normal.index.IndexJobFilterActivity;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;
import cn.telveza.recruit.ui2.normal.index.IndexNormalFragment2;
import cn.telveza.recruit.util.SystemWrapperUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 求职意向页面
 */
public class JobIntentionFragment2 extends BaseFragment implements View.OnClickListener {


    /**
     * Argument keys written by newInstance and read back in initIntentData.
     */
    private static final String ARG_POSITION_ID = "positionId";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tab indexes serve as keys in tabFragments and as the positions the indicator reports for its
     * three titles. findOrCreateTab also passes them to each list, where they become the request's
     * Sort value.
     */
    private static final int TAB_SUGGEST = 0;
    private static final int TAB_NEWEST = 1;
    private static final int TAB_AROUND = 2;

    /**
     * Request code for the city picker; the filter picker uses the literal 101 in both onClick and
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_CITY = 601;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.filter_ssb)
    SingleSelectionButton filter_ssb;
    @BindView(R.id.location_ssb)
    SingleSelectionButton location_ssb;
    @BindView(R.id.containerFl)
    FrameLayout containerFl;

    private String positionId;
    private String param2;

    /**
     * Region last chosen in the city picker. All three are cleared when the whole country is
     * chosen, and they are passed back to the picker so it opens on the current choice.
     */
    private String provinceId;
    private String cityCode;
    private String districtCode;

    /**
     * The same instance is sent to the filter picker on each launch and is rebuilt in place from
     * the holder the picker returns.
     */
    private final IndexFilterHelper filterHelper = new IndexFilterHelper();
    /**
     * Filled once in onViewCreated and keyed by the TAB_ constants, so keys are always 0, 1 and 2.
     */
    private final SparseArray<Fragment> tabFragments = new SparseArray<>(3);
    /**
     * -1 means no tab has been shown yet.
     */
    private int currentTab = -1;

    public JobIntentionFragment2() {
        // Required empty public constructor
    }

    /**
     * param1 becomes the position id passed to every list tab.
     */
    public static JobIntentionFragment2 newInstance(String param1, String param2) {
        JobIntentionFragment2 fragment = new JobIntentionFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_POSITION_ID, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // With no arguments, positionId and param2 stay null.
        if (getArguments() != null) {
            positionId = getArguments().getString(ARG_POSITION_ID);
            param2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        NoahLocationManager.getInstance().getLocationInfoBean();

    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_job_intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Filter picker result: the returned holder is handed to reBuild on the kept helper,
            // not swapped in.
            if (requestCode == 101) {
                IndexFilterHelper filterHolder = (IndexFilterHelper) data.getSerializableExtra("index_filter_holder");
                if (filterHolder != null) {
                    this.filterHelper.reBuild(filterHolder);
                }
            } else if (requestCode == REQUEST_SELECT_CITY) {
                if (data != null) {
                    SelectedCityInfoBean holder = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                    if (holder != null) {
                        provinceId = holder.getProvinceId();
                        // An empty province id means the picker returned the whole country: city
                        // and district are cleared and the label shows "全国". Otherwise the
                        // district id and district name are used.
                        if (TextUtils.equals(provinceId, "")) {
                            cityCode = "";
                            districtCode = "";
                            updateCity("", "全国");
                        } else {
                            cityCode = holder.getCityId();
                            districtCode = holder.getDistrictId();
                            updateCity(districtCode, holder.getDistrictName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside the 300 ms window are dropped, so a picker cannot be opened twice.
        if (SystemWrapperUtil.isFastClick(300)) return;
        switch (v.getId()) {
            case R.id.filter_ssb:
                IndexJobFilterActivity.launchActivity(this, 101,
                        0, filterHelper);
                break;
            case R.id.location_ssb:
                CitySelectorDistrictActivity.launchActivity(this, REQUEST_SELECT_CITY,
                        provinceId, cityCode, districtCode);
                break;
            default:
        }
    }

    /**
     * Tells every list tab to reload through outerRefreshData, which loads at once only for a
     * visible list and otherwise defers the load to its next resume. It then updates the location
     * button label.
     */
    private void updateCity(String areaCode, String text) {
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment frag = tabFragments.get(tabFragments.keyAt(i));
            if (frag instanceof JobIntentionListFragment2) {
                ((JobIntentionListFragment2) frag).outerRefreshData();
            }
        }
        location_ssb.setText(text);
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        // Before the first showTab, currentTab is -1, the lookup returns null and nothing reloads.
        // Afterwards only the shown list is asked to reload, and onRefreshByParent loads only if
        // that list is empty.
        Fragment frag = tabFragments.get(currentTab);
        if (frag instanceof JobIntentionListFragment2) {
            if (frag.isAdded() && frag.isVisible()) {
                ((JobIntentionListFragment2) frag).onRefreshByParent();
            }
        }
        // Re-enables the parent's pull-to-refresh whenever this page resumes.
        Fragment parent = getParentFragment();
        if (parent instanceof IndexNormalFragment2) {
            ((IndexNormalFragment2) parent).toggleRefreshEnable(true);
        }
    }

    public void onPageRefresh() {
        // Null until a tab has been shown, because currentTab starts at -1.
        JobIntentionListFragment2 frag = (JobIntentionListFragment2) tabFragments.get(currentTab);
        if (frag != null) {
            if (frag.isAdded()) {
                frag.outerRefreshData();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager restores its fragments under these tags, so reusing
        // them avoids stacking a second copy over each restored list.
        tabFragments.append(TAB_SUGGEST, findOrCreateTab(TAB_SUGGEST, "KEY_SUGGEST"));
        tabFragments.append(TAB_NEWEST, findOrCreateTab(TAB_NEWEST, "KEY_NEWEST"));
        tabFragments.append(TAB_AROUND, findOrCreateTab(TAB_AROUND, "KEY_AROUND"));

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("最新");
        titles.add("附近");

        // Tapping a title calls showTab with that title's index.
        IndexFragHelper.getInstance().initMagicNoIndicator(getActivity(), magicIndicator, titles,
                Color.parseColor("#999999"), Color.parseColor("#333333"),
                position -> showTab(position));

        // The first tab is always shown on view creation, even when another tab was showing before
        // recreation.
        showTab(0);

        filter_ssb.setOnClickListener(this);
        location_ssb.setOnClickListener(this);
    }


    /**
     * A new list gets the current positionId and the tab index, which becomes its sort type.
     */
    private Fragment findOrCreateTab(int tab, String tag) {
        Fragment frag = getChildFragmentManager().findFragmentByTag(tag);
        return frag != null ? frag : JobIntentionListFragment2.newInstance(positionId, tab);
    }

    /**
     * Also stored for any tab created later. Each existing list takes the new id through
     * setNewIdAndRefresh, which clears its data for a later reload.
     */
    public void resetId(String id) {
        this.positionId = id;
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment frag = tabFragments.get(i);
            if (frag instanceof JobIntentionListFragment2) {
                ((JobIntentionListFragment2) frag).setNewIdAndRefresh(positionId);
            }
        }
    }

    /**
     * Any position other than 1 or 2 falls back to the first tab.
     */
    private void showTab(int position) {
        Fragment fragment;
        String tag;
        switch (position) {
            case TAB_NEWEST:
                tag = "KEY_NEWEST";
                fragment = tabFragments.get(1);
                break;
            case TAB_AROUND:
                fragment = tabFragments.get(2);
                tag = "KEY_AROUND";
                break;
            default:
                fragment = tabFragments.get(0);
                tag = "KEY_SUGGEST";
                break;
        }

        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            // A tab is added only once. Later switches only hide and show it, so each list keeps
            // its loaded rows.
            if (!fragment.isAdded()) {
                transaction.add(R.id.containerFl, fragment, tag);
            }

            for (int i = 0; i < tabFragments.size(); i++) {
                Fragment frag = tabFragments.valueAt(i);
                if (frag != fragment && frag.isAdded()) {
                    transaction.hide(frag);
                }
            }
            // commitAllowingStateLoss lets the switch go through even after state is saved, but
            // such a change may not survive restoration. currentTab moves only when a fragment was
            // found.
            transaction.show(fragment).commitAllowingStateLoss();
            currentTab = position;

        }
    }
}
