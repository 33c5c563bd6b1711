/*
 * Hosts the job search screen by placing a JobSearchFragment in the container and filling a hidden
 * SelectJobMenuView from a job filter request. initUi builds both fragments, starts the filter
 * request and then attaches listeners. onRequestSuccess feeds the response's salary, work-time and
 * degree lists into the menu. Menu changes and city picks go to IndexActivityMenuListener and
 * IndexActivityCityPickListener, each given this activity. refreshJobByRegion turns a city code
 * into a region code and reloads the fragment. Location permission uses EasyPermissions with
 * request code 1, and the location listener is removed from NoahLocationManager in onDestroy.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.complexmenu.choosejob.SelectJobMenuView;
import cn.telveza.recruit.fragment.indexjob.JobSearchFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.location.NoahLocationManager;

import com.tencent.map.geolocation.TencentLocationListener;
import com.zaaach.citypicker.CityPickerFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class IndexActivityJobActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks {

    /**
     * Assigned by IndexActivityJobActivity_ViewBinding when ButterKnife.bind runs. initUi hides
     * it, but it still receives the filter options.
     */
    @BindView(R.id.select_menu)
    SelectJobMenuView selectMenu;
    Map map;

    CityPickerFragment cityPickerFragment;
    JobSearchFragment jobSearchFragment;
    final Map<String, Object> requestMap = new HashMap<>();

    FragmentTransaction transaction;
    private TencentLocationListener locationListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_activity_job;
    }

    @Override
    protected void initUi() {
        // Must run before any use of selectMenu, because the field stays null until binding.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_activity, false);
        // Asks the window to show the soft keyboard whenever it gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        map = RequestMapData.singleMap();
        jobSearchFragment = JobSearchFragment.newInstance("", "");
        selectMenu.setVisibility(View.GONE);
        // The same endpoint string is compared in onRequestSuccess, so the two must change
        // together or the response will be ignored.
        requestData("https://openapi.jobs.example/Api/OpenService/V1/WorkPosition/GetFilter", RequestMapData.getFilter(), JobFilterConditionBean.class, "");
        cityPickerFragment = CityPickerFragment.newInstance(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in fragment_job_container before adding the search
        // fragment.
        fragmentTransaction.replace(R.id.fragment_job_container, jobSearchFragment).commit();

        transaction = getSupportFragmentManager().beginTransaction();
        // Runs last because setListeners dereferences cityPickerFragment and the bound selectMenu,
        // which are both set above.
        setListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EasyPermissions calls this method again once every permission asked for under request code 1
     * is granted. The code must match the value passed to requestPermissions and checked in
     * onPermissionsGranted.
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        // Both branches ask for the same three permissions and behave identically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            } else {
                // If any of the three permissions is missing, the rationale text is shown and the
                // system prompt is raised under code 1. The answer returns through
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "\u4e3a\u4fdd\u8bc1app\u80fd\u591f\u6b63\u5e38\u8fd0\u884c\uff0c\u9700\u8981\u4ee5\u4e0b\u6743\u9650", 1, perms);
            }
        } else {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
            } else {
                EasyPermissions.requestPermissions(this, "\u4e3a\u4fdd\u8bc1app\u80fd\u591f\u6b63\u5e38\u8fd0\u884c\uff0c\u9700\u8981\u4ee5\u4e0b\u6743\u9650", 1, perms);
            }
        }

    }

    @Override
    protected void onRequestFail(String message, String url) {
        super.onRequestFail(message, url);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Location starts when either coarse or fine location is in the granted list, even if
        // storage was refused. For example, a list of only ACCESS_COARSE_LOCATION still starts
        // updates.
        if (requestCode == 1 && (list.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || list.contains(Manifest.permission.ACCESS_FINE_LOCATION))) {
            NoahLocationManager.getInstance().requestLocationUpdates(locationListener);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Only acts when the user has chosen not to be asked again. The dialog then sends them to
        // system settings; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u6253\u5f00\u76f8\u5e94\u6743\u9650")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted, onPermissionsDenied
        // and the AfterPermissionGranted re-call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, IndexActivityJobActivity.this);
    }

    @Override
    protected void onRequestSuccess(Object data, String url) {
        // Responses are matched by their exact URL, so replies for any other request are ignored
        // here.
        if (url.equals("https://openapi.jobs.example/Api/OpenService/V1/WorkPosition/GetFilter")) {
            JobFilterConditionBean mJobFilterConditionBean = (JobFilterConditionBean) data;

            LogUtil.showDebug("-----mJobFilterConditionBean.getData().getSalary()-------" + mJobFilterConditionBean.getData().getSalary().size());
            // The menu's salary options and more-filter options come from the same response
            // object.
            selectMenu.initJobSalaryMenu(mJobFilterConditionBean.getData().getSalary());
            selectMenu.initMoreFilter(mJobFilterConditionBean.getData().getWorkTime(), mJobFilterConditionBean.getData().getDegreeList());
        }
    }

    private void setListeners() {
        // Both listener objects get this activity so they can call back into it.
        selectMenu.setOnMenuSelectDataChangedListener(new IndexActivityMenuListener(this));
        cityPickerFragment.setOnPickListener(new IndexActivityCityPickListener(this));
    }

    final void refreshJobByRegion(String cityCode) {
        // The picked city code is converted into the region code that the job query expects.
        String selCode = NoahLocationManager.getInstance().transRegionCode(cityCode).getRegionCode();
        // A new map is built on each call, so the fragment receives only RegionID and no earlier
        // filter values.
        Map<String, Object> maps = new HashMap<>();
        maps.put("RegionID", selCode);
        jobSearchFragment.refreshFragment(maps);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same listener instance passed to requestLocationUpdates is removed here, so location
        // callbacks stop reaching the destroyed activity.
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
}
