/*
 * Second step of posting a job: it collects the description, sex requirement, work nature and head
 * count on top of the SavePositionParamBean passed in by the caller, or prefills the views from an
 * existing position when an EditPositionBean is supplied. Tapping OK first runs tmdCheck on the
 * description plus position name. Only when that request succeeds with the tmd URL as tag does
 * submitJob validate the fields again and post the bean as JSON. The OK button is disabled while
 * this chain runs, and the failing checks and requests re-enable it. On success the activity opens
 * the success page, posts a JobChangedEvent, sets RESULT_OK and finishes.
 */
package cn.telveza.recruit.ui.company.jobpost;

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
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.company.PublicJobPostChooseBean;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.job.EditPositionBean;
import cn.telveza.recruit.bean.job.SavePositionParamBean;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.wigt.datepicker.OnConfirmeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 发布岗位信息页面
 */
@Deprecated
public class PublishJobNextActivity extends BaseActivity {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.ed_job_info)
    TextView edJobInfo;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_work_status)
    RelativeLayout rlWorkStatus;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.rl_job_num)
    LinearLayout rlJobNum;
    @BindView(R.id.iv_reduce_num)
    ImageView ivReduceNum;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.iv_add_num)
    ImageView ivAddNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Kept in fields because each dialog's confirm callback reads the picker's selected item back
     * from the dialog.
     */
    AlertView workNatureDialog;
    AlertView sexDialog;
    private static final String publicJobDataKey = "public_job_data";
    private SavePositionParamBean savePositionParam;
    private PublicJobPostChooseBean postChooseBean;
    private HashMap<String, Object> paramMap;
    /**
     * Both stay 0 until a dialog selection is made; the create path only uses them after tvSex and
     * tvWorkStatus are non-empty.
     */
    private int workSex;
    private int workNature;
    private EditPositionBean editPositionBean;

    /**
     * The caller receives the result under requestCode. paramBean carries the fields filled on the
     * earlier step, and editPositionBean may be null for a new job, which initData uses to choose
     * create or edit mode.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode, SavePositionParamBean paramBean, EditPositionBean editPositionBean) {
        Intent intent = new Intent(activity, PublishJobNextActivity.class);
        intent.putExtra(publicJobDataKey, paramBean);
        intent.putExtra("job_detail", editPositionBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_next_job_message;
    }

    @Override
    protected void initUi() {
        super.initUi();
        setupTitleBar();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10 is the request code used when opening PublishJobDescActivity from the description
        // field. The returned text is shown and also written into the bean, so the tmd check and
        // submitJob both see it.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String desc = data.getStringExtra("desc");
            edJobInfo.setText(desc);
            savePositionParam.setWorkDescription(desc);
        }
    }

    @Override
    protected void onRequestFail(int whatUrl, String msg, String tag) {
        if (isFinishing()) {
            return;
        }
        ToastUtils.showToastLong(msg);
        hideCoverView();
        // Only a failed tmd check re-enables the button here; other request failures just toast
        // and hide the cover.
        if (TextUtils.equals(getTmdUrl(), tag)) {
            btnOk.setEnabled(true);
        }
    }

    @Override
    protected void onRequestSuccess(Object res, String tag) {
        if (isFinishing()) {
            return;
        }
        // A passing content check is what triggers the real submission; successes for other tags
        // are ignored here.
        if (TextUtils.equals(getTmdUrl(), tag)) {
            //基础校验没问题
            submitJob();
        }
    }

    /**
     * 提交岗位信息
     */
    private void submitJob() {
        //再次校验
        if (editPositionBean != null) {
            //编辑岗位
            if (checkStringEmpty(editPositionBean.getData().getWorkDescription(), "请填写岗位描述")){
                btnOk.setEnabled(true);
                return;
            }
            // In edit mode the description and count are checked on the loaded EditPositionBean,
            // but the count actually sent is read from tvJobNum, so changes made with the plus and
            // minus buttons are submitted.
            if (editPositionBean.getData().getRecruitNumber()<1){
                ToastUtils.showToastLong("请填写岗位数量");
                btnOk.setEnabled(true);
                return;
            }
            // workSex and workNature are not set here; in edit mode they reach the bean only
            // through the dialog callbacks or values the bean already held.
            savePositionParam.setRecruitNumber(Integer.parseInt(tvJobNum.getText().toString()));
        }else {
            // Create mode checks the visible views in order and stops at the first one reported
            // empty, re-enabling the button each time.
            if (StringUtil.checkTextViewEmpty(edJobInfo,"请填写岗位描述")) {
                btnOk.setEnabled(true);
                return;
            }
            if (StringUtil.checkTextViewEmpty(tvSex,"请选择性别")) {
                btnOk.setEnabled(true);
                return;
            }
            if (StringUtil.checkTextViewEmpty(tvWorkStatus,"请选择工作性质")) {
                btnOk.setEnabled(true);
                return;
            }
            savePositionParam.setWorkSex(workSex);
            savePositionParam.setWorkNature(workNature);
            savePositionParam.setWorkDescription(edJobInfo.getText().toString());
            if (StringUtil.checkTextViewEmpty(tvJobNum,"请填写岗位数量")) {
                btnOk.setEnabled(true);
                return;
            }
            // A non-empty count of zero is rejected separately: "0" passes the empty check but
            // stops here.
            if (Integer.parseInt(tvJobNum.getText().toString()) == 0) {
                ToastUtils.showToastLong("请填写岗位数量");
                btnOk.setEnabled(true);
                return;
            }
            savePositionParam.setRecruitNumber(Integer.parseInt(tvJobNum.getText().toString()));
        }

        // The whole bean is serialized, including fields from the earlier step and those written
        // by the dialog callbacks.
        requestDataPostJson("NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition", GsonUtil.objToJson(savePositionParam), PublicJobSuccessBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object res, String tag) {
                if (isFinishing()) {
                    return;
                }
                btnOk.setEnabled(true);
                ToastUtils.showToastLong("提交成功");
                PublicJobSuccessBean publicJobSuccessBean = (PublicJobSuccessBean) res;
                // The new position's id from the response is handed to the success page before
                // this activity finishes.
                PublicJobSuccessActivity.launchActivity(PublishJobNextActivity.this, 0, publicJobSuccessBean.getData().getPK_WPID());
                // Posted on the default EventBus so any subscriber can react to the changed job
                // list.
                EventBus.getDefault().post(new JobChangedEvent());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int what, String msg, boolean isShow) {
                if (isFinishing()) {
                    return;
                }
                btnOk.setEnabled(true);
                ToastUtils.showToastLong("发布失败");
            }
        });
    }

    /**
     * 校验并提交
     */
    private void validateAndCheckJob() {
        // Only the description and the position name are checked before the content check; the
        // remaining fields are checked later in submitJob.
        if (TextUtils.isEmpty(edJobInfo.getText().toString()) || TextUtils.isEmpty(savePositionParam.getWorkPositionName())) {
            ToastUtils.showToastShort("请填写岗位描述");
            return;
        }
        // Disabled before the asynchronous check so repeat taps cannot start a second submission;
        // the failure paths turn it back on.
        btnOk.setEnabled(false);
        // The checked text is the description joined directly to the position name, e.g. "Sales"
        // and "Clerk" give "SalesClerk".
        tmdCheck(edJobInfo.getText().toString() + savePositionParam.getWorkPositionName(), ContentType.CTPosition);
    }

    @OnClick({R.id.btn_ok, R.id.ed_job_info, R.id.rl_sex, R.id.rl_work_status, R.id.iv_add_num, R.id.iv_reduce_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Taps within 1000 ms of the previous one are dropped, in addition to the button
                // being disabled later.
                if (SystemWrapperUtil.isFastClick(1000)) {
                    return;
                }
                validateAndCheckJob();
                break;
            case R.id.ed_job_info:
                startActivityForResult(new Intent(this, PublishJobDescActivity.class), 10);
                break;
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.rl_work_status:
                showWorkNatureDialog();
                break;
            case R.id.iv_add_num:
                // Empty text leaves the counter unchanged; otherwise, e.g., "3" becomes "4".
                String jobPositionNumStr = tvJobNum.getText().toString();
                if (!TextUtils.isEmpty(jobPositionNumStr)) {
                    int jobPositionNum = Integer.parseInt(jobPositionNumStr);
                    jobPositionNum++;
                    tvJobNum.setText(String.valueOf(jobPositionNum));
                }
                break;
            case R.id.iv_reduce_num:
                String reduceJobNumTemp = tvJobNum.getText().toString();
                if (!TextUtils.isEmpty(reduceJobNumTemp)) {
                    int jobNum = Integer.parseInt(reduceJobNumTemp);
                    // This button never takes the count below 1: "2" becomes "1", and at "1" only
                    // a toast is shown.
                    if (jobNum <= 1) {
                        ToastUtils.showToastLong("不能再减少了");
                        return;
                    }
                    jobNum--;
                    tvJobNum.setText(String.valueOf(jobNum));
                }
                break;
        }
    }

    private void setupTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_public_job_info);
            }
        });
    }

    private void onSexSelected(String s){
        tvSex.setText(s);
        // The int stored is the picker's selected item for the list 女, 男, 不限 built in
        // showSexDialog, not the displayed text.
        workSex = sexDialog.getYearView().getSelectedItem();
        savePositionParam.setWorkSex(workSex);
    }

    /**
     * 请求岗位下拉选项
     */
    private void requestDropList() {
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetDropList", RequestMapData.singleMap(), PublicJobPostChooseBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object res, String tag) {
                if (isFinishing()) {
                    return;
                }
                postChooseBean = (PublicJobPostChooseBean) res;
            }

            @Override
            public void onFail(int what, String msg, boolean isShow) {

            }
        });
    }


    private void showSexDialog() {
        List<String> workSexList = new ArrayList<>();
        workSexList.add("女");
        workSexList.add("男");
        workSexList.add("不限");

        // A new dialog is built on every tap, replacing the field that onSexSelected reads from.
        sexDialog = new AlertView("选择性别", this, workSexList, null, null,
                this::onSexSelected);

        sexDialog.show();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        savePositionParam = (SavePositionParamBean) getIntent().getSerializableExtra(publicJobDataKey);
        // The presence of this extra selects edit mode and prefills the views, while
        // savePositionParam always comes from the other extra.
        editPositionBean = (EditPositionBean) getIntent().getSerializableExtra("job_detail");
        if (editPositionBean != null) {
            //编辑岗位
            edJobInfo.setText(editPositionBean.getData().getWorkDescription());
            tvJobNum.setText(String.valueOf(editPositionBean.getData().getRecruitNumber()));
            tvSex.setText(editPositionBean.getData().getWorkSexText());
            tvWorkStatus.setText(editPositionBean.getData().getWorkNatureText());
        }
        // The drop-down options are requested on every start and stored in postChooseBean when the
        // request succeeds.
        requestDropList();
    }

    private void showWorkNatureDialog() {

        List<String> workNatureList = new ArrayList<>();
        workNatureList.add("全职");
        workNatureList.add("兼职");
        workNatureList.add("实习");
        workNatureDialog = new AlertView("工作性质", this, workNatureList, null, null, new OnConfirmeListener() {
            @Override
            public void result(String s) {
                tvWorkStatus.setText(s);
                // As with the sex dialog, the selected item of the 全职, 兼职, 实习 list is stored as
                // workNature and written straight into the bean.
                workNature = workNatureDialog.getYearView().getSelectedItem();
                savePositionParam.setWorkNature(workNature);
            }
        });
        workNatureDialog.show();
    }
}
