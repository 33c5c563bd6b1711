/*
 * Runs the HR search for job seekers. A keyword box, a city picker and a drop-down filter menu all
 * feed one shared searchParams map, which IndexPersonSearchFragment receives to run each search.
 * initUi calls initView first: it creates the map and both fragments, sets the starting region
 * from the launch extras and shows the hot and history fragment, and then the filter options are
 * requested from the server for the menu. Some filter choices only update the map, while others, a
 * keyword search and onMultiChoose also run a search; a city change only updates RegionID for the
 * next search.
 */
package cn.telveza.recruit.ui.company.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.CityCodeConvertRegionBean;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.db.DbConstants;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SearchHotAndHistoryFragment;
import cn.telveza.recruit.ui.comm.complexmenu.findperson.SelectPersonMenuView;
import cn.telveza.recruit.ui.comm.location.IndexChooseCityActivity;
import cn.telveza.recruit.ui.company.index.IndexPersonSearchFragment;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;

import java.util.HashMap;

/**
 * HR找人页
 */
public class IndexSearchPersonActivity extends BaseActivity {

    @BindView(R.id.toolbar3) Toolbar mToolbar;
    @BindView(R.id.searchView_person) EditText searchViewPerson;
    @BindView(R.id.tv_cancel) TextView tv_cancel;
    @BindView(R.id.tv_chooseAddress) TextView tvChooseAddress;
    @BindView(R.id.select_menu) SelectPersonMenuView selectMenu;

    /**
     * Region id that updateRegionCode derives from the launch city code; it is also sent as
     * RegionID.
     */
    private String regionId;
    private IndexPersonSearchFragment personFragment;
    private SearchHotAndHistoryFragment hotHistoryFragment;

    private CityCodeConvertRegionBean regionData;
    /**
     * One map of request parameters reused by every search. Keys stay set until they are
     * overwritten or removed, so earlier filters carry into later searches.
     */
    private HashMap<String, Object> searchParams;

    /** True while the filter options are loading or once they have loaded. */
    private boolean filterRequested;

    /**
     * 初始化下拉条件列表
     */
    private void initSelectMenu() {

        // Opening any tab retries the filter request when none is loading or done, for example
        // after a failure reset filterRequested.
        selectMenu.setTabChangeListener(new SelectPersonMenuView.TabChangeListener() {
            @Override
            public void onTabOpen(int position) {
                if (!filterRequested) {
                    requestFilterData();
                }
            }

            @Override
            public void onTabClose(int position) {

            }
        });
        selectMenu.setOnMenuClickListener(new SelectPersonMenuView.OnMenuClickListener() {

            // Runs the search with every stored filter, including those that the age, salary, sex,
            // apply-status and update-time callbacks only stored.
            @Override
            public void onMultiChoose() {
                personFragment.search(searchParams);
            }

            /**
             * 年龄
             */
            @Override
            public void onAgeChoose(Object object) {
                // Stores the age bounds without searching; they take effect on the next search.
                CompanyPersonFillterBean.DataBean.AgeBean ageBean = (CompanyPersonFillterBean.DataBean.AgeBean) object;
                searchParams.put("MinAge",ageBean.getMinAge());
                searchParams.put("MaxAge",ageBean.getMaxAge());
            }

            /**
             * 期望薪资
             */
            @Override
            public void onSalary(Object object) {
                // Like age, this only stores MinSalary and MaxSalary and waits for the next
                // search.
                CompanyPersonFillterBean.DataBean.SalaryBean salaryBean = (CompanyPersonFillterBean.DataBean.SalaryBean) object;
                searchParams.put("MinSalary",salaryBean.getMinSalary());
                searchParams.put("MaxSalary",salaryBean.getMaxSalary());
            }

            /**
             * 性别筛选
             */
            @Override
            public void onSexChoose(Object object) {
                // Stores the value as getValue returns it, while degree and work time are turned
                // into strings before storing.
                CompanyPersonFillterBean.DataBean.ValueBean sexBean = (CompanyPersonFillterBean.DataBean.ValueBean) object;
                searchParams.put("Sex", sexBean.getValue());
            }

            /**
             * 更多筛选
             */
            @Override
            public void onMoreChoose(Object object) {
            }

            /**
             * 学历选择
             */
            @Override
            public void onDegreeChoose(Object o) {
                // A null choice clears the degree filter; either way the search runs at once.
                if(null!=o) {
                    CompanyPersonFillterBean.DataBean.ValueBean degreeBean = (CompanyPersonFillterBean.DataBean.ValueBean) o;
                    searchParams.put("DegreeLevel", degreeBean.getValue() + "");
                }else {
                    searchParams.remove("DegreeLevel");
                }
                personFragment.search(searchParams);
            }

            /**
             * 工作经验选择
             */
            @Override
            public void onWorkExpChoose(Object o) {
                CompanyPersonFillterBean.DataBean.ValueBean workBean = (CompanyPersonFillterBean.DataBean.ValueBean) o;
                // Casting null is allowed, so this null check after the cast still works: a null
                // choice removes WorkTime, then the search runs at once.
                if(null != workBean){
                    searchParams.put("WorkTime",workBean.getValue()+"");
                }else {
                    searchParams.remove("WorkTime");
                }

                personFragment.search(searchParams);
            }

            /**
             * 表示参数为空的情况
             * @param o 参数
             */
            @Override
            public void resetParam(String o) {
                // Removes whatever key the menu names for a filter that was cleared to empty; no
                // search runs here.
                searchParams.remove(o);
            }

            @Override
            public void onApplyStatus(Object o) {
                CompanyPersonFillterBean.DataBean.ValueBean applyStatus = (CompanyPersonFillterBean.DataBean.ValueBean) o;
                searchParams.put("ApplyStatus", applyStatus.getValue());
            }

            @Override
            public void onUpdateTime(Object o) {
                CompanyPersonFillterBean.DataBean.ValueBean updateTime = (CompanyPersonFillterBean.DataBean.ValueBean) o;
                searchParams.put("UpdateTime", updateTime.getValue());
            }
        });
    }

    /**
     * 初始化搜索框
     */
    private void initSearchView() {

        //搜索点击事件
        searchViewPerson.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    /**
     * 搜索点击事件
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Returning false reports the event as
        // not handled, so the editor's default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索
            String keyWord = searchViewPerson.getText().toString();
            showSearchResult(keyWord, 0);
        }
        return false;
    }

    /**
     * 显示搜索结果
     * type 1: 同时把关键词回填到搜索框
     */
    public void showSearchResult(String keyword, int type) {
        // A keyword that is empty after StringUtil.trimSpaceAndEnter does nothing: no search, no
        // history record and no change of fragment.
        String newKeyWord = StringUtil.trimSpaceAndEnter(keyword);
        if (!TextUtils.isEmpty(newKeyWord)) {
            searchParams.put("Search", newKeyWord);
            selectMenu.setVisibility(View.VISIBLE);
            // Type 1 searches before switching fragments and writes the cleaned keyword back into
            // the box. Any other type, such as the 0 sent from the keyboard, switches first and
            // leaves the box text unchanged.
            if (type == 1) {
                personFragment.search(searchParams);
                // Both branches save the cleaned keyword to search history through
                // SearchHistoryOptions.
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_B,0,newKeyWord);
                switchFragment(0);
                searchViewPerson.setText(newKeyWord);
            } else {
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_B,0,newKeyWord);
                switchFragment(0);
                personFragment.search(searchParams);
            }
        }

    }


    //显示筛选菜单
    public void showDropMenu() {
        selectMenu.setVisibility(View.VISIBLE);
    }


    public void hideDropMenu() {
        selectMenu.setVisibility(View.GONE);
    }

    /**
     * Translates a city code into a City2 and keeps its region code, both in regionId and as the
     * RegionID parameter.
     */
    private void updateRegionCode(String code) {
        NoahLocationManager instance = NoahLocationManager.getInstance();
        City2 transRegionCode = instance.transRegionCode(code);
        regionId = transRegionCode.getRegionCode();
        searchParams.put("RegionID", regionId);
    }

    private void requestFilterData() {
        // Set before the call, so a tab opened while the request is in flight does not send a
        // second one.
        filterRequested = true;
        HashMap<String, Object> objectHashMap = RequestMapData.singleMap();
        String type = "NoahAccredit/OpenService/V1/EnterpriseClient/GetTalentFilter";
        requestData(type, objectHashMap, CompanyPersonFillterBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String requestTAG) {
                CompanyPersonFillterBean personFillterBean = (CompanyPersonFillterBean) object;
                CompanyPersonFillterBean.DataBean data = personFillterBean.getData();
                // Filter options are loaded at start. After a failure they are requested again
                // when a menu tab opens.
                selectMenu.initDegree(data.getDegreeList());
                selectMenu.initWorkExp(data.getWorkTime());
                selectMenu.initMoreFilter(data);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean hadPublicHandled) {
                filterRequested = false;
            }
        });
    }


    /**
     * 根据关键词搜索
     */
    private void searchByKeyword(String keyword) {
        searchParams.put("Search", keyword);
        if (null != regionData && null != regionData.getData() && regionData.getData().size() > 0) {
            regionId = regionData.getData().get(0).getRegionID();
            LogUtil.showDebug("----reCode---------" + regionId);
            searchParams.put("RegionID", regionId);
            personFragment.search(searchParams);
        }
        personFragment.search(searchParams);
        switchFragment(0);
    }

    /**
     * 搜索结果和历史搜索
     * type 0:显示搜索结果
     * type 1:显示搜索历史
     */
    private void switchFragment(int type) {
        // Both fragments share one container and are each added only on first use; after that,
        // show and hide switch between them and each keeps its state.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!personFragment.isAdded()) {
            transaction.add(R.id.fragment_job_container, personFragment);
        }
        if (!hotHistoryFragment.isAdded()) {
            transaction.add(R.id.fragment_job_container, hotHistoryFragment);
        }

        // Results show the filter menu and history hides it; a type other than 0 or 1 only adds
        // the fragments.
        if (type == 0) {//显示搜索结果
            transaction.show(personFragment).hide(hotHistoryFragment);
            selectMenu.setVisibility(View.VISIBLE);
        } else if (type == 1) {//显示搜索历史
            transaction.show(hotHistoryFragment).hide(personFragment);
            selectMenu.setVisibility(View.GONE);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though the change is then lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initUi() {
        // initView has to run first because it creates searchParams and the fragments that the
        // menu listeners use.
        super.initUi();
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_person;
    }

    private void initData() {
        requestFilterData();
    }

    private void initView() {
        searchParams = RequestMapData.singleMap();
        personFragment = IndexPersonSearchFragment.newInstance(0, "");
        hotHistoryFragment = SearchHotAndHistoryFragment.newInstance(0, 0);
        String indexCityCode = getIntent().getStringExtra("index_city_code");
        String indexCityName = getIntent().getStringExtra("index_city_name");
        // With no city code in the intent, no RegionID is set, and searches go out without a
        // region until a city is picked.
        if (!TextUtils.isEmpty(indexCityCode)) {
            indexCityCode = CityCodeUtil.transToCityCode(indexCityCode);
            updateRegionCode(indexCityCode);
            tvChooseAddress.setText(indexCityName);
        }
        // The screen opens on hot and history, with the filter menu hidden, until a search runs.
        switchFragment(1);

        initSearchView();
        initSelectMenu();
    }

    /**
     * The city code goes through CityCodeUtil.transToCityCode here and once more in initView
     * before updateRegionCode uses it.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String indexCityCode, String indexCityName) {
        Intent starter = new Intent(activity, IndexSearchPersonActivity.class);
        indexCityCode = CityCodeUtil.transToCityCode(indexCityCode);
        starter.putExtra("index_city_code", indexCityCode);
        starter.putExtra("index_city_name", indexCityName);
        activity.startActivityForResult(starter, requestCode);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_chooseAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_chooseAddress:
                // Request code 102 is matched in onActivityResult to read the chosen city.
                IndexChooseCityActivity.launchActivity(this, 102, false);
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object json, String url) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked City arrives under "cityData", and its code is mapped to a region the same
        // way as in updateRegionCode. regionId is not updated and no search runs, so the new
        // RegionID applies to the next search.
        if (requestCode == 102 && resultCode == RESULT_OK) {//选择城市
            City city = (City) data.getSerializableExtra("cityData");
            tvChooseAddress.setText(city.getName());

            NoahLocationManager instance = NoahLocationManager.getInstance();
            String code = CityCodeUtil.transToCityCode(city.getCode());
            City2 transRegionCode = instance.transRegionCode(code);
            searchParams.put("RegionID", transRegionCode.getRegionCode());
        }
    }
}
