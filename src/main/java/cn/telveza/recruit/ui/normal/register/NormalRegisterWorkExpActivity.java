/*
 * Drives the screen for adding or editing one work-experience entry of a personal resume. An empty
 * "pK_WEID" extra means add mode; otherwise the entry is loaded from the server into both the row
 * views and a serializable WorkExpForm. Each row either opens a picker dialog or launches a child
 * activity for a result, and onActivityResult copies what comes back into the form and the
 * matching row. Saving validates the form, posts it as JSON, broadcasts a WorkExpChangeEvent on
 * EventBus and finishes; deleting needs a confirmation and the same id.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.NormalRegisterLabelBean;
import cn.telveza.recruit.bean.job.CvWorkBean;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.event.WorkExpChangeEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.CommSelectCompanyActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;
import cn.telveza.recruit.ui.normal.register.position.NormalRegisterPositionActivity;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIndustryActivity;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.LabelLayout0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows that need another screen start it with startActivityForResult, and the answer comes back
 * through onActivityResult keyed by the REQUEST_* codes below.
 */
public class NormalRegisterWorkExpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This code sits apart from the 1101–1105 range, but it must still differ from every other
     * request code, because onActivityResult picks its branch by value alone.
     */
    private static final int REQUEST_INDUSTRY = 1;

    @BindView(R.id.noah_title_bar_layout) NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.status_cil) CommItemLayout0 status_cil;
    @BindView(R.id.company_cil) CommItemLayout0 company_cil;
    @BindView(R.id.industry_cil) CommItemLayout0 industry_cil;
    @BindView(R.id.position_name_cil) CommItemLayout0 position_name_cil;
    @BindView(R.id.apartment_cil) CommItemLayout0 apartment_cil;
    @BindView(R.id.label_fl) FlowLayout label_fl;
    @BindView(R.id.period_cil) CommItemLayout0 period_cil;
    @BindView(R.id.work_yeji_cil) CommItemLayout0 work_yeji_cil;
    @BindView(R.id.hide_for_this_company_cil) CommItemLayout0 hide_for_this_company_cil;
    @BindView(R.id.save_tv) TextView save_tv;
    @BindView(R.id.delete_tv) TextView delete_tv;

    /**
     * Stays null or empty in add mode, which hides the delete button, sets the "添加" title and
     * makes loadWorkExp and deleteWorkExp return at once.
     */
    private String pkWeid;
    /**
     * Holds the tags the user has picked and drives the label views; form.tags is rebuilt from it
     * in refreshTagViews and never edited directly.
     */
    private final ArrayList<NormalRegisterLabelBean.SubTag> tagList = new ArrayList<>();
    private final static int REQUEST_POSITION = 1101;
    private final static int REQUEST_EDIT_WORK_DESCRIBE = 1102;
    private final static int REQUEST_TAGS = 1103;
    private final static int REQUEST_COMPANY = 1104;
    private final static int REQUEST_APARTMENT = 1105;
    /**
     * The row initially selected when the work-nature picker opens; it changes only when the user
     * confirms a choice in that picker.
     */
    private int workNatureIndex;

    /**
     * The one holder of the values to be saved, so these values persist across recreation through
     * onSaveInstanceState under the key "ParamHolder".
     */
    private NormalRegisterWorkExpActivity.WorkExpForm form = new NormalRegisterWorkExpActivity.WorkExpForm();

    /**
     * It implements Serializable so it can go into a Bundle whole, which requires every field to
     * stay serializable; ArrayList<String> keeps tags within that rule.
     */
    static class WorkExpForm implements Serializable {
        public String companyName;
        public String beginTime;
        public String endTime;
        public String positionName;
        public String professionId;
        public String professionName;
        public boolean isHidden;
        public String workDescribe;
        public String department;
        public ArrayList<String> tags = new ArrayList<>();
        /**
         * It starts at -1, which validate rejects, so a work nature must be picked or loaded
         * before saving.
         */
        public int workNature = -1;

        // 校验
        public boolean validate() {
            // The checks run in a fixed order and stop at the first failure with its own toast, so
            // the user only sees one message at a time; for example workNature 4 fails the 0..3
            // range and shows the status prompt even when the company name is also empty.
            int workNatureIndex = this.workNature;
            if (workNatureIndex < 0 || workNatureIndex > 3) {
                ToastUtils.showToastShort("请选择您的职业状态");
                return false;
            }
            if (TextUtils.isEmpty(this.companyName)) {
                ToastUtils.showToastShort("请填写公司名称");
                return false;
            }
            if (TextUtils.isEmpty(this.beginTime)) {
                ToastUtils.showToastShort("请填写入职时间");
                return false;
            }
            if (TextUtils.isEmpty(this.positionName)) {
                ToastUtils.showToastShort("请选择工作岗位");
                return false;
            }
            // Id and name both come from the industry picker result, so losing either one means
            // the selection is incomplete.
            if (TextUtils.isEmpty(this.professionId) || TextUtils.isEmpty(this.professionName)) {
                ToastUtils.showToastShort("请填写所属行业");
                return false;
            }
            return true;
        }
    }

    /**
     * Kept so that the position picker can open with the previous choice already marked, since the
     * list is passed back to it in onClick.
     */
    private final ArrayList<JobPositionBean.ChildrenBean> selectedPositions = new ArrayList<>();

    @Override
    protected void initUi(@Nullable Bundle savedInstanceState) {
        super.initUi(savedInstanceState);
        // Only on recreation: the form saved in onSaveInstanceState replaces the fresh instance
        // created at field initialisation.
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("ParamHolder");
            form = (WorkExpForm) serializable;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored entirely, leaving the form and rows as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAGS) {
                if (data == null) return;
                // The tag picker returns the full new selection, so the list is replaced rather
                // than merged, and refreshTagViews then rebuilds the labels and form.tags.
                ArrayList<NormalRegisterLabelBean.SubTag> selected = (ArrayList<NormalRegisterLabelBean.SubTag>)
                        data.getSerializableExtra("selected_data");
                if (selected != null) {
                    tagList.clear();
                    tagList.addAll(selected);
                    refreshTagViews();
                }
            } else if (requestCode == REQUEST_INDUSTRY) {
                if (data == null) return;
                form.professionId = data.getStringExtra("indus_id");
                form.professionName = data.getStringExtra("indus_name");
                industry_cil.setEndText(form.professionName);
            } else if (requestCode == REQUEST_POSITION) {
                // The position picker can return several choices, but only the first one's name
                // goes into the form and the row.
                selectedPositions.clear();
                ArrayList<JobPositionBean.ChildrenBean> selected = (ArrayList<JobPositionBean.ChildrenBean>)
                        data.getSerializableExtra("selected_position_data");
                selectedPositions.addAll(selected);
                // An empty selection leaves the previous position name in the form, even though
                // the remembered list has been cleared.
                if (!selectedPositions.isEmpty()) {
                    form.positionName = selectedPositions.get(0).getPositionName();
                    position_name_cil.setEndText(form.positionName);
                }
            } else if (requestCode == REQUEST_EDIT_WORK_DESCRIBE) {
                if (data == null) return;
                String editedName = data.getStringExtra("edited_name");
                // An empty description coming back is ignored, so the earlier text is kept.
                if (!TextUtils.isEmpty(editedName)) {
                    form.workDescribe = editedName;
                    work_yeji_cil.setEndText(form.workDescribe);
                }
            } else if (requestCode == REQUEST_COMPANY) {
                if (data == null) return;
                String name = data.getStringExtra("name");
                form.companyName = name;
                company_cil.setEndText(form.companyName);
            } else if (requestCode == REQUEST_APARTMENT) {
                if (data == null) return;
                String apartment = data.getStringExtra("apartment");
                form.department = apartment;
                apartment_cil.setEndText(form.department);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Returns at once when SystemWrapperUtil.isFastClick(300) reports true, so a rapid second
        // tap does not open a screen twice.
        if (SystemWrapperUtil.isFastClick(300)) return;
        switch (v.getId()) {
            case R.id.status_cil:
                showWorkNaturePicker();
                break;
            case R.id.company_cil:
                CommSelectCompanyActivity.launchActivity(this, REQUEST_COMPANY);
                break;
            case R.id.industry_cil:
                ChooseJobIndustryActivity.launchActivity(this, REQUEST_INDUSTRY, ChooseJobIndustryActivity.FROM_EDIT_JOB_INTENT);
                break;
            case R.id.position_name_cil:
                // The current selection is handed over so the picker starts with it; 1 is passed
                // through as the picker expects.
                NormalRegisterPositionActivity.launchActivity(this, REQUEST_POSITION, 1, selectedPositions);
                break;
            case R.id.apartment_cil:
                NormalRegisterInputApartmentActivity.launchActivity(this, REQUEST_APARTMENT, apartment_cil.getEndText());
                break;
            case R.id.save_tv:
                // The loading state is shown before saving; saveWorkExp hides it again on
                // validation failure and in both network callbacks.
                statusLayoutLoading();
                saveWorkExp();
                break;
            case R.id.work_yeji_cil:
                NormalRegisterYejiActivity.launchActivity(this, REQUEST_EDIT_WORK_DESCRIBE, work_yeji_cil.getEndText());
                break;
            case R.id.delete_tv:
                // Deletion only starts from the dialog's positive button; dismissing it or picking
                // "忽略" leaves the entry untouched.
                DialogUtil.bottomConfirmDialog(this, "确认要删除这段经历吗？", "删除后将无法恢复？", "确定", "忽略", new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        statusLayoutLoading();
                        deleteWorkExp();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the form is stored; pkWeid is read again from the intent, and tagList and
        // selectedPositions are not put in the bundle.
        if (form != null) {
            outState.putSerializable("ParamHolder", form);
        }
    }

    @Override
    protected void initUi() {
        super.initUi();
        // The extra key must match the one written in launchActivity, including its mixed case.
        pkWeid = getIntent().getStringExtra("pK_WEID");
        delete_tv.setVisibility(TextUtils.isEmpty(pkWeid) ? View.GONE : View.VISIBLE);
        // Pull-to-refresh is switched off; the layout stays in the screen but refreshing is never
        // triggered by the user.
        swipe_refresh_layout.setEnabled(false);
        // The title-bar menu gives a second save entry point that runs the same loading-then-save
        // path as save_tv.
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            private void onSaveClick(View v) {
                if (SystemWrapperUtil.isFastClick()) return;
                statusLayoutLoading();
                saveWorkExp();
            }

            @Override
            protected void addOptionMenus(ViewGroup viewContainer) {
                LinearLayout horizontalMenus = (LinearLayout) viewContainer;
                // Any menu views already in the container are cleared first, so the save item
                // appears only once.
                horizontalMenus.removeAllViews();
                TextView saveTv = new TextView(NormalRegisterWorkExpActivity.this);
                saveTv.setText("保存");
                saveTv.setOnClickListener(v -> onSaveClick(v));
                horizontalMenus.addView(saveTv);
            }

            @Override
            protected String getTitle() {
                String pkWEID = NormalRegisterWorkExpActivity.this.pkWeid;
                boolean isEdit = !TextUtils.isEmpty(pkWEID);
                return isEdit ? "编辑工作经历" : "添加工作经历";
            }
        });

        // hide_for_this_company_cil is registered too, but onClick has no case for it; its switch
        // state reaches the form through setSwitcherListener below.
        status_cil.setOnClickListener(this);
        company_cil.setOnClickListener(this);
        industry_cil.setOnClickListener(this);
        position_name_cil.setOnClickListener(this);
        apartment_cil.setOnClickListener(this);
        save_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        work_yeji_cil.setOnClickListener(this);
        hide_for_this_company_cil.setOnClickListener(this);

        // The begin and end times of the period row each open their own picker, and the end picker
        // refuses to open until a begin time exists.
        period_cil.setBeginTimeClickListener(v -> showStartTimePicker(v));
        period_cil.setEndTimeClickListener(v -> showEndTimePicker(v));
        hide_for_this_company_cil.setSwitcherListener(checked -> setHidden(checked));
        // The tag area is built once empty, with only the add label, and loadWorkExp rebuilds it
        // if the server returns tags.
        refreshTagViews();
        loadWorkExp();
    }

    private void loadWorkExp() {
        // In add mode there is nothing to load, so the form keeps its defaults or its restored
        // values.
        if (TextUtils.isEmpty(pkWeid)) return;
        Map map = RequestMapData.singleMap();
        map.put("PK_WEID", pkWeid);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeWorkExperience", map, CvWorkBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean b) {
                statusLayoutHidden();
                ToastUtils.showToastShort(msg);
            }

            @Override
            public void onSuccess(Object data, String moreInfo) {
                statusLayoutHidden();
                CvWorkBean cvWorkBean = (CvWorkBean) data;
                // A missing body or missing data leaves the screen as it is, with the loading
                // state already hidden.
                if (cvWorkBean == null) {
                    return;
                }

                if (cvWorkBean.getData() == null) {
                    return;
                }

                UserCvBean.DataBean.WorkExperienceBean workExperience = cvWorkBean.getData();
                // Rows are filled first and the form afterwards; both must be set, because saving
                // reads only the form, never the row text.
                status_cil.setEndText(workExperience.getWorkNatureText());
                company_cil.setEndText(workExperience.getCompanyName());
                position_name_cil.setEndText(workExperience.getPositionName());
                industry_cil.setEndText(workExperience.getProfessionName());
                period_cil.setBeginTimeText(workExperience.getBeginTime());
                // An empty or null end time from the server is shown as "至今", meaning the job is
                // current.
                period_cil.setEndTimeText(TextUtils.isEmpty(workExperience.getEndTime()) ? "至今" : workExperience.getEndTime());
                work_yeji_cil.setEndText(workExperience.getWorkDescribe());
                hide_for_this_company_cil.setSwitcher(workExperience.getIsHidden() == 1);
                apartment_cil.setEndText(workExperience.getDepartment());

                form.companyName = workExperience.getCompanyName();
                form.professionId = workExperience.getProfessionID();
                form.professionName = workExperience.getProfessionName();
                form.positionName = workExperience.getPositionName();
                form.beginTime = workExperience.getBeginTime();
                // Only an exact empty string becomes "至今" in the form; saveWorkExp turns "至今" back
                // into "" before sending.
                form.endTime = TextUtils.equals(workExperience.getEndTime(), "") ? "至今" : workExperience.getEndTime();
                form.workDescribe = workExperience.getWorkDescribe();
                form.workNature = workExperience.getWorkNature();
                form.isHidden = workExperience.getIsHidden() == 1;
                form.department = workExperience.getDepartment();

                // Server tags arrive as bare names, so each is wrapped in a SubTag that carries
                // only the name.
                List<String> tags = workExperience.getTags();
                if (tags != null && !tags.isEmpty()) {
                    tagList.clear();
                    for (int i = 0; i < tags.size(); i++) {
                        NormalRegisterLabelBean.SubTag subTag = new NormalRegisterLabelBean.SubTag();
                        subTag.setTagName(tags.get(i));
                        tagList.add(subTag);
                    }
                    if (!tagList.isEmpty()) refreshTagViews();
                }
            }
        });
    }

    private void refreshTagViews() {
        // All labels are rebuilt from tagList each time rather than updated in place, so the views
        // always mirror the list.
        label_fl.removeAllViews();
        LabelLayout0 addLabelLayout = new LabelLayout0(this);
        addLabelLayout.setLabelText("技能标签");
        addLabelLayout.setOnClickListener(v -> openTagPicker(v));
        addLabelLayout.check(0, false);

        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                LabelLayout0 layout0 = new LabelLayout0(this);
                layout0.setLabelText(tagList.get(i).getTagName());
                layout0.setOnClickListener(v -> {
                });
                layout0.check(1, false);
                label_fl.addView(layout0);
            }
            // Recomputed on each rebuild, which keeps the saved tag names in step with what is
            // shown.
            form.tags = collectTagNames();
        }
        // The add label is appended after the loop, so it always sits after every tag label.
        label_fl.addView(addLabelLayout);
    }

    private void openTagPicker(View v) {
        // The current tagList is passed so the picker opens with the existing selection; 2 is
        // passed through as that screen expects.
        NormalRegisterLabelActivity.launchActivity(this, REQUEST_TAGS,
                2, tagList);
    }

    private void showStartTimePicker(View v) {
        // When a begin time is already set, the picker opens at that value; otherwise it opens at
        // the current calendar year.
        boolean hasStart = !TextUtils.isEmpty(form.beginTime);
        if (hasStart) {
            UtilChooseDayAlter.showExpPeriodStartingAlertView(this, "入职时间", 1980, 0, false, form.beginTime, (sendTime) -> {
                onStartTimeSelected(sendTime);
            });
        } else {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            UtilChooseDayAlter.showExpPeriodStartingAlertView(this, "入职时间", 1980, 0, year, 0,
                    (sendTime) -> {
                        onStartTimeSelected(sendTime);
                    });
        }
    }

    private void showEndTimePicker(View v) {
        // An end time is only meaningful relative to a begin time, so the user is sent to pick the
        // start first.
        if (TextUtils.isEmpty(form.beginTime)) {
            ToastUtils.showToastShort("请先选择入职时间");
            return;
        }
        // With an end time already set, the picker is seeded with it as well as with the begin
        // time.
        if (!TextUtils.isEmpty(form.endTime)) {
            UtilChooseDayAlter.showExpPeriodEndingAlertView(this, "离职时间", form.beginTime, form.endTime, (sendTime) -> {
                onEndTimeSelected(sendTime);
            });
        } else {
            UtilChooseDayAlter.showExpPeriodEndingAlertView(this, "离职时间", true, form.beginTime, (sendTime) -> {
                onEndTimeSelected(sendTime);
            });
        }
    }

    private void setHidden(boolean hidden) {
        // Only the form changes here; the switch view already shows the new state.
        this.form.isHidden = hidden;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_work_exp_layout;
    }

    /**
     * Every request in this class passes its own HttpCallback, so this shared hook has nothing to
     * do.
     */
    @Override
    protected void onRequestSuccess(Object data, String moreInfo) {

    }

    private ArrayList<String> collectTagNames() {
        // Always returns a new list, so form.tags never shares storage with tagList.
        if (tagList.isEmpty())
            return new ArrayList<>();

        ArrayList<String> tags = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            tags.add(tagList.get(i).getTagName());
        }
        return tags;
    }

    private void onStartTimeSelected(String value) {
        LogUtil.showDebug("入职时间 ------------------ " + value);
        // The picker's raw value is normalised to year-month text, and that same string is shown
        // in the row and stored in the form.
        String time = DateUtil.yearMonthFormatting(value);
        period_cil.setBeginTimeText(time);
        form.beginTime = time;
        // Picking a new start can leave the existing end before it; judgeDate is asked with no
        // message, and if it fails the end time is cleared so the user must pick it again.
        if (!TextUtils.isEmpty(form.endTime)) {
            boolean correct = UtilChooseDayAlter.judgeDate(form.beginTime,
                    form.endTime, false, "", "month2");
            if (!correct) {
                period_cil.setEndTimeText("");
                form.endTime = "";
            }
        }
    }

    private void onEndTimeSelected(String value) {
        LogUtil.showDebug("离职时间 ------------------  " + value);
        // "至今" is stored literally without a date check; saveWorkExp sends it as an empty EndTime.
        if (TextUtils.equals(value, "至今")) {
            period_cil.setEndTimeText(value);
            form.endTime = "至今";
            return;
        }

        String time = DateUtil.yearMonthFormatting(value);
        boolean correct = UtilChooseDayAlter.judgeDate(form.beginTime,
                time, "开始时间大于结束时间", "month2");
        // When judgeDate rejects the range, with the message "开始时间大于结束时间", the previous end time
        // stays in the row and the form.
        if (correct) {
            period_cil.setEndTimeText(time);
            form.endTime = time;
        }
    }

    /**
     * 职业状态
     */
    private void showWorkNaturePicker() {
        // The options come from NormalRegisterConst.workNatureTextArray, and the confirmed index
        // is stored as form.workNature; validate accepts 0 to 3 only, so that array's order fixes
        // the meaning of each saved value.
        UtilChooseDayAlter.showSimpleAlertView(this, "职业状态", Arrays.asList(
                        NormalRegisterConst.workNatureTextArray), workNatureIndex,
                new UtilChooseDayAlter.OnSimpleCallback() {
                    @Override
                    public void onSelect(int i, String item) {

                    }

                    @Override
                    public void onConfirm(int i, String item) {
                        // Only confirmation changes state; onSelect above ignores scrolling
                        // through the options.
                        workNatureIndex = i;
                        status_cil.setEndText(item);
                        form.workNature = i;
                    }
                });
    }

    private void saveWorkExp() {
        // The loading state shown by the caller must be hidden here, because no request follows a
        // failed check.
        if (!form.validate()) {
            statusLayoutHidden();
            return;
        }

        Map map = RequestMapData.singleMap();
        // pkWeid is sent as is, so in add mode the request carries an empty or null id.
        map.put("PK_WEID", pkWeid);
        map.put("CompanyName", form.companyName);
        map.put("BeginTime", form.beginTime);
        String endTime = form.endTime;
        // The "至今" marker the UI uses for a current job becomes an empty end time on the wire.
        map.put("EndTime", TextUtils.equals(endTime, "至今") ? "" : endTime);
        map.put("PositionName", form.positionName);
        map.put("ProfessionID", form.professionId);
        map.put("ProfessionName", form.professionName);
        // IsHidden goes out as a boolean and WorkNature as an int, while loading reads IsHidden
        // back as 1 for true.
        map.put("IsHidden", form.isHidden);
        map.put("WorkDescribe", form.workDescribe);
        map.put("Tags", form.tags);
        map.put("WorkNature", form.workNature);
        map.put("Department", form.department);

        // The map is turned into a JSON body with Gson and posted; the response is only parsed as
        // BaseJsonBean for its status.
        requestDataPostJson("NoahAccredit/OpenService/v1/PersonalUser/SaveUserWorkExperience",
                GsonUtil.mapToJson(map), BaseJsonBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int code, String msg, boolean handle) {
                        statusLayoutHidden();
                        // When the request layer reports the failure as already handled, no extra
                        // toast is shown.
                        if (!handle)
                            ToastUtils.showToastShort(msg);
                    }

                    @Override
                    public void onSuccess(Object data, String moreInfo) {
                        statusLayoutHidden();
                        ToastUtils.showToastShort("保存成功");
                        // Other screens listening on EventBus learn that the experience list
                        // changed before this screen closes.
                        EventBus.getDefault().post(new WorkExpChangeEvent());
                        finish();
                    }
                });
    }

    private void deleteWorkExp() {
        // Add mode has no server entry to remove, and the delete button is hidden then anyway.
        if (TextUtils.isEmpty(pkWeid)) return;
        Map map = RequestMapData.singleMap();
        map.put("PK_WEID", pkWeid);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeWorkExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean b) {
                statusLayoutHidden();
                if (!b)
                    ToastUtils.showToastLong(msg);
            }

            @Override
            public void onSuccess(Object data, String moreInfo) {
                // Success posts the same change event as saving and then closes the screen.
                ToastUtils.showToastLong("删除成功");
                EventBus.getDefault().post(new WorkExpChangeEvent());
                finish();
            }
        });
    }

    /**
     * Pass a null or empty pkWeid to open the screen in add mode, or an existing entry's id to
     * edit it; the caller gets the result under requestCode.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1L, to = 32767L) int requestCode, String pkWeid) {
        Intent intent = new Intent(context, NormalRegisterWorkExpActivity.class);
        // The key "pK_WEID" is the one initUi reads back, so the two must stay identical.
        intent.putExtra("pK_WEID", pkWeid);
        context.startActivityForResult(intent, requestCode);
    }
}
