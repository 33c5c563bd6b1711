/*
 * Job search screen where the user types a keyword or picks a history entry. showSearchResult
 * stores the keyword under Search in filterMap, saves it to search history and shows
 * jobSearchFragment. Salary and more-filter choices from SearchJobMenuListener and city picks
 * through applyCityCode also edit filterMap, then refresh jobSearchFragment with it. showFragment
 * switches fragment_job_container among the history, result and city picker views. On start the
 * screen requests the filter options that build the drop menu, and asks for location permission so
 * SearchJobLocationListener can feed the city picker.
 */
package cn.telveza.recruit.ui.index.normalindex;

import cn.telveza.recruit.db.DbConstants;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.complexmenu.choosejob.SelectJobMenuView;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.fragment.SearchHotAndHistoryFragment;
import cn.telveza.recruit.fragment.indexjob.JobSearchFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;

import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.CityPickerFragment;
import com.zaaach.citypicker.LocationXHelper;
import com.zaaach.citypicker.model.City2;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 搜索界面
 */
public class IndexSearchJobActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    @BindView(R.id.ed_searchjob)
    EditText edSearchJob;
    @BindView(R.id.iv_search_job)
    ImageView ivSearchJob;
    @BindView(R.id.select_menu)
    SelectJobMenuView selectMenu;
    @BindView(R.id.toolbar3)
    Toolbar mToolbar;

    /**
     * Created once in initFragments and reused; filter changes on this screen reach the results by
     * passing filterMap to its refreshFragment.
     */
    JobSearchFragment jobSearchFragment;
    private SearchHotAndHistoryFragment searchHotAndHistoryFragment;
    /**
     * Stays null until the first FRAGMENT_TYPE_CITY switch creates it, so
     * SearchJobLocationListener checks it for null before use.
     */
    CityPickerFragment cityPickerFragment;
    /**
     * Set in initLocation before requirePermission runs; removed from NoahLocationManager in
     * onDestroy and after the first usable fix.
     */
    TencentLocationListener locationListener;
    /**
     * 全局的过滤项map
     */
    Map<String, Object> filterMap;

    /**
     * Read from the launching intent's index_city_code extra; passed to
     * JobSearchFragment.newInstance and converted into the initial RegionID.
     */
    private String cityCode;

    /**
     * The city name is converted to a code before launching, so index_city_code carries a code,
     * not a name; the result returns to the caller under requestCode.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode,
                                      String cityName) {
        Intent intent = new Intent(activity, IndexSearchJobActivity.class);
        intent.putExtra("index_city_code", CityCodeUtil.transToCityCode(cityName));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 检查GPS使用权限
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        //兼容android 10
        String[] mLocationPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};

        String[] mLocationPermission10 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Both SDK branches use request code 1, the same as @AfterPermissionGranted(1), so
        // EasyPermissions calls this method again once everything is granted, and it then starts
        // updates.
        boolean permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission = EasyPermissions.hasPermissions(this, mLocationPermission10);
        } else {
            permission = EasyPermissions.hasPermissions(this, mLocationPermission);
        }

        // When already granted, updates start at once with no dialog; otherwise the outcome
        // arrives through onRequestPermissionsResult.
        if (permission) {
            // 如果已经授权，则初始化
            NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
        } else {
            // 没有授权启动权限请求
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                EasyPermissions.requestPermissions(this, "为保证app能够正常运行，需要以下权限", 1, mLocationPermission10);

            } else {
                EasyPermissions.requestPermissions(this, "为保证app能够正常运行，需要以下权限", 1, mLocationPermission);
            }
        }
    }

    /**
     * 获取输入框的内容
     */
    public String getInputContent() {
        // Returns the raw, untrimmed text; showSearchResult does its own trimming.
        return edSearchJob.getText().toString();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_job;
    }

    @Override
    protected void initUi() {
        // Binding comes first because the following lines use the bound views; filterMap is
        // created before RegionID is put into it and before any listener can edit it.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setStatusBar();
        mToolbar.setNavigationOnClickListener(v -> IndexSearchJobActivity.this.finish());

        edSearchJob.requestFocus();
        //自动弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //初始化全局的过滤项
        filterMap = RequestMapData.singleMap();
        // The drop menu stays hidden until a switch to the result view calls showDropMenu.
        selectMenu.setVisibility(View.GONE);
        cityCode = getIntent().getStringExtra("index_city_code");

        // The intent's code becomes a City2 whose region code is the initial RegionID, so the
        // first search is limited to the launching city.
        City2 city = NoahLocationManager.getInstance().transRegionCode(cityCode);
        filterMap.put("RegionID", city.getRegionCode());
        if (TextUtils.isEmpty(cityCode)) {

        }
        // initFragments shows the history view first; bindListeners then wires the keyboard
        // action, the search icon and the menu.
        initFragments();
        bindListeners();
        // The filter-options request completes later in onRequestSuccess, which fills the salary
        // and more menus.
        requestData("https://openapi.jobs.example/Recruit/OpenService/V1/WorkPosition/GetFilter",
                RequestMapData.getFilter(), JobFilterConditionBean.class, "");

        initLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // LocationXHelper.selectedCityName is static, so it is cleared here to keep a city chosen
        // on this screen out of the next screen that reads it; removing the listener stops fixes
        // from reaching a destroyed activity.
        super.onDestroy();
        //页面销毁时清空LocationXHelper中选中的城市
        LocationXHelper.selectedCityName = "";
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 当拒绝了授权后，提醒用户需要去打开权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("请在系统设置中打开相应权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Location starts if either location permission is in the granted list, even when storage
        // was refused; break makes one request even when both location permissions are granted
        // together.
        if (requestCode == 1) {
            for (String s : perms) {
                // 只要当前用户同意了位置相关权限，使用完整的逻辑流程
                if (s.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || s.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
                    break;
                }
            }
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        //同意该系统权限申请向用户提示框Rationale时的回调
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        //忽略申请系统权限的提示框Rationale时的回调
    }

    @Override
    protected void onRequestFail(String url, String msg) {
        super.onRequestFail(url, msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRequestSuccess(Object requestBackData, String url) {
        // A response can land after finish; returning avoids building menus on a closing screen.
        if (isFinishing()) {
            return;
        }
        // Responses are told apart by URL; only the filter request is handled, and any other
        // response is ignored here.
        if (url.equals("https://openapi.jobs.example/Recruit/OpenService/V1/WorkPosition/GetFilter")) {
            //主要获取更多信息中的项目数据
            JobFilterConditionBean mJobFilterConditionBean = (JobFilterConditionBean) requestBackData;
            LogUtil.showDebug("-----mJobFilterConditionBean.getData().getSalary()-------" + mJobFilterConditionBean.getData().getSalary().size());
            // The salary list builds the salary tab, and the work time and degree lists build the
            // more tab.
            selectMenu.initJobSalaryMenu(mJobFilterConditionBean.getData().getSalary());
            selectMenu.initMoreFilter(mJobFilterConditionBean.getData().getWorkTime(), mJobFilterConditionBean.getData().getDegreeList());
        }
    }


    /**
     * 显示下拉菜单
     */
    public void showDropMenu() {
        selectMenu.setVisibility(View.VISIBLE);
    }

    /**
     * 执行搜索
     */
    public void showSearchResult(String key, int from) {
        //空行、空字符串过滤掉
        key = StringUtil.trimSpaceAndEnter(key);

        // After trimming, a key that is empty, such as one made only of spaces or line breaks,
        // does nothing: no search and no history record.
        if (!TextUtils.isEmpty(key)) {
            LogUtil.showDebug("---首页进入搜索页，搜索内容：---" + key);

            // The keyword shares filterMap with the region and salary filters, so a search keeps
            // them; for example, with RegionID set, typing a keyword searches within that region.
            filterMap.put("Search", key);
            // A history pick refreshes before switching views and then copies the key into the
            // input box; a typed search saves history first, then switches and refreshes. Both
            // paths save the key and end on the result view.
            if (from == NormalConstants.FROM_HISTORY) {
                jobSearchFragment.refreshFragment(filterMap);
                //同时将输入框中的输入修改为选中的历史记录
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_C, 0, key);
                showFragment(1);
                edSearchJob.setText(key);
            } else {
                //本地保存下一条文本搜索记录
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_C, 0, key);
                //将热门浏览、搜索历史隐藏，显示搜索结果
                showFragment(1);
                jobSearchFragment.refreshFragment(filterMap);
            }

        }
    }

    private void initFragments() {
        // Both fragments are built once here; jobSearchFragment receives the launching cityCode.
        jobSearchFragment = JobSearchFragment.newInstance(cityCode, "");
        searchHotAndHistoryFragment = SearchHotAndHistoryFragment.newInstance(0, 0);

        showFragment(FRAGMENT_TYPE_HISTORY);
    }


    private void initLocation() {

        // The listener must exist before requirePermission, which may pass it to
        // requestLocationUpdates straight away.
        locationListener = new SearchJobLocationListener(this);

        requirePermission();
    }

    /**
     * 显示隐藏界面
     */
    final void showFragment(int type) {

        // Each branch uses replace when its fragment is not yet added, or show when it is added
        // but hidden; a fragment already visible gets no transaction. A type other than the three
        // constants only runs hideCover.
        hideCover();

        switch (type) {
            case FRAGMENT_TYPE_HISTORY:
                if (!searchHotAndHistoryFragment.isAdded()) {
                    getSupportFragmentManager().
                            beginTransaction().
                            replace(R.id.fragment_job_container, searchHotAndHistoryFragment).
                            commitAllowingStateLoss();
                } else {
                    if (searchHotAndHistoryFragment.isHidden()) {
                        getSupportFragmentManager().
                                beginTransaction().show(searchHotAndHistoryFragment).
                                commitAllowingStateLoss();
                    }
                }
                break;

            case FRAGMENT_TYPE_RESULT:
                if (!jobSearchFragment.isAdded()) {
                    getSupportFragmentManager().
                            beginTransaction().
                            replace(R.id.fragment_job_container, jobSearchFragment).
                            commitAllowingStateLoss();
                } else if (jobSearchFragment.isHidden()) {
                    getSupportFragmentManager().
                            beginTransaction().show(jobSearchFragment).
                            commitAllowingStateLoss();
                }
                // Only the result view reveals the drop menu; switching to history or city does
                // not hide it again.
                showDropMenu();
                break;
            case FRAGMENT_TYPE_CITY:
                // The picker is created lazily on the first city switch and gets its pick listener
                // once; later switches reuse the same instance.
                if (cityPickerFragment == null) {
                    cityPickerFragment = CityPickerFragment.newInstance(false);
                    cityPickerFragment.setOnPickListener(new SearchJobCityPickListener(this));
                    getSupportFragmentManager().
                            beginTransaction().
                            replace(R.id.fragment_job_container, cityPickerFragment).
                            commitAllowingStateLoss();
                } else {
                    if (!cityPickerFragment.isAdded()) {
                        getSupportFragmentManager().
                                beginTransaction().
                                replace(R.id.fragment_job_container, cityPickerFragment).
                                commitAllowingStateLoss();
                    } else if (cityPickerFragment.isHidden()) {
                        getSupportFragmentManager().
                                beginTransaction().show(cityPickerFragment).
                                commitAllowingStateLoss();
                    }
                }
                break;
        }
    }

    /**
     * 隐藏蒙层
     */
    public void hideCover() {
    }

    //将选中城市的编码转换为区域编码，已有区域条件时刷新搜索结果
    final void applyCityCode(String cityCode) {
        // RegionID is set in both branches, but results refresh and the result view appears only
        // when the key already existed; initUi puts RegionID at startup, so a pick takes the
        // refreshing branch unless the key has since been removed.
        String cityName = NoahLocationManager.getInstance().transRegionCode(cityCode).getRegionCode();
        if (!filterMap.containsKey("RegionID")) {
            filterMap.put("RegionID", cityName);
        } else {
            filterMap.put("RegionID", cityName);
            jobSearchFragment.refreshFragment(filterMap);
            showFragment(1);
        }
    }

    /**
     * 设置事件监听
     */
    private void bindListeners() {
        //添加键盘搜索监听
        edSearchJob.setOnEditorActionListener((v, actionId, event) -> {
            //点击搜索按钮后，进行搜索操作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showSearchResult(edSearchJob.getText().toString(), 0);
            }
            return false;
        });
        // The icon path hides the keyboard before searching; both paths pass 0, which equals
        // NormalConstants.FROM_INPUT.
        ivSearchJob.setOnClickListener(v -> {
            //点击搜索按钮后，进行搜索操作
            KeyboardUtils.hideSoftInput(v);
            showSearchResult(edSearchJob.getText().toString(), 0);
        });
        selectMenu.setOnMenuSelectDataChangedListener(new SearchJobMenuListener(this));
    }

    /**
     * Values for showFragment; callers also pass the literal 1, which equals FRAGMENT_TYPE_RESULT.
     */
    static final int FRAGMENT_TYPE_HISTORY = 0;
    static final int FRAGMENT_TYPE_RESULT = 1;
    static final int FRAGMENT_TYPE_CITY = 2;
}
