/*
 * Edits or creates one education entry of the user's resume. School and specialty come back from
 * chooser screens through onActivityResult, the degree comes from a picker filled by the
 * degree-list request, and the study period comes from date pickers. An empty PK_PEID extra means
 * a new entry; otherwise initUi loads the entry, and onRequestSuccess copies it into the same
 * fields the pickers write. saveEducation checks those shared fields in a fixed order before
 * posting, and a successful save or delete finishes the screen with RESULT_OK. Every network reply
 * arrives in onRequestSuccess or onRequestFail and is dispatched by comparing the request URL.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.EducationLevelBean;
import cn.telveza.recruit.bean.job.CvEducationBean;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.DateUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ManagerEducationIntensionActivity extends BaseActivity {

    /**
     * Request codes passed to startChooseActivity; onActivityResult uses them to decide which
     * label and id a returned result fills.
     */
    public static final int CHOOSE_SCHOOL = 1;
    public static final int CHOOSE_SPECIALTY = 2;


    @BindView(R.id.tv_graduate)
    TextView tvGraduate;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.rl_specialty)
    RelativeLayout rlSpecialty;
    @BindView(R.id.tv_educationa)
    TextView tvEducationa;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.rl_duration_time)
    RelativeLayout rlDurationTime;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_toolbar_1)
    Button btnDelete;

    /**
     * Entry key sent as PK_EID. initUi overwrites it with the PK_PEID extra, and an empty value
     * makes saveEducation leave PK_EID out of the save request.
     */
    private String educationId = "";
    /**
     * Ids sent with the save. They are set either by the chooser results or by the loaded entry,
     * and saveEducation will not post while either is empty.
     */
    private String schoolId;
    private String specialtyId;

    /**
     * Study period. endTime holds the literal 至今 for an open-ended period, and saveEducation sends
     * that as an empty EndTime.
     */
    String beginTime;
    String endTime;

    /**
     * Set by the degree-list reply; while it is null the degree picker does not open.
     */
    EducationLevelBean degreeList;

    /**
     * Degree sent with the save: either a row of degreeList picked by name or a bean rebuilt from
     * the loaded entry.
     */
    EducationLevelBean.DataBean selectedDegree;

    /**
     * Intent extra keys written by launchActivity and read back in initUi.
     */
    public static final String PK_PEID = "PK_PEID";

    public static final String IS_LAST_ONE = "isLastOne";

    /**
     * 学历等级
     */
    private void requestDegreeList() {
        requestData("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetDegreeList", RequestMapData.singleMap(), EducationLevelBean.class, "");
    }

    private void requestEducationDetail() {
        Map<String, Object> stringStringMap = RequestMapData.singleMap();
        // The same entry key identifies the entry for loading here and for deleting below.
        stringStringMap.put("PK_EID", educationId);

        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeEducationExperience", stringStringMap, CvEducationBean.class, "");
    }

    private void requestDeleteEducation() {
        Map<String, Object> stringStringMap = RequestMapData.singleMap();
        stringStringMap.put("PK_EID", educationId);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeEducationExperience", stringStringMap, BaseJsonBean.class, "");
    }

    /**
     * Checks the fields in the order school, specialty, degree, begin time, end time, and shows a
     * toast only for the first one missing, so each tap gives at most one message. The request is
     * posted only when all are present and judgeDate accepts the range. For example, a loaded
     * open-ended entry has endTime 至今, which goes out as an empty EndTime.
     */
    private void saveEducation() {
        Map<String, Object> stringStringMap = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(educationId)) {
            stringStringMap.put("PK_EID", educationId);
        }
        if (!TextUtils.isEmpty(schoolId)) {
            stringStringMap.put("SchoolID", schoolId);
            stringStringMap.put("SchoolName", tvGraduate.getText().toString());
            if (!TextUtils.isEmpty(specialtyId)) {
                stringStringMap.put("SpecialityID", specialtyId);
                stringStringMap.put("SpecialityName", tvSpecialty.getText().toString());

                if (selectedDegree != null) {    // 选中一个
                    stringStringMap.put("DegreeID", selectedDegree.getDegreeID());
                    stringStringMap.put("DegreeName", selectedDegree.getDegreeName());
                    stringStringMap.put("DegreeLevel", selectedDegree.getDegreeLevel());
                    if (!TextUtils.isEmpty(beginTime)) {
                        stringStringMap.put("BeginTime", beginTime);
                        if (!TextUtils.isEmpty(endTime)) {
                            stringStringMap.put("EndTime", TextUtils.equals(endTime, "至今") ? "" : endTime);
                            // judgeDate receives the raw endTime, including 至今, while the map
                            // already holds the converted value; a rejected range returns before
                            // the loading view appears.
                            if (!UtilChooseDayAlter.judgeDate(beginTime, endTime, "开始时间大于结束时间", "month")) {
                                return;
                            }
                            showLoadingView();
                            // Disabled to block a second submit while the request is in flight;
                            // onRequestFail turns it back on only for this URL, and success
                            // finishes the activity.
                            btnOk.setEnabled(false);
                            requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeEducationExperience", stringStringMap, BaseJsonBean.class, "");
                        } else {
                            ToastUtils.showToastLong("请选择在校时间结束时间");
                        }
                    } else {
                        ToastUtils.showToastLong("请选择在校时间");
                    }
                } else {
                    ToastUtils.showToastLong("请选择学历");
                }
            } else {
                ToastUtils.showToastLong("请选择专业");
            }
        } else {
            ToastUtils.showToastLong("请选择学校");
        }
    }


    /**
     * Starts the screen for a result so the caller can refresh after a save or delete. An empty or
     * null pk_peid opens it for a new entry, and isLastOne controls the delete button.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, String pk_peid, boolean isLastOne) {
        Intent intent = new Intent(activity, ManagerEducationIntensionActivity.class);
        intent.putExtra(PK_PEID, pk_peid);
        intent.putExtra(IS_LAST_ONE, isLastOne);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {

        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_manergereducation, false);
        // A missing extra gives null, which TextUtils.isEmpty also treats as a new entry.
        educationId = getIntent().getStringExtra(PK_PEID);
        boolean isLastOne = getIntent().getBooleanExtra(IS_LAST_ONE, false);
        if (!TextUtils.isEmpty(educationId)) {
            // INVISIBLE instead of GONE hides delete when isLastOne is true while keeping the
            // toolbar layout unchanged.
            btnDelete.setVisibility(isLastOne ? View.INVISIBLE : View.VISIBLE);
            requestEducationDetail();
        }
        // The degree list is fetched for new and existing entries alike, because the degree picker
        // needs it in both cases.
        showLoadingView();
        requestDegreeList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_education_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the previous label and id in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_SCHOOL) {
                tvGraduate.setText(data.getExtras().getString("school_name"));
                schoolId = data.getExtras().getString("school_id");
            }
            else if (requestCode == CHOOSE_SPECIALTY) {
                tvSpecialty.setText(data.getExtras().getString("sp_name"));
                specialtyId = data.getExtras().getString("sp_id");
            }
        }
    }

    @Override
    protected void onRequestFail(String errMsg, String url) {
        super.onRequestFail(errMsg, url);
        hideLoadingView();
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeEducationExperience")) {
            btnOk.setEnabled(true);
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {

        // Fills every field that saveEducation checks, so an existing entry can be saved again
        // without reopening any picker.
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeEducationExperience")) {
            CvEducationBean cvEducationBean = (CvEducationBean) result;
            tvGraduate.setText(cvEducationBean.getData().getSchoolName());
            tvSpecialty.setText(cvEducationBean.getData().getSpecialityName());
            tvEducationa.setText(cvEducationBean.getData().getDegreeName());
            // An empty server end time is displayed as "至今", and endTime holds "至今" as well.
            tvDurationTime.setText(String.format(Locale.getDefault(), "%s-%s", cvEducationBean.getData().getBeginTime(), TextUtils.isEmpty(cvEducationBean.getData().getEndTime()) ? "至今" : cvEducationBean.getData().getEndTime()));
            this.schoolId = cvEducationBean.getData().getSchoolID();
            this.specialtyId = cvEducationBean.getData().getSpecialityID();
            // A fresh bean carries the stored degree, because degreeList may not have arrived yet
            // and is not searched here.
            selectedDegree = new EducationLevelBean.DataBean();
            selectedDegree.setDegreeID(cvEducationBean.getData().getDegreeID());
            selectedDegree.setDegreeLevel(cvEducationBean.getData().getDegreeLevel());
            selectedDegree.setDegreeName(cvEducationBean.getData().getDegreeName());

            // Begin and end time are stored raw, with an empty end turned into 至今 to match the
            // label.
            beginTime = cvEducationBean.getData().getBeginTime();
            endTime = TextUtils.isEmpty(cvEducationBean.getData().getEndTime()) ? "至今" : cvEducationBean.getData().getEndTime();
        }
        else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeEducationExperience")) {
            // Delete and save both end the screen with RESULT_OK so the caller can reload its
            // list.
            ToastUtils.showToastLong("删除成功");
            setResult(RESULT_OK);
            finish();
        }
        else if (url.equals("https://openapi.recruit.example/Metadata/OpenService/V1/General/GetDegreeList")) {
            // Kept for showEducationPicker; nothing is shown until the user opens the picker.
            degreeList = (EducationLevelBean) result;
        }
        else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeEducationExperience")) {
            ToastUtils.showToastLong("保存成功");
            setResult(RESULT_OK);
            finish();
        }
        // Runs after every branch, including a URL that matches none of them.
        hideLoadingView();
    }

    @OnClick({R.id.rl_school, R.id.rl_specialty, R.id.rl_education, R.id.rl_duration_time, R.id.btn_ok, R.id.btn_toolbar_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_school:
                startChooseActivity(ChooseSchoolActivity.class, CHOOSE_SCHOOL);
                break;
            case R.id.rl_specialty:
                startChooseActivity(ChooseSpecialtyActivity.class, CHOOSE_SPECIALTY);
                break;
            case R.id.rl_education:
                showEducationPicker();
                break;
            case R.id.rl_duration_time:
                showBeginTimePicker();
                break;
            case R.id.btn_ok:
                saveEducation();
                break;
            case R.id.btn_toolbar_1:
                // Delete is sent without a confirmation step. Success finishes with RESULT_OK;
                // failure only hides the loading view.
                showLoadingView();
                requestDeleteEducation();
                break;
        }
    }

    private void showEducationPicker() {
        // A tap before the degree-list reply arrives does nothing.
        if (degreeList == null) {
            return;
        }
        List<String> strings = new ArrayList<>();
        // Picker rows follow the server order of the degree list.
        for (EducationLevelBean.DataBean dataBean : degreeList.getData()) {
            strings.add(dataBean.getDegreeName());
        }
        AlertView alertView = new AlertView("学历", mContext, strings, null, null, selectStr -> {
            tvEducationa.setText(selectStr);
            // Matching uses equals, and the first row whose name equals the selected text
            // becomes selectedDegree.
            for (EducationLevelBean.DataBean dataBean : degreeList.getData()) {
                if (TextUtils.equals(dataBean.getDegreeName(), selectStr)) {
                    selectedDegree = dataBean;
                    break;
                }
            }

        });
        alertView.show();
    }

    /**
     * 时间选择
     */
    private void showBeginTimePicker() {
        UtilChooseDayAlter.showChooseDay("开始时间", mContext, false, new EducationDateSelectCallback(this));
    }

    /**
     * 选择结束时间
     */
    final void showEndTimePicker() {
        UtilChooseDayAlter.showChooseDay("结束时间", mContext, false, new EducationDaySelectCallback(this));
    }

    /**
     * Launches a chooser from mContext; its result returns to onActivityResult under requestCode.
     */
    private void startChooseActivity(Class activity, int requestCode) {
        Intent intent = new Intent(mContext, activity);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Formats the picked end date and shows the range only if judgeDate accepts it. endTime is
     * assigned before the check, so it keeps the new value even when the label stays unchanged,
     * and saveEducation checks the range again before posting. An empty formatted result is shown
     * as 至今, for example B-至今 for a begin time B.
     */
    public void xxx(String time) {

        endTime = DateUtils.yearMonthFormatting(time);

        if (UtilChooseDayAlter.judgeDate(beginTime, endTime, "开始时间大于结束时间，请重新选择", "month")) {
            tvDurationTime.setText(String.format("%s-%s", beginTime, TextUtils.isEmpty(endTime) ? "至今" : endTime));
        }
    }
}
