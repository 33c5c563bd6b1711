/*
 * Collects a job seeker's registration profile (name, gender, birthday, job-hunting status, job
 * intentions and invite code) in a serializable ParamHolder that survives activity recreation
 * through the saved-instance Bundle. Values come from text watchers, gender and birthday dialog
 * callbacks, and results returned to onActivityResult by the status and intention screens. Chosen
 * intentions are drawn as rows of position labels inside intention_detail_ll. The next-step button
 * validates the holder, posts it as JSON, marks the stored access token as perfected, then fetches
 * the user profile, stores session data, connects IM and push, and opens the main tab page.
 * loadUserResume can prefill the holder from a resume fetched from the server.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.JobIntentionBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.MoneyUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.UtilChooseDayAlter;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every clickable row is wired to this activity in initUi(), so onClick is the single dispatch
 * point for taps.
 */
public class NormalRegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.gender_cil)
    CommItemLayout0 gender_cil;
    @BindView(R.id.birthday_cil)
    CommItemLayout0 birthday_cil;
    @BindView(R.id.intention_cil)
    CommItemLayout0 intention_cil;
    @BindView(R.id.intention_detail_ll)
    LinearLayout intention_detail_ll;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    @BindView(R.id.import_resume_tv)
    TextView import_resume_tv;
    @BindView(R.id.bottom_interval_view)
    View bottom_interval_view;
    @BindView(R.id.status_cil)
    CommItemLayout0 status_cil;
    @BindView(R.id.register_input_name_et)
    EditText register_input_name_et;
    @BindView(R.id.register_input_invite_et)
    EditText register_input_invite_et;
    @BindView(R.id.bottom_intention_add_line)
    LinearLayout bottom_intention_add_line;
    /**
     * Last resume returned by loadUserResume; it is replaced on each successful load, even when
     * the response turns out to be empty.
     */
    private UserCvBean userCv;
    /**
     * Positions last drawn by showPositionPurposes, assigned only after their labels have been
     * added.
     */
    private ArrayList<UserCvBean.DataBean.PositionPurposeExperienceBean> positionList;
    /**
     * Filled with six keys on every save, so each key is overwritten rather than piling up across
     * repeated taps on the next-step button.
     */
    private final HashMap<String, Object> requestMap = RequestMapData.singleMap();
    private final List<FileUploadBean.DataBean> fileList = new ArrayList<>();
    /**
     * -1 means no gender chosen yet; it is passed to the gender dialog as the current selection
     * and becomes 1 or 0 once the user picks.
     */
    private int sex = -1;
    /**
     * Last status code returned by the status screen, kept raw (-1 when the extra is absent),
     * while paramHolder.applyStatus receives the clamped copy.
     */
    private int jobStatus = -1;
    /**
     * Created or restored in initUi(Bundle); every setter and callback here writes into it without
     * a null check, so it must exist before any input arrives.
     */
    private ParamHolder paramHolder;
    /**
     * Handed back to the intention screen on each launch so it opens with the earlier choice;
     * replaced by whatever list that screen returns.
     */
    private ArrayList<JobIntentionBean> intentionList = new ArrayList<>();
    /**
     * Request codes matched in onActivityResult; 1006 and 1102 are the ones passed to the
     * intention and status screens from onClick.
     */
    private static final int REQUEST_EDIT_NAME = 1001;
    private static final int REQUEST_EDIT_INTRODUCE = 1002;
    private static final int REQUEST_INTENTION = 1006;
    private static final int REQUEST_JOB_STATUS = 1102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_layout;
    }

    /**
     * Does nothing unless validate() passes; validate shows a toast for the first missing field
     * and stops there. The loading overlay is shown only once the request is actually about to be
     * sent.
     */
    private void saveBaseInfo() {
        if (paramHolder != null && paramHolder.validate()) {
            statusLayoutLoading();
            requestMap.put("Name", paramHolder.name);
            requestMap.put("Sex", paramHolder.sex);
            requestMap.put("Birthday", paramHolder.birthday);
            requestMap.put("ApplyStatus", paramHolder.applyStatus);
            requestMap.put("PPE", paramHolder.jobIntentions);
            requestMap.put("InviteCode", paramHolder.inviteCode);
            // The keys are copied from paramHolder at tap time, so later edits are sent only on
            // the next tap.
            requestDataPostJson("NoahAccredit/Account/SaveUserResumeSimpleBase", GsonUtil.mapToJson(requestMap), BaseDataBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int evCode, String errorMsg, boolean isHandlerUnify) {
                    statusLayoutHidden();
                    // isHandlerUnify true means the request layer has already reported the error,
                    // which avoids a second toast.
                    if (!isHandlerUnify)
                        ToastUtils.showToastShort("基本信息保存失败");
                }

                @Override
                public void onSuccess(Object obj, String reqCode) {
                    statusLayoutHidden();
                    // Marks the cached token as perfected and saves it back before enterMainPage,
                    // so the stored session carries the completed-profile flag; when no token is
                    // cached, navigation still proceeds.
                    LoginAccessTokenBean accessTokenBean = SaveUserData.getInstance().getAccessToken(NormalRegisterActivity.this);
                    if (accessTokenBean != null) {
                        accessTokenBean.getData().setUserPerfect(true);
                        SaveUserData.getInstance().saveAccessToken(NormalRegisterActivity.this, accessTokenBean);
                    }
                    enterMainPage();
                }
            });
        }
    }

    /**
     * Replaces intention_detail_ll with a single block: the status text from
     * paramHolder.applyStatus, the first position's city and salary, and one label per position.
     * positions must be non-empty, because get(0) runs before the loop.
     */
    private void showPositionPurposes(ArrayList<UserCvBean.DataBean.PositionPurposeExperienceBean> positions) {
        intention_detail_ll.removeAllViews();
        View container = View.inflate(this, R.layout.intention_detail_layout, null);
        TextView statusTv = container.findViewById(R.id.status_text_tv);
        TextView statusDesc = container.findViewById(R.id.status_desc_tv);
        FlowLayout flowLayout = container.findViewById(R.id.flow_layout);
        statusTv.setText(NormalRegisterConst.getJobStatusTextArray(paramHolder.applyStatus));
        try {
            String salaryText = positions.get(0).getSalary();
            // A salary that is the 面议 literal is shown as is; "0-0" is also shown as that literal,
            // and any other value must contain a dash.
            if (TextUtils.equals(salaryText, "面议")) {
                statusDesc.setText(positions.get(0).getCityName() + " " + salaryText);
            } else {
                String[] salaryArr = salaryText.split("-");
                // For "8000-12000" the split gives ["8000", "12000"]; each half goes through
                // MoneyUtil.moneyDivideThou and both are joined by string_connect_string_k. A
                // value without a dash throws ArrayIndexOutOfBounds, which lands in the catch.
                statusDesc.setText(positions.get(0).getCityName() + " " + (!TextUtils.equals(positions.get(0).getSalary(), "0-0") ? getString(R.string.string_connect_string_k, MoneyUtil.moneyDivideThou(salaryArr[0]), MoneyUtil.moneyDivideThou(salaryArr[1])) :
                        "面议"));
            }

        } catch (Exception e) {
            // Any failure while formatting, such as a null salary or city, is logged and reported
            // through BuglyHelper; the description stays empty and the labels below are still
            // built.
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
        // Padding is converted from dp once, outside the loop, and reused for every label.
        final int dp5 = ConvertUtils.dp2px(5);
        final int dp10 = ConvertUtils.dp2px(10);
        for (int i = 0; i < positions.size(); i++) {
            UserCvBean.DataBean.PositionPurposeExperienceBean purposeExperience = positions.get(i);
            CustomLableLayout labelLayout = new CustomLableLayout(this);
            labelLayout.setTextContent(purposeExperience.getPositionName());
            labelLayout.setInnerTextPadding(dp10, dp5, dp10, dp5);
            labelLayout.setLabelBackground(R.drawable.common_rounded_gray_30);
            labelLayout.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            flowLayout.addView(labelLayout);
        }
        // The block is attached only after all labels are added; positionList is updated last, so
        // it matches what is on screen.
        intention_detail_ll.addView(container);
        this.positionList = positions;
    }

    /**
     * Shows or hides the intention area and the hint text from the list's emptiness, then rebuilds
     * one block per intention. An empty or null list leaves the container cleared, with the "请选择"
     * hint shown.
     */
    private void showIntentions(ArrayList<JobIntentionBean> data) {
        if (data == null || data.isEmpty()) {
            bottom_interval_view.setVisibility(View.GONE);
            intention_detail_ll.setVisibility(View.GONE);
            intention_cil.setEndHintText("请选择");
            bottom_intention_add_line.setVisibility(View.GONE);
        } else {
            bottom_interval_view.setVisibility(View.VISIBLE);
            intention_detail_ll.setVisibility(View.VISIBLE);
            intention_cil.setEndHintText("");
            bottom_intention_add_line.setVisibility(View.VISIBLE);
        }
        // Clearing before the loop means repeated calls replace the rows instead of appending to
        // the previous ones.
        intention_detail_ll.removeAllViews();
        for (int i = 0; data != null && i < data.size(); i++) {
            JobIntentionBean intentionBean = data.get(i);
            View container = View.inflate(this, R.layout.intention_detail_layout, null);
            TextView statusTv = container.findViewById(R.id.status_text_tv);
            TextView statusDesc = container.findViewById(R.id.status_desc_tv);
            FlowLayout flowLayout = container.findViewById(R.id.flow_layout);
            View view = container.findViewById(R.id.bottom_intention_division);
            // Only the last block hides its bottom divider, so dividers appear between rows but
            // not after the final one.
            if (i == data.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            try {
                statusTv.setText(intentionBean.CityName);
                String salaryText = intentionBean.Salary;
                if (TextUtils.equals(salaryText, "面议")) {
                    statusDesc.setText(salaryText);
                } else {
                    String[] moneyArr = salaryText.split("-");
                    // Unlike showPositionPurposes, the amounts come from SalaryMin and SalaryMax
                    // rather than the split string; "0-0" still falls back to the 面议 literal.
                    statusDesc.setText(!TextUtils.equals(intentionBean.Salary, "0-0") ? getString(R.string.string_connect_string_k, MoneyUtil.moneyDivideThou(intentionBean.SalaryMin), MoneyUtil.moneyDivideThou(intentionBean.SalaryMax)) : "面议");
                }

            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }

            final int dp5 = ConvertUtils.dp2px(5);
            final int dp10 = ConvertUtils.dp2px(10);
            // Position is read outside the try, so a null list here propagates instead of being
            // reported through BuglyHelper.
            for (int i1 = 0; i1 < intentionBean.Position.size(); i1++) {
                JobPositionBean.ChildrenBean childrenBean = intentionBean.Position.get(i1);
                CustomLableLayout labelLayout = new CustomLableLayout(this);
                labelLayout.setTextContent(childrenBean.getPositionName());
                labelLayout.setInnerTextPadding(dp10, dp5, dp10, dp5);
                labelLayout.setLabelBackground(R.drawable.common_rounded_gray_30);
                labelLayout.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                flowLayout.addView(labelLayout);
            }
            intention_detail_ll.addView(container);
        }
    }

    /**
     * Maps the dialog's boolean to 1 (男) or 0 (女), the only values that validate() accepts.
     */
    private void setGender(boolean male) {
        sex = male ? 1 : 0;
        gender_cil.setEndText(male ? "男" : "女");
        paramHolder.sex = sex;
    }

    /**
     * A requestCode of -1 makes startActivityForResult behave like startActivity, so no result
     * comes back to the caller.
     */
    public static void launchActivity(Activity from, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        Intent intent = new Intent(from, NormalRegisterActivity.class);
        from.startActivityForResult(intent, requestCode);
    }

    private void setBirthday(String s) {
        birthday_cil.setEndText(s);
        paramHolder.birthday = s;
    }

    /**
     * Runs only after a successful save. The activity finishes only when the profile response has
     * data; otherwise the user stays on this page, with a toast only for errors that were not
     * handled centrally.
     */
    private void enterMainPage() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(), UserBaseInfo.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int evCode, String errorMsg, boolean isHandlerUnify) {
                if (!isHandlerUnify)
                    ToastUtils.showToastShort(errorMsg);
            }

            @Override
            public void onSuccess(Object obj, String reqCode) {
                UserBaseInfo baseInfo = (UserBaseInfo) obj;
                if (baseInfo != null && baseInfo.getData() != null) {
                    SaveUserData.getInstance().saveUserInfo(NormalRegisterActivity.this, baseInfo);
                    // Records that the last login was the "c" side and caches the token as JSON
                    // under a separate key, so both survive alongside SaveUserData.
                    SpUtil.getInstance(NormalRegisterActivity.this).saveString("last_time_login", "c");
                    if (SaveUserData.getInstance().getAccessToken(NormalRegisterActivity.this) != null) {
                        SpUtil.getInstance(NormalRegisterActivity.this).saveString("last_time_c_token_json", GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(NormalRegisterActivity.this)));
                    }
                    // The IM connection result is ignored; navigation continues without waiting
                    // for it.
                    ImUtil.connectImServer(baseInfo.getData().getIMToken(), () -> {
                    });
                    PushHelper.setAliasUid(NormalRegisterActivity.this, true);
                    PushHelper.addTagHrOrUser(NormalRegisterActivity.this, true);
                    // The main page is launched before finish(), so this screen is removed from
                    // the back stack.
                    MainIndexNormalTabActivity.launchActivity(NormalRegisterActivity.this, -1, 0, false);
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the resume and, when loadBaseInfo is true, prefills the gender and birthday rows and
     * the holder from it. Position purposes are always redrawn. An empty response, or one without
     * a user base, only hides the loading overlay.
     */
    private void loadUserResume(boolean loadBaseInfo) {
        statusLayoutLoading();
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume", RequestMapData.singleMap(), UserCvBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int evCode, String errorMsg, boolean isHandlerUnify) {
                statusLayoutHidden();
            }

            @Override
            public void onSuccess(Object obj, String reqCode) {
                statusLayoutHidden();
                userCv = (UserCvBean) obj;
                if (userCv == null || userCv.getData() == null || userCv.getData().getUserBase() == null)
                    return;
                UserCvBean.DataBean.UserBaseBean userBase = userCv.getData().getUserBase();
                if (loadBaseInfo) {
                    // Base fields are copied only when the resume already has a name; applyStatus
                    // is copied regardless.
                    if (!TextUtils.isEmpty(userBase.getName())) {
                        gender_cil.setEndText(userBase.getSexText());
                        // The local sex clamps values above 1 to 1 for preselecting the dialog
                        // (for example 2 gives 1), while paramHolder.sex receives the raw value.
                        sex = userBase.getSex() > 1 ? 1 : userBase.getSex();
                        birthday_cil.setEndText(StringUtil.dateSplit(userBase.getBirthday()));
                        paramHolder.name = userBase.getName();
                        paramHolder.sex = userBase.getSex();
                        paramHolder.birthday = userBase.getBirthday();
                        paramHolder.introduce = userBase.getPresent();
                    }
                    paramHolder.applyStatus = userBase.getApplyStatus();
                }
                ArrayList<UserCvBean.DataBean.PositionPurposeExperienceBean> positionPurposeExperience = userCv.getData().getPositionPurposeExperience();
                if (positionPurposeExperience != null && !positionPurposeExperience.isEmpty()) {
                    bottom_interval_view.setVisibility(View.VISIBLE);
                    intention_detail_ll.setVisibility(View.VISIBLE);
                    intention_cil.setEndHintText("");
                    showPositionPurposes(positionPurposeExperience);
                    // intentionCount mirrors the number of resume positions, and 0 when there are
                    // none; validate() does not read it.
                    paramHolder.intentionCount = positionPurposeExperience.size();
                } else {
                    bottom_interval_view.setVisibility(View.GONE);
                    intention_detail_ll.setVisibility(View.GONE);
                    intention_cil.setEndHintText("请选择");
                    paramHolder.intentionCount = 0;
                }
            }
        });
    }

    /**
     * Restores the holder after process death or a configuration change; a fresh holder starts
     * with sex and applyStatus at -1, so validate() fails until both are chosen.
     */
    @Override
    protected void initUi(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.paramHolder = (ParamHolder) savedInstanceState.getSerializable("ParamHolder");
        } else {
            paramHolder = new ParamHolder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the holder untouched.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REQUEST_EDIT_NAME) {
            if (data != null) {
                String name = data.getStringExtra("edited_name");
                paramHolder.name = name;
            }
        } else if (requestCode == REQUEST_EDIT_INTRODUCE) {
            if (data != null) {
                String name = data.getStringExtra("edited_introduce");
                paramHolder.introduce = name;
            }
        } else if (requestCode == REQUEST_INTENTION) {
            if (data != null) {
                int applyStatus = data.getIntExtra("job_status", -1);
                // A missing job_status extra (-1) is clamped to 0, so the applyStatus check in
                // validate() passes once an intention result has arrived.
                paramHolder.applyStatus = Math.max(applyStatus, 0);
                String providerId = data.getStringExtra("ProfessionID");
                // The returned list replaces both intentionList and jobIntentions; a null extra
                // clears both and hides the intention area.
                ArrayList<JobIntentionBean> intentionBeans = (ArrayList<JobIntentionBean>) data.getSerializableExtra("chooseIntentionData");
                intentionList = intentionBeans;
                paramHolder.jobIntentions = intentionBeans;
                showIntentions(intentionBeans);
            }
        } else if (requestCode == REQUEST_JOB_STATUS) {
            // The status text is looked up from the raw code, while the holder keeps the value
            // clamped to at least 0.
            jobStatus = data.getIntExtra("job_status", -1);
            status_cil.setEndText(NormalRegisterConst.getJobStatusTextArray(jobStatus));
            paramHolder.applyStatus = Math.max(jobStatus, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps repeated within the 300 ms window are dropped, which also keeps the save request
        // from being sent twice.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.next_step_tv:
                saveBaseInfo();
                break;
            case R.id.gender_cil:
                // The current sex (-1 when unset) preselects the dialog, and the choice is
                // returned through setGender.
                DialogUtil.genderSelectDialog(this, sex, this::setGender);
                break;
            case R.id.birthday_cil:
                UtilChooseDayAlter.selectBirthdayDialog(this, "出生年月", false, this::setBirthday);
                break;
            case R.id.import_resume_tv:
                NormalRegisterResumeActivity.launchActivity(this, -1);
                break;
            case R.id.intention_cil:
            // Tapping either the row or the rendered details opens the same intention screen with
            // the current list.
            case R.id.intention_detail_ll:
                NormalRegisterIntentionActivity.launchActivity(this, REQUEST_INTENTION, intentionList);
                break;
            case R.id.status_cil:
                NormalRegisterStatusActivity.launchActivity(this, REQUEST_JOB_STATUS);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The holder is the only state saved; the views are restored separately.
        outState.putSerializable("ParamHolder", paramHolder);
    }

    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected void backPressed(@NonNull Activity act) {
                // Back asks for confirmation; confirming closes every activity and logs out, so an
                // abandoned registration does not leave a logged-in session.
                DialogUtil.showTwoBtnDialog2(NormalRegisterActivity.this, "确认要退出吗？", "退出", "取消", new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        BaseActivity.finishAllActivity();
                        SaveUserData.getInstance().logout(NormalRegisterActivity.this, false);
                    }
                });
            }
        });
        // Pull-to-refresh is disabled; the layout is used here only as a container.
        swipe_refresh_layout.setEnabled(false);
        gender_cil.setOnClickListener(this);
        birthday_cil.setOnClickListener(this);
        intention_cil.setOnClickListener(this);
        intention_detail_ll.setOnClickListener(this);
        next_step_tv.setOnClickListener(this);
        import_resume_tv.setOnClickListener(this);
        // The intention area starts hidden until a result or a resume provides intentions.
        bottom_interval_view.setVisibility(View.GONE);
        intention_detail_ll.setVisibility(View.GONE);
        status_cil.setOnClickListener(this);
        register_input_name_et.setOnClickListener(this);
        register_input_invite_et.setOnClickListener(this);
        // Every keystroke copies the field into the holder, so the name and invite code are
        // current whenever validate() runs; clearing the field sets the name to an empty string,
        // which validate() rejects.
        register_input_name_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null)
                    return;
                LogUtil.showDebug("name input = " + editable);
                paramHolder.name = String.valueOf(editable);
            }
        });
        register_input_invite_et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null)
                    return;
                LogUtil.showDebug("invite input = " + editable);
                paramHolder.inviteCode = String.valueOf(editable);
            }
        });
    }

    /**
     * Form state kept separate from the views so it can be put into the saved-instance Bundle; the
     * two checks below share one field order, so keep them in step when a field changes.
     */
    static class ParamHolder implements Serializable {
        public String name;
        /**
         * -1 means no gender chosen; only 0 and 1 are accepted.
         */
        public int sex = -1;
        public String birthday;
        public String introduce;
        /**
         * -1 means no status chosen; any value of 0 or more is accepted.
         */
        public int applyStatus = -1;
        public ArrayList<JobIntentionBean> jobIntentions;
        public int intentionCount = 0;
        public String inviteCode;

        /**
         * Same checks as validate(), but it returns silently without showing a toast.
         */
        public boolean isComplete() {
            if (TextUtils.isEmpty(name))
                return false;
            if (sex < 0 || sex > 1)
                return false;
            if (TextUtils.isEmpty(birthday))
                return false;
            if (applyStatus < 0)
                return false;
            if (jobIntentions == null || jobIntentions.size() <= 0)
                return false;
            return true;
        }

        /**
         * Checks name, gender, birthday, status and intentions in that order and stops at the
         * first failure with a matching toast; introduce and inviteCode are optional.
         */
        public boolean validate() {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToastShort("请填写昵称");
                return false;
            }
            if (sex < 0 || sex > 1) {
                ToastUtils.showToastShort("请选择性别");
                return false;
            }
            if (TextUtils.isEmpty(birthday)) {
                ToastUtils.showToastShort("请填写出生年月");
                return false;
            }
            if (applyStatus < 0) {
                ToastUtils.showToastShort("请选择求职状态");
                return false;
            }
            if (jobIntentions == null || jobIntentions.size() <= 0) {
                ToastUtils.showToastShort("请填写求职意向");
                return false;
            }
            return true;
        }
    }
}
