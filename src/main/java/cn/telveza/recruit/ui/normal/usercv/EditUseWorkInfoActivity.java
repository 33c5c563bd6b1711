/*
 * Edits one work-experience entry of a user's résumé. When started with an entry id, it loads that
 * entry from the server into the form; saving sends the form to the save endpoint, and the
 * title-bar action removes the entry. Saving happens in two phases: the OK click disables the
 * button and passes the combined text to tmdCheck, and only when onRequestSuccess sees the tmd tag
 * do the field checks in checkInputsAndSave run and the save request go out. The start and end
 * month pickers stop the end month from coming before the start month. The description is edited
 * in a separate screen whose result returns through onActivityResult under request code 0x201, and
 * a successful save or delete sets RESULT_OK and finishes.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import cn.telveza.recruit.bean.job.CvWorkBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.CommInfoEditActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Calendar;
import java.util.Map;

public class EditUseWorkInfoActivity extends BaseActivity {
    /**
     * Intent extra keys, read in initUi and written by launchActivity; an empty or missing id
     * means nothing is loaded and the delete action stays hidden.
     */
    public static final String PK_WEID = "pK_WEID";
    public static final String IS_LAST_ONE = "isLastOne";

    @BindView(R.id.ed_workInfo)
    TextView edWorkInfo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_comply_et)
    EditText tvComplyEt;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_zhiwu)
    EditText tvZhiwu;
    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;

    /**
     * Id of the entry being edited; null or empty when the screen opens without one, in which case
     * saveWorkInfo sends no PK_WEID.
     */
    private String weId;
    /**
     * When true, the delete action is hidden even for an existing entry.
     */
    private boolean lastOne;
    /**
     * Created in addOptionMenus rather than bound by ButterKnife, so it can only be used after
     * initTitleBar.
     */
    private TextView deleteButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_workhistory_info;
    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(EditUseWorkInfoActivity.this);
        ButterKnife.bind(this);

        weId = getIntent().getStringExtra(PK_WEID);
        lastOne = getIntent().getBooleanExtra(IS_LAST_ONE, false);

        // initView dereferences deleteButton, which is only assigned inside the addOptionMenus
        // callback registered here, so the title bar is set up first.
        initTitleBar();
        initView();
        initData();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(EditUseWorkInfoActivity.this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_user_work_history);
            }

            @Override
            public void addOptionMenus(ViewGroup container) {
                LinearLayout containerView = (LinearLayout) container;
                // Clearing first keeps repeated addOptionMenus calls from stacking several delete
                // labels.
                containerView.removeAllViews();

                deleteButton = new TextView(container.getContext());
                deleteButton.setText("删除");
                deleteButton.setGravity(Gravity.CENTER);
                deleteButton.setOnClickListener(view -> onDeleteViewClick(view));

                // The label is a fixed 45dp wide and takes the full height of the menu container.
                containerView.addView(deleteButton, new LinearLayout.LayoutParams(ConvertUtils.dp2px(45), RelativeLayout.LayoutParams.MATCH_PARENT));
            }

            private void onDeleteViewClick(View view) {
                confirmDelete();
            }
        });

    }

    /**
     * Shows the loading view and sends the delete request at once; the loading view is hidden only
     * on failure, since success finishes the screen.
     */
    private void confirmDelete() {
        showLoadingView();
        requestDelete();
    }


    private void initData() {
        // Only an existing entry is fetched; with no id the blank form is left as is.
        if (!TextUtils.isEmpty(weId)) {
            showLoadingView();
            loadWorkInfo();
        }
    }

    private void initView() {
        // Example: weId "abc" with lastOne false shows the button; an empty weId or lastOne true
        // hides it while keeping its space, since INVISIBLE is used rather than GONE.
        deleteButton.setVisibility(TextUtils.isEmpty(weId) || lastOne ? View.INVISIBLE : View.VISIBLE);

        // The company input gets a letter-limit filter with limit 30, plus the special-character
        // filter.
        tvComplyEt.setFilters(new InputFilter[]{InputUtil.letterLimitInputFilter(30), InputUtil.specialLetterInputFilter()});
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_ok, R.id.tv_startTime, R.id.tv_endTime, R.id.ed_workInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            //职位描述 进行敏感词 check
            case R.id.btn_ok:
                // A click with company, position and description all empty does nothing, not even
                // a toast.
                if (TextUtils.isEmpty(edWorkInfo.getText().toString()) && TextUtils.isEmpty(tvComplyEt.getText().toString()) && TextUtils.isEmpty(tvZhiwu.getText().toString())) {
                    return;
                }
                // The three texts are joined into one string for a single check request; the
                // button stays disabled until onRequestSuccess or onRequestFail reacts to the tmd
                // tag.
                String checkStr = edWorkInfo.getText().toString() + tvComplyEt.getText().toString() + tvZhiwu.getText().toString();
                updateSubmitState("", false);
                tmdCheck(checkStr, ContentType.CTResume);
                break;
            case R.id.tv_startTime:
                String et_Start_Time = tvStartTime.getText().toString();
                if (TextUtils.isEmpty(et_Start_Time)) {
                    // With no start month yet, the picker opens with a range from 1980 to the
                    // current year.
                    UtilChooseDayAlter.showExpPeriodStartingAlertView(EditUseWorkInfoActivity.this, "开始时间", 1980, 0, Calendar.getInstance().get(Calendar.YEAR), 0, this::onStartTimeSelected);
                } else {
                    //已有开始时间时按该时间打开
                    UtilChooseDayAlter.showExpPeriodStartingAlertView(EditUseWorkInfoActivity.this, "开始时间", 1980, 0, false, et_Start_Time, this::onStartTimeSelected);
                }
                break;
            case R.id.tv_endTime:
                String startTime = tvStartTime.getText().toString();
                // The end month needs a start month to compare against, so it is blocked until one
                // is chosen.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.showToastLong("请先选择开始时间");
                    return;
                }
                String endTime = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    UtilChooseDayAlter.showExpPeriodEndingAlertView(EditUseWorkInfoActivity.this, "结束时间", true, startTime, this::onEndTimeSelected);
                } else {
                    UtilChooseDayAlter.showExpPeriodEndingAlertView(EditUseWorkInfoActivity.this, "结束时间", startTime, endTime, this::onEndTimeSelected);
                }
                break;
            case R.id.ed_workInfo:
                openWorkDescEditor(edWorkInfo.getText().toString());
                break;
            default:
                break;
        }
    }

    private void onStartTimeSelected(String curDate) {
        LogUtil.showDebug("开始时间 ------------------ " + curDate);
        // The picked date is reduced to year-month form; the result of the second formatting pass
        // is what is shown, while the first result is what gets compared with the end month.
        String yearMonthStr = DateUtil.yearMonthFormatting(curDate);

        String yearMonthFormatting = DateUtil.yearMonthFormatting(yearMonthStr);
        tvStartTime.setText(yearMonthFormatting);

        String currentEndTime = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(currentEndTime)) {
            //校验
            if (!UtilChooseDayAlter.judgeDate(yearMonthStr, currentEndTime, false, "", "month2")) {
                tvEndTime.setText("");
            }
        }
    }

    private void onEndTimeSelected(String curDate) {
        LogUtil.showDebug("结束时间 ------------------  " + curDate);
        String yearMonthStr = DateUtil.yearMonthFormatting(curDate);
        // The end month is only written when judgeDate accepts it against the start month;
        // otherwise the field keeps its old value.
        boolean judgeDate = UtilChooseDayAlter.judgeDate(tvStartTime.getText().toString(), yearMonthStr, "开始时间大于结束时间", "month2");
        if (judgeDate) {
            tvEndTime.setText(yearMonthStr);
        }
    }

    private void openWorkDescEditor(final String initText) {
        // Drops rapid repeated taps so the editor screen is not launched twice.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        // Request code 0x201 is the one onActivityResult matches to read back the edited
        // description.
        CommInfoEditActivity.launchActivity(this, 0x201
                , "工作描述"
                , "‘工作描述会让你的简历更丰富’"
                , 0x15
                , 0x1F4
                , null
                , initText);
    }

    @Override
    protected void onRequestFail(int actionId, String s, String tag) {
        // Callbacks can arrive after the screen has started closing; UI work is skipped then.
        if (isFinishing()) {
            return;
        }

        // Only a failed tmd check re-enables the button here; the other requests handle failure in
        // their own callbacks.
        if (TextUtils.equals(getTmdUrl(), tag)) {
            updateSubmitState("", true);
        }

    }

    @Override
    protected void onRequestSuccess(Object o, String tag) {
        if (isFinishing()) {
            return;
        }

        // Passing the check is what triggers field validation and the save.
        if (TextUtils.equals(getTmdUrl(), tag)) {
            checkInputsAndSave();
        }

    }

    /**
     * Checks run in form order and stop at the first failure, each re-enabling the button; the
     * date-order failure passes no toast here, its message text going to judgeDate instead.
     */
    private void checkInputsAndSave() {
        if (TextUtils.isEmpty(tvComplyEt.getText().toString().trim())) {
            updateSubmitState("请填写公司", true);
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            updateSubmitState("请选择开始时间", true);
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            updateSubmitState("请选择结束时间", true);
            return;
        }
        if (!UtilChooseDayAlter.judgeDate(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "开始时间大于结束时间", "month2")) {
            updateSubmitState("", true);
            return;
        }
        if (TextUtils.isEmpty(tvZhiwu.getText().toString().trim())) {
            updateSubmitState("请填写职务", true);
            return;
        }
        if (TextUtils.isEmpty(edWorkInfo.getText().toString())) {
            updateSubmitState("请填写工作描述", true);
            return;
        }
        saveWorkInfo();
    }

    /**
     * reset true ends a submit attempt (button enabled, loading hidden) and false starts one; an
     * empty toastStr shows nothing.
     */
    private void updateSubmitState(String toastStr, boolean reset) {
        if (!TextUtils.isEmpty(toastStr)) {
            ToastUtils.showToastShort(toastStr);
        }
        if (reset) {
            btnOk.setEnabled(true);
            hideLoadingView();
        } else {
            btnOk.setEnabled(false);
            showLoadingView();
        }
    }

    private void loadWorkInfo() {
        // Only the entry id is sent, and the response is parsed as CvWorkBean.
        Map map = RequestMapData.singleMap();
        map.put("PK_WEID", weId);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResumeWorkExperience", map, CvWorkBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                ToastUtils.showToastShort(errorMsg);
            }

            @Override
            public void onSuccess(Object object, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                CvWorkBean bean = (CvWorkBean) object;
                tvComplyEt.setText(bean.getData().getCompanyName());
                // Moves the cursor to the end of the loaded company name.
                tvComplyEt.setSelection(tvComplyEt.getText().toString().length());
                tvStartTime.setText(bean.getData().getBeginTime());
                tvZhiwu.setText(bean.getData().getPositionName());
                // An empty end time from the server is shown as "至今"; saveWorkInfo turns that
                // marker back into an empty EndTime.
                tvEndTime.setText(TextUtils.isEmpty(bean.getData().getEndTime()) ? "至今" : bean.getData().getEndTime());
                edWorkInfo.setText(bean.getData().getWorkDescribe());
            }
        });
    }

    private void requestDelete() {
        Map map = RequestMapData.singleMap();
        map.put("PK_WEID", weId);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveUserResumeWorkExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToastLong("删除成功");
                // RESULT_OK lets the caller see that the entry was removed; loading is not hidden
                // because the screen finishes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingView();
                ToastUtils.showToastLong(errorMsg);
            }
        });
    }

    private void saveWorkInfo() {
        Map map = RequestMapData.singleMap();
        // PK_WEID is sent only when an id was passed in; otherwise the request carries the form
        // fields alone.
        if (!TextUtils.isEmpty(weId)) {
            map.put("PK_WEID", weId);
        }
        map.put("CompanyName", tvComplyEt.getText().toString());
        map.put("BeginTime", tvStartTime.getText().toString());
        // Example: an end field of "至今" is sent as "", while any other value is sent unchanged.
        map.put("EndTime", TextUtils.equals(tvEndTime.getText().toString(), "至今") ? "" : tvEndTime.getText().toString());
        map.put("PositionName", tvZhiwu.getText().toString());
        map.put("WorkDescribe", edWorkInfo.getText().toString());
        requestData("NoahAccredit/OpenService/V1/PersonalUser/SaveUserResumeWorkExperience", map, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String msg) {
                if (isFinishing()) {
                    return;
                }
                updateSubmitState("保存成功", true);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                if (isFinishing()) {
                    return;
                }
                errorMsg = unifiedHandled ? "" : errorMsg;//已统一处理的错误不再提示
                // In either case the button is re-enabled so the user can retry.
                updateSubmitState(errorMsg, true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the current description untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0x201 && data != null) {
            // The edited text comes back under the "inputted_text" extra.
            String notes = data.getStringExtra("inputted_text");
            edWorkInfo.setText(notes);
        }
    }

    /**
     * Starts this screen for a result; pK_CEID is stored under the PK_WEID key, and a null or
     * empty value opens an empty form with the delete action hidden.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 0x7fff) int requestCode, String pK_CEID, boolean lastOne) {
        Intent intent = new Intent(activity, EditUseWorkInfoActivity.class);
        intent.putExtra(PK_WEID, pK_CEID);
        intent.putExtra(IS_LAST_ONE, lastOne);
        activity.startActivityForResult(intent, requestCode);
    }

}
