/*
 * Collects and submits one education record of a job seeker's résumé: add mode when no ID extra is
 * given, edit mode otherwise. initUi reads the ID, wires the clicks, draws the tag row and starts
 * two requests. One fetches the degree list for the picker; the other, in edit mode only, fetches
 * the record and fills both the shared EduExpForm and the row labels. Pickers and sub-screens
 * write into the same form, and sub-screen results come back through onActivityResult keyed by
 * four request codes. Saving validates the form, posts it as JSON, posts EduExpChangeEvent and
 * finishes; deleting needs a confirm dialog and also sets RESULT_OK.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.EducationLevelBean;
import cn.telveza.recruit.bean.NormalRegisterLabelBean;
import cn.telveza.recruit.bean.job.CvEducationBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.event.EduExpChangeEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;
import cn.telveza.recruit.ui.normal.usercv.ChooseSchoolActivity;
import cn.telveza.recruit.ui.normal.usercv.ChooseSpecialtyActivity;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.LabelLayout0;
import cn.telveza.recruit.wigt.datepicker.DamnSalaryAlertView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 教育经历新增 / 编辑页（求职者端 normal ）。
 *
 * 表单：学校、学历、专业、日期区间、经历描述、技能标签；
 * 通过传入的教育经历 ID（PK_EID）区分「新增」与「编辑」：
 * <ul>
 *   <li>未传 ID → 新增模式，标题「添加教育经历」</li>
 *   <li>传入 ID → 编辑模式，标题「编辑教育经历」，进页时拉详情做回显</li>
 * </ul>
 *
 * 数据契约：
 * <ul>
 *   <li>学历/学校/专业/经历描述/标签 对应 {@link UserCvBean.DataBean.EducationExperienceBean} 的字段，
 *       进页时由 GetUserResumeEducationExperience 拉取</li>
 *   <li>保存调用 SaveUserEducationExperience</li>
 * </ul>
 */
public class NormalRegisterEduExpActivity extends BaseActivity implements View.OnClickListener {

    /** 外部传入：教育 ID（PK_EID），未传 = 新增，已传 = 编辑 */
    private static final String KEY_EDU_ID = "pk_peid";

    /**
     * Each sub-screen gets its own code so onActivityResult can tell which result arrived; the
     * four values must stay distinct.
     */
    private static final int REQ_TAGS = 1108;
    private static final int REQ_EXP_DESC = 1109;
    private static final int REQ_PROFESSION = 1110;
    private static final int REQ_SCHOOL = 1111;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.degree_cil)
    CommItemLayout0 degree_cil;
    @BindView(R.id.school_cil)
    CommItemLayout0 school_cil;
    @BindView(R.id.profession_cil)
    CommItemLayout0 profession_cil;
    @BindView(R.id.school_period_cil)
    CommItemLayout0 school_period_cil;
    @BindView(R.id.exp_desc_cil)
    CommItemLayout0 exp_desc_cil;
    @BindView(R.id.label_fl)
    FlowLayout label_fl;
    @BindView(R.id.save_tv)
    TextView save_tv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /** 教育 ID（PK_EID），可空：空 = 新增模式，非空 = 编辑模式 */
    private String pkPeid;
    /**
     * Single source of what gets submitted: filled by loadEducation in edit mode, then overwritten
     * field by field by the pickers, and read only by saveEducation.
     */
    private final EduExpForm form = new EduExpForm();
    /** 学历选择器数据源 */
    private EducationLevelBean educationLevels;
    /** 当前勾选的技能标签，回填 flowlayout，以及保存时一并提交 */
    private final ArrayList<NormalRegisterLabelBean.SubTag> selectedTags = new ArrayList<>();

    /**
     * 启动入口。
     *
     * @param pkPeid 教育经历 ID（PK_EID），为空时为新增模式
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String pkPeid) {
        // A null pkPeid is stored as a null extra, which initUi reads back as null and treats as
        // add mode.
        Intent intent = new Intent(activity, NormalRegisterEduExpActivity.class);
        intent.putExtra(KEY_EDU_ID, pkPeid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_edu_exp_layout;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // getStringExtra returns null when the caller passed no ID, so both the delete button and
        // the title fall back to add mode.
        pkPeid = getIntent().getStringExtra(KEY_EDU_ID);

        // 编辑模式才显示删除按钮
        delete_tv.setVisibility(TextUtils.isEmpty(pkPeid) ? View.GONE : View.VISIBLE);
        // The layout's pull gesture is turned off; this page never refreshes by pulling.
        swipe_refresh_layout.setEnabled(false);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return TextUtils.isEmpty(pkPeid) ? "添加教育经历" : "编辑教育经历";
            }

            @Override
            protected void addOptionMenus(ViewGroup parent) {
                LinearLayout lin = (LinearLayout) parent;
                // Clears whatever the title bar placed there so the only option is this one save
                // text.
                lin.removeAllViews();
                TextView tv = new TextView(NormalRegisterEduExpActivity.this);
                tv.setText("保存");
                tv.setOnClickListener(v -> onSaveClick(v));
                lin.addView(tv);
            }

            private void onSaveClick(View view) {
                // Rapid repeat taps are dropped, otherwise each tap would send another save
                // request.
                if (SystemWrapperUtil.isFastClick()) {
                    return;
                }
                // The loading state is shown before saveEducation because every exit of that
                // method (invalid form, failure, success) hides it again.
                statusLayoutLoading();
                saveEducation();
            }
        });

        degree_cil.setOnClickListener(this);
        school_cil.setOnClickListener(this);
        profession_cil.setOnClickListener(this);
        school_period_cil.setOnClickListener(this);
        exp_desc_cil.setOnClickListener(this);
        save_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        // 编辑模式：先拉详情做表单回显；新增模式：直接用初始空表单
        rebuildSkillTags();
        loadEducation();
        // Runs in both modes; until it succeeds, taps on the degree row are ignored (see onClick).
        loadDegreeList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled sub-screens return early, so the form and labels keep their previous values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAGS:
                if (data != null) {
                    ArrayList<NormalRegisterLabelBean.SubTag> result =
                            (ArrayList<NormalRegisterLabelBean.SubTag>) data.getSerializableExtra("selected_data");
                    if (result != null) {
                        selectedTags.clear();
                        selectedTags.addAll(result);
                        rebuildSkillTags();
                    }
                }
                break;
            case REQ_EXP_DESC:
                if (data != null) {
                    String txt = data.getStringExtra("edited_edu_desc");
                    // An empty returned description is ignored, so the previous text stays; the
                    // description cannot be cleared through this path.
                    if (!TextUtils.isEmpty(txt)) {
                        form.describe = txt;
                        exp_desc_cil.setEndText(txt);
                    }
                }
                break;
            case REQ_PROFESSION:
                if (data != null) {
                    // Both ID and name are taken from the extras under fixed keys and the row
                    // label shows the name.
                    form.specialityId = data.getExtras().getString("sp_id");
                    form.specialityName = data.getExtras().getString("sp_name");
                    profession_cil.setEndText(form.specialityName);
                }
                break;
            case REQ_SCHOOL:
                if (data != null) {
                    // Same pattern as the speciality result: ID and name from extras, name shown
                    // on the row.
                    form.schoolId = data.getExtras().getString("school_id");
                    form.schoolName = data.getExtras().getString("school_name");
                    school_cil.setEndText(form.schoolName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            // Same path as the title-bar save action: show loading, then saveEducation, which
            // validates and hides the loading itself.
            case R.id.save_tv:
                statusLayoutLoading();
                saveEducation();
                break;
            case R.id.degree_cil:
                // The picker is built from educationLevels, so it cannot open before
                // loadDegreeList has stored a non-null list.
                if (educationLevels != null && educationLevels.getData() != null) {
                    showDegreePicker();
                }
                break;
            case R.id.school_cil:
                ChooseSchoolActivity.launchActivity(this, REQ_SCHOOL);
                break;
            case R.id.profession_cil:
                ChooseSpecialtyActivity.launchActivity(this, REQ_PROFESSION);
                break;
            case R.id.school_period_cil:
                showSchoolPeriodPicker();
                break;
            case R.id.exp_desc_cil:
                // The text currently shown on the row is handed over so the description editor
                // opens prefilled.
                NormalRegisterEduExpDescActivity.launchActivity(this, REQ_EXP_DESC, exp_desc_cil.getEndText());
                break;
            case R.id.delete_tv:
                // Deletion happens only from positive(); the other button just closes the dialog.
                DialogUtil.bottomConfirmDialog(this, "确认要删除这段经历吗？", "删除后将无法恢复？", "确定", "忽略", new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        statusLayoutLoading();
                        removeEducation();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because each request in this class supplies its own HttpCallback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    // ---------- 技能标签 ----------

    /**
     * 重建技能标签区：已选标签在前，最后是「技能标签」入口按钮（点击跳转选标签页）。
     */
    private void rebuildSkillTags() {
        // The row is rebuilt from scratch each time: selected tags drawn with check state 1, then
        // the entry button with state 0 added last.
        label_fl.removeAllViews();
        // 入口按钮：点击进入选择页
        LabelLayout0 entry = new LabelLayout0(this);
        entry.setLabelText("技能标签");
        entry.setOnClickListener(v -> openTagPicker(v));
        entry.check(0, false);
        if (selectedTags != null) {
            for (int i = 0; i < selectedTags.size(); i++) {
                final LabelLayout0 itemTv = new LabelLayout0(this);
                itemTv.setLabelText(selectedTags.get(i).getTagName());
                // Selected tags do nothing on tap; the selection changes only through the entry
                // button and the picker screen.
                itemTv.setOnClickListener(v -> {
                });
                itemTv.check(1, false);
                label_fl.addView(itemTv);
            }
            // The only place form.tags is refreshed, so saving sends whatever names were selected
            // at the last rebuild.
            form.tags = collectTagNames();
        }
        label_fl.addView(entry);
    }

    private void openTagPicker(View view) {
        // The current selection is passed in so the picker screen can show it; the result comes
        // back under REQ_TAGS.
        NormalRegisterLabelActivity.launchActivity(this, REQ_TAGS, 1, selectedTags);
    }

    // ---------- 学历联动 ----------

    /** 根据下拉选中的位置取 DataBean。 */
    private EducationLevelBean.DataBean getDegreeBean(int position) {
        // Returns null until the degree list has loaded; position comes from a picker built from
        // the same list, in the same order.
        if (educationLevels == null || educationLevels.getData() == null) {
            return null;
        }
        return educationLevels.getData().get(position);
    }

    /** 拉取学历枚举（用于下拉）。 */
    private void loadDegreeList() {
        // Only the response object is stored; a failure shows its message unless the request layer
        // already handled it.
        requestData("NoahMetadata/OpenService/v1/General/AppGetDegreeList", RequestMapData.singleMap(), EducationLevelBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int status, String msg, boolean handled) {
                if (!handled) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                EducationLevelBean beans = (EducationLevelBean) object;
                educationLevels = beans;
            }
        });
    }

    private void showDegreePicker() {
        // Left column entries are degree names in list order, so the picker's option1 index maps
        // straight back through getDegreeBean.
        ArrayList<String> beans = new ArrayList<>();
        for (int i = 0; i < educationLevels.getData().size(); i++) {
            beans.add(educationLevels.getData().get(i).getDegreeName());
        }
        final ArrayList<String> times = new ArrayList<>();
        times.add("全日制");
        times.add("非全日制");
        // 默认选中位置
        int defaultLeftPosition = 4;
        UtilChooseDayAlter.showDegreeAlertView(this, "学历选择", beans, times, defaultLeftPosition, 0, new UtilChooseDayAlter.OnDoubleCallback() {
            @Override
            public void onConfirm(int option1, int option2, String option1Text, String option3Text) {
                EducationLevelBean.DataBean dataBean = getDegreeBean(option1);
                if (dataBean != null) {
                    form.degreeId = dataBean.getDegreeID();
                    form.degreeLevel = dataBean.getDegreeLevel();
                    form.degreeName = dataBean.getDegreeName();
                }
                // Right column index 0 ("全日制") gives 1 - 0 = 1 and index 1 gives 0; the label then
                // reads the degree name followed by the chosen mode text.
                if (option1 >= 4) {// 位置 >= 4 时需选择是否全日制
                    form.fullTime = 1 - option2;
                    degree_cil.setEndText(option1Text + option3Text);
                } else {// 否则默认全日制
                    // Below index 4 the mode column is ignored: fullTime is forced to 1 and the
                    // label shows only the degree name.
                    form.fullTime = 1;
                    degree_cil.setEndText(option1Text);
                }
            }

            @Override
            public void onSelect(int option1, int option2, String option1Text, String option3Text) {

            }
        });
    }

    private void showSchoolPeriodPicker() {
        UtilChooseDayAlter.showSchoolPeriod("时间段", this, 0, new DamnSalaryAlertView.OnSelectedListener() {
            @Override
            public void result(String minSalary, String maxSalary) {
                // 默认 9 月开始、6 月结束
                String beginTime = minSalary.replace("年", "") + "-09";
                String endTime = maxSalary.replace("年", "") + "-06";
                // The form and the label change only when judgeDate accepts the range.
                if (UtilChooseDayAlter.judgeDate(beginTime, endTime, "开始时间大于结束时间，请重新选择", "month2")) {
                    form.beginTime = beginTime;
                    form.endTime = endTime;
                    school_period_cil.setEndText(String.format("%s-%s", minSalary, maxSalary));
                }
            }
        });
    }

    /** 单独选择结束时间。 */
    private void showEndTimePicker() {
        UtilChooseDayAlter.showChooseDay("结束时间", this, false, new UtilChooseDayAlter.SelectCallback() {
            @Override
            public void onSelect(String day) {
                // endTime is written before the check, so only the label update depends on
                // judgeDate accepting the pair; an empty endTime is labelled "至今".
                form.endTime = DateUtil.yearMonthFormatting(day);
                if (UtilChooseDayAlter.judgeDate(form.beginTime, form.endTime, "开始时间大于结束时间，请重新选择", "month2")) {
                    school_period_cil.setEndText(String.format("%s-%s", form.beginTime, TextUtils.isEmpty(form.endTime) ? "至今" : form.endTime));
                }
            }
        });
    }

    /** 把 selectedTags 里的标签名投影成标签名列表。 */
    private ArrayList<String> collectTagNames() {
        // Each call builds a fresh list, so form.tags never shares the selectedTags list.
        if (selectedTags.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<String> tags = new ArrayList<>();
        for (int i = 0; i < selectedTags.size(); i++) {
            tags.add(selectedTags.get(i).getTagName());
        }
        return tags;
    }

    // ---------- 数据契约：保存 / 拉详情 ----------

    /**
     * 提交保存（新增 / 编辑共用）。
     * 接口：{@code NoahAccredit/OpenService/v1/PersonalUser/SaveUserEducationExperience}。
     */
    private void saveEducation() {
        // isValid shows its own toast for the first missing field; here only the loading state is
        // removed.
        if (!form.isValid()) {
            statusLayoutHidden();
            return;
        }
        HashMap<String, Object> param = RequestMapData.singleMap();
        // In add mode pkPeid is null and is put into the body as is.
        param.put("PK_EID", pkPeid);
        param.put("SchoolID", form.schoolId);
        param.put("SchoolName", form.schoolName);
        param.put("SpecialityID", form.specialityId);
        param.put("SpecialityName", form.specialityName);
        param.put("DegreeID", form.degreeId);
        param.put("DegreeName", form.degreeName);
        param.put("DegreeLevel", form.degreeLevel);
        param.put("BeginTime", form.beginTime);
        param.put("EndTime", form.endTime);
        // 1 means full-time and 0 part-time, as set by the degree picker or restored from the
        // record.
        param.put("IsFullTime", form.fullTime);
        param.put("Describe", form.describe);
        param.put("Tags", form.tags);
        // The map is sent as a JSON body, unlike removeEducation, which passes its map to
        // requestData.
        String bodyJson = GsonUtil.mapToJson(param);
        requestDataPostJson("NoahAccredit/OpenService/v1/PersonalUser/SaveUserEducationExperience", bodyJson, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int status, String msg, boolean handled) {
                statusLayoutHidden();
                if (!handled) {
                    ToastUtils.showToastShort(msg);
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                ToastUtils.showToastShort("保存成功");
                // 通知上一页刷新教育列表
                EventBus.getDefault().post(new EduExpChangeEvent());
                finish();
            }
        });
    }

    private void removeEducation() {
        Map<String, Object> param = RequestMapData.singleMap();
        param.put("PK_EID", pkPeid);
        // Only PK_EID is sent; the record is identified purely by the ID passed at launch.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeEducationExperience", param, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int status, String msg, boolean handled) {
                // Failure just hides the loading view; no message is shown here.
                hideLoadingView();
            }

            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastLong("删除成功");
                // Besides the event, deletion reports RESULT_OK to the activity that started this
                // screen for a result.
                setResult(RESULT_OK);
                //发送删除成功事件，用于刷新列表
                EventBus.getDefault().post(new EduExpChangeEvent());
                finish();
            }
        });
    }

    /**
     * 进页拉详情：根据 {@link #pkPeid} 从服务端拉取当前教育经历完整字段，
     * 装入 {@link #form}，再回填表单。
     * 新增模式（pkPeid 为空）跳过本步骤。
     */
    private void loadEducation() {
        if (TextUtils.isEmpty(pkPeid)) {
            return;
        }
        // Both callbacks hide this loading state before doing anything else.
        statusLayoutLoading();
        HashMap<String, Object> param = RequestMapData.singleMap();
        param.put("PK_EID", pkPeid);
        requestDataPostJson("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeEducationExperience", GsonUtil.mapToJson(param), CvEducationBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int status, String msg, boolean handled) {
                statusLayoutHidden();
                ToastUtils.showToastShort(msg);
            }

            @Override
            public void onSuccess(Object object, String tag) {
                statusLayoutHidden();
                CvEducationBean cvEducationBean = (CvEducationBean) object;
                // An empty response leaves the form and labels blank, so the user sees an empty
                // edit form.
                if (cvEducationBean == null || cvEducationBean.getData() == null) {
                    return;
                }
                UserCvBean.DataBean.EducationExperienceBean educationExperience = cvEducationBean.getData();
                form.degreeId = educationExperience.getDegreeID();
                form.degreeName = educationExperience.getDegreeName();
                form.degreeLevel = educationExperience.getDegreeLevel();
                form.schoolId = educationExperience.getSchoolID();
                form.schoolName = educationExperience.getSchoolName();
                form.beginTime = educationExperience.getBeginTime();
                form.endTime = educationExperience.getEndTime();
                form.fullTime = educationExperience.getIsFullTime();
                form.describe = educationExperience.getDescribe();
                // Tags are replaced only when the record has a non-empty list; otherwise the
                // current selection and form.tags stay as they were.
                if (educationExperience.getTags() != null && !educationExperience.getTags().isEmpty()) {
                    // 回填技能标签
                    selectedTags.clear();
                    for (int i = 0; i < educationExperience.getTags().size(); i++) {
                        NormalRegisterLabelBean.SubTag subTagsBean = new NormalRegisterLabelBean.SubTag();
                        subTagsBean.setTagName(educationExperience.getTags().get(i));
                        selectedTags.add(subTagsBean);
                    }
                    rebuildSkillTags();
                }
                form.specialityId = educationExperience.getSpecialityID();
                form.specialityName = educationExperience.getSpecialityName();
                //学历控件赋值
                if (form.degreeLevel >= 4) {
                    degree_cil.setEndText(form.degreeName + (form.fullTime == 1 ? "全日制" : "非全日制"));
                } else {
                    degree_cil.setEndText(form.degreeName);
                }
                school_cil.setEndText(form.schoolName);
                // An empty endTime is shown as "至今", but isValid rejects an empty endTime, so such
                // a record needs an end time before it can be saved.
                school_period_cil.setEndText(String.format("%s-%s", form.beginTime, TextUtils.isEmpty(form.endTime) ? "至今" : form.endTime));
                profession_cil.setEndText(form.specialityName);
                exp_desc_cil.setEndText(form.describe);
            }
        });
    }

    /** 教育经历表单，作为 Activity 的内部静态类承载所有字段。 */
    static class EduExpForm implements Serializable {
        /**
         * Each field maps to one key of the save request; IDs and names are kept in pairs for
         * degree, school and speciality.
         */
        public String degreeId;
        public String degreeName;
        public int degreeLevel;
        public String schoolId;
        public String schoolName;
        public String specialityId;
        public String specialityName;
        public String beginTime;
        public String endTime;
        /**
         * Stays at Java's default 0 until the degree picker or loadEducation sets it.
         */
        public int fullTime;
        public String describe;
        /**
         * Starts as an empty list so a save without tags sends an empty list.
         */
        public ArrayList<String> tags = new ArrayList<>();


        /** 校验提交必填项。 */
        public boolean isValid() {
            // --- 学历必填 ---
            if (TextUtils.isEmpty(degreeName)) {
                // Checks run in a fixed order and stop at the first miss, so the user sees one
                // message at a time; degreeId, schoolId and tags are never checked.
                ToastUtils.showToastShort("请填写学历");
                return false;
            }
            // --- 学校必填 ---
            if (TextUtils.isEmpty(schoolName)) {
                ToastUtils.showToastShort("请填写入学校名称");
                return false;
            }
            // --- 专业必填 ---
            if (TextUtils.isEmpty(specialityId) || TextUtils.isEmpty(specialityId) || TextUtils.isEmpty(specialityName)) {
                // Both the speciality ID and its name must be non-empty.
                ToastUtils.showToastShort("请选择专业");
                return false;
            }
            // --- 时间必填 ---
            if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
                // Both dates must be set; the period picker fills them together.
                ToastUtils.showToastShort("请选择时间");
                return false;
            }
            // --- 经历描述必填 ---
            if (TextUtils.isEmpty(describe)) {
                ToastUtils.showToastShort("请填写经历描述");
                return false;
            }
            return true;
        }
    }
}
