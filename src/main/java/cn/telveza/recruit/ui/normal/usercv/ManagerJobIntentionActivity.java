/*
 * Screen where a user manages up to three job intentions and sets their apply status. initUi binds
 * the views, shows a placeholder counter, builds the four status choices and creates the list
 * helper. Every onResume then refetches the intentions, and showJobIntents updates the status
 * text, list, counter and add button from the response. Picking a status in the popup window sends
 * it to the server and, on success, refetches so the screen reflects the saved value. Both launch
 * methods do nothing when BaseActivity.visitorGoLogin returns true.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.job.JobIntentBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.SelectJobStatusWindow;
import cn.telveza.recruit.ui.comm.usercv.CvJobIntentManagerRcView;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 求职管理
 */

public class ManagerJobIntentionActivity extends BaseActivity {


    @BindView(R.id.toolbar3)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView titleTv;
    @BindView(R.id.label_tip_tv)
    TextView label_tip_tv;

    @BindView(R.id.btn_add_job_intent)
    AppCompatTextView btnAddJobIntent;

    @BindView(R.id.btn_add_job_intent_fl)
    FrameLayout btn_add_job_intent_fl;

    @BindView(R.id.ll_job_rootview)
    LinearLayout jobRootviewLl;

    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;

    @BindView(R.id.rc_jobManager)
    RecyclerView rvJobManager;


    private CvJobIntentManagerRcView jobIntentManagerView;

    private JobIntentBean jobIntentBean;

    /**
     * Pairs a status code with its display name. initData gives each entry a code equal to its
     * index in jobStatusList.
     */
    public static class JobStatus implements Serializable {

        public JobStatus(int jobStatusCode, String jobStatusName) {
            this.jobStatusCode = jobStatusCode;
            this.jobStatusName = jobStatusName;
        }

        private int jobStatusCode;
        private String jobStatusName;

        public int getJobStatusCode() {
            return jobStatusCode;
        }

        public String getJobStatusName() {
            return jobStatusName;
        }
    }

    /**
     * Holds exactly four entries with codes 0 to 3 after initData. The popup's submit indexes into
     * it by selected position, so positions must stay in that range.
     */
    private final List<JobStatus> jobStatusList = new ArrayList<>();
    private SelectJobStatusWindow statusWindow;


    /**
     * The add button stays visible only while the loaded row count is below this value.
     */
    private static final int JOB_INTENT_LIMIT = 3;

    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int rcMyResume) {
        if (BaseActivity.visitorGoLogin(activity)) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, ManagerJobIntentionActivity.class), rcMyResume);
    }
    /**
     * Starting from the fragment routes the activity result back to that fragment rather than to
     * its host activity.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int rcMyResume) {
        if (BaseActivity.visitorGoLogin(fragment.getActivity())) {
            return;
        }
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ManagerJobIntentionActivity.class), rcMyResume);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manerger_job_intension;
    }

    @Override
    protected void initUi() {
        // Views must be bound before any init step touches them.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // initData creates jobIntentManagerView, which must exist before the first load in
        // onResume reaches showJobIntents.
        initData();
    }

    private void initToolbar() {
        setToolBarTitleAndBack(-1, true);
    }

    private void initView() {
        // This placeholder stays until the first load. The add button stays hidden until the real
        // count is known.
        label_tip_tv.setText("-/3");
        btn_add_job_intent_fl.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        // The array must hold at least four items, or the indexing below throws.
        String[] topItems = getResources().getStringArray(R.array.job_intent);
        jobStatusList.add(new JobStatus(0, topItems[0]));
        jobStatusList.add(new JobStatus(1, topItems[1]));
        jobStatusList.add(new JobStatus(2, topItems[2]));
        jobStatusList.add(new JobStatus(3, topItems[3]));
        jobIntentManagerView = new CvJobIntentManagerRcView(this, rvJobManager);
    }

    /**
     * Left empty because each request in this class handles its result in its own callback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    /**
     * Sends the base parameter map and parses the reply as JobIntentBean. Failure shows a toast
     * only when the error was not already handled centrally.
     */
    private void loadJobIntentions() {
        this.requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumePositionPurposeExperienceList", RequestMapData.singleMap()
                , JobIntentBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        showJobIntents((JobIntentBean) object);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        if (!unifiedHandled) {
                            ToastUtils.showToastShort("获取数据失败");
                        }
                    }
                });
    }

    private void showJobIntents(JobIntentBean object) {
        // A null response or null data keeps whatever the screen showed before.
        if (null == object || null == object.getData()) return;
        jobIntentBean = object;
        tvWorkStatus.setText(object.getData().getApplyStatusText());


        // Example: 2 rows give a counter of "2/3" with the add button visible. 3 rows give "3/3"
        // with the button hidden. No rows clear the list and give "0/3" with the button visible.
        int jobIntentSize = 0;
        boolean addJobVisible = true;
        if (null != jobIntentBean.getData().getRows() && !jobIntentBean.getData().getRows().isEmpty()) {
            jobIntentManagerView.onLoadData(jobIntentBean.getData().getRows());
            jobIntentSize = jobIntentBean.getData().getRows().size();
            addJobVisible = (jobIntentBean.getData().getRows().size() < JOB_INTENT_LIMIT);
        } else {
            // onLoadData ignores an empty list, so the rows left from the last load are cleared here.
            jobIntentManagerView.getDataList().clear();
            jobIntentManagerView.notifyDataSetChanged();
        }
        btn_add_job_intent_fl.setVisibility(addJobVisible ? View.VISIBLE : View.INVISIBLE);

        SpannableString span = new SpannableString(String.format(Locale.getDefault(), "%d/3", jobIntentSize));
        // Colours only the first character, which is the count digit.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue_color)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        label_tip_tv.setText(span);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes intentions added on the add screen appear after
        // returning.
        loadJobIntentions();
    }

    /**
     * 保存求职状态
     *
     * @param position position
     */
    private void saveApplyStatus(int position) {
        // The selected position is sent as a string, so position 2 becomes "2". On success the
        // list is reloaded so the status text comes back from the server.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("ApplyStatus", position + "");
        requestData("NoahAccredit/OpenService/V1/PersonalUser/SaveUserApplyStatus", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastLong("保存成功");
                loadJobIntentions();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastLong("保存失败");
                }
            }
        });
    }

    /**
     * The window is created once and reused. Calling this while the window is showing just
     * dismisses it.
     */
    private void toggleStatusWindow() {
        if (null == statusWindow) {
            statusWindow = new SelectJobStatusWindow(this, new SelectJobStatusWindow.ItemSelectListener() {
                @Override
                public void submit(int selectPosition) {
                    // The label changes before the save completes. If the save fails, it keeps the
                    // chosen name until the next load.
                    tvWorkStatus.setText(jobStatusList.get(selectPosition).getJobStatusName());
                    saveApplyStatus(selectPosition);
                    if (statusWindow.isShowing()) {
                        statusWindow.dismiss();

                    }
                }

            });
        }
        if (!statusWindow.isShowing()) {

            // The user's name is shown in the window only when stored user info with data is
            // present.
            UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(this);
            if (null != userInfo && null != userInfo.getData()) {
                statusWindow.refreshUi(userInfo.getData().getName());
            }
            // Preselects the apply status from the last successful load, or item 0 if nothing has
            // loaded yet.
            if (null != jobIntentBean && null != jobIntentBean.getData()) {
                statusWindow.checkItem(jobIntentBean.getData().getApplyStatus());
            } else {
                statusWindow.checkItem(0);
            }
            statusWindow.showAtLocation(jobRootviewLl, Gravity.BOTTOM, 0, 0);
        } else {
            statusWindow.dismiss();
        }
    }

    @OnClick({R.id.btn_add_job_intent_fl,R.id.select_your_status_ll})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener installed by the
        // binding.
        if (SystemWrapperUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_add_job_intent_fl:
                // When the add screen returns, onResume reloads the list, which updates the
                // counter.
                AddJobIntentionInfoActivity.launchActivity(this, -1, "", false, 0);
                break;
            case R.id.select_your_status_ll:
                toggleStatusWindow();
                break;
        }
    }
}
