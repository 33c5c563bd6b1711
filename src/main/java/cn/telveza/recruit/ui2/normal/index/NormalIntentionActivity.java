/*
 * Lets a job seeker view and edit their job intention (work status, wanted positions, salary range
 * and city) and save it to the server. On a fresh start, initUi creates an empty IntentionParams,
 * and loadIntention fetches the saved intention; showIntention copies it into both the item views
 * and params. After a recreation, params and jobStatus come back from the saved-instance Bundle
 * and the views are redrawn from them instead. Taps go through onClick to pickers whose results
 * arrive in onActivityResult or onSalaryPicked and update params. submit checks params and
 * jobStatus before saveIntention posts them as JSON, broadcasts IntentionChangedEvent and closes
 * the screen.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.PositionBean;
import cn.telveza.recruit.bean.SelectedCityInfoBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.job.JobIntentBean;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.event.IntentionChangedEvent;
import cn.telveza.recruit.filter.filter.CitySelectorActivity;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;
import cn.telveza.recruit.ui.normal.register.NormalRegisterConst;
import cn.telveza.recruit.ui.normal.register.NormalRegisterStatusActivity;
import cn.telveza.recruit.ui.normal.register.position.NormalRegisterPositionActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.MoneyUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.datepicker.DamnSalaryAlertView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class NormalIntentionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for the three picker screens (1101, 1102 and 1103); onActivityResult
     * dispatches on them, so they must stay distinct.
     */
    private static final int REQUEST_POSITION = 1101, REQUEST_JOB_STATUS = REQUEST_POSITION + 1, REQUEST_CITY = REQUEST_JOB_STATUS + 1;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.status_cil)
    CommItemLayout0 status_cil;
    @BindView(R.id.position_cil)
    CommItemLayout0 position_cil;
    @BindView(R.id.salary_cil)
    CommItemLayout0 salary_cil;
    @BindView(R.id.address_cil)
    CommItemLayout0 address_cil;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.littleNoahHelloTv)
    TextView littleNoahHelloTv;
    @BindView(R.id.intentionTopRl)
    RelativeLayout intentionTopRl;


    /**
     * Selected work status; -1 means none chosen yet, and submit refuses to save while it is
     * negative.
     */
    private int jobStatus = -1;
    /**
     * Holds every value sent by saveIntention; null until restored from the Bundle or created in
     * initUi, and written out by onSaveInstanceState so it survives recreation.
     */
    private IntentionParams params;
    /**
     * Same positions as params.positions but as picker items, handed to the position picker on
     * each tap; showIntention and onActivityResult rebuild both lists together.
     */
    private final ArrayList<JobPositionBean.ChildrenBean> selectedPositions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_edit_intention_layout;
    }

    /**
     * Turns a picker salary label into the numeric string sent to the server: empty or null comes
     * back unchanged, 面议 becomes "0", and otherwise K is replaced by three zeros, so "8K" gives
     * "8000".
     */
    private String parseSalary(String salary0) {
        if (TextUtils.isEmpty(salary0)) {
            return salary0;
        }
        if (TextUtils.equals(salary0, "面议")) {
            return "0";
        }
        return salary0.replace("K", "000");
    }

    /**
     * Saves only when params.isValid() and a work status is chosen; otherwise it hides the loading
     * state again, shows a toast asking to check the input and logs params.
     */
    private void submit() {
        statusLayoutLoading();
        if (params.isValid() && jobStatus >= 0) {
            statusLayoutLoading();
            saveIntention();
        } else {
            statusLayoutHidden();
            ToastUtils.showToastShort("请检查输入内容");
            LogUtil.showDebug("jason", params.toString());
        }
    }

    /**
     * Fetches the saved intention with an empty request map; success hands the result to
     * showIntention, failure clears the loading state and toasts the message only when isShowMsg
     * is false.
     */
    private void loadIntention() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperienceList", RequestMapData.singleMap(), JobIntentBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object t, String callUrl) {
                statusLayoutHidden();
                JobIntentBean jobIntentBean = (JobIntentBean) t;
                showIntention(jobIntentBean);
            }

            @Override
            public void onFail(int requestCode, String msg, boolean isShowMsg) {
                statusLayoutHidden();
                if (!isShowMsg) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    /**
     * Salary picker callback: if either end is 面议 the whole range shows as 面议, otherwise both
     * labels are joined through string_connect_string. params always gets the parsed values, so a
     * 面议 end is stored as "0", which initUi later reads back as 面议.
     */
    private void onSalaryPicked(String minSalary, String maxSalary) {
        if (TextUtils.equals(minSalary, "面议") || TextUtils.equals(maxSalary, "面议")) {
            salary_cil.setEndText("面议");
        } else {
            salary_cil.setEndText(getString(R.string.string_connect_string, minSalary, maxSalary));
        }
        params.salaryMin = parseSalary(minSalary);
        params.salaryMax = parseSalary(maxSalary);
    }


    /*刷新意向信息*/
    private void showIntention(JobIntentBean jobIntentBean) {
        // A response with no rows changes nothing, so params keeps whatever it already held.
        if (jobIntentBean == null || jobIntentBean.getData() == null || jobIntentBean.getData().getRows() == null || jobIntentBean.getData().getRows().isEmpty()) {
            return;
        }
        try {
            StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();
            // params.positions and selectedPositions are cleared first so the server rows replace
            // the current selection instead of extending it.
            params.positions.clear();
            jobStatus = jobIntentBean.getData().getApplyStatus();
            status_cil.setEndText(NormalRegisterConst.getJobStatusTextArray(jobStatus));

            selectedPositions.clear();

            // Every row contributes one position to the submit data and one to the picker list,
            // and adds its name to the display text joined with 、.
            for (int i = 0; i < jobIntentBean.getData().getRows().size(); i++) {
                JobIntentBean.DataBean.RowsBean rowsBean = jobIntentBean.getData().getRows().get(i);
                stringBuilderUtil.appendWithTail(rowsBean.getPositionName(), "、");
                {
                    /*保存提交数据*/
                    PositionBean positionBean = new PositionBean();
                    positionBean.setPositionID(rowsBean.getPositionID());
                    positionBean.setPositionName(rowsBean.getPositionName());
                    params.positions.add(positionBean);
                }

                {
                    /*填充到选择框中*/
                    JobPositionBean.ChildrenBean childrenBean = new JobPositionBean.ChildrenBean();
                    childrenBean.setPositionName(rowsBean.getPositionName());
                    childrenBean.setPositionID(rowsBean.getPositionID());
                    selectedPositions.add(childrenBean);
                }
            }
            stringBuilderUtil.cutTail("、");
            position_cil.setEndText(stringBuilderUtil.toString());

            // Salary and location come only from the first row; a zero at either end shows as 面议,
            // otherwise each end goes through MoneyUtil.moneyDivideThou into the
            // string_connect_string_k format.
            if (jobIntentBean.getData().getRows().get(0).getSalaryMin() == 0 || jobIntentBean.getData().getRows().get(0).getSalaryMax() == 0) {
                salary_cil.setEndText("面议");
            } else {
                salary_cil.setEndText(getString(R.string.string_connect_string_k, MoneyUtil.moneyDivideThou(jobIntentBean.getData().getRows().get(0).getSalaryMin()), MoneyUtil.moneyDivideThou(jobIntentBean.getData().getRows().get(0).getSalaryMax())));
            }
            address_cil.setEndText(jobIntentBean.getData().getRows().get(0).getCityName());

            {
                /*保存提交数据*/
                params.provinceNo = jobIntentBean.getData().getRows().get(0).getProvinceNo();
                params.provinceName = jobIntentBean.getData().getRows().get(0).getProvinceName();
                params.cityNo = jobIntentBean.getData().getRows().get(0).getCityNo();
                params.cityName = jobIntentBean.getData().getRows().get(0).getCityName();
                params.districtNo = jobIntentBean.getData().getRows().get(0).getDistrictNo();
                params.districtName = jobIntentBean.getData().getRows().get(0).getDistrictName();
                // Salaries are kept as the raw server numbers in string form, the same form the
                // restore branch of initUi passes to moneyDivideThou.
                params.salaryMin = String.valueOf(jobIntentBean.getData().getRows().get(0).getSalaryMin());
                params.salaryMax = String.valueOf(jobIntentBean.getData().getRows().get(0).getSalaryMax());
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /*保存意向*/
    private void saveIntention() {
        // Builds the JSON body from params; district number and name are sent as empty strings
        // whatever params holds.
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Position", params.positions);
        map.put("ProvinceNo", params.provinceNo);
        map.put("CityNo", params.cityNo);
        map.put("DistrictNo", "");
        map.put("ProvinceName", params.provinceName);
        map.put("CityName", params.cityName);
        map.put("DistrictName", "");
        map.put("WorkLng", params.workLng);
        map.put("WorkLat", params.workLat);
        map.put("SalaryMin", params.salaryMin);
        map.put("SalaryMax", params.salaryMax);
        // Posted as JSON; on success, subscribers are told through IntentionChangedEvent and the
        // screen finishes 800 ms later via the decor view. On failure the loading state is cleared
        // and the message is toasted only when isShowMsg is false.
        requestDataPostJson("NoahAccredit/OpenService/v1/PersonalUser/SaveAppUserPositionPurposeExperience", GsonUtil.mapToJson(map), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object t, String callUrl) {
                statusLayoutHidden();
                EventBus.getDefault().post(new IntentionChangedEvent());
                getWindow().getDecorView().postDelayed(() -> {
                    NormalIntentionActivity.this.finish();
                }, 800);
            }

            @Override
            public void onFail(int requestCode, String msg, boolean isShowMsg) {
                statusLayoutHidden();
                if (!isShowMsg) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    /**
     * Left empty: both requests here handle their results in their own callbacks.
     */
    @Override
    protected void onRequestSuccess(Object t, String callUrl) {

    }

    private void showSalaryPicker() {
        // Opens the salary range dialog; the chosen pair goes straight to onSalaryPicked.
        DamnSalaryAlertView damnSalaryAlertView = new DamnSalaryAlertView("请选择月薪(单位:千元)", NormalIntentionActivity.this, (minSalary, maxSalary) -> onSalaryPicked(minSalary, maxSalary));
        damnSalaryAlertView.show();
    }

    /**
     * Starts this screen for a result with the caller's request code, which the annotation limits
     * to -1 through Short.MAX_VALUE.
     */
    public static void launchActivity(Activity act, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(act, NormalIntentionActivity.class);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi(@Nullable Bundle savedInstanceState) {
        super.initUi(savedInstanceState);
        // Restores params and jobStatus after recreation. The no-argument initUi redraws from
        // params when it is non-null; otherwise it starts fresh and loads from the server.
        if (savedInstanceState != null) {
            params = (IntentionParams) savedInstanceState.getSerializable("ParamHolder");
            jobStatus = savedInstanceState.getInt("JobStatus", -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results carrying data are applied; a cancelled picker leaves params
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_POSITION) {
                // The returned list replaces selectedPositions, but params.positions and the
                // display text are rebuilt only when it is non-empty, so an empty result keeps the
                // previous submit data.
                selectedPositions.clear();
                ArrayList<JobPositionBean.ChildrenBean> childrenBeans = (ArrayList<JobPositionBean.ChildrenBean>) data.getSerializableExtra("selected_position_data");
                selectedPositions.addAll(childrenBeans);
                if (!selectedPositions.isEmpty()) {
                    StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();
                    params.positions.clear();
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        JobPositionBean.ChildrenBean bean = selectedPositions.get(i);
                        {
                            PositionBean positionBean = new PositionBean();
                            positionBean.setPositionID(bean.getPositionID());
                            positionBean.setPositionName(bean.getPositionName());
                            params.positions.add(positionBean);
                        }
                        stringBuilderUtil.appendWithTail(selectedPositions.get(i).getPositionName(), "、");
                    }
                    stringBuilderUtil.cutTail("、");
                    position_cil.setEndText(stringBuilderUtil.toString());
                }
            } else if (requestCode == REQUEST_JOB_STATUS) {
                // A missing extra yields -1, which submit treats as no status chosen.
                jobStatus = data.getIntExtra("job_status", -1);
                status_cil.setEndText(NormalRegisterConst.getJobStatusTextArray(jobStatus));
            } else if (requestCode == REQUEST_CITY) {
                SelectedCityInfoBean cityInfoBean = (SelectedCityInfoBean) data.getSerializableExtra("selected_city_info");
                // A new city overwrites all location fields in params and resets both work
                // coordinates to 0.0.
                if (cityInfoBean != null) {
                    address_cil.setEndText(cityInfoBean.getCityName());
                    params.provinceNo = cityInfoBean.getProvinceNo();
                    params.provinceName = cityInfoBean.getProvinceName();
                    params.cityNo = cityInfoBean.getCityNo();
                    params.cityName = cityInfoBean.getCityName();
                    params.districtNo = cityInfoBean.getDistrictNo();
                    params.districtName = cityInfoBean.getDistrictName();
                    params.workLat = 0.0;
                    params.workLng = 0.0;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // isFastClick(300) filters rapid repeat taps, so a double tap does not open two pickers or
        // submit twice.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.status_cil:
                /* 状态 */
                NormalRegisterStatusActivity.launchActivity(this, REQUEST_JOB_STATUS);
                break;
            case R.id.position_cil:
                /* 职位 */
                NormalRegisterPositionActivity.launchActivity(this, REQUEST_POSITION, 3, selectedPositions);
                break;
            case R.id.salary_cil:
                /* 月薪 */
                showSalaryPicker();
                break;
            case R.id.address_cil:
                /* 城市 */
                CitySelectorActivity.launchActivity(this, REQUEST_CITY, StringUtil.emptyOther(params.provinceNo, ""), StringUtil.emptyOther(params.cityNo, ""));
                break;
            case R.id.save_tv:
                /* 提交 */
                submit();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // params is written whole as a Serializable under ParamHolder, so IntentionParams and the
        // PositionBean items in its list must stay serializable; initUi(Bundle) reads both keys
        // back.
        outState.putSerializable("ParamHolder", params);
        outState.putInt("JobStatus", jobStatus);
    }

    @Override
    protected void initUi() {
        super.initUi();
        // The greeting header, with the user's name, is shown only when stored user info with data
        // exists; otherwise it is hidden.
        UserBaseInfo userBaseInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        if (userBaseInfo != null && userBaseInfo.getData() != null) {
            intentionTopRl.setVisibility(View.VISIBLE);
            littleNoahHelloTv.setText(String.format(Locale.CHINA, "Hi,%s，完善一下信息，遇见专属好机会", userBaseInfo.getData().getName()));
        } else {
            intentionTopRl.setVisibility(View.GONE);
        }
        // Non-null params means state was restored, so the views are redrawn from it without a
        // request; a "0" at either salary end shows 面议, matching what onSalaryPicked stores.
        if (params != null) {
            status_cil.setEndText(jobStatus >= 0 ? NormalRegisterConst.getJobStatusTextArray(jobStatus) : "");
            StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();
            for (int i = 0; i < params.positions.size(); i++) {
                stringBuilderUtil.appendWithTail(params.positions.get(i).getPositionName(), "、");
            }
            stringBuilderUtil.cutTail("、");
            position_cil.setEndText(stringBuilderUtil.toString());

            if (TextUtils.equals(params.salaryMin, "0") || TextUtils.equals(params.salaryMax, "0")) {
                salary_cil.setEndText("面议");
            } else {
                salary_cil.setEndText(getString(R.string.string_connect_string_k, MoneyUtil.moneyDivideThou(params.salaryMin), MoneyUtil.moneyDivideThou(params.salaryMax)));
            }
            address_cil.setEndText(params.cityName);
        } else {
            // Fresh start: an oldIntention extra of 0 or more presets jobStatus before the server
            // reply, which showIntention overwrites if rows come back.
            params = new IntentionParams();
            int oldIntention = getIntent().getIntExtra("oldIntention", -1);
            if (oldIntention >= 0) {
                jobStatus = oldIntention;
            }
            statusLayoutLoading();
            loadIntention();
        }
        // Pull-to-refresh is disabled on this screen; the title provider supplies a null title.
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }
        });
        status_cil.setOnClickListener(this);
        position_cil.setOnClickListener(this);
        salary_cil.setOnClickListener(this);
        address_cil.setOnClickListener(this);
        save_tv.setOnClickListener(this);
        save_tv.setEnabled(true);
    }

    /**
     * Serializable holder of the values submitted by saveIntention, kept across recreation.
     */
    static class IntentionParams implements Serializable {

        /**
         * Valid only with at least one position, a non-empty province number and both salary ends
         * non-empty; the "0" stored for 面议 counts as filled. Work status is checked separately in
         * submit.
         */
        public boolean isValid() {
            boolean flag = positions != null && !positions.isEmpty();
            if (TextUtils.isEmpty(provinceNo)) {
                flag = false;
            }
            if (TextUtils.isEmpty(salaryMin) || TextUtils.isEmpty(salaryMax)) {
                flag = false;
            }
            return flag;
        }

        public String provinceNo;
        public String cityNo;
        public String districtNo;
        public String provinceName;
        public String cityName;
        public String districtName;
        public ArrayList<PositionBean> positions = new ArrayList<>();
        /**
         * Work coordinates; null until a city is picked, when onActivityResult sets both to 0.0;
         * sent as they are by saveIntention.
         */
        public Double workLng;
        public Double workLat;
        public String salaryMin;
        public String salaryMax;
    }
}
