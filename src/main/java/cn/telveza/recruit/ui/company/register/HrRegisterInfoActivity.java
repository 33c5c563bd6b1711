/*
 * Lets an HR user fill in the account part of registration: head portrait, name, company name,
 * position and receiving mailbox. On start it fetches the saved account and enterprise to prefill
 * the rows and FormState. It also fetches, as a separate request, the default portrait URLs
 * offered in the portrait picker. Each picker result, loaded portrait or mailbox edit writes into
 * FormState, then re-runs validate(false) to enable or disable the next-step button without
 * toasts. Tapping next step disables the button and submits FormState, and the reply decides
 * whether the company-selection screen or the new-company screen opens.
 */
package cn.telveza.recruit.ui.company.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.company.HrInfoDataBean;
import cn.telveza.recruit.bean.company.SaveEnterpriseAccountBaseAppBean;
import cn.telveza.recruit.bean.job.JobPositionBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout3;
import cn.telveza.recruit.ui.company.bean.HrHeadListBean;
import cn.telveza.recruit.ui.normal.register.position.NormalRegisterPositionActivity;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.SimpleCustomTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HrRegisterInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the three child screens. onActivityResult tells the results apart only by
     * these values, so they must stay distinct.
     */
    private static final int REQUEST_POSITION = 1101;
    private static final int REQUEST_COMPANY_NAME = 1102;
    private static final int REQUEST_SELECT_COMPANY = 1103;

    @BindView(R.id.head_portrait_cil3)
    CommItemLayout3 head_portrait_cil3;

    @BindView(R.id.user_name_cil3)
    CommItemLayout3 user_name_cil3;

    @BindView(R.id.company_cil3)
    CommItemLayout3 company_cil3;

    @BindView(R.id.position_cil3)
    CommItemLayout3 position_cil3;

    @BindView(R.id.email_cil3)
    CommItemLayout3 email_cil3;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.next_step_tv)
    TextView next_step_tv;

    /**
     * Last enterprise-info response from loadEnterpriseInfo; it is read only inside that callback.
     */
    private HrInfoDataBean hrInfo;
    /**
     * Positions chosen on the position screen. They are passed back into that screen when it
     * reopens, and each OK result replaces them all.
     */
    private final ArrayList<JobPositionBean.ChildrenBean> selectedPositions = new ArrayList<>();
    /**
     * Holds the values that submitInfo sends; the UI rows only mirror it.
     */
    private final FormState formState = new FormState();
    /**
     * Starts empty, so the portrait dialog still gets an array before the default-portrait reply
     * arrives or when it fails. A successful reply replaces the list rather than merging into it.
     */
    private List<String> headPortraitUrls = new ArrayList<>();

    /**
     * Opens this screen for a result; the annotation limits requestCode to the range -1 through
     * Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        activity.startActivityForResult(new Intent(activity, HrRegisterInfoActivity.class), requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void backPressed(@NonNull Activity activity) {
                // Back does not simply close the screen. It asks for confirmation, and confirming
                // calls BaseActivity.finishAllActivity() and then logs out through SaveUserData.
                // The check skips the dialog while the activity is already finishing.
                if (!activity.isFinishing()) {
                    DialogUtil.showTwoBtnDialog(activity, "退出登录", "退出", "取消", new TwoBtnDialogListener.Adapter() {
                        @Override
                        public void positive() {
                            super.positive();
                            BaseActivity.finishAllActivity();
                            SaveUserData.getInstance().logout(HrRegisterInfoActivity.this, true);
                        }
                    });
                }
            }

            @Override
            protected String getTitle() {
                return null;
            }
        });
        // Pull-to-refresh is switched off for this screen.
        swipe_refresh_layout.setEnabled(false);
        // The name and email rows get no click listener. formState.userName is set only from the
        // loaded account, and the mailbox comes from the watcher below.
        head_portrait_cil3.setOnClickListener(this);
        company_cil3.setOnClickListener(this);
        position_cil3.setOnClickListener(this);
        next_step_tv.setOnClickListener(this);
        EditText labelDescEt = email_cil3.getLabelDescEt();
        // getLabelDescEt() can return null. In that case typing is not tracked, and the mailbox
        // keeps whatever loadEnterpriseInfo put in FormState.
        if (labelDescEt != null) {
            labelDescEt.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null) {
                        formState.receiveMailbox = s.toString().trim();
                        next_step_tv.setEnabled(formState.validate(false));
                    }
                }
            });
        }
        // Neither callback reads the other's result, so the order in which the two replies arrive
        // does not matter.
        loadEnterpriseInfo();
        loadDefaultHeadPortraits();
    }

    private void loadDefaultHeadPortraits() {
        requestData("NoahAccredit/Account/GetHRDefaultHeadPortrait", null, HrHeadListBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String sign) {
                HrHeadListBean hrHeadListBean = (HrHeadListBean) bean;
                // On a null body or null data the empty list stays. onFail does nothing, so the
                // picker is then handed an empty array.
                if (hrHeadListBean != null && hrHeadListBean.getData() != null) {
                    headPortraitUrls = hrHeadListBean.getData();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }

    private void loadEnterpriseInfo() {
        requestData("NoahAccredit/Account/GetEnterpriseAccountBaseApp",
            RequestMapData.singleMap(), HrInfoDataBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object bean, String sign) {
                    hrInfo = (HrInfoDataBean) bean;
                    if (hrInfo != null && hrInfo.getData() != null) {
                        if (hrInfo.getData().getAccount() != null) {
                            user_name_cil3.setLabelDesc(hrInfo.getData().getAccount().getUserName());
                            position_cil3.setLabelDesc(hrInfo.getData().getAccount().getPositionName());
                            email_cil3.setLabelDesc(hrInfo.getData().getAccount().getReceiveMailbox());
                            // The portrait is only displayed here. The formState.headPortrait
                            // assignment below takes the URL whether or not this image load
                            // succeeds, unlike setHeadPortrait.
                            Glide.with(HrRegisterInfoActivity.this).load(hrInfo.getData().getAccount().getHeadPortrait()).into(new SimpleCustomTarget() {
                                @Override
                                public void onResultSuc(@NonNull Drawable resource) {
                                    head_portrait_cil3.setLabelCameraImage(resource);
                                }
                            });
                            formState.userName = hrInfo.getData().getAccount().getUserName();
                            formState.positionName = hrInfo.getData().getAccount().getPositionName();
                            formState.receiveMailbox = hrInfo.getData().getAccount().getReceiveMailbox();
                            formState.headPortrait = hrInfo.getData().getAccount().getHeadPortrait();
                        }

                        // The enterprise name is handled apart from the account, so either one can
                        // be prefilled without the other.
                        if (hrInfo.getData().getEnterprise() != null) {
                            company_cil3.setLabelDesc(hrInfo.getData().getEnterprise().getName());
                            formState.enterpriseName = hrInfo.getData().getEnterprise().getName();
                        }
                        // Runs once after prefill, so a fully saved account enables next step
                        // straight away.
                        next_step_tv.setEnabled(formState.validate(false));
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    // Only this exact code and message pair resets the helper's facing flag to
                    // false; any other failure is ignored here.
                    if (errorCode == 201 && TextUtils.equals(errorMsg, "请先完成身份验证！")) {
                        HrRegisterHelper.setFacingPerfect(HrRegisterInfoActivity.this, false);
                    }
                }
            });
    }

    private void showHeadPortraitDialog() {
        // toArray(new String[0]) sizes the array from the list, so an empty list gives an empty
        // array. The chosen URL goes on to setHeadPortrait.
        DialogUtil.hrHeadPortraitSelectDialog(this, headPortraitUrls.toArray(new String[0]), url -> setHeadPortrait(url));
    }

    private void setHeadPortrait(String portraitUrl) {
        Glide.with(this)
            .load(portraitUrl)
            .into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    head_portrait_cil3.setLabelCameraImage(resource);
                    // The URL is recorded only after the image has loaded, so a URL that fails to
                    // load never satisfies the portrait check.
                    formState.headPortrait = portraitUrl;
                    next_step_tv.setEnabled(formState.validate(false));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
    }

    private void submitInfo() {
        // validate(true) toasts the first missing field, in the order portrait, name, company,
        // position, mailbox, and stops there.
        if (!formState.validate(true)) {
            return;
        }
        // The loading state shown here is hidden again in both callbacks.
        statusLayoutLoading();
        HashMap<String, Object> requestMapData = RequestMapData.singleMap();
        requestMapData.put("HeadPortrait", formState.headPortrait);
        requestMapData.put("UserName", formState.userName);
        requestMapData.put("PositionName", formState.positionName);
        requestMapData.put("ReceiveMailbox", formState.receiveMailbox);
        requestMapData.put("EnterpriseName", formState.enterpriseName);
        requestData("NoahAccredit/Account/SaveEnterpriseAccountBaseApp",
            requestMapData, SaveEnterpriseAccountBaseAppBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object bean, String sign) {
                    // The button is re-enabled on both outcomes, undoing the disable done in
                    // onClick.
                    next_step_tv.setEnabled(true);
                    statusLayoutHidden();
                    SaveEnterpriseAccountBaseAppBean result = (SaveEnterpriseAccountBaseAppBean) bean;
                    if (result != null && result.getData() != null) {
                        // isJoin picks the route. If true, the selection screen opens with the
                        // returned PK_EID and enterprise name, and its result is awaited under
                        // REQUEST_SELECT_COMPANY. Otherwise the new-company screen opens with the
                        // locally entered name and request code -1.
                        if (result.getData().isJoin()) {
                            HrRegisterSelectCompanyActivity.launchActivity(HrRegisterInfoActivity.this, REQUEST_SELECT_COMPANY,
                                result.getData().getPK_EID(), result.getData().getEnterpriseName());
                        } else {
                            HrRegisterNewCompanyActivity.launchActivity(HrRegisterInfoActivity.this, -1, formState.enterpriseName);
                        }
                        // The account step is marked done on either route, but only when the reply
                        // carries data.
                        HrRegisterHelper.setAccountPerfect(HrRegisterInfoActivity.this, true);
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                    next_step_tv.setEnabled(true);
                    statusLayoutHidden();
                    // The toast appears only if the shared error handling has not already reported
                    // the failure.
                    if (!unifiedHandled) {
                        ToastUtils.showToastShort(errorMsg);
                    }
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the form untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_POSITION && data != null) {
                selectedPositions.clear();
                //noinspection unchecked
                selectedPositions.addAll((ArrayList<JobPositionBean.ChildrenBean>) data.getSerializableExtra("selected_position_data"));
                // Only the first position is used; for example, a result of [A, B] shows and
                // submits A's name. An empty list keeps the previous position in FormState and on
                // screen.
                if (!selectedPositions.isEmpty()) {
                    position_cil3.setLabelDesc(selectedPositions.get(0).getPositionName());
                    formState.positionName = selectedPositions.get(0).getPositionName();
                    next_step_tv.setEnabled(formState.validate(false));
                }
            } else if (requestCode == REQUEST_COMPANY_NAME && data != null) {
                // A missing extra gives null, which empties FormState's company name and so
                // disables next step.
                String fullName = data.getStringExtra("full_name");
                company_cil3.setLabelDesc(fullName);
                formState.enterpriseName = fullName;
                next_step_tv.setEnabled(formState.validate(false));
            } else if (requestCode == REQUEST_SELECT_COMPANY) {
                // An OK result from the selection screen closes this screen as well.
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_register_info_layout;
    }

    @Override
    protected void onRequestSuccess(Object data, String sign) {

    }

    @Override
    public void onClick(View v) {
        // Taps that SystemWrapperUtil.isFastClick(300) flags are dropped before any dialog or
        // screen opens.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.head_portrait_cil3:
                showHeadPortraitDialog();
                break;
            case R.id.company_cil3:
                HrRegisterCompanyFullNameActivity.launchActivity(this, REQUEST_COMPANY_NAME);
                break;
            case R.id.position_cil3:
                // Passes 1 and the current selection. onActivityResult reads only the first
                // returned item.
                NormalRegisterPositionActivity.launchActivity(this, REQUEST_POSITION, 1, selectedPositions);
                break;
            case R.id.next_step_tv:
                // The button is disabled before submitting so a second tap cannot send again while
                // the request runs; the callbacks turn it back on.
                next_step_tv.setEnabled(false);
                submitInfo();
                break;
        }
    }

    /**
     * The five values to submit; the activity writes these fields directly.
     */
    static class FormState implements Serializable {
        public String headPortrait;
        public String userName;
        public String enterpriseName;
        public String positionName;
        public String receiveMailbox;

        /**
         * Checks the fields in a fixed order and returns false at the first empty one. It toasts
         * only when needToast is true, which submitInfo passes and the live checks do not. A
         * non-empty mailbox that StringUtil.checkEmailAddress rejects also returns false.
         */
        public boolean validate(boolean needToast) {
            if (TextUtils.isEmpty(headPortrait)) {
                if (needToast) {
                    ToastUtils.showToastShort("头像不能为空");
                }
                return false;
            }
            if (TextUtils.isEmpty(userName)) {
                if (needToast) {
                    ToastUtils.showToastShort("姓名不能为空");
                }
                return false;
            }
            if (TextUtils.isEmpty(enterpriseName)) {
                if (needToast) {
                    ToastUtils.showToastShort("公司名称不能为空");
                }
                return false;
            }
            if (TextUtils.isEmpty(positionName)) {
                if (needToast) {
                    ToastUtils.showToastShort("职位信息不能为空");
                }
                return false;
            }
            if (TextUtils.isEmpty(receiveMailbox) || !StringUtil.checkEmailAddress(receiveMailbox)) {
                if (needToast) {
                    ToastUtils.showToastShort("邮箱不能为空");
                }
                return false;
            }
            return true;
        }
    }
}
