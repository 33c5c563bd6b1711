/*
 * Adds, edits or deletes one résumé project entry (name, period, position, skill and description)
 * and returns RESULT_OK after a save or a delete. A non-empty PK_PEID extra puts initUi in edit
 * mode, which fetches the record and fills the form. Saving takes two steps in sequence:
 * onViewClicked joins all the text fields and passes them to tmdCheck, and only the content-check
 * success branch in onRequestSuccess calls saveProject, which checks the fields and sends the
 * save. btnOk is disabled for the whole chain and enabled again on a validation failure or when
 * the check or the save fails.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.CvProjectBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import java.util.Date;
import java.util.Map;

/**
 * 编辑项目经历
 */
public class EditProjectActivity extends BaseActivity {

    @BindView(R.id.tv_projectName)
    EditText  projectNameEt;
    @BindView(R.id.rl_chooseStartTime)
    RelativeLayout rlChooseStartTime;
    @BindView(R.id.tv_startTime)
    TextView            tvStartTime;
    @BindView(R.id.ed_project)
    EditText            edProject;
    @BindView(R.id.edit_jineng)
    EditText            editJineng;
    @BindView(R.id.edit_zhiwu)
    EditText            editZhiwu;
    @BindView(R.id.btn_ok)
    Button              btnOk;
    @BindView(R.id.btn_toolbar_1)
    Button              btnDelete;
     /**
     * 项目id
     */
    private String       projectId;

    /**
     * Extra key for the project id string; if it is empty or absent, the screen is in add mode.
     */
    public static final String PK_PEID = "PK_PEID";
    /**
     * Extra flag; when it is true in edit mode, the delete button is made invisible.
     */
    public static final String IS_LAST_ONE = "isLastOne";
    /**
     * Hold the picker's yearMD strings; endTime can also be "至今" after a load with no end date,
     * and saveProject then sends it as an empty EndTime.
     */
    String beginTime;
    String endTime;

    @OnClick({R.id.rl_chooseStartTime, R.id.btn_ok, R.id.btn_toolbar_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chooseStartTime:
                UtilChooseDayAlter.showChooseDayZhijin("开始时间", mContext, false, false,
                        new UtilChooseDayAlter.ChooseSelectCallback() {
                            @Override
                            public void selectResult(Date date, String yearMD, String year,
                                                     boolean isStartTime) {
                                //开始时间
                                beginTime = yearMD;
                                TextView tvTime = tvStartTime;
                                // With no end date yet, the label reads "<start>-至今" and the end
                                // picker opens right away; once an end is chosen, that picker
                                // rewrites the label as "<start>-<end>".
                                tvTime.setText(yearMD + "-" + (TextUtils.isEmpty(endTime) ? "至今" : endTime));
                                if (TextUtils.isEmpty(endTime)) {
                                    showEndTimePicker();
                                }
                            }
                        });
                break;
            case R.id.btn_ok:
                // 全部为空时不提交
                if (TextUtils.isEmpty(projectNameEt.getText().toString())
                        && TextUtils.isEmpty(editZhiwu.getText().toString())
                        && TextUtils.isEmpty(editJineng.getText().toString())
                        && TextUtils.isEmpty(edProject.getText().toString())) {
                    return;
                }
                // Joined with no separator and used only as text for the content check;
                // saveProject reads each field again.
                String tmdContent = projectNameEt.getText().toString() +editZhiwu.getText().toString()+ editJineng.getText().toString()+
                        edProject.getText().toString();
                //检测数据
                showLoadingView();
                // Stays disabled until saveProject fails a check, a request fails, or the save
                // finishes the screen.
                btnOk.setEnabled(false);
                tmdCheck(tmdContent, ContentType.CTResume);
                break;
            case R.id.btn_toolbar_1:
                // No confirmation is asked; the remove reply hides the loading view.
                showLoadingView();
                removeProject();
                break;
        }
    }

    private void loadProject() {
        // The reply is handled by the matching branch in onRequestSuccess.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_PEID", projectId);
        requestData("https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeProjectExperience",
                map, CvProjectBean.class, "");

    }

    /**
     * 选择结束时间
     */
    final void showEndTimePicker() {
        // Called only from the start picker's callback, so beginTime is already set when the label
        // is rebuilt.
        UtilChooseDayAlter.showChooseDayZhijin("结束时间", mContext, false, true,
                new UtilChooseDayAlter.ChooseSelectCallback() {
                    @Override
                    public void selectResult(Date date, String yearMD, String year,
                                             boolean isStartTime) {
                        //结束时间
                        endTime = yearMD;
                        tvStartTime.setText(beginTime + "-" + yearMD);
                    }
                });

    }

    private void removeProject() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_PEID", projectId);
        requestData("https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeProjectExperience",
                map, CvProjectBean.class, "");

    }

    private void initView() {
        // setFilters replaces any filters already on the field, including a maxLength from the
        // layout, so only these two apply.
        projectNameEt.setFilters(new InputFilter[]{
                InputUtil.letterLimitInputFilter(30),
                InputUtil.specialLetterInputFilter(),
        });
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_project, false);

        projectId = getIntent().getStringExtra(PK_PEID);
        // Defaults to false, so the delete button is shown unless the caller marks this as the
        // last entry.
        boolean isLastOne = getIntent().getBooleanExtra(IS_LAST_ONE, false);
        if (!TextUtils.isEmpty(projectId)) {
            // INVISIBLE hides the button but keeps its space in the toolbar layout.
            btnDelete.setVisibility(isLastOne ? View.INVISIBLE : View.VISIBLE);
            showLoadingView();
            loadProject();
        }
        initView();
    }

    @Override
    protected void onRequestFail(String exception, String url) {

        // Checked before super, so after finish() nothing runs, not even the base handler.
        if (isFinishing()) {
            return;
        }
        super.onRequestFail(exception, url);
        hideLoadingView();
        ToastUtils.showToastShort(exception);
        // Only failures of the check and of the save enable btnOk again, since those are the
        // requests started behind the disabled button.
        if(url.equals("https://openapi.hiring.example/Metadata/OpenService/V1/General/CheckContentGreen")){
            btnOk.setEnabled(true);
        }else if(url.equals("https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeProjectExperience")){
            btnOk.setEnabled(true);
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {
        if (isFinishing()) {
            return;
        }
        hideLoadingView();
        switch (url) {
            case "https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/GetUserResumeProjectExperience":
                CvProjectBean cvProjectBean = (CvProjectBean) result;
                // Expects getData() to be non-null and the skill list to be non-empty; only the
                // first skill is shown, and only that one is saved back.
                projectNameEt.setText(cvProjectBean.getData().getProjectName());
                // Puts the cursor at the end of the loaded name.
                projectNameEt.setSelection(projectNameEt.getText().toString().length());
                tvStartTime.setText(String.format("%s-%s", cvProjectBean.getData().getBeginTime(),
                        TextUtils.isEmpty(cvProjectBean.getData().getEndTime()) ? "至今" :
                                cvProjectBean.getData().getEndTime()));

                edProject.setText(cvProjectBean.getData().getProjectDescribe());
                editJineng.setText(cvProjectBean.getData().getSkill().get(0));
                editZhiwu.setText(cvProjectBean.getData().getPositionName());

                beginTime = cvProjectBean.getData().getBeginTime();
                // An empty end date becomes "至今", so saveProject's end time check passes and the
                // entry is saved again with an empty EndTime.
                endTime = TextUtils.isEmpty(cvProjectBean.getData().getEndTime()) ? "至今" :
                        cvProjectBean.getData().getEndTime();

                break;

            case "https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeProjectExperience":
                //提交
                ToastUtils.showToastLong("保存成功");
                setResult(RESULT_OK);
                finish();
                break;
            case "https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/RemoveUserResumeProjectExperience":
                ToastUtils.showToastLong("删除成功");
                setResult(RESULT_OK);
                finish();
                break;

            case "https://openapi.hiring.example/Metadata/OpenService/V1/General/CheckContentGreen":
                // Only a passed content check leads to the actual save.
                saveProject();
                break;
        }
    }

    /**
     * 保存项目
     */
    private void saveProject() {
        // Each failed check shows a message, enables btnOk again and returns, because btnOk was
        // disabled before the content check.
        String projectName = projectNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(projectName)) {
            ToastUtils.showToastLong("请填写项目名称");
            btnOk.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(beginTime)) {
            ToastUtils.showToastLong("请选择开始时间");
            btnOk.setEnabled(true);
            return;
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToastLong("请选择结束时间");
            btnOk.setEnabled(true);
            return;
        } else {
            // judgeDate compares the two times in its "month2" mode; on false the save stops and
            // the button is enabled again.
            if(!UtilChooseDayAlter.judgeDate(beginTime, endTime,
                    "开始时间大于结束时间", "month2")){
                btnOk.setEnabled(true);
                return;
            }
        }
        String positionName = editZhiwu.getText().toString().trim();
        if (TextUtils.isEmpty(positionName)) {
            ToastUtils.showToastLong("请填写职务");
            btnOk.setEnabled(true);
            return;
        }

        String jineng = editJineng.getText().toString().trim();
        if (TextUtils.isEmpty(jineng)) {
            ToastUtils.showToastLong("请填写技能");
            btnOk.setEnabled(true);
            return;
        }

        String projectDescrible = edProject.getText().toString().trim();
        if (TextUtils.isEmpty(projectDescrible)) {
            ToastUtils.showToastLong("请填写项目介绍");
            btnOk.setEnabled(true);
            return;
        }

        Map<String, Object> map = RequestMapData.singleMap();
        // PK_PEID is sent only when editing; in add mode the key is left out.
        if (!TextUtils.isEmpty(projectId)) {
            map.put("PK_PEID", projectId);
        }
        map.put("ProjectName", projectName);
        map.put("BeginTime", beginTime);
        // "至今" is only shown on screen; the server gets an empty string for an open end.
        map.put("EndTime", TextUtils.equals(endTime, "至今") ? "" : endTime);
        map.put("PositionName", positionName);
        map.put("Skill", jineng);
        map.put("ProjectDescribe", projectDescrible);
        requestData("https://openapi.hiring.example/Accredit/OpenService/V1/PersonalUser/SaveUserResumeProjectExperience",
                map, BaseJsonBean.class, "");

    }

    @Override protected int getLayoutId() {
        return R.layout.activity_edit_project_info;
    }

    /**
     * projectId may be null for add mode, and last hides the delete button in edit mode.
     */
    public static void launchActivity(Activity activity,
                                      @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode,
                                      String projectId,
                                      boolean last) {
        Intent intent = new Intent(activity, EditProjectActivity.class);
        intent.putExtra(PK_PEID, projectId);
        intent.putExtra(IS_LAST_ONE, last);
        activity.startActivityForResult(intent, requestCode);

    }

}
