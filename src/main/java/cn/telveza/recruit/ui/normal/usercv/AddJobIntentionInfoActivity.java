/*
 * Lets a user create, edit or delete one job-intention entry of a resume, covering post, work
 * location, industry and monthly salary range. initUi binds the views and reads the entry key from
 * the launching Intent. When a key is present it fetches the stored entry through loadJobIntent
 * and copies it into the form. It then parses the bundled cityCode.json asset into cityData for
 * the location picker. Each picker or child screen writes its choice to a text view and to the
 * matching id and name fields, which saveJobIntent later sends. A successful save or delete posts
 * JobIntentionChangedEvent, returns RESULT_OK and finishes.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.CityBean;
import cn.telveza.recruit.bean.job.JobIntentDetailBean;
import cn.telveza.recruit.event.JobIntentionChangedEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.wigt.datepicker.DamnSalaryAlertView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>功能描述：添加求职意向</p>
 */
public class AddJobIntentionInfoActivity extends BaseActivity {


    //==============↓↓↓↓↓↓控件区域↓↓↓↓↓↓===========BEGIN=====================


    @BindView(R.id.tv_post)
    AppCompatTextView tvPost;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_industry)
    AppCompatTextView tvIndustry;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.tv_salary)
    AppCompatTextView tvSalary;
    @BindView(R.id.rl_choose_salary)
    RelativeLayout rlChooseSalary;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_toolbar_1)
    Button btnDelete;

    //==============↑↑↑↑↑↑控件区域↑↑↑↑↑↑===========END=====================

    CityBean cityData;
    //当前页的值
    private String pkPeid;
    /**
     * Selection state shared by fillForm, the pickers, onActivityResult and saveJobIntent; the
     * request is built from these strings, not from the text views, except the post name, which
     * saveJobIntent reads from tvPost.
     */
    String cityName;
    String cityNo;
    String districtName;
    String districtNo;
    String professionName;
    String professionId;
    /**
     * Hold whole numbers as strings once set by parseSalary or fillForm, e.g. 8K becomes "8000";
     * "0" stands for the 面议 choice.
     */
    String salaryMin;
    String salaryMax;
    String positionId;
    String provinceName;
    String provinceNo;
    /**
     * Kept so applyCityChoice can read the wheel positions after the picker reports a choice; it
     * stays null until showCityPicker runs.
     */
    AlertView cityPicker;
    AlertView salaryPicker;
    //===============↓↓↓↓↓↓数据初始化区域↓↓↓↓↓↓===========BEGIN=====================
    public static final String PK_PEID = "PK_PEID";
    /**
     * Intent extra read by initView; when true the delete button is hidden.
     */
    public static final String IS_LAST_ONE = "isLastOne";
    //===============↑↑↑↑↑↑数据初始化区域↑↑↑↑↑↑===========END=====================

    //==============init区域============BEGIN=====================
    @Override
    protected void onRequestSuccess(Object data, String requestKey) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_job_info_info;
    }

    /**
     * Turns a picker label into the numeric string sent to the server. Null or empty is returned
     * unchanged, the 面议 label maps to "0", and each K becomes three zeros, so "8K" gives "8000".
     */
    private String parseSalary(String data) {
        if (TextUtils.isEmpty(data)) return data;
        if (TextUtils.equals(data, "面议")) {
            return "0";
        }
        return data.replace("K", "000");

    }

    /**
     * Maps the three wheel positions of cityPicker back into province, city and district names and
     * ids in cityData. If the province has no child list, the province also fills the city fields.
     * If the chosen city has no children, the district fields are set to null, and saveJobIntent
     * then sends null district values.
     */
    private void applyCityChoice(String data) {
        tvAddress.setText(data);

        // The year, month and day wheels of this picker hold province, city and district.
        int provincePosition = cityPicker.getYearView().getSelectedItem();
        int cityPosition = cityPicker.getMonthView().getSelectedItem();
        int districtPosition = cityPicker.getDayView().getSelectedItem();
        provinceName = cityData.getData().get(provincePosition).getRegionName();
        provinceNo = cityData.getData().get(provincePosition).getRegionID();
        if (cityData.getData() != null && !cityData.getData().isEmpty()) {
            if (cityData.getData().get(provincePosition).getChildren() != null && !cityData.getData().get(provincePosition).getChildren().isEmpty() &&
                    cityData.getData().get(provincePosition).getChildren().get(cityPosition) != null) {
                cityName = cityData.getData().get(provincePosition).getChildren().get(cityPosition).getRegionName();
                cityNo = cityData.getData().get(provincePosition).getChildren().get(cityPosition).getRegionID();
            } else {
                cityName = cityData.getData().get(provincePosition).getRegionName();
                cityNo = cityData.getData().get(provincePosition).getRegionID();
            }


            if (cityData.getData() != null && !cityData.getData().isEmpty() &&
                    cityData.getData().get(provincePosition).getChildren() != null && !cityData.getData().get(provincePosition).getChildren().isEmpty() &&
                    cityData.getData().get(provincePosition).getChildren().get(cityPosition).getChildren() != null && !cityData.getData().get(provincePosition).getChildren().get(cityPosition).getChildren().isEmpty()) {
                districtName = cityData.getData().get(provincePosition).getChildren().get(cityPosition).getChildren().get(districtPosition).getRegionName();
                districtNo = cityData.getData().get(provincePosition).getChildren().get(cityPosition).getChildren().get(districtPosition).getRegionID();
            } else {
                districtName = null;
                districtNo = null;
            }
        }


    }

    /**
     * Without an entry key the screen is in create mode and delete is hidden. With a key it loads
     * the entry and shows delete unless the launcher passed isLastOne as true.
     */
    private void initView() {
        pkPeid = getIntent().getStringExtra(PK_PEID);
   setToolBarTitleAndBack(-1,true);
        if (!TextUtils.isEmpty(pkPeid)) {
            loadJobIntent();
            boolean isLastOne = getIntent().getBooleanExtra(IS_LAST_ONE, false);

            btnDelete.setVisibility(isLastOne ? View.INVISIBLE : View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The confirm dialog shows the loading view before this call, so both callbacks hide it again.
     */
    private void removeJobIntent() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put(PK_PEID, pkPeid);

        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumePositionPurposeExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String requestUrl) {
                hideLoadingView();
                onRemoveSuccess();
            }

            @Override
            public void onFail(int code, String message, boolean isCommonCode) {
                hideLoadingView();
                // Failures flagged as common are left to the shared handler; all others get a
                // generic toast.
                if (!isCommonCode) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });

    }

    /**
     * Fetches the stored entry for pkPeid and passes it to fillForm; a failed request leaves the
     * form and fields unchanged.
     */
    private void loadJobIntent() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put(PK_PEID, pkPeid);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperience", map, JobIntentDetailBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String requestUrl) {
                hideLoadingView();
                JobIntentDetailBean resumeBean = (JobIntentDetailBean) obj;
                fillForm(resumeBean);

            }

            @Override
            public void onFail(int code, String message, boolean isCommonCode) {
                hideLoadingView();
                if (!isCommonCode) {
                    ToastUtils.showToastShort("获取数据异常");
                }
            }
        });
    }


    /**
     * 获取地址数据
     */
    private void loadCityData() {
        // Reads the cityCode.json asset line by line into one string and parses it into cityData.
        // On any exception cityData stays null, and showCityPicker then returns without opening.
        AssetManager assetManager = getAssets();

        BufferedReader bf = null;
        InputStreamReader isr = null;
        try {

            isr = new InputStreamReader(assetManager.open("cityCode.json"));

            bf = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();

            String str;
            // readLine strips line breaks, which the JSON parse does not need.
            while ((str = bf.readLine()) != null) {
                sb.append(str);
            }
            cityData = GsonUtil.jsonToObj(sb.toString(), CityBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each reader is closed in its own try, so a failure closing one does not skip the
            // other.
            if (bf != null) {
                try {
                    bf.close();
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

    /**
     * 操作Activity
     *
     * @param activity
     * @param requestCode
     * @param isLastOne
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pkpeid, boolean isLastOne, int count) {
        Intent i = new Intent(activity, AddJobIntentionInfoActivity.class);
        i.putExtra(PK_PEID, pkpeid);
        // Sends true only when the caller passes true and count is at most 1. For example, (true,
        // 1) sends true, (true, 3) sends false and (false, 0) sends false.
        if (!isLastOne) {
            isLastOne = false;
        } else {
            if (count <= 1) {
                isLastOne = true;
            } else {
                isLastOne = false;
            }
        }
        i.putExtra(IS_LAST_ONE, isLastOne);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * 地址返回结果
     *
     * @param data
     */
    private void onCityChosen(String data) {

        applyCityChoice(data);

    }

    /**
     * If either end is 面议, the label shows only 面议, yet each end still goes through parseSalary on
     * its own. A range of 面议 to 8K therefore stores "0" and "8000".
     */
    private void onSalaryChosen(String min, String max) {
        if (TextUtils.equals(min, "面议") || TextUtils.equals(max, "面议")) {
            tvSalary.setText("面议");
        } else {
            tvSalary.setText(getString(R.string.string_connect_string, min, max));
        }
        salaryMin = parseSalary(min);
        salaryMax = parseSalary(max);
    }


    /**
     * Notifies EventBus subscribers of JobIntentionChangedEvent, and RESULT_OK reaches the caller
     * that used startActivityForResult.
     */
    private void onRemoveSuccess() {
      EventBus.getDefault().post(new JobIntentionChangedEvent());
        ToastUtils.showToastLong("删除成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 意向数据存入成功
     */
    private void onSaveSuccess() {
      EventBus.getDefault().post(new JobIntentionChangedEvent());
        ToastUtils.showToastLong("保存成功");
        setResult(Activity.RESULT_OK);
        finish();

    }

    /**
     * A stored minimum or maximum of 0 is shown as 面议, matching the "0" that parseSalary produces.
     * Otherwise the raw numbers are joined with a hyphen, e.g. 5000 and 8000 show as 5000-8000.
     * The id and name fields are copied too, so saving without changes resends the stored values.
     */
    private void fillForm(JobIntentDetailBean jobIntentDetailBean) {
        tvIndustry.setText(jobIntentDetailBean.getData().getProfessionName());
        tvPost.setText(jobIntentDetailBean.getData().getPositionName());
        tvAddress.setText(jobIntentDetailBean.getData().getCityName());


        //期望工资处理
        if (jobIntentDetailBean.getData().getSalaryMin() == 0 || jobIntentDetailBean.getData().getSalaryMax() == 0) {
            tvSalary.setText("面议");
        } else {
            tvSalary.setText(String.format("%s-%s", jobIntentDetailBean.getData().getSalaryMin(), jobIntentDetailBean.getData().getSalaryMax()));

        }
        //当前页用的变量
         provinceNo=jobIntentDetailBean.getData().getProvinceNo();
         professionId=jobIntentDetailBean.getData().getProfessionID();
         positionId=jobIntentDetailBean.getData().getPositionID();
         cityName=jobIntentDetailBean.getData().getCityName();
         cityNo=jobIntentDetailBean.getData().getCityNo();
         districtName=jobIntentDetailBean.getData().getDistrictName();
         districtNo=jobIntentDetailBean.getData().getDistrictNo();
         // Concatenating with "" makes both strings non-empty, even for 0, so saveJobIntent always
         // includes the salary pair after a load.
         salaryMin=""+jobIntentDetailBean.getData().getSalaryMin();
         salaryMax=""+jobIntentDetailBean.getData().getSalaryMax();
         provinceName=jobIntentDetailBean.getData().getProvinceName();
         professionName=jobIntentDetailBean.getData().getProfessionName();
    }

    /**
     * In edit mode (pkPeid set) the required-field checks are skipped and only the fields that are
     * set are sent. In create mode, post, location, industry and salary must all be chosen first,
     * each failure showing its own toast. The location check is waived when provinceName equals
     * one of the three region names listed.
     */
    private void saveJobIntent(String pkPeid) {

        Map<String, Object> map = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(this.pkPeid)) {
            map.put(PK_PEID, this.pkPeid);
        } else {
            if (TextUtils.isEmpty(positionId)) {
                ToastUtils.showToastLong("请选择意向岗位");
                return;
            }
            if (TextUtils.isEmpty(cityNo) && !TextUtils.equals(provinceName, "澳门特别行政区") && !TextUtils.equals(provinceName, "香港特别行政区") && !TextUtils.equals(provinceName, "台湾省")) {
                ToastUtils.showToastLong("请选择地点");
                return;
            }
            if (TextUtils.isEmpty(professionId)) {
                ToastUtils.showToastLong("请选择期望行业");
                return;
            }
            if (TextUtils.isEmpty(salaryMin)) {
                ToastUtils.showToastLong("请选择期望薪资");
                return;
            }
        }
        if (!TextUtils.isEmpty(positionId)) {
            map.put("PositionID", positionId);
            map.put("PositionName", tvPost.getText().toString());
        }
        if (!TextUtils.isEmpty(professionId)) {
            map.put("ProfessionID", professionId);
            map.put("ProfessionName", professionName);
        }

        // Location fields are sent together only when cityNo is set, with coordinates fixed at
        // "0".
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
        // Salary is sent only when both ends are set.
        if (!TextUtils.isEmpty(salaryMin) && !TextUtils.isEmpty(salaryMax)) {
            map.put("SalaryMin", salaryMin);
            map.put("SalaryMax", salaryMax);

        }
        // A map holding one entry, such as PK_PEID alone in edit mode, is treated as having no
        // changes and is not sent.
        if (map.size() == 1) {
            ToastUtils.showToastLong("请修改后再保存");
            return;
        }

        requestDataPostJson("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumePositionPurposeExperience", GsonUtil.mapToJson(map), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object obj, String requestUrl) {
                // Skips UI work when the screen is already closing by the time the response
                // arrives.
                if (isFinishing())
                    return;


                onSaveSuccess();
            }

            @Override
            public void onFail(int code, String message, boolean isCommonCode) {
                if (isFinishing())
                    return;
                ToastUtils.showToastShort(message);

            }
        });

    }

    /**
     * The chosen industry comes back to onActivityResult under CODE_CHOOSEINDUSTRY.
     */
    private void chooseIndustry() {

        ChooseJobIndustryActivity.launchActivity(this, CODE_CHOOSEINDUSTRY, ChooseJobIndustryActivity.FROM_EDIT_JOB_INTENT);
    }

    /**
     * A new picker is built on each tap and stored in cityPicker, which applyCityChoice reads when
     * the callback fires.
     */
    private void showCityPicker() {
        if (cityData == null)
            return;

        cityPicker = new AlertView("地点", this, cityData, s -> onCityChosen(s));
        cityPicker.show();
    }

    private void showSalaryPicker() {


        // The title gives monthly pay in thousands, and parseSalary expands the K suffix of the
        // chosen labels.
        DamnSalaryAlertView splAct = new DamnSalaryAlertView("请选择月薪(单位:千元)", this, (min, max) -> onSalaryChosen(min, max));

        splAct.show();

    }

    @Override
    protected void initUi() {
        // Binding must run before initView, which touches btnDelete. The city asset is then parsed
        // on the UI thread before initUi returns.
        ButterKnife.bind(this);
        initView();
        loadCityData();
    }

    /**
     * Request codes that onActivityResult matches to the post and industry screens.
     */
    public static final int CODE_CHOOSEJOBINTENT = 1;
    public static final int CODE_CHOOSEINDUSTRY = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read. Each child screen returns its id and name under its own
        // extras, and the id field is what saveJobIntent sends.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_CHOOSEJOBINTENT) {//求职者意向岗位
                tvPost.setText(data.getStringExtra("position_name"));
                positionId = data.getStringExtra("position_id");

            } else if (requestCode == CODE_CHOOSEINDUSTRY) {
                professionId = data.getStringExtra("indus_id");
                professionName = data.getStringExtra("indus_name");
                tvIndustry.setText(professionName);
            }
        }
    }
    //==============事件区域============END=====================

    @OnClick({R.id.rl_post, R.id.rl_address, R.id.rl_industry, R.id.rl_choose_salary, R.id.btn_ok, R.id.btn_toolbar_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_post:
                ChooseJobIntentPostActivity.launchActivity(this, CODE_CHOOSEJOBINTENT);
                break;
            case R.id.rl_address:
                showCityPicker();
                break;
            case R.id.rl_industry:
                chooseIndustry();
                break;
            case R.id.rl_choose_salary:
                showSalaryPicker();
                break;
            case R.id.btn_ok:
                saveJobIntent("");
                break;
            case R.id.btn_toolbar_1:

                // Delete needs confirmation; only positive() shows the loading view and sends the
                // remove request.
                DialogUtil.showCommonDialog(this, "", "您确定要删除这条求职意向吗？", "删除", "取消",
                        new TwoBtnDialogListener.Adapter() {

                            @Override
                            public void positive() {
                                showLoadingView();
                                removeJobIntent();
                            }
                        });
                break;
        }
    }
}
