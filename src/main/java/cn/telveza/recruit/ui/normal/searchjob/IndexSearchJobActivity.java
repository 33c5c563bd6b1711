/*
 * A search screen that takes a keyword, records it in search history and shows job results. initUi
 * binds the views, then builds the shared paramMap from RequestMapData.singleMap. It stores the
 * region code for the city code from the intent under "RegionID" and shows the hot/history
 * fragment. A search starts from the keyboard search action, the search icon or an outside call to
 * showSearchResult. It puts the trimmed text under "Search", saves it to history and switches to
 * the result fragment. After 100 ms it passes the same map to that fragment. Both fragments share
 * one container and are toggled by show/hide rather than replaced.
 */
package cn.telveza.recruit.ui.normal.searchjob;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.db.DbConstants;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SearchHotAndHistoryFragment;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;

import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City2;

import java.util.Map;

/**
 * 搜索页
 */
@Deprecated
public class IndexSearchJobActivity extends BaseActivity {

    /**
     * Assigned by the generated binding when initUi calls ButterKnife.bind, so they are null
     * before that call.
     */
    @BindView(R.id.ed_searchjob)
    EditText edSearchJob;
    @BindView(R.id.iv_search_job)
    ImageView ivSearchJob;

    @BindView(R.id.toolbar3)
    Toolbar mToolbar;

    /**
     * Shared request parameters: initUi sets RegionID and each non-empty search sets Search. This
     * same map object goes to the result fragment and is returned by getParamMap.
     */
    private Map<String, Object> paramMap;

    /**
     * City code already converted by launchActivity, read from the intent in initUi.
     */
    private String indexCityCode;

    private SearchHotAndHistoryFragment searchHotFragment;
    private NormalSearchJobFragment searchJobFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_job;
    }



    /**
     * Creates both fragments on the first call and adds any not yet added, in one transaction.
     * pageId 0 shows hot/history and 1 shows results, each hiding the other. Any other value
     * leaves the transaction uncommitted.
     */
    private void switchFragment(int pageId) {
        if (searchHotFragment == null) {
            searchHotFragment = SearchHotAndHistoryFragment.newInstance(0,0);
        }

        if (searchJobFragment == null) {
            // The result fragment takes indexCityCode only when created, so initUi must set that
            // field before its first switchFragment call.
            searchJobFragment = NormalSearchJobFragment.newInstance(indexCityCode , "");
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (!searchHotFragment.isAdded()) {
            transaction.add(R.id.fragment_job_container, searchHotFragment);
        }

        if (!searchJobFragment.isAdded()) {
            transaction.add(R.id.fragment_job_container, searchJobFragment);
        }

        switch (pageId) {
            case 0:
                transaction.show(searchHotFragment).hide(searchJobFragment).commitAllowingStateLoss();
                break;

            case 1:
                transaction.show(searchJobFragment).hide(searchHotFragment).commitAllowingStateLoss();
                break;

            default:
                break;
        }

    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void bindListeners() {

        // Only the IME search action starts a search; returning false still lets the default
        // editor handling run.
        edSearchJob.setOnEditorActionListener((textView, actionId, keyEvent) -> {

            switch (actionId) {

                case EditorInfo.IME_ACTION_SEARCH:

                    showSearchResult(edSearchJob.getText().toString() , 0);

                    break;
                default:
                    break;
            }

            return false;
        });

        ivSearchJob.setOnClickListener(v -> {
            // The keyboard is hidden for icon clicks only; the editor-action path leaves it as is.
            KeyboardUtils.hideSoftInput(v);

            showSearchResult(edSearchJob.getText().toString() , 0);
        });

    }

    /**
     * searchJobFragment is non-null here because showSearchResult calls switchFragment(1) before
     * posting this.
     */
    private void refreshResult() {
        searchJobFragment.refreshData(paramMap);
    }


    //首页城市Code，传入的cityCode需要转化
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String code) {
        // The code is converted by CityCodeUtil and stored under "index_city_code", the key initUi
        // reads back.
        Intent intent = new Intent(activity, IndexSearchJobActivity.class);
        intent.putExtra("index_city_code", CityCodeUtil.transToCityCode(code));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the live map, not a copy, so callers see and change the same parameters the result
     * fragment receives.
     */
    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    @Override
    protected void onRequestSuccess(Object result, String tag) {
    }

    @Override
    protected void initUi() {
        // Order matters: views must be bound before use, and paramMap and indexCityCode must be
        // set before switchFragment(0) creates the result fragment.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setStatusBar();
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        edSearchJob.requestFocus();
        paramMap = RequestMapData.singleMap();
        indexCityCode = getIntent().getStringExtra("index_city_code");
        // RegionID holds the region code the location manager maps the intent's city code to, not
        // the city code itself.
        City2 city = NoahLocationManager.getInstance().transRegionCode(indexCityCode);
        paramMap.put("RegionID", city.getRegionCode());
        switchFragment(0);
        bindListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //重置选中的城市名
        LocationXHelper.selectedCityName = "";
    }

    /**
     * origin 1 writes the cleaned text back into the edit box, for searches that start outside it,
     * such as the history fragment. The activity's own listeners pass 0. Text that is empty after
     * trimming does nothing.
     */
    public void showSearchResult(String searchContent, int origin) {


        String filterContent = StringUtil.trimSpaceAndEnter(searchContent);

        if (!TextUtils.isEmpty(filterContent)) {

            LogUtil.showDebug("---"+"首页进入搜索页，搜索内容："+"---" + filterContent);

            paramMap.put("Search", filterContent);

            if (origin == 1) {
                edSearchJob.setText(filterContent);
            }

            //处理搜索历史数据
            SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_C  , 0 , filterContent );

            // Switching first makes sure the result fragment exists and its show transaction is
            // queued before the delayed refresh.
            switchFragment(1);

            //过100毫秒进行搜索
            edSearchJob.postDelayed(() -> {
                // paramMap is read when this runs, so if a second search lands within the 100 ms,
                // both refreshes send the later keyword.
                refreshResult();
            } , 100);

        }

    }
}
