/*
 * Drives the screen for creating or editing one project-experience entry of a resume. When it is
 * started with a project id, it loads that entry from the server and fills the form. Without an id
 * it starts empty, and the delete action stays hidden. Saving runs in two stages: the OK button
 * sends the joined text of the four fields to tmdCheck, and only when onRequestSuccess sees that
 * check's URL does saveProject validate the fields and post them. The chosen months live in
 * beginTime and endTime, which the save reads instead of the displayed label. The description is
 * edited in a separate screen that returns its text through onActivityResult under request code
 * 512.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import cn.telveza.recruit.bean.job.CvProjectBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.CommInfoEditActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Map;

public class EditProjectActivity extends BaseActivity {
    /**
     * Intent extra key for the entry id; a non-empty value switches the screen to edit mode and is
     * sent back as PK_PEID.
     */
    public static final String PK_PEID = "PK_PEID";
    /**
     * Intent extra key; when true the delete action stays invisible even in edit mode.
     */
    public static final String IS_LAST_ONE = "isLastOne";

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.tv_projectName)
    EditText projectNameEt;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.edit_zhiwu)
    EditText editZhiwu;
    @BindView(R.id.edit_jineng)
    EditText editJineng;
    @BindView(R.id.ed_project)
    TextView projectDescTv;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_chooseStartTime)
    RelativeLayout rlChooseStartTime;

    /**
     * Null or empty for a new entry, in which case saveProject leaves PK_PEID out of the request.
     */
    private String peId;
    private boolean lastOne;

    /**
     * Not bound by ButterKnife; it is created inside the title bar provider's addOptionMenus.
     */
    private TextView deleteTv;

    /**
     * Start month, either formatted by DateUtil from the picker or copied from the server in edit
     * mode; saveProject refuses to post while it is empty.
     */
    private String beginTime;

    /**
     * End month; it holds the literal 至今 ("until now") when a loaded entry has no end time, and
     * saveProject turns that back into an empty EndTime.
     */
    private String endTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_project_info;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must happen before any of the steps below touch the annotated view fields.
        ButterKnife.bind(this);
        //如果存在既设置为编辑模式
        peId = getIntent().getStringExtra(PK_PEID);
        lastOne = getIntent().getBooleanExtra(IS_LAST_ONE, false);
        // initTitleBar must run before initView, because initView reads deleteTv, which is only
        // assigned in the title bar callback.
        initTitleBar();
        initView();
        initData();
    }

    private void initData() {
        // Only edit mode fetches data; the loading view shown here is hidden by either fetch
        // callback.
        if (!TextUtils.isEmpty(peId)) {
            showLoadingView();
            loadProjectDetail();
        }
    }

    private void initView() {
        // Delete is hidden for a new entry and for the last entry; INVISIBLE keeps its 45dp slot
        // in the bar.
        deleteTv.setVisibility(TextUtils.isEmpty(peId) || lastOne ? View.INVISIBLE : View.VISIBLE);
        // The name goes through InputUtil's letter-limit filter with 30 and its special-character
        // filter.
        projectNameEt.setFilters(new InputFilter[]{
                InputUtil.letterLimitInputFilter(30),
                InputUtil.specialLetterInputFilter()
        });
        // The description is not typed in place; a tap opens the separate editor instead.
        projectDescTv.setOnClickListener(v -> openDescriptionEditor(v));
    }

    @OnClick({R.id.btn_ok, R.id.rl_chooseStartTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chooseStartTime:
                // Picking a start month stores it at once and then opens the end picker after a
                // 1000 ms delay. The label only changes once the end month passes judgeDate, so
                // cancelling the end picker leaves beginTime changed while the label is not.
                UtilChooseDayAlter.showChooseDayZhijin("开始时间", this, false, false, new UtilChooseDayAlter.SelectCallback() {
                    @Override
                    public void onSelect(String date) {
                        beginTime = DateUtil.yearMonthFormatting(date);
                        new Handler().postDelayed(() -> openEndTimePicker(), 1000);
                    }

                    private void openEndTimePicker() {
                        showEndTimePicker();
                    }
                });
                break;
            case R.id.btn_ok:
                // OK does anything only when at least one of the four fields has text; with all
                // empty the tap is ignored without a message. The checks for each field come
                // later, in saveProject.
                if (!TextUtils.isEmpty(projectNameEt.getText().toString()) || !TextUtils.isEmpty(editZhiwu.getText().toString()) || !TextUtils.isEmpty(editJineng.getText().toString()) || !TextUtils.isEmpty(projectDescTv.getText().toString())) {
                    // The four texts are joined without separators into a single string for the
                    // CTResume content check.
                    String tmdContent = projectNameEt.getText().toString() + editZhiwu.getText().toString() +
                            editJineng.getText().toString() + projectDescTv.getText().toString();
                    // The button is disabled and the loading view shown until every later path
                    // calls updateLoadingState(..., true) or finishes.
                    updateLoadingState("", false);
                    tmdCheck(tmdContent, BaseActivity.ContentType.CTResume);
                }
                break;
        }
    }

    private void showEndTimePicker() {
        UtilChooseDayAlter.showChooseDayZhijin("结束时间", this, false, true, new UtilChooseDayAlter.SelectCallback() {
            @Override
            public void onSelect(String date) {
                endTime = DateUtil.yearMonthFormatting(date);
                // The label is rewritten only when judgeDate accepts the range; it shows
                // "begin-end", falling back to 至今 when endTime is empty.
                if (UtilChooseDayAlter.judgeDate(beginTime, endTime, "开始时间大于结束时间，请重新选择", "month2")) {
                    tvStartTime.setText(String.format("%s-%s", beginTime, TextUtils.isEmpty(endTime) ? "至今" : endTime));
                }
            }
        });
    }

    /**
     * A requestCode of -1 starts the screen without delivering a result; otherwise the caller gets
     * RESULT_OK after a successful save or delete.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = 32767) int requestCode, String pK_PEID, boolean isLastOne) {
        Intent intent = new Intent(context, EditProjectActivity.class);
        intent.putExtra(PK_PEID, pK_PEID);
        intent.putExtra(IS_LAST_ONE, isLastOne);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps the button and the loading view in step: enable=true re-enables the button and hides
     * loading, false does the reverse. An empty toast shows nothing.
     */
    private void updateLoadingState(String toast, boolean enable) {
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.showToastShort(toast);
        }
        if (enable) {
            btnOk.setEnabled(true);
            hideLoadingView();
        } else {
            btnOk.setEnabled(false);
            showLoadingView();
        }
    }

    /**
     * Checks run in order (name, start, end, range, position, skill, description), and the first
     * failure stops the save. Values are trimmed, so whitespace-only input counts as empty.
     */
    private void saveProject() {
        String projectName = projectNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(projectName)) {
            updateLoadingState("请填写项目名称", true);
            return;
        }
        if (TextUtils.isEmpty(beginTime)) {
            updateLoadingState("请选择开始时间", true);
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            updateLoadingState("请选择结束时间", true);
            return;
        }
        boolean isBegin = UtilChooseDayAlter.judgeDate(beginTime, endTime, "开始时间大于结束时间", "month2");
        if (!isBegin) {
            // The empty toast leaves any message to judgeDate and only restores the button.
            updateLoadingState("", true);
            return;
        }
        String zhiWu = editZhiwu.getText().toString().trim();
        if (TextUtils.isEmpty(zhiWu)) {
            updateLoadingState("请填写职务", true);
            return;
        }
        String jiNeng = editJineng.getText().toString().trim();
        if (TextUtils.isEmpty(jiNeng)) {
            updateLoadingState("请填写技能", true);
            return;
        }
        String projectDesc = projectDescTv.getText().toString().trim();
        if (TextUtils.isEmpty(projectDesc)) {
            updateLoadingState("请填写项目介绍", true);
            return;
        }
        Map<String, Object> params = RequestMapData.singleMap();
        if (!TextUtils.isEmpty(peId)) {
            params.put("PK_PEID", peId);
        }
        params.put("ProjectName", projectName);
        params.put("BeginTime", beginTime);
        // Reverses the mapping in loadProjectDetail: the 至今 marker is sent as an empty EndTime.
        params.put("EndTime", TextUtils.equals(endTime, "至今") ? "" : endTime);
        params.put("PositionName", zhiWu);
        params.put("Skill", jiNeng);
        params.put("ProjectDescribe", projectDesc);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeProjectExperience", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isCanUnifiedHandle) {
                // Skips view updates once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                // When isCanUnifiedHandle is true the message is blanked, so this callback only
                // restores the button.
                msg = isCanUnifiedHandle ? "" : msg;
                updateLoadingState(msg, true);
            }

            @Override
            public void onSuccess(Object data, String tag) {
                if (isFinishing()) {
                    return;
                }
                updateLoadingState("保存成功", true);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Besides filling the fields, it sets beginTime and endTime, so an edited entry can be saved
     * without picking the dates again.
     */
    private void loadProjectDetail() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_PEID", peId);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeProjectExperience", params, CvProjectBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isCanUnifiedHandle) {
                hideLoadingView();
                if (!isCanUnifiedHandle) {
                    ToastUtils.showToastShort("获取数据失败");
                }
            }

            @Override
            public void onSuccess(Object data, String tag) {
                hideLoadingView();
                if (data != null) {
                    CvProjectBean cvProjectBean = (CvProjectBean) data;
                    if (cvProjectBean.getData() != null) {
                        projectNameEt.setText(cvProjectBean.getData().getProjectName());
                        // Puts the cursor after the loaded name.
                        projectNameEt.setSelection(projectNameEt.getText().toString().length());
                        tvStartTime.setText(String.format("%s-%s", cvProjectBean.getData().getBeginTime(), TextUtils.isEmpty(cvProjectBean.getData().getEndTime()) ? "至今" : cvProjectBean.getData().getEndTime()));
                        projectDescTv.setText(cvProjectBean.getData().getProjectDescribe());
                        // Skill arrives as a list; only its first item is shown, and an empty or
                        // null list leaves the field blank.
                        if (cvProjectBean.getData().getSkill() != null && !cvProjectBean.getData().getSkill().isEmpty()) {
                            editJineng.setText((CharSequence) cvProjectBean.getData().getSkill().get(0));
                        }
                        editZhiwu.setText(cvProjectBean.getData().getPositionName());
                        beginTime = cvProjectBean.getData().getBeginTime();
                        // An empty end time becomes 至今, which passes saveProject's empty check and
                        // is sent back as "".
                        endTime = TextUtils.isEmpty(cvProjectBean.getData().getEndTime()) ? "至今" : cvProjectBean.getData().getEndTime();
                    }
                }
            }
        });
    }

    private void initTitleBar() {
        // Replaces any existing menu views with one centred 删除 (delete) text view, 45dp wide and
        // as tall as the bar.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup menuLayout) {
                LinearLayout linearLayout = (LinearLayout) menuLayout;
                linearLayout.removeAllViews();
                deleteTv = new TextView(menuLayout.getContext());
                deleteTv.setText("删除");
                deleteTv.setGravity(Gravity.CENTER);
                deleteTv.setOnClickListener(v -> onDeleteClick(v));
                linearLayout.addView(deleteTv, new LinearLayout.LayoutParams(ConvertUtils.dp2px(45f), ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public String getTitle() {
                return getString(R.string.title_project);
            }
        });
    }

    private void onDeleteClick(View v) {
        confirmDelete();
    }

    private void openDescriptionEditor(View v) {
        // Repeat taps that isFastClick flags are dropped so the editor is not opened twice.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        // Request code 512 must match the case in onActivityResult; the current description is
        // passed in so the editor starts from it.
        CommInfoEditActivity.launchActivity(this, 512, "项目描述", "‘项目经历会让你的简历更丰富’", 21, 1600, null, projectDescTv.getText().toString());
    }

    private void confirmDelete() {
        // The removal request is sent straight away; loading stays visible until a callback hides
        // it.
        showLoadingView();
        requestDeleteProject();
    }

    private void requestDeleteProject() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_PEID", peId);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeProjectExperience", params, CvProjectBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean isCanUnifiedHandle) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                // On failure the server message is shown as it is.
                ToastUtils.showToastLong(msg);
            }

            @Override
            public void onSuccess(Object data, String tag) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                ToastUtils.showToastLong("删除成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int old_resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, old_resultCode, data);
        // Results are used only on RESULT_OK; for 512 the text comes from the "inputted_text"
        // extra.
        if (old_resultCode == RESULT_OK) {
            switch (requestCode) {
                case 512:
                    if (data != null) {
                        String gznr = data.getStringExtra("inputted_text");
                        projectDescTv.setText(gznr);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onRequestFail(int code, String tmdString, String url) {
        if (isFinishing()) {
            return;
        }
        hideLoadingView();
        ToastUtils.showToastShort(tmdString);
        if (TextUtils.equals(getTmdUrl(), url)) {
            updateLoadingState("", true);
        }
    }


    @Override
    protected void onRequestSuccess(Object tObj, String url) {
        if (isFinishing()) {
            return;
        }
        // The content check passing is the second stage that actually runs validation and the
        // save.
        if (TextUtils.equals(getTmdUrl(), url)) {
            saveProject();
        }
    }
}
