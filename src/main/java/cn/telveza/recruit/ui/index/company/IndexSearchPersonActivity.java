package cn.telveza.recruit.ui.index.company;

import cn.telveza.recruit.db.DbConstants;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.complexmenu.findperson.SelectPersonMenuView;
import cn.telveza.recruit.db.SearchHistoryOptions;
import cn.telveza.recruit.fragment.SearchHotAndHistoryFragment;
import cn.telveza.recruit.fragment.company.IndexPersonSearchFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.index.normalindex.IndexChooseCityActivity;
import cn.telveza.recruit.util.CityCodeUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;

import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.model.City;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class IndexSearchPersonActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {



    @BindView(R.id.toolbar3)
    Toolbar mToolbar;
    @BindView(R.id.searchView_person)
    EditText searchViewPerson;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_chooseAddress)
    TextView tvChooseAddress;
    @BindView(R.id.select_menu)
    SelectPersonMenuView selectMenu;


    IndexPersonSearchFragment personSearchFragment;
    SearchHotAndHistoryFragment hotAndHistoryFragment;

    String regionId;
    HashMap<String, Object> requestParams;
    private String cityCode;
    private String cityName;
    private TencentLocationListener locationListener;
    /** True while the filter options are loading or once they have loaded. */
    boolean filterRequested;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_person;
    }


    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setStatusBar();
        requestFilterData();

        requestParams = RequestMapData.singleMap();
        personSearchFragment = IndexPersonSearchFragment.newInstance(0, "");
        hotAndHistoryFragment = SearchHotAndHistoryFragment.newInstance(0, 0);
        cityCode = getIntent().getStringExtra("index_city_code");
        cityName = getIntent().getStringExtra("index_city_name");


        if (!TextUtils.isEmpty(cityCode)) {
            applyRegionCode(CityCodeUtil.transToCityCode(cityCode));
            tvChooseAddress.setText(cityName);
        }
        switchFragment(1);
        initSearchListener();
        initMenuListeners();
    }


    /**
     * 添加搜索框键盘事件
     */
    private void initSearchListener() {
        searchViewPerson.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showSearchResult(searchViewPerson.getText().toString(), 0);
            }

            return false;
        });

    }

    //获取筛选项,学历,经验
    void requestFilterData() {
        filterRequested = true;
        String url = "https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTalentFilter";
        requestData(url, RequestMapData.singleMap(), CompanyPersonFillterBean.class, "");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_chooseAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_chooseAddress:
                IndexChooseCityActivity.launchActivity(this, AppConstants.Home.TYPE_INDEX_SEARCH_PERSON_LOCATION, false);
                break;
        }
    }

    public static void launchActivity(Activity activity, @IntRange(from = 0, to = 0x7fff) int requestCode, String cityCode, String cityName) {
        Intent intent = new Intent(activity, IndexSearchPersonActivity.class);
        intent.putExtra("index_city_code", CityCodeUtil.transToCityCode(cityCode));
        intent.putExtra("index_city_name", cityName);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case AppConstants.Home.TYPE_INDEX_SEARCH_PERSON_LOCATION:

                if (resultCode == RESULT_OK) {

                    City city = (City) data.getSerializableExtra("cityData");
                    tvChooseAddress.setText(city.getName());
                    String regionCode = NoahLocationManager.getInstance().transRegionCode(CityCodeUtil.transToCityCode(city.getCode())).getRegionCode();
                    requestParams.put("RegionID", regionCode);

                }

                break;
        }

    }

    @AfterPermissionGranted(1)
    private void requirePermission() {

        String[] perms = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        String[] perms29 = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        boolean hasPerms = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasPerms = EasyPermissions.hasPermissions(this, perms29);
        } else {
            hasPerms = EasyPermissions.hasPermissions(this, perms);
        }

        if (hasPerms) {
            NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "为保证app能够正常运行，需要以下权限",
                    1,
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ? perms : perms29);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("请在系统设置中打开相应权限").build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1
                && (perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                || perms.contains(Manifest.permission.ACCESS_FINE_LOCATION))) {
            NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRequestSuccess(Object model, String strRequestUrl) {

        if (strRequestUrl.equals("https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTalentFilter")) {

            CompanyPersonFillterBean bean = (CompanyPersonFillterBean) model;
            CompanyPersonFillterBean.DataBean data = bean.getData();
            selectMenu.initDegree(data.getDegreeList());
            selectMenu.initWorkExp(data.getWorkTime());
            selectMenu.initMoreFilter(data);

        }

    }

    @Override
    protected void onRequestFail(String error, String strRequestUrl) {
        if ("https://openapi.recruit.example/Accredit/OpenService/V1/EnterpriseClient/GetTalentFilter".equals(strRequestUrl)) {
            filterRequested = false;
        }
    }

    public void hideDropMenu() {
        selectMenu.setVisibility(View.GONE);
    }

    public void showDropMenu() {
        selectMenu.setVisibility(View.VISIBLE);

    }

    /**
     * 搜索
     *
     * @param content 搜索内容
     * @param market  来源，为 1 时把搜索内容回填到搜索框
     */
    public void showSearchResult(String content, int market) {
        content = StringUtil.trimSpaceAndEnter(content);
        if (!TextUtils.isEmpty(content)) {
            requestParams.put("Search", content);

            selectMenu.setVisibility(View.VISIBLE);
            if (market == 1) {
                personSearchFragment.search(requestParams);
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_B, 0, content);
                switchFragment(0);
                searchViewPerson.setText(content);

            } else {
                SearchHistoryOptions.getInstance().insertOneRecord(DbConstants.Platform.PLATFORM_B, 0, content);
                switchFragment(0);
                personSearchFragment.search(requestParams);

            }

        }
    }

    private void switchFragment(int style) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!personSearchFragment.isAdded()) {
            ft.add(R.id.fragment_job_container, personSearchFragment);
        }
        if (!hotAndHistoryFragment.isAdded()) {
            ft.add(R.id.fragment_job_container, hotAndHistoryFragment);
        }

        if (style == 0) {
            ft.show(personSearchFragment).hide(hotAndHistoryFragment);
            selectMenu.setVisibility(View.VISIBLE);

        } else if (style == 1) {
            ft.show(hotAndHistoryFragment).hide(personSearchFragment);
            selectMenu.setVisibility(View.GONE);

        }
        ft.commitAllowingStateLoss();
    }


    private void applyRegionCode(String cityCode) {
        regionId = NoahLocationManager.getInstance().transRegionCode(cityCode).getRegionCode();
        requestParams.put("RegionID", regionId);
    }

    private void initMenuListeners() {
        selectMenu.setTabChangeListener(new IndexSearchPersonTabChangeListener(this));
        selectMenu.setOnMenuClickListener(new IndexSearchPersonMenuClickListener(this));
    }


}
