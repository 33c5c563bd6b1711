/*
 * Shows the user's job-intention list and lets them change their job-seeking status. The list and
 * current status are fetched in every onResume, so they reload when the user returns from the add
 * screen; the reply fills the status label and hands the rows to CvJobIntentManagerRcView. The
 * status window maps its radio buttons to indices 0 to 3, which are both positions in
 * jobStatusList and the ApplyStatus codes posted. selectedStatusIndex carries the user's choice
 * between openings of the window; until a choice is made, the window is checked from the server's
 * ApplyStatus.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.JobIntentBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.DecorUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.SelectJobStatusWindow;
import cn.telveza.recruit.wigt.usercv.CvJobIntentManagerRcView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManagerJobIntensionActivity extends BaseActivity {


    @BindView(R.id.rl_choose_work_status)
    RelativeLayout rlChooseWorkStatus;
    @BindView(R.id.btn_add_job_intent)
    Button btnAddJobIntent;
    @BindView(R.id.rc_jobManager)
    RecyclerView rvJobManager;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;

    /**
     * Last list reply; also the fallback source of the status to pre-check in the window.
     */
    private JobIntentBean jobIntentBean;

    CvJobIntentManagerRcView jobIntentListView;

    /**
     * Filled in initUi so that each entry's list index equals its code.
     */
    List<JobStatus> jobStatusList = new ArrayList<>();

    /**
     * Stays -1 until the user picks a status on this screen; after that it overrides the server
     * value when the window opens.
     */
    int selectedStatusIndex = -1;

    /**
     * Pairs a status code with its display name from the job_intent array.
     */
    public static class JobStatus implements Serializable {
        private int jobStatuCode;

        private String jobStatuName;

        public JobStatus(int jobStatuCode,String jobStatuName) {
            this.jobStatuCode = jobStatuCode;
            this.jobStatuName = jobStatuName;
        }

        public int getJobStatuCode() {
            return jobStatuCode;
        }

        public String getJobStatuName() {
            return jobStatuName;
        }
    }

    private void requestJobIntentList() {
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperienceList",RequestMapData.singleMap(),JobIntentBean.class,"");
    }

    /**
     * The code is sent as a string, for example index 2 becomes "2".
     */
    private void saveApplyStatus(String jobStatusCode) {
        Map<String, Object> stringStringMap = RequestMapData.singleMap();
        stringStringMap.put("ApplyStatus",jobStatusCode);
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserApplyStatus", stringStringMap, BaseJsonBean.class,"");
    }

    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        activity.startActivityForResult(new Intent(activity, ManagerJobIntensionActivity.class), requestCode);
    }

    @Override
    protected void initUi() {

        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_manergerJob, false);
        // Reads indices 0 to 3, so the job_intent array must have at least four entries; their
        // order gives the names for codes 0 to 3.
        String []jobStatus = getResources().getStringArray(R.array.job_intent);
        jobStatusList.add(new JobStatus(0,jobStatus[0]));
        jobStatusList.add(new JobStatus(1,jobStatus[1]));
        jobStatusList.add(new JobStatus(2,jobStatus[2]));
        jobStatusList.add(new JobStatus(3,jobStatus[3]));
        rvJobManager.addItemDecoration(DecorUtil.getLineDecoration(this));
        // The list view is created once, and onRequestSuccess only passes new rows to it.
        jobIntentListView = new CvJobIntentManagerRcView(mContext,rvJobManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manerger_job_intension;
    }

    @Override
    protected void onRequestFail(String errMsg, String url) {
        super.onRequestFail(errMsg, url);
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {

        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperienceList")) {
            jobIntentBean = (JobIntentBean) result;
            // Each level of the reply is null-checked, so a missing data block leaves the label
            // and the list unchanged.
            if (jobIntentBean != null && jobIntentBean.getData() != null) {
                tvWorkStatus.setText(jobIntentBean.getData().getApplyStatusText());
            }
            if (jobIntentBean != null && jobIntentBean.getData() != null && jobIntentBean.getData().getRows() != null) {
                jobIntentListView.onloadData(jobIntentBean.getData().getRows());
            }
        }
        else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalUser/SaveUserApplyStatus")) {
            ToastUtils.showToastLong("保存成功");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestJobIntentList();
    }

    @OnClick({R.id.rl_choose_work_status, R.id.btn_add_job_intent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_work_status:
                // isFastClick filters rapid repeat taps so the window is not built twice.
                if (!SystemWrapperUtil.isFastClick()) {
                    showJobStatusWindow();
                }
                break;
            case R.id.btn_add_job_intent:
                // No result is handled here; the new entry shows up through the reload in
                // onResume.
                AddJobIntensionInfoActivity.launchActivity(this, 0, "", false, 0);
                break;
        }
    }


    /**
     * Fragment variant; the result is delivered to the fragment's onActivityResult.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ManagerJobIntensionActivity.class), requestCode);
    }

    private void showJobStatusWindow() {
        SelectJobStatusWindow selectJobStatusWindow = new SelectJobStatusWindow(mContext,(window,radioGroup,chechedID) -> {

            // The code order differs from the id names: rb_work_immediately maps to 0,
            // rb_work_ing_one_month to 1, rb_work_ing_think to 2 and rb_work_ing_notthink to 3. An
            // unmatched id keeps the previous index, so an earlier choice would be posted again.
            switch (chechedID) {
                case R.id.rb_work_immediately:
                    selectedStatusIndex = 0;
                    break;
                case R.id.rb_work_ing_notthink:
                    selectedStatusIndex = 3;
                    break;
                case R.id.rb_work_ing_one_month:
                    selectedStatusIndex = 1;
                    break;
                case R.id.rb_work_ing_think:
                    selectedStatusIndex = 2;
                    break;
            }
            if (selectedStatusIndex != -1) {
                ((SelectJobStatusWindow)window).checkItem(selectedStatusIndex);
                // The label is updated locally at once; only the success toast waits for the
                // reply.
                tvWorkStatus.setText(jobStatusList.get(selectedStatusIndex).getJobStatuName());
                saveApplyStatus(selectedStatusIndex+"");
            }
            // The window closes after any check change, whether or not a status was matched.
            if (window.isShowing()) {
                window.dismiss();
            }
        });

        if (selectedStatusIndex != -1) {
            selectJobStatusWindow.checkItem(selectedStatusIndex);
        }
        else {
            if (jobIntentBean != null && jobIntentBean.getData() != null ) {

                // The server ApplyStatus is passed straight to checkItem as the index to check.
                selectJobStatusWindow.checkItem(jobIntentBean.getData().getApplyStatus());
            }
        }
        if (!selectJobStatusWindow.isShowing()) {
            // Anchored at the bottom centre of ll_job_rootview.
            selectJobStatusWindow.showAtLocation((View) findViewById(R.id.ll_job_rootview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

}
