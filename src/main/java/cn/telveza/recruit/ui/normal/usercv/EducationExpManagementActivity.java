/*
 * Lets the user add, edit or delete one education entry of a resume, and returns RESULT_OK to the
 * caller after a successful save or delete. initUi reads the entry id and the last-one flag from
 * the launch intent, builds the title bar with its delete action, then starts loading: the entry
 * detail only when an id is given, and the degree list every time. Picked values are held in
 * fields (schoolId, specialtyId, selectedDegree, startTime, endTime). They are filled by the
 * detail response, by the school and specialty pickers through onActivityResult, by the degree
 * dialog and by the two date pickers. saveEducation validates these fields and posts them.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.EducationLevelBean;
import cn.telveza.recruit.bean.job.CvEducationBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.datepicker.AlertView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EducationExpManagementActivity extends BaseActivity {

    /**
     * Intent extra key for the id of the entry to edit; an absent or empty value means a new entry
     * is being added.
     */
    public static final String PK_PEID = "PK_PEID";
    /**
     * Intent extra key for a flag that hides the delete action when this is the resume's last
     * education entry.
     */
    public static final String IS_LAST_ONE = "isLastOne";

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.tv_graduate)
    TextView tvGraduate;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.rl_specialty)
    RelativeLayout rlSpecialty;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.tv_duration_time)
    TextView tvDurationTime;
    @BindView(R.id.rl_duration_time)
    RelativeLayout rlDurationTime;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Created in the title bar provider's addOptionMenus rather than bound from the layout, so it
     * is null until that provider has added it.
     */
    private TextView tvDelete;

    /**
     * Empty or null selects add mode: no detail is loaded, no PK_EID is sent on save, and the
     * delete action is hidden.
     */
    private String pkPeid = "";
    /**
     * Degree list from the server; it stays null until loadDegreeList succeeds, and the degree
     * dialog does nothing while it is null.
     */
    private EducationLevelBean educationLevels;
    private String schoolId;
    private String specialtyId;
    /**
     * Degree sent on save; it is set either by a name match in selectDegree or rebuilt from the
     * loaded detail.
     */
    private EducationLevelBean.DataBean selectedDegree;
    /**
     * Text from the pickers or the server; saveEducation requires both times to be non-empty.
     */
    String startTime;
    /**
     * The value "至今" marks an ongoing entry and is sent to the server as an empty EndTime.
     */
    String endTime;
    private boolean lastOne;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_education_info;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        pkPeid = getIntent().getStringExtra(PK_PEID);
        lastOne = getIntent().getBooleanExtra(IS_LAST_ONE, false);

        // initTitleBar runs before initView because initView reads tvDelete, which is assigned
        // only by the provider set up in initTitleBar.
        initTitleBar();
        initView();
        initData();
    }

    private void initData() {
        // The loading view is shown only for the detail request; the degree list loads without it
        // in both modes.
        if (!TextUtils.isEmpty(pkPeid)) {
            showLoadingView();
            loadEducationDetail();
        }
        loadDegreeList();
    }

    private void initView() {
        // INVISIBLE rather than GONE keeps the action's space in the title bar.
        tvDelete.setVisibility(TextUtils.isEmpty(pkPeid) || lastOne ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Called by the degree dialog with the picked name. If no row matches, the label still changes
     * but selectedDegree keeps its previous value.
     */
    private void selectDegree(String degreeName) {
        tvEducation.setText(degreeName);
        // Matching uses equals, and the first row whose name equals the picked name is selected.
        for (EducationLevelBean.DataBean dataBean : educationLevels.getData()) {
            if (TextUtils.equals(dataBean.getDegreeName(), degreeName)) {
                selectedDegree = dataBean;
                break;
            }
        }
    }

    private void startActivityForResult(Class<?> clazz, int type) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, type);
    }

    @Override
    protected void onRequestSuccess(Object javaBean, String url) {
    }

    /**
     * 保存
     */
    private void saveEducation() {
        // Checks run in field order: specialty, degree, start time, end time, then start not after
        // end. The first failing check shows a toast and returns without sending anything.
        Map map = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(pkPeid)) {
            map.put("PK_EID", pkPeid);
        }
        // School id and name are put without a check, so they may be null or whatever the label
        // currently shows.
        map.put("SchoolID", schoolId);
        map.put("SchoolName", tvGraduate.getText().toString());
        if (TextUtils.isEmpty(specialtyId)) {
            ToastUtils.showToastLong("请选择专业");
            return;
        }
        map.put("SpecialityID", specialtyId);

        map.put("SpecialityName", tvSpecialty.getText().toString());
        if (selectedDegree == null || TextUtils.isEmpty(selectedDegree.getDegreeID())) {
            ToastUtils.showToastLong("请选择学历");
            return;
        }
        map.put("DegreeID", selectedDegree.getDegreeID());
        map.put("DegreeName", selectedDegree.getDegreeName());
        map.put("DegreeLevel", selectedDegree.getDegreeLevel());

        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToastLong("请选择在校时间");
            return;
        }
        map.put("BeginTime", startTime);

        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToastLong("请选择在校时间结束时间");
            return;
        }
        map.put("EndTime", TextUtils.equals(endTime, "至今") ? "" : endTime);
        // Year-only values are compared by dropping the last character, so start "2018年" and end
        // "2015年" give 2018 > 2015 and saving stops. A parse failure is only logged, and the save
        // goes on.
        if (startTime.contains("年") && endTime.contains("年")) {
            try {
                int startYear = Integer.parseInt(startTime.substring(0, startTime.length() - 1));
                int endYear = Integer.parseInt(endTime.substring(0, endTime.length() - 1));
                if (startYear > endYear) {
                    ToastUtils.showToastShort("开始时间大于结束时间");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any pair where one side lacks "年", including the "至今" end marker, is compared by
            // judgeDate; a false result stops the save.
            if (!UtilChooseDayAlter.judgeDate(startTime, endTime, "开始时间大于结束时间", "month2")) {
                return;
            }
        }


        showLoadingView();
        // Disabling the button blocks repeat saves while the request is in flight. onFail
        // re-enables it, and onSuccess finishes the screen.
        btnOk.setEnabled(false);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeEducationExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isFailInvoke) {
                hideLoadingView();
                btnOk.setEnabled(true);
                if (!isFailInvoke) {
                    // Messages longer than 15 characters are replaced by a generic failure text;
                    // when isFailInvoke is set, no toast is shown here.
                    if (!TextUtils.isEmpty(message) && message.length() > 15) {
                        ToastUtils.showToastShort("保存失败");
                    } else {
                        ToastUtils.showToastShort(message);
                    }
                }
            }

            @Override
            public void onSuccess(Object javaBean, String url) {
                ToastUtils.showToastLong("保存成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_manergereducation);
            }

            @Override
            public void addOptionMenus(ViewGroup holder) {
                LinearLayout group = (LinearLayout) holder;
                group.removeAllViews();
                tvDelete = new TextView(group.getContext());
                tvDelete.setText("删除");
                tvDelete.setGravity(Gravity.CENTER);
                tvDelete.setOnClickListener(v -> onDeleteClick(v));
                // The delete action is 45 dp wide and as tall as the bar.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(45.0F), ViewGroup.LayoutParams.MATCH_PARENT);
                group.addView(tvDelete, layoutParams);
            }

            private void onDeleteClick(View v) {
                deleteEducation();
            }
        });
    }

    /**
     * 加载详情
     */
    private void loadEducationDetail() {
        Map map = RequestMapData.singleMap();
        map.put("PK_EID", pkPeid);

        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeEducationExperience", map, CvEducationBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isFailInvoke) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                ToastUtils.showToastShort(message);
            }

            @Override
            public void onSuccess(Object javaBean, String url) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                CvEducationBean educationBean = (CvEducationBean) javaBean;
                tvGraduate.setText(educationBean.getData().getSchoolName());
                tvSpecialty.setText(educationBean.getData().getSpecialityName());
                tvEducation.setText(educationBean.getData().getDegreeName());
                // An empty end time is shown as "至今", so begin "A" with no end reads "A-至今".
                tvDurationTime.setText(String.format(Locale.getDefault(), "%s-%s", educationBean.getData().getBeginTime(),
                        TextUtils.isEmpty(educationBean.getData().getEndTime()) ? "至今" : educationBean.getData().getEndTime()));

                schoolId = educationBean.getData().getSchoolID();
                specialtyId = educationBean.getData().getSpecialityID();

                // selectedDegree is rebuilt from the detail so that saving without reopening the
                // degree dialog still sends the stored degree. This does not depend on the degree
                // list having loaded.
                selectedDegree = new EducationLevelBean.DataBean();
                selectedDegree.setDegreeID(educationBean.getData().getDegreeID());
                selectedDegree.setDegreeLevel(educationBean.getData().getDegreeLevel());
                selectedDegree.setDegreeName(educationBean.getData().getDegreeName());

                // The server times are kept here. An empty end time is kept as "至今", as the label
                // above shows it.
                startTime = educationBean.getData().getBeginTime();
                endTime = TextUtils.isEmpty(educationBean.getData().getEndTime()) ? "至今" : educationBean.getData().getEndTime();
            }
        });
    }

    /**
     * Reached from the title bar delete action; the entry is removed without a confirmation step.
     */
    private void deleteEducation() {
        showLoadingView();
        requestDeleteEducation();
    }

    private void requestDeleteEducation() {
        Map map = RequestMapData.singleMap();
        map.put("PK_EID", pkPeid);

        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeEducationExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isFailInvoke) {
                // On failure only the loading view is hidden; no message is shown and the screen
                // stays open.
                hideLoadingView();
            }

            @Override
            public void onSuccess(Object javaBean, String url) {
                ToastUtils.showToastLong("删除成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 加载学历
     */
    private void loadDegreeList() {
        requestData("NoahMetadata/OpenService/V1/General/GetDegreeList", RequestMapData.singleMap(), EducationLevelBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String message, boolean isFailInvoke) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToastShort(message);
            }

            @Override
            public void onSuccess(Object javaBean, String url) {
                if (isFinishing()) {
                    return;
                }
                // Only stored here; showDegreeDialog reads it on each tap.
                educationLevels = (EducationLevelBean) javaBean;
            }
        });
    }

    /**
     * Request codes 515 and 516 are matched in onActivityResult to tell the school result from the
     * specialty result.
     */
    @OnClick({R.id.rl_school, R.id.rl_specialty, R.id.rl_education, R.id.rl_duration_time, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_school://院校
                ChooseSchoolActivity.launchActivity(this, 515);
                break;
            case R.id.rl_specialty://专业
                ChooseSpecialtyActivity.launchActivity(this, 516);
                break;
            case R.id.rl_education://学历
                showDegreeDialog();
                break;
            case R.id.rl_duration_time://在校时间
                showStartTimePicker();
                break;
            case R.id.btn_ok://确定
                saveEducation();
                break;
            default:
        }
    }

    /**
     * 选择在校时间
     */
    private void showStartTimePicker() {
        // Picking a start time opens the end picker after a one-second delay; tvDurationTime
        // changes only after the end pick.
        UtilChooseDayAlter.showChooseDay("开始时间", this, false, new UtilChooseDayAlter.SelectCallback() {
            @Override
            public void onSelect(String day) {
                // startTime is set at once, even if the end picker is later dismissed, so
                // saveEducation can see a new start paired with an older end.
                startTime = DateUtil.yearMonthFormatting(day);
                new Handler().postDelayed(() -> openEndTimePicker(), 1000);
            }

            private void openEndTimePicker() {
                showEndTimePicker();
            }
        });
    }

    private void showEndTimePicker() {
        UtilChooseDayAlter.showChooseDay("结束时间", this, false, new UtilChooseDayAlter.SelectCallback() {
            @Override
            public void onSelect(String day) {
                endTime = DateUtil.yearMonthFormatting(day);
                // The label updates only when judgeDate accepts the pair. If the pair is rejected,
                // endTime still holds the rejected value, and saveEducation checks the pair again.
                if (UtilChooseDayAlter.judgeDate(startTime, endTime, "开始时间大于结束时间，请重新选择", "month2")) {
                    tvDurationTime.setText(String.format("%s-%s",startTime,TextUtils.isEmpty(endTime) ? "至今": endTime));
                }
            }
        });
    }

    /**
     * 选择学历
     */
    private void showDegreeDialog() {
        if (educationLevels == null) {
            return;
        }
        List<String> data = new ArrayList<>();
        for (EducationLevelBean.DataBean dataBean : educationLevels.getData()) {
            data.add(dataBean.getDegreeName());
        }

        // The dialog lists names in server order and reports the picked name, which selectDegree
        // maps back to a row.
        AlertView alertView = new AlertView("学历", this, data, null, null, s -> selectDegree(s));
        alertView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Extras keys are school_id and school_name for 515, and sp_id and sp_name for 516; other
        // codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 515:
                    data.getExtras().getString("school_id");
                    schoolId = data.getExtras().getString("school_id");
                    tvGraduate.setText(data.getExtras().getString("school_name"));
                    break;

                case 516:
                    tvSpecialty.setText(data.getExtras().getString("sp_name"));
                    specialtyId = data.getExtras().getString("sp_id");
                    break;

                default:
            }
        }
    }

    /**
     * Pass a null or empty educationExpId to add a new entry; the caller receives RESULT_OK after
     * a save or a delete.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String educationExpId, boolean isLastOne) {
        Intent intent = new Intent(activity, EducationExpManagementActivity.class);
        intent.putExtra(PK_PEID, educationExpId);
        intent.putExtra(IS_LAST_ONE, isLastOne);
        activity.startActivityForResult(intent, requestCode);
    }
}
