/*
 * Creates or edits one job intention, made up of position, industry, location and salary range. An
 * intent extra holding a PK_PEID switches the screen to edit mode: it loads the existing record,
 * fills every field and may offer delete. Without that extra the screen creates a new record and
 * requires all four choices. Position and industry come back from child activities through
 * onActivityResult. Location comes from a three-column picker over a bundled city JSON asset, and
 * salary from a two-column picker. A successful save or delete posts JobIntentionChangedEvent,
 * returns RESULT_OK and closes the screen.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.CityBean;
import cn.telveza.recruit.bean.job.JobIntentDetailBean;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddJobIntensionInfoActivity extends BaseActivity {
    /**
     * These region fields are set either from the loaded detail or by onAddressChosen.
     * saveJobIntention sends them only when cityNo is non-empty.
     */
    String provinceNo;
    String provinceName;
    String cityNo;
    String cityName;
    String districtNo;
    String districtName;
    /**
     * Salary bounds are held as strings. In edit mode they come from the detail response through
     * string concatenation.
     */
    String salaryMin;
    String salaryMax;
    /**
     * When this extra is true the delete button is made invisible in edit mode.
     */
    public static final String IS_LAST_ONE = "isLastOne";
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_choose_salary)
    RelativeLayout rlChooseSalary;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    /**
     * These are filled by the child activities or by the loaded detail. A non-empty positionId or
     * professionId is what puts that field into the save request.
     */
    String positionId, professionId;
    String professionName;
    /**
     * This is both the intent extra key and the request parameter name sent to the remove, load
     * and save calls.
     */
    public static final String PK_PEID = "PK_PEID";
    @BindView(R.id.btn_toolbar_1)
    Button btnDelete;
    /**
     * Request codes for the child pickers, matched in onActivityResult.
     */
    public static final int CODE_CHOOSEJOBINTENT = 1;
    public static final int CODE_CHOOSEINDUSTRY = 2;
    /**
     * This stays null if loading the asset fails, and then the address row does nothing when
     * tapped.
     */
    CityBean cityData;
    /**
     * A non-empty value means edit mode; empty or null means create mode.
     */
    private String peId;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * IS_LAST_ONE is showDelete && listsize <= 1. For example, showDelete true with listsize 1
     * gives true and hides delete. With listsize 3 it gives false and shows delete, so the only
     * remaining intention cannot be removed from here.
     */
    public static void launchActivity(Activity context, @IntRange(from = 0, to = Short.MAX_VALUE)
            int requestCode, String Pkpeid, boolean showDelete, int listsize) {
        Intent intent = new Intent(context, AddJobIntensionInfoActivity.class);
        intent.putExtra(AddJobIntensionInfoActivity.PK_PEID, Pkpeid);
        intent.putExtra(AddJobIntensionInfoActivity.IS_LAST_ONE, showDelete && listsize <= 1);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_job_info_info;
    }

    /**
     * The address picker is kept as a field because onAddressChosen reads the selected column
     * indexes back from it.
     */
    AlertView addressPicker;
    AlertView salaryPicker;

    @Override
    protected void initUi() {
        // Binding must happen first, because the branches below set visibility and text on bound
        // views.
        ButterKnife.bind(this);
        peId = getIntent().getStringExtra(PK_PEID);
        if (!TextUtils.isEmpty(peId)) {
            setToolBarTitleAndBack(R.string.title_job_intension_title, false);
            loadJobIntentDetail();
            boolean delete = getIntent().getBooleanExtra(IS_LAST_ONE, false);
            btnDelete.setVisibility(delete ? View.INVISIBLE : View.VISIBLE);
        } else {
            setToolBarTitleAndBack(R.string.title_job_intension, false);
            btnDelete.setVisibility(View.INVISIBLE);
        }
        // The city asset is read synchronously here in both modes, so the address picker has data
        // before any tap.
        loadCityData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelled pickers leave the current values as
        // they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_CHOOSEJOBINTENT) {
                // The keys position_name and position_id match those written by
                // ChooseJobIntentPostItemClickListener.
                tvPost.setText(data.getStringExtra("position_name"));
                positionId = data.getStringExtra("position_id");

            } else if (requestCode == CODE_CHOOSEINDUSTRY) {
                // Only the industry id and name are stored; no other extras are read.
                professionId = data.getStringExtra("indus_id");
                professionName = data.getStringExtra("indus_name");
                tvIndustry.setText(professionName);
            }
        }

    }

    @Override
    protected void onRequestFail(String url, String msg) {
        super.onRequestFail(url, msg);
        ToastUtils.showToastLong(url);
        // Hiding the loading view here also covers a failed delete, which showed it before the
        // request.
        hideLoadingView();
    }

    @Override
    protected void onRequestSuccess(Object responseData, String url) {
        // Hidden first for every response, whichever branch matches.
        hideLoadingView();
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience")) {
            ToastUtils.showToastLong("保存成功");
            EventBus.getDefault().post(new JobIntentionChangedEvent());
            setResult(RESULT_OK);
            finish();
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperience")) {
            JobIntentDetailBean jobIntentDetailBean = (JobIntentDetailBean) responseData;
            tvIndustry.setText(jobIntentDetailBean.getData().getProfessionName());
            tvPost.setText(jobIntentDetailBean.getData().getPositionName());
            tvAddress.setText(jobIntentDetailBean.getData().getCityName());
            // Salary is displayed as min-max, for example 3000-8000.
            tvSalary.setText(String.format("%s-%s", jobIntentDetailBean.getData().getSalaryMin(), jobIntentDetailBean.getData().getSalaryMax()));
            provinceNo = jobIntentDetailBean.getData().getProvinceNo();
            professionId = jobIntentDetailBean.getData().getProfessionID();
            positionId = jobIntentDetailBean.getData().getPositionID();
            professionName = jobIntentDetailBean.getData().getProfessionName();
            cityName = jobIntentDetailBean.getData().getCityName();
            cityNo = jobIntentDetailBean.getData().getCityNo();
            districtName = jobIntentDetailBean.getData().getDistrictName();
            districtNo = jobIntentDetailBean.getData().getDistrictNo();
            salaryMin = "" + jobIntentDetailBean.getData().getSalaryMin();
            salaryMax = "" + jobIntentDetailBean.getData().getSalaryMax();
            provinceName = jobIntentDetailBean.getData().getProvinceName();
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumePositionPurposeExperience")) {
            ToastUtils.showToastLong("删除成功");
            EventBus.getDefault().post(new JobIntentionChangedEvent());
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_toolbar_1, R.id.rl_industry, R.id.rl_post, R.id.rl_address, R.id.btn_ok, R.id.rl_choose_salary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                saveJobIntention("");
                break;
            case R.id.btn_toolbar_1:
                // The loading view is hidden again in onRequestSuccess or onRequestFail.
                showLoadingView();
                removeJobIntention();
                break;
            case R.id.rl_post:
                startActivityForResult(new Intent(mContext, ChooseJobIntentPostActivity.class), CODE_CHOOSEJOBINTENT);
                break;
            case R.id.rl_industry:
                // The industry picker is opened with the FROM_EDIT_JOB_INTENT flag and returns
                // through CODE_CHOOSEINDUSTRY.
                ChooseJobIndustryActivity.launchActivity((Activity) mContext, CODE_CHOOSEINDUSTRY, ChooseJobIndustryActivity.FROM_EDIT_JOB_INTENT);
                break;
            case R.id.rl_address:
                showAddressPicker();
                break;
            case R.id.rl_choose_salary:
                showSalaryPicker();
                break;
            default:
                break;
        }
    }

    private void removeJobIntention() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put(PK_PEID, peId);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumePositionPurposeExperience", map, BaseJsonBean.class, "");
    }

    /**
     * In edit mode validation is skipped and only fields with values are sent. In create mode
     * position, location, industry and minimum salary are checked in that order, and the first one
     * missing stops the save with a prompt.
     */
    private void saveJobIntention(String exp) {
        Map<String, Object> map = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(peId)) {
            map.put(PK_PEID, peId);
        } else {
            if (TextUtils.isEmpty(positionId)) {
                ToastUtils.showToastLong("请选择意向岗位");
                return;
            } else if (TextUtils.isEmpty(cityNo) && !TextUtils.equals(provinceName, "澳门特别行政区")
                    && !TextUtils.equals(provinceName, "香港特别行政区")
                    && !TextUtils.equals(provinceName, "台湾省")) {

                ToastUtils.showToastLong("请选择地点");
                return;
            } else if (TextUtils.isEmpty(professionId)) {
                ToastUtils.showToastLong("请选择期望行业");
                return;
            } else if (TextUtils.isEmpty(salaryMin)) {
                ToastUtils.showToastLong("请选择期望薪资");
                return;
            }
        }

        if (!TextUtils.isEmpty(positionId)) {
            map.put("PositionID", positionId);
            // The position name is read from the displayed text rather than a stored field, so it
            // always matches what the user sees.
            map.put("PositionName", tvPost.getText().toString());
        }
        if (!TextUtils.isEmpty(professionId)) {
            map.put("ProfessionID", professionId);
            map.put("ProfessionName", professionName);
        }
        // All six region fields and fixed zero coordinates are sent together, gated on cityNo
        // alone.
        if (!TextUtils.isEmpty(cityNo)) {
            map.put("ProvinceNo", provinceNo);
            map.put("CityNo", cityNo);
            map.put("DistrictNo", districtNo);
            map.put("ProvinceName", provinceName);
            map.put("CityName", cityName);
            map.put("DistrictName", districtName);
            map.put("WorkLng", "0");
            map.put("WorkLat", "0");

        }

        // Salary is sent only as a pair; one bound without the other adds neither.
        if (!TextUtils.isEmpty(salaryMin) && !TextUtils.isEmpty(salaryMax)) {
            map.put("SalaryMin", salaryMin);
            map.put("SalaryMax", salaryMax);
        }
        // A map holding a single entry is treated as nothing to save. In edit mode the prefilled
        // fields normally make the map larger than that.
        if (map.size() == 1) {
            ToastUtils.showToastLong("请修改后再保存");
            return;
        }
        // This call posts the map as a JSON body. Load and delete pass their maps to requestData
        // instead.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        requestDataPostJson("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", json, BaseJsonBean.class, "");
    }

    private void showAddressPicker() {
        // Nothing happens if the city asset failed to load.
        if (cityData != null) {
            addressPicker = new AlertView("地点", mContext, cityData,
                    s -> onAddressChosen(s));
            addressPicker.show();
        }
    }

    /**
     * The year, month and day columns of the picker are read as province, city and district
     * indexes. If the province has no usable child at cityIndex, the province itself is used as
     * the city. If the city has no children, the district is set to empty strings.
     */
    private void onAddressChosen(String addressChosen) {
        tvAddress.setText(addressChosen);
        int provinceIndex = addressPicker.getYearView().getSelectedItem();
        int cityIndex = addressPicker.getMonthView().getSelectedItem();
        int districtIndex = addressPicker.getDayView().getSelectedItem();
        provinceName = cityData.getData().get(provinceIndex).getRegionName();
        provinceNo = cityData.getData().get(provinceIndex).getRegionID();
        if (cityData.getData() != null && !cityData.getData().isEmpty()) {
            if (cityData.getData().get(provinceIndex).getChildren() != null
                    && !cityData.getData().get(provinceIndex).getChildren().isEmpty()
                    && cityData.getData().get(provinceIndex).getChildren().get(cityIndex) != null) {
                cityName = cityData.getData().get(provinceIndex).getChildren().get(cityIndex).getRegionName();
                cityNo = cityData.getData().get(provinceIndex).getChildren().get(cityIndex).getRegionID();

            } else {
                // Fallback for a region without a city level: cityNo becomes the province id, so
                // the non-empty cityNo check in saveJobIntention still passes.
                cityName = cityData.getData().get(provinceIndex).getRegionName();
                cityNo = cityData.getData().get(provinceIndex).getRegionID();
            }
            if (cityData.getData() != null && !cityData.getData().isEmpty()) {
                if (cityData.getData().get(provinceIndex).getChildren() != null
                        && !cityData.getData().get(provinceIndex).getChildren().isEmpty()
                        && cityData.getData().get(provinceIndex).getChildren().get(cityIndex).getChildren() != null
                        && !cityData.getData().get(provinceIndex).getChildren().get(cityIndex).getChildren().isEmpty()) {
                    districtName = cityData.getData().get(provinceIndex).getChildren().get(cityIndex).getChildren().get(districtIndex).getRegionName();
                    districtNo = cityData.getData().get(provinceIndex).getChildren().get(cityIndex).getChildren().get(districtIndex).getRegionID();
                } else {
                    districtName = "";
                    districtNo = "";
                }
            }
        }
    }


    /**
     * Lines are joined without separators, which is enough for JSON. Any failure leaves cityData
     * null, and both readers are closed in finally even when parsing throws.
     */
    private void loadCityData() {
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            AssetManager assetManager = getAssets();    //获得assets资源管理器
            isr = new InputStreamReader(assetManager.open("cityCode.json"));
            br = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            cityData = GsonUtil.fromJsonGson(builder.toString(), CityBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }
    }

    private void showSalaryPicker() {
        // the same list serves as both the minimum and the maximum column
        List<String> salaryList = new ArrayList<>();
        // The loop builds 39 values, from 1000 to 39000 in steps of 1000.
        for (int i = 1; i < 40; i++) {
            salaryList.add(i * 1000 + "");
        }
        // The third column list is null, which leaves a two-column picker. Handling of the picked
        // range is passed to SalaryRangePickListener along with the same list.
        salaryPicker = new AlertView("期望薪资", mContext, salaryList, salaryList, null,
                new SalaryRangePickListener(AddJobIntensionInfoActivity.this,
                        salaryList));
        salaryPicker.show();
    }

    private void loadJobIntentDetail() {

        Map<String, Object> map = RequestMapData.singleMap();
        // The detail is fetched by PK_PEID, and its response is handled in onRequestSuccess.
        map.put(PK_PEID, peId);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperience", map, JobIntentDetailBean.class, "");
    }
}
