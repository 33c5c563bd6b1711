/*
 * Second step of posting or editing a job: collects the description, a sex requirement, a work
 * nature and a head count into a SavePositionParamBean received from the previous screen.
 * Submitting disables the button and calls tmdCheck with the description plus the position name.
 * When the response for getTmdUrl() arrives, onRequestSuccess calls saveWorkPosition, which
 * validates the fields and posts the bean as JSON. On success it posts a JobChangedEvent, opens
 * the success screen unless fromHallInfo is set, and finishes with the new position id. When
 * editing, the fields are prefilled from an EditPositionBean, and both beans survive recreation
 * through the instance state.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.company.PublicJobSuccessBean;
import cn.telveza.recruit.bean.job.EditPositionBean;
import cn.telveza.recruit.bean.job.SavePositionParamBean;
import cn.telveza.recruit.event.JobChangedEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PublishJobNextActivity2 extends BaseActivity {
    /**
     * Passed to PublishJobDescActivity as the request code; onActivityResult accepts only results
     * carrying this code.
     */
    private static final int REQUEST_CODE_JOB_DESC = 530;
    /**
     * Extra key written by launchActivity and read back in initUi().
     */
    private static final String JOB_DATA_EXTRA = "public_job_data";
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.ed_job_info)
    TextView edJobInfo;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rl_work_status)
    RadioGroup rlWorkStatus;
    @BindView(R.id.iv_reduce_num)
    ImageView ivReduceNum;
    @BindView(R.id.tv_job_num)
    EditText tvJobNum;
    @BindView(R.id.iv_add_num)
    ImageView ivAddNum;
    @BindView(R.id.rl_job_num)
    LinearLayout rlJobNum;

    /**
     * Request body for the save call; it arrives filled by the previous screen, and this screen
     * adds the description, sex, nature and recruit number.
     */
    private SavePositionParamBean savePositionParam;
    /**
     * Non-null with data only when an existing position is being edited; initData then prefills
     * the form from it.
     */
    private EditPositionBean editPositionData;
    /**
     * When true, the success screen is skipped and the activity only returns its result.
     */
    private boolean fromHallInfo;

    /**
     * Runs only after the content check succeeds, while btnOk is still disabled, so every early
     * return and the failure callback re-enable it.
     */
    private void saveWorkPosition() {
        if(StringUtil.checkTextViewEmpty(edJobInfo,"请填写岗位描述")){
            btnOk.setEnabled(true);
            return;
        }
        savePositionParam.setWorkDescription(edJobInfo.getText().toString());
        if(StringUtil.checkTextViewEmpty(tvJobNum,"请填写岗位数量")){
            btnOk.setEnabled(true);
            return;
        }
        // A count that parses to 0 is rejected here too. Non-numeric text makes parseInt throw,
        // and onRequestSuccess catches that.
        if(Integer.parseInt(tvJobNum.getText().toString())==0){
            ToastUtils.showToastLong("请填写岗位数量");
            btnOk.setEnabled(true);
            return;
        }
        savePositionParam.setRecruitNumber(Integer.parseInt(tvJobNum.getText().toString()));
        requestDataPostJson(
                "NoahRecruit/OpenService/V1/WorkPosition/SaveWorkPosition",
                GsonUtil.objToJson(savePositionParam),
                PublicJobSuccessBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int code, String msg, boolean handled) {
                        btnOk.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Object data, String requestTag) {
                        // The response can arrive after the activity has started finishing; the
                        // early return skips touching views and starting screens.
                        if (isFinishing()) {
                            return;
                        }
                        PublicJobSuccessBean publicJobSuccessBean = (PublicJobSuccessBean) data;

                        btnOk.setEnabled(true);
                        // 刷新列表
                        ToastUtils.showToastLong("提交成功");
                        // Posted before finish() so that subscribers showing job lists can
                        // refresh.
                        EventBus.getDefault().post(new JobChangedEvent());
                        if (!fromHallInfo){
                            // 启动招聘成功界面
                            PublicJobSuccessActivity.launchActivity(PublishJobNextActivity2.this, 0
                                    , publicJobSuccessBean.getData().getPK_WPID());
                        }
                        // The new position id is returned to the caller in both branches,
                        // including when the success screen was also started.
                        Intent intent=new Intent();
                        intent.putExtra("wpId",publicJobSuccessBean.getData().getPK_WPID());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
    }

    /**
     * The toast is shown even while finishing. The button is re-enabled only when the content
     * check itself failed, because only that request was started with it disabled.
     */
    @Override
    protected void onRequestFail(int code, String msg, String url) {
        ToastUtils.showToastLong(msg);
        if (isFinishing()) {
            return;
        }
        hideCoverView();
        if (TextUtils.equals(getTmdUrl(), url)) {
            btnOk.setEnabled(true);
        }
    }

    @Override
    protected void onRequestSuccess(Object t, String url) {
        if (isFinishing()) {
            return;
        }
        // Only the content-check response leads to a save. The try block catches runtime errors
        // from saveWorkPosition, such as a failed number parse, and reports them through
        // BuglyHelper.
        if (TextUtils.equals(getTmdUrl(), url)) {
            try {
                saveWorkPosition();
            } catch (Exception exception) {
                exception.printStackTrace();
                BuglyHelper.postException(exception);
            }
        }
    }

    private void checkContentAndSubmit() {
        // Both the typed description and the position name from the previous screen must be
        // non-empty, because the check sends the two joined together.
        if (TextUtils.isEmpty(edJobInfo.getText().toString())||TextUtils.isEmpty(savePositionParam.getWorkPositionName())) {
            ToastUtils.showToastShort("请填写岗位描述");
        } else {
            // Disabled to block repeat submits until the check or the save reports back.
            btnOk.setEnabled(false);
            //内容审核
            tmdCheck(edJobInfo.getText().toString()+savePositionParam.getWorkPositionName(), ContentType.CTPosition);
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


    /**
     * Maps the checked button to a code: male gives 1, unlimited gives 2, and any other id,
     * meaning female, gives 0.
     */
    private void onSexChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_sex_male) {
            // 男
            savePositionParam.setWorkSex(1);
        } else if (checkedId == R.id.rb_sex_unlimited) {
            // 不限
            savePositionParam.setWorkSex(2);
        } else {
            // 女
            savePositionParam.setWorkSex(0);
        }
    }


    /**
     * Part-time gives 1 and internship gives 2. Any other id, meaning full-time, gives 0.
     */
    private void onWorkNatureChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rc_work_status_part) {
            savePositionParam.setWorkNature(1);// 兼职
        } else if (checkedId == R.id.rc_work_status_practice) {
            savePositionParam.setWorkNature(2);// 实习
        } else {
            savePositionParam.setWorkNature(0);// 全职
        }
    }

    /**
     * Sets the codes on the bean directly as well as checking the buttons, because check() on a
     * button that is already selected fires no change listener. A sex value other than 0 or 1
     * selects the unlimited button, and a nature value other than 1 or 2 selects full-time.
     */
    private void initData() {
        if (editPositionData != null && editPositionData.getData() != null) {
            edJobInfo.setText(editPositionData.getData().getWorkDescription());
            tvJobNum.setText(String.valueOf(editPositionData.getData().getRecruitNumber()));
            savePositionParam.setWorkSex(editPositionData.getData().getWorkSex());
            savePositionParam.setWorkNature(editPositionData.getData().getWorkNature());
            int workSex = editPositionData.getData().getWorkSex();
            if (workSex == 0) {
                rgSex.check(R.id.rb_sex_female);
            } else if (workSex == 1) {
                rgSex.check(R.id.rb_sex_male);
            } else {
                rgSex.check(R.id.rb_sex_unlimited);
            }
            int workNature = editPositionData.getData().getWorkNature();
            if (workNature == 1) {
                rlWorkStatus.check(R.id.rc_work_status_part);
            } else if (workNature == 2) {
                rlWorkStatus.check(R.id.rc_work_status_practice);
            } else {
                rlWorkStatus.check(R.id.rc_work_status_all);
            }
        } else {
            // Defaults for a new post are unlimited sex and full-time. The codes 2 and 0 match
            // those used in onSexChecked and onWorkNatureChecked.
            rgSex.check(R.id.rb_sex_unlimited);
            rlWorkStatus.check(R.id.rc_work_status_all);
            savePositionParam.setWorkSex(2);
            savePositionParam.setWorkNature(0);
        }
    }

    /**
     * initUi() calls this before initData, so the check() calls in initData also go through these
     * listeners.
     */
    private void initView() {
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            onSexChecked(group, checkedId);
        });

        rlWorkStatus.setOnCheckedChangeListener((group, checkedId) -> {
            onWorkNatureChecked(group, checkedId);
        });
        // Adds a numeric filter from InputUtil, with 10000 as its argument, alongside any filters
        // the field already has.
        InputUtil.appendInputFilters(tvJobNum, new InputFilter[]{InputUtil.numberOver0InputFilter(10000)});
    }

    /**
     * Restores the two beans under the same keys that onSaveInstanceState writes.
     */
    @Override
    protected void initUi(@Nullable Bundle savedInstanceState) {
        super.initUi(savedInstanceState);
        if (savedInstanceState != null) {
            savePositionParam = (SavePositionParamBean) savedInstanceState.getSerializable("mSavePositionParamBean");
            editPositionData = (EditPositionBean) savedInstanceState.getSerializable("mEditPositionBean");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the description editor are handled; the returned text updates both the
        // view and the bean.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_JOB_DESC) {
            String desc = data.getStringExtra("desc");
            edJobInfo.setText(desc);
            savePositionParam.setWorkDescription(desc);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The description is saved with putSerializable as a String, so getString reads it back.
        // The null check guards against the view not being bound yet.
        super.onRestoreInstanceState(savedInstanceState);
        if (edJobInfo != null)
            edJobInfo.setText(savedInstanceState.getString("edJobInfoText"));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must stay in step with initUi(Bundle) and onRestoreInstanceState.
        outState.putSerializable("mSavePositionParamBean", savePositionParam);
        outState.putSerializable("mEditPositionBean", editPositionData);
        outState.putSerializable("edJobInfoText", edJobInfo.getText().toString());
    }

    /**
     * Start Activity
     */
    public static void launchActivity(Activity context, @IntRange(from = -1L
            , to = Short.MAX_VALUE) int requestCode, SavePositionParamBean savePositionParam, EditPositionBean editPositionBean, boolean fromHallInfo) {
        // The extra keys here must match the ones read in initUi(). The result comes back to the
        // caller's onActivityResult with this requestCode.
        Intent intent = new Intent(context, PublishJobNextActivity2.class);
        intent.putExtra(JOB_DATA_EXTRA, savePositionParam);
        intent.putExtra("job_detail", editPositionBean);
        intent.putExtra("isFromHallInfo", fromHallInfo);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * One handler for the four bound clicks: the description opens the editor, OK submits, and the
     * two icons step the head count.
     */
    @OnClick({R.id.ed_job_info, R.id.btn_ok, R.id.iv_reduce_num, R.id.iv_add_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_job_info:
                PublishJobDescActivity.launchActivity(PublishJobNextActivity2.this, REQUEST_CODE_JOB_DESC, edJobInfo.getText().toString());
                break;
            case R.id.btn_ok:
                // A second tap within 1000 ms of the previous one is ignored.
                if (SystemWrapperUtil.isFastClick(1000)) {
                    return;
                }
                checkContentAndSubmit();
                break;
            case R.id.iv_reduce_num:
                // Only counts above 1 are decremented: "3" becomes "2", while "1" stays and shows
                // a toast. Text that is not a number is caught and reported.
                String num = tvJobNum.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    try {
                        int nums = Integer.parseInt(num);
                        if (nums > 1) {
                            nums -= 1;
                            tvJobNum.setText(String.valueOf(nums));
                        } else {
                            ToastUtils.showToastLong("不能再减少了");
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        BuglyHelper.postException(exception);
                    }
                } else {
                    ToastUtils.showToastLong("请输入数字");
                }
                break;
            case R.id.iv_add_num:
                // The count is incremented with no upper check here, so "9" becomes "10". Empty
                // text shows a toast instead.
                String addNumText = tvJobNum.getText().toString();
                if (!TextUtils.isEmpty(addNumText)) {
                    try {
                        addNumText = TextUtils.isEmpty(addNumText) ? "1" : addNumText;
                        int nums = Integer.parseInt(addNumText);
                        nums += 1;
                        tvJobNum.setText(String.valueOf(nums));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        BuglyHelper.postException(exception);
                    }
                } else {
                    ToastUtils.showToastLong("请输入数字");
                }
                break;
            default:
        }
    }

    /**
     * Reads the launch extras before the view setup, because initView and initData both use
     * savePositionParam.
     */
    @Override
    protected void initUi() {
        super.initUi();
        savePositionParam = (SavePositionParamBean) getIntent().getSerializableExtra(JOB_DATA_EXTRA);
        editPositionData = (EditPositionBean) getIntent().getSerializableExtra("job_detail");
        fromHallInfo = getIntent().getBooleanExtra("isFromHallInfo", false);

        setupTitleBar();
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_next_job_message_2;
    }
}
