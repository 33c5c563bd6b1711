/*
 * Second step of creating or editing a job posting. It fills in the description, the head count,
 * the sex requirement and the work nature, then submits everything as JSON. initUi reads the
 * carried-over SavePositionParamBean and an optional EditPositionBean, which prefills the screen,
 * and it requests the drop-list data. The OK button disables itself and runs a content check on
 * the description and position name. When that request succeeds, submitPosition validates the
 * fields and posts the save request. A successful save opens the success screen, posts a
 * JobChangedEvent and finishes with RESULT_OK. Any failure re-enables the button.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import cn.telveza.recruit.bean.company.PublicJobPostChooseBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.job.EditPositionBean;
import cn.telveza.recruit.bean.job.SavePositionParamBean;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建职位2
 */

public class PublicJobPostInfoNextActivity extends BaseActivity {
    /**
     * 提交职位信息
     */
    public static final String MAPDATA = "public_job_data";
    @BindView(R.id.ed_job_info)
    TextView edJobInfo;
    @BindView(R.id.iv_add_num)
    ImageView ivAddNum;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.iv_reduce_num)
    ImageView ivReduceNum;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_work_status)
    RelativeLayout rlWorkStatus;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_job_num)
    LinearLayout rlJobNum;

    /**
     * The int last reported by the sex picker; it stays 0 until a choice is made and is copied
     * into workPositionParam on submit in create mode.
     */
    private int workSex;

    /**
     * 工作性质
     */
    int workNature;
    /**
     * Filled when the drop-list request succeeds.
     */
    PublicJobPostChooseBean chooseBean;
    AlertView workSexAlert, workNatureAlert;
    /**
     * Arrives through the MAPDATA extra and is edited in place by the picker, the counters and the
     * description result. On submit the whole object is serialised to JSON, so it must be non-null
     * whenever a setter is reached.
     */
    SavePositionParamBean workPositionParam;
    /**
     * Present only when an existing position is being edited; when it is non-null, submitPosition
     * runs the edit-mode checks.
     */
    EditPositionBean jobDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_next_job_message;
    }


    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_public_job_info, false);
        // The extra keys must match the ones written in launchActivity.
        workPositionParam = (SavePositionParamBean) getIntent().getSerializableExtra(MAPDATA);
        jobDetail = (EditPositionBean) getIntent().getSerializableExtra("job_detail");
        // Prefill comes only from the edit bean. In create mode the fields start with whatever the
        // layout provides.
        if (jobDetail != null) {
            edJobInfo.setText(jobDetail.getData().getWorkDescription());
            tvJobNum.setText(String.valueOf(jobDetail.getData().getRecruitNumber()));
            tvSex.setText(jobDetail.getData().getWorkSexText());
            tvWorkStatus.setText(jobDetail.getData().getWorkNatureText());
        }
        // The drop-list request is sent on every entry, in both create mode and edit mode.
        requestJobTypeList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String desc;
        // Request code 10 matches the launch of PublicJobPostDescActivity. Other codes, and
        // results other than OK, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    desc = data.getStringExtra("desc");
                    edJobInfo.setText(desc);
                    workPositionParam.setWorkDescription(desc);
                    break;
            }
        }
    }

    @Override
    protected void onRequestSuccess(Object dataObj, String url) {
        // Responses are told apart by their request URL; an unknown URL is ignored.
        if (url.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/GetDropList")) {
            chooseBean = (PublicJobPostChooseBean) dataObj;

        } else if (url.equals("https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/SaveWorkPosition")) {
            btnOk.setEnabled(true);
            ToastUtils.showToastLong("提交成功");
            // Request code 0 and the new position's PK_WPID from the save response are passed to
            // the success screen.
            PublicJobSuccessActivity.launchActivity(this, 0, ((PublicJobSuccessBean) dataObj).getData().getPK_WPID());
            // Other screens can refresh from the event, and the caller gets RESULT_OK before this
            // screen closes.
            EventBus.getDefault().post(new JobChangedEvent());
            setResult(Activity.RESULT_OK);
            finish();
        } else if (url.equals("https://openapi.recruit.example/Metadata/OpenService/V1/General/CheckContentGreen")) {
            // The content check passed, so the real save request is built and sent now.
            submitPosition();

        }
    }

    private void validateAndSubmitDescription() {
        // Needs both the on-screen description and the position name carried in workPositionParam
        // from the earlier step. If either is empty, no request is made and the button stays
        // enabled.
        if (TextUtils.isEmpty(edJobInfo.getText().toString()) || TextUtils.isEmpty(workPositionParam.getWorkPositionName())) {
            ToastUtils.showToastShort("请填写岗位描述");
            return;
        }
        // Stays disabled until the check or the save finishes. Every failure path in onRequestFail
        // and submitPosition turns it back on.
        btnOk.setEnabled(false);
        // The description and the position name are joined into one string so a single check
        // covers both.
        tmdCheck(edJobInfo.getText().toString() + workPositionParam.getWorkPositionName(), ContentType.CTPosition);
    }

    @Override
    protected void onRequestFail(String message, String url) {
        // The toast is shown even when the activity is finishing. After that, nothing else touches
        // the views.
        ToastUtils.showToastLong(message);
        if (isFinishing()) {
            return;
        }
        hideCoverView();
        // Only the check and save requests disabled the button, so only their failures re-enable
        // it. A failed drop-list request just hides the cover view.
        switch (url) {
            case "https://openapi.recruit.example/Metadata/OpenService/V1/General/CheckContentGreen":
            case "https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/SaveWorkPosition":
                btnOk.setEnabled(true);
                break;
        }

    }

    /**
     * 筛选岗位类别
     */
    private void requestJobTypeList() {
        // The response arrives in onRequestSuccess as a PublicJobPostChooseBean.
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/GetDropList",
                RequestMapData.singleMap(), PublicJobPostChooseBean.class, "");
    }

    /**
     * 选择性别
     */
    private void showWorkSexPicker() {
        List<String> sexs = new ArrayList<>();
        sexs.add("不限");
        sexs.add("男");
        sexs.add("女");
        // The callback receives the chosen label for display. The stored value is read separately
        // from the picker's wheel and written to workPositionParam at once.
        workSexAlert = new AlertView("选择性别", mContext, sexs, null, null, position -> {
            tvSex.setText(position);
            workSex = workSexAlert.getYearView().getSelectedItem();
            workPositionParam.setWorkSex(workSex);
        });
        workSexAlert.show();
    }

    /**
     * 工作性质
     */
    private void showWorkNaturePicker() {
        List<String> sexs = new ArrayList<>();
        sexs.add("全职");
        sexs.add("兼职");
        sexs.add("实习");
        // The selection is handled by a separate listener built with this activity.
        workNatureAlert = new AlertView("工作性质", mContext, sexs, null, null, new PublicJobPostWorkStatusListener(this));
        workNatureAlert.show();
    }


    @OnClick({R.id.ed_job_info, R.id.iv_add_num, R.id.iv_reduce_num, R.id.rl_sex, R.id.rl_work_status, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_job_info:
                startActivityForResult(new Intent(mContext, PublicJobPostDescActivity.class), 10);
                break;
            case R.id.btn_ok:
                // A second tap within 1000 ms is ignored, so a double tap cannot start two checks.
                if (SystemWrapperUtil.isFastClick(1000)) {
                    return;
                }
                validateAndSubmitDescription();
                break;
            //招聘人数
            case R.id.iv_add_num:
                // The displayed text is the source of the count. For example, "3" becomes 4 on
                // screen and in workPositionParam; empty text leaves both unchanged.
                String number2 = tvJobNum.getText().toString();
                if (!TextUtils.isEmpty(number2)) {
                    int i = Integer.parseInt(number2);
                    i += 1;
                    tvJobNum.setText(i + "");
                    workPositionParam.setRecruitNumber(i);
                }
                break;
            case R.id.iv_reduce_num:
                String number = tvJobNum.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    int i = Integer.parseInt(number);
                    // The count cannot go below 1. At 1 a toast is shown and nothing changes; at 2
                    // it drops to 1.
                    if (i <= 1) {
                        ToastUtils.showToastLong("不能再减少了");
                        return;
                    } else {
                        i -= 1;
                        tvJobNum.setText(i + "");
                        workPositionParam.setRecruitNumber(i);
                    }
                }
                break;
            case R.id.rl_sex:
                showWorkSexPicker();
                break;
            case R.id.rl_work_status:
                showWorkNaturePicker();
                break;
        }
    }

    private void submitPosition() {
        // In edit mode the checks read the values loaded into jobDetail, not the current screen.
        // Edits made here reach the save only through the setters on workPositionParam.
        if (jobDetail != null) {
            if (checkStringEmpty(jobDetail.getData().getWorkDescription(), "请填写岗位描述")) {
                btnOk.setEnabled(true);
                return;
            }
            if (jobDetail.getData().getRecruitNumber() < 1) {
                ToastUtils.showToastLong("请填写岗位数量");
                btnOk.setEnabled(true);
                return;
            }
        } else {
            // In create mode each check re-enables the OK button and stops at the first empty
            // field, in this order: description, sex, work nature.
            if (checkTextViewEmpty(edJobInfo, "请填写岗位描述")) {
                btnOk.setEnabled(true);
                return;
            }
            if (checkTextViewEmpty(tvSex, "请选择性别")) {
                btnOk.setEnabled(true);
                return;
            }
            if (checkTextViewEmpty(tvWorkStatus, "请选择工作性质")) {
                btnOk.setEnabled(true);
                return;
            }
            // These values are copied before the count check, so they are already on
            // workPositionParam even if submission stops below.
            workPositionParam.setWorkSex(workSex);
            workPositionParam.setWorkNature(workNature);
            workPositionParam.setWorkDescription(edJobInfo.getText().toString());
            if (checkTextViewEmpty(tvJobNum, "请填写岗位数量")) {
                btnOk.setEnabled(true);
                return;
            }
            // The text "0" is not empty, so it passes the check above and is rejected here. For
            // example, "0" stops the save, while "3" becomes recruitNumber 3.
            if (Integer.parseInt(tvJobNum.getText().toString()) == 0) {
                ToastUtils.showToastLong("请填写岗位数量");
                btnOk.setEnabled(true);
                return;
            }
            workPositionParam.setRecruitNumber(Integer.parseInt(tvJobNum.getText().toString()));
        }
        // The parameter bean is sent as a JSON body, and the reply is parsed as
        // PublicJobSuccessBean in onRequestSuccess.
        String data = new Gson().toJson(workPositionParam);
        requestDataPostJson("https://openapi.recruit.example/Recruit/OpenService/V1/WorkPosition/SaveWorkPosition", data, PublicJobSuccessBean.class, "");
    }


    /**
     * The annotation limits requestCode to the range 0 to Short.MAX_VALUE. detail may be null to
     * open the screen in create mode.
     */
    public static void launchActivity(Activity context, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, SavePositionParamBean mapData, EditPositionBean detail) {
        Intent intent = new Intent(context, PublicJobPostInfoNextActivity.class);
        intent.putExtra(MAPDATA, mapData);
        // Both extras are read back in initUi under the same keys.
        intent.putExtra("job_detail", detail);
        context.startActivityForResult(intent, requestCode);
    }
}
