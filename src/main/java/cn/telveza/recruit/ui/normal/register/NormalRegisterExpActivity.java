/*
 * Drives a sign-up step where the user picks a current identity (in school or graduated) and
 * reviews the work and education entries already on their resume before entering the app. Each
 * onResume and each pull-to-refresh sends two independent requests: one loads the resume entries,
 * rebuilds both summary panels and derives expState, and the other checks for an unread
 * resume-parse notice that slides in a tip bar. Tapping next requires an identity; unless both
 * kinds of entry exist, a bottom dialog built from expState offers to skip first. Submission is a
 * chained sequence: post InSchool, flag the stored token as complete, fetch and store the user,
 * connect IM, register push, open the main tab screen and finish.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.im.MsgDetailBean;
import cn.telveza.recruit.bean.job.GetUserParseUnReadBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.bean.login.LoginAccessTokenBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.BottomMenusDialog;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;
import cn.telveza.recruit.umeng.PushHelper;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.util.SpUtil;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：注册时填写工作经历和教育经历页面
 */
public class NormalRegisterExpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values stored in identityType; the chosen one is also sent unchanged as the InSchool request
     * parameter, so in-school is sent as 1 and graduated as 0, while -1 means nothing is picked
     * yet and blocks the next step.
     */
    private static final int STUDENT_IDENTITY = 1;
    private static final int GRADUATE_IDENTITY = 0;
    private static final int NO_IDENTITY = -1;
    /**
     * Values stored in expState by loadResumeExperiences; BOTH_EXP lets next submit directly, and
     * the other three pick the skip text in buildJumpOverView.
     */
    private static final int NO_EXP = 0;
    private static final int EDU_EXP_ONLY = 1;
    private static final int WORK_EXP_ONLY = 2;
    private static final int BOTH_EXP = 3;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.student_rl)
    RelativeLayout student_rl;
    @BindView(R.id.graduate_rl)
    RelativeLayout graduate_rl;
    @BindView(R.id.student_tv)
    TextView student_tv;
    @BindView(R.id.graduate_tv)
    TextView graduate_tv;
    @BindView(R.id.work_exp_detail_rl)
    RelativeLayout work_exp_detail_rl;
    @BindView(R.id.work_list_count_tv)
    TextView work_list_count_tv;
    @BindView(R.id.work_exp_detail_ll)
    LinearLayout work_exp_detail_ll;
    @BindView(R.id.import_resume_tv)
    TextView import_resume_tv;
    @BindView(R.id.add_new_work_exp_iv)
    ImageView add_new_work_exp_iv;
    @BindView(R.id.student_check_iv)
    ImageView student_check_iv;
    @BindView(R.id.graduate_check_iv)
    ImageView graduate_check_iv;
    @BindView(R.id.add_new_edu_exp_iv)
    ImageView add_new_edu_exp_iv;
    @BindView(R.id.edu_exp_detail_rl)
    RelativeLayout edu_exp_detail_rl;
    @BindView(R.id.edu_list_count_tv)
    TextView edu_list_count_tv;
    @BindView(R.id.edu_exp_detail_ll)
    LinearLayout edu_exp_detail_ll;
    @BindView(R.id.edu_exp_rl)
    RelativeLayout edu_exp_rl;
    @BindView(R.id.work_exp_rl)
    RelativeLayout work_exp_rl;
    @BindView(R.id.tip_rl)
    RelativeLayout tip_rl;
    @BindView(R.id.tip_opt_tv)
    TextView tip_opt_tv;
    @BindView(R.id.tip_left_tv)
    TextView tip_left_tv;
    /**
     * Loaded on the first notice that needs the tip bar and reused on later reloads.
     */
    private Animation tipAnimation;

    /**
     * Starts unset, so the next button is drawn grey and tapping it shows the choose-identity
     * toast until a card is tapped.
     */
    private int identityType = NO_IDENTITY;
    /**
     * Starts at 0, the same value as NO_EXP, so tapping next before the resume request returns
     * offers the skip-everything option.
     */
    private int expState = NO_EXP_STATE;
    /**
     * A static constant read by the instance field initializer above is legal Java even though it
     * is declared later.
     */
    private static final int NO_EXP_STATE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_exp_layout;
    }

    /**
     * Left empty; every request in this screen passes its own HttpCallback to requestData.
     */
    @Override
    protected void onRequestSuccess(Object obj, String requestTag) {

    }


    @Override
    protected void initUi() {
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return null;
            }
        });

        // A pull reruns both loads; only the resume-entries callbacks call hideLoading, which is
        // what stops the spinner.
        swipe_refresh_layout.setOnRefreshListener(() -> reloadData());

        student_rl.setOnClickListener(this);
        graduate_rl.setOnClickListener(this);
        work_exp_rl.setOnClickListener(this);
        edu_exp_rl.setOnClickListener(this);
        next_step_tv.setOnClickListener(this);
        import_resume_tv.setOnClickListener(this);
        add_new_work_exp_iv.setOnClickListener(this);
        add_new_edu_exp_iv.setOnClickListener(this);

        // Paints the identity cards and next button for the initial NO_IDENTITY state.
        updateIdentityViews();
    }

    /**
     * 数据重载
     *
     */
    private void reloadData() {
        //加载注册后用户经历
        loadResumeExperiences();//加载简历中的所有经历信息
        // The two requests are sent one after the other without waiting, so their callbacks can
        // arrive in either order; each touches different views.
        loadParseUnreadNotice(); //加载简历解析结果
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the add, import or list screens shows
        // the updated entries without a manual pull.
        reloadData();
    }

    @Override
    public void onClick(View v) {
        // When SystemWrapperUtil.isFastClick(300) reports true the tap is dropped entirely, before
        // any case is handled.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.student_rl: //应届生
                identityType = STUDENT_IDENTITY;
                updateIdentityViews();
                break;
            case R.id.graduate_rl: //毕业生
                identityType = GRADUATE_IDENTITY;
                updateIdentityViews();
                break;
            case R.id.import_resume_tv: //导入简历
                // Request code -1 is passed; the screen is refreshed by onResume when the user
                // comes back, not by a result.
                NormalRegisterResumeActivity.launchActivity(this, -1);
                break;
            case R.id.add_new_work_exp_iv:
            // Both the plus icon and the empty placeholder box open the editor for a new work
            // entry, with request code -1 and an empty string argument.
            case R.id.work_exp_rl:
                 //增加一条工作经历（无经历时上面的方框点击后也弹出）
                NormalRegisterWorkExpActivity.launchActivity(this, -1, "");
                break;
            case R.id.add_new_edu_exp_iv:
            // Same pattern as the work cases, opening the education entry editor.
            case R.id.edu_exp_rl: //增加一条教育经历（无经历时上面的方框点击后也弹出）
                NormalRegisterEduExpActivity.launchActivity(this, -1, "");
                break;
            case R.id.next_step_tv: //下一步
                // Worked case: with identityType 1 and expState WORK_EXP_ONLY the dialog opens
                // with the skip-education option; with expState BOTH_EXP the submission starts at
                // once; with identityType -1 only the toast is shown.
                if (identityType != NO_IDENTITY) {
                    if (expState != BOTH_EXP) {
                        BottomMenusDialog dialog = new BottomMenusDialog();
                        // The dialog asks actionProvider for its content view, which reads
                        // expState at that moment rather than when the tap happened.
                        dialog.setActionProvider(fragment -> actionProvider(fragment));
                        dialog.show(getSupportFragmentManager(), "bottom_menus_dialog");
                    } else {
                        startSubmitRegistration();
                    }
                } else {
                    ToastUtils.showToastShort("请选择当前身份");
                }
                break;
        }
    }

    /**
     * Repaints both identity cards, their check icons and the next button; the selected card takes
     * the blue background and white text, the other stays grey, and the default branch covers
     * NO_IDENTITY with both cards grey and a grey next button.
     */
    private void updateIdentityViews() {
        switch (identityType) {
            case GRADUATE_IDENTITY: //毕业生身份
                next_step_tv.setTextColor(getResources().getColor(R.color.common_white_text_color));
                next_step_tv.setBackgroundResource(R.drawable.common_rounded_blue_30);
                student_rl.setBackgroundResource(R.drawable.common_rounded_gray_5);
                graduate_rl.setBackgroundResource(R.drawable.common_rounded_blue_5);
                student_tv.setTextColor(Color.parseColor("#999999"));
                graduate_tv.setTextColor(Color.parseColor("#FFFFFF"));
                student_check_iv.setBackgroundResource(R.drawable.white_uncheck_icon);
                graduate_check_iv.setBackgroundResource(R.drawable.white_check_icon);
                break;
            case STUDENT_IDENTITY:
                next_step_tv.setTextColor(getResources().getColor(R.color.common_white_text_color));
                next_step_tv.setBackgroundResource(R.drawable.common_rounded_blue_30);
                student_rl.setBackgroundResource(R.drawable.common_rounded_blue_5);
                graduate_rl.setBackgroundResource(R.drawable.common_rounded_gray_5);
                student_tv.setTextColor(Color.parseColor("#FFFFFF"));
                graduate_tv.setTextColor(Color.parseColor("#999999"));
                student_check_iv.setBackgroundResource(R.drawable.white_check_icon);
                graduate_check_iv.setBackgroundResource(R.drawable.white_uncheck_icon);
                break;
            default:
                next_step_tv.setTextColor(Color.parseColor("#B8B9BC"));
                next_step_tv.setBackgroundResource(R.drawable.common_rounded_gray_30_f6f7f9);
                student_rl.setBackgroundResource(R.drawable.common_rounded_gray_5);
                graduate_rl.setBackgroundResource(R.drawable.common_rounded_gray_5);
                student_tv.setTextColor(Color.parseColor("#999999"));
                graduate_tv.setTextColor(Color.parseColor("#999999"));
                student_check_iv.setBackgroundResource(R.drawable.white_uncheck_icon);
                graduate_check_iv.setBackgroundResource(R.drawable.white_uncheck_icon);
                break;
        }
    }

    /**
     * 加载解析的简历信息内容
     */
    private void loadParseUnreadNotice() {
        // Asks for the user's unread parse notice; only a non-null bean whose data has status 0
        // shows the tip bar, and any other response or a failure hides it.
        requestData("NoahMetadata/OpenService/v1/Notice/GetUserParseUnRead", RequestMapData.singleMap(),
                GetUserParseUnReadBean.class, false, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String requestTag) {
                        GetUserParseUnReadBean getUserParseUnReadBean = (GetUserParseUnReadBean) obj;
                        if (getUserParseUnReadBean != null &&
                                getUserParseUnReadBean.getData() != null &&
                                getUserParseUnReadBean.getData().getStatus() == 0) {
                            // Loading the animation lazily means repeated reloads reuse the same
                            // Animation object.
                            if (tipAnimation == null) {
                                tipAnimation = AnimationUtils.loadAnimation(NormalRegisterExpActivity.this, R.anim.top_spread_anim);
                            }
                            tip_left_tv.setText(getUserParseUnReadBean.getData().getTitle());
                            tip_opt_tv.setText("点击查看");
                            // The listener captures this response's bean, so a tap uses the
                            // PK_UNID and content of the notice that was current when the tip was
                            // filled.
                            tip_opt_tv.setOnClickListener(v -> {
                                NormalRegisterExpActivity.this.statusLayoutLoading();
                                fetchNoticeAndParseResume(getUserParseUnReadBean.getData().getPK_UNID(), getUserParseUnReadBean.getData().getContent());
                            });
                            // The bar is made visible 500 ms after the response via a runnable
                            // posted to tip_rl, rather than inside the callback itself.
                            tip_rl.postDelayed(() -> showTipWithAnimation(), 500);
                        } else {
                            tip_rl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int status, String message, boolean emptyOption) {
                        // Failures hide the tip silently; no toast is shown for this request.
                        tip_rl.setVisibility(View.GONE);
                    }

                    // Makes the bar visible and attaches the spread animation loaded earlier.
                    private void showTipWithAnimation() {
                        tip_rl.setVisibility(View.VISIBLE);
                        tip_rl.setAnimation(tipAnimation);
                    }
                });
    }

    /**
     * 获取消息详情
     */
    private void fetchNoticeAndParseResume(String PK_UNID, final String content) {
        // Posts the notice PK_UNID to the detail endpoint; the MsgDetailBean result itself is
        // never read, only success or failure matters.
        Map<String, Object> requestParams = RequestMapData.singleMap();
        requestParams.put("PK_UNID", PK_UNID);
        requestData("NoahMetadata/OpenService/V1/Notice/GetUserNotice", requestParams,
                MsgDetailBean.class, false, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String requestTag) {
                        // Both outcomes clear the loading state started by the tip click and hide
                        // the tip bar.
                        NormalRegisterExpActivity.this.hideLoading();
                        tip_rl.setVisibility(View.GONE);
                        // The content handed to the parsing screen is the string captured from the
                        // unread-notice response, not anything from this detail response.
                        NormalRegisterResumeParsingActivity.launchActivity(NormalRegisterExpActivity.this, -1
                                , "", content);
                    }

                    @Override
                    public void onFail(int status, String message, boolean emptyOption) {
                        NormalRegisterExpActivity.this.hideLoading();
                        tip_rl.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * 如果有一个或多个工作经历，逐条显示所有工作经历信息
     */
    private void showWorkExperience(List<UserCvBean.DataBean.WorkExperienceBean> workExperienceBeans) {
        // A null or empty list shows the placeholder box that opens the editor; otherwise the box
        // is hidden and the detail panel with a count and one row per entry is shown.
        if (workExperienceBeans != null && !workExperienceBeans.isEmpty()) {
            work_exp_rl.setVisibility(View.GONE);
            work_exp_detail_rl.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            work_list_count_tv.setText(String.valueOf(workExperienceBeans.size()));
            // Clearing first keeps reloads from appending duplicate rows; with three entries the
            // count reads 3 and exactly three rows remain after each refresh.
            work_exp_detail_ll.removeAllViews();
            for (int i = 0; i < workExperienceBeans.size(); i++) {
                UserCvBean.DataBean.WorkExperienceBean item = workExperienceBeans.get(i);
                // Each row is inflated with no parent and added afterwards, so its size comes from
                // the layout params addView assigns.
                RelativeLayout itemLayout = (RelativeLayout) layoutInflater.inflate(R.layout.exp_detail_item_layout, null, false);
                QMUIRadiusImageView logoIv = itemLayout.findViewById(R.id.exp_logo_iv);
                ImageView left_top_logo_iv = itemLayout.findViewById(R.id.exp_logo_left_top_iv);
                TextView nameTv = itemLayout.findViewById(R.id.exp_name_tv);
                TextView descTv = itemLayout.findViewById(R.id.exp_desc_tv);
                // Every row's logo is loaded with an empty string argument.
                ImageLoaderHelper.loadEnterpriseLogo(this, logoIv, "");
                nameTv.setText(item.getCompanyName());
                String workTimeStr = null;
                if (!TextUtils.isEmpty(item.getWorkTime())) {
                    workTimeStr = item.getWorkTime();
                }
                // Example: work time W and position P give "W | P"; an empty work time gives just
                // P; an empty position falls back to "" through StringUtil.emptyOther.
                if (!TextUtils.isEmpty(workTimeStr)) {
                    descTv.setText(workTimeStr.concat(" | ").concat(StringUtil.emptyOther(item.getPositionName(), "")));
                } else {
                    descTv.setText(StringUtil.emptyOther(item.getPositionName(), ""));
                }
                work_exp_detail_ll.addView(itemLayout);
            }
            // The click listener sits on the whole row container, so tapping any row opens the
            // full experience list screen.
            work_exp_detail_ll.setOnClickListener(v -> openWorkList(v));
        } else {
            work_exp_rl.setVisibility(View.VISIBLE);
            work_exp_detail_rl.setVisibility(View.GONE);
        }
    }

    private void openWorkList(View v) {
        NormalRegisterExpListActivity.launchActivity(this, -1);
    }

    /**
     * 如果有一个或多个教育经历，逐条显示所有教育经历信息
     */
    private void showEduExperience(List<UserCvBean.DataBean.EducationExperienceBean> educationExperienceBeans) {
        // Same show-or-placeholder rule as the work panel, applied to education entries.
        if (educationExperienceBeans != null && !educationExperienceBeans.isEmpty()) {
            edu_exp_rl.setVisibility(View.GONE);
            edu_exp_detail_rl.setVisibility(View.VISIBLE);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            edu_list_count_tv.setText(String.valueOf(educationExperienceBeans.size()));
            edu_exp_detail_ll.removeAllViews();
            for (int i = 0; i < educationExperienceBeans.size(); i++) {
                UserCvBean.DataBean.EducationExperienceBean item = educationExperienceBeans.get(i);
                RelativeLayout itemLayout = (RelativeLayout) layoutInflater.inflate(R.layout.exp_detail_item_layout, null, false);
                QMUIRadiusImageView logoIv = itemLayout.findViewById(R.id.exp_logo_iv);
                ImageView left_top_logo_iv = itemLayout.findViewById(R.id.exp_logo_left_top_iv);
                TextView nameTv = itemLayout.findViewById(R.id.exp_name_tv);
                TextView descTv = itemLayout.findViewById(R.id.exp_desc_tv);
                ImageLoaderHelper.loadEnterpriseLogo(this, logoIv, "");
                nameTv.setText(item.getSchoolName());
                // Non-empty parts are joined with " | " only between present values; time T,
                // degree D and speciality S give "T | D | S", while a missing time with D and S
                // gives "D | S".
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(item.getEducationTime())) {
                    sb.append(item.getEducationTime());
                }
                if (!TextUtils.isEmpty(item.getDegreeName())) {
                    if (sb.length() > 0) {
                        sb.append(" | ");
                        sb.append(item.getDegreeName());
                    } else {
                        sb.append(item.getDegreeName());
                    }
                }
                if (!TextUtils.isEmpty(item.getSpecialityName())) {
                    if (sb.length() > 0) {
                        sb.append(" | ");
                        sb.append(item.getSpecialityName());
                    } else {
                        sb.append(item.getSpecialityName());
                    }
                }
                descTv.setText(sb.toString());
                edu_exp_detail_ll.addView(itemLayout);
            }
            // Opens the same list screen as the work panel does.
            edu_exp_detail_ll.setOnClickListener(v -> openEduList(v));
        } else {
            edu_exp_rl.setVisibility(View.VISIBLE);
            edu_exp_detail_rl.setVisibility(View.GONE);
        }
    }

    private void openEduList(View v) {
        NormalRegisterExpListActivity.launchActivity(this, -1);
    }

    /**
     * 加载用户的简历中已添加的经历信息
     */
    private void loadResumeExperiences() {
        // This call omits the boolean argument that the notice requests pass as false.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume", RequestMapData.singleMap(),
                UserCvBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String requestTag) {
                        // Stops the status loading and the pull-to-refresh spinner before the
                        // entries are rendered.
                        NormalRegisterExpActivity.this.hideLoading();
                        UserCvBean userCvBean = (UserCvBean) obj;
                        // A null bean or null data leaves the panels and expState exactly as the
                        // previous load left them.
                        if (userCvBean != null &&
                                userCvBean.getData() != null) {
                            List<UserCvBean.DataBean.WorkExperienceBean> workExperienceBeans =
                                    userCvBean.getData().getWorkExperience();
                            showWorkExperience(workExperienceBeans);
                            List<UserCvBean.DataBean.EducationExperienceBean> educationExperienceBeans =
                                    userCvBean.getData().getEducationExperience();
                            showEduExperience(educationExperienceBeans);
                            // Derivation example: two work entries and no education give
                            // WORK_EXP_ONLY; one of each gives BOTH_EXP; a null list counts the
                            // same as an empty one.
                            if (workExperienceBeans != null &&
                                    !workExperienceBeans.isEmpty() &&
                                    educationExperienceBeans != null &&
                                    !educationExperienceBeans.isEmpty()) { //既有教育经历又有工作经历
                                expState = BOTH_EXP;
                            } else if (workExperienceBeans != null &&
                                    !workExperienceBeans.isEmpty()) { //只有工作经历
                                expState = WORK_EXP_ONLY;
                            } else if (educationExperienceBeans != null &&
                                    !educationExperienceBeans.isEmpty()) { //只有教育经历
                                expState = EDU_EXP_ONLY;
                            } else {
                                expState = NO_EXP;
                            }
                        }
                    }

                    @Override
                    public void onFail(int status, String message, boolean emptyOption) {
                        NormalRegisterExpActivity.this.hideLoading();
                        // When emptyOption is true no toast is shown; the loading state is still
                        // cleared.
                        if (!emptyOption) {
                            ToastUtils.showToastShort("获取用户信息失败！");
                        }
                    }
                });
    }

    /**
     * Shows the loading state that each callback in the submission chain clears through
     * hideLoading.
     */
    private void startSubmitRegistration() {
        NormalRegisterExpActivity.this.statusLayoutLoading();
        submitInSchool();
    }

    /**
     * 提交用户的在校状态信息
     */
    private void submitInSchool() {
        // identityType is never -1 here, because both the direct path and the skip dialog are
        // reachable only after the identity check in onClick.
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("InSchool", identityType);
        requestData("NoahAccredit/OpenService/v1/PersonalUser/InSchool", params,
                BaseJsonBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String requestTag) {
                        NormalRegisterExpActivity.this.hideLoading();
                        // The stored token is updated and saved before the user fetch, so later
                        // reads of it see the profile marked complete even if the next request
                        // fails.
                        LoginAccessTokenBean loginAccessTokenBean = SaveUserData.getInstance().getAccessToken(NormalRegisterExpActivity.this);
                        if (loginAccessTokenBean != null) {
                            loginAccessTokenBean.getData().setUserPerfect(true);
                            SaveUserData.getInstance().saveAccessToken(NormalRegisterExpActivity.this,
                                    loginAccessTokenBean);
                        }
                        // Success continues to the user fetch; a failure stops the chain and
                        // leaves the user on this screen.
                        loadUserAndEnterMain();
                    }

                    @Override
                    public void onFail(int status, String message, boolean emptyOption) {
                        NormalRegisterExpActivity.this.hideLoading();
                        if (!emptyOption) {
                            ToastUtils.showToastShort(message);
                        }
                    }
                });
    }

    /**
     * Shared cleanup for every callback that calls it: hides the status layout and stops any
     * refresh in progress.
     */
    private void hideLoading() {
        statusLayoutHidden();
        swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * 加载用户最新的资料进行本地保存，并进入首页
     */
    private void loadUserAndEnterMain() {
        // Uses RequestMapData.getUser() as parameters, unlike the singleMap used by the other
        // requests here.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUser", RequestMapData.getUser(),
                UserBaseInfo.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object obj, String requestTag) {
                        NormalRegisterExpActivity.this.hideLoading();
                        UserBaseInfo info = (UserBaseInfo) obj;
                        // Only a response with data stores the user and navigates; otherwise the
                        // screen stays open with loading already hidden.
                        if (info != null && info.getData() != null) {
                            SaveUserData.getInstance().saveUserInfo(NormalRegisterExpActivity.this, info);
                            // Records "c" under last_time_login and, when a token is stored, its
                            // JSON form produced by GsonUtil under last_time_c_token_json.
                            SpUtil.getInstance(NormalRegisterExpActivity.this).saveString("last_time_login", "c");
                            if (SaveUserData.getInstance().getAccessToken(NormalRegisterExpActivity.this) != null) {
                                SpUtil.getInstance(NormalRegisterExpActivity.this).saveString("last_time_c_token_json",
                                        GsonUtil.objToJson(SaveUserData.getInstance().getAccessToken(NormalRegisterExpActivity.this)));
                            }
                            //链接IM服务器
                            ImUtil.connectImServer(info.getData().getIMToken(), () -> {
                            });
                            //设置推送
                            PushHelper.setAliasUid(NormalRegisterExpActivity.this, true);
                            // Push alias and tag are set with true before the main screen is
                            // launched.
                            PushHelper.addTagHrOrUser(NormalRegisterExpActivity.this, true);

                            //进入首页
                            MainIndexNormalTabActivity.launchActivity(NormalRegisterExpActivity.this
                                    , -1, 0, false);
                            // Finishing after launching the main tabs removes this screen from the
                            // back stack.
                            NormalRegisterExpActivity.this.finish();
                        }

                    }

                    @Override
                    public void onFail(int status, String message, boolean emptyOption) {
                        NormalRegisterExpActivity.this.hideLoading();
                        if (!emptyOption) {
                            ToastUtils.showToastShort(message);
                        }
                    }
                });
    }

    /**
     * Called by BottomMenusDialog when it needs its content view; passes the current expState to
     * the builder.
     */
    private View actionProvider(DialogFragment dialogFragment) {
        return buildJumpOverView(dialogFragment, expState);

    }

    /**
     * Builds the dialog body: inflates the layout, clears opt_item_ll, adds one skip text whose
     * wording and handler depend on expType, then a continue button; BOTH_EXP never reaches this,
     * since onClick submits directly in that case.
     */
    private View buildJumpOverView(DialogFragment dialogFragment, int expType) {
        View view = View.inflate(this, R.layout.normal_register_exp_jump_over, null);
        LinearLayout optItemLl = view.findViewById(R.id.opt_item_ll);
        optItemLl.removeAllViews();
        TextView jumpTv = new TextView(this);
        jumpTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams jumpLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ConvertUtils.dp2px(45));
        // Both rows are MATCH_PARENT wide and 45 dp tall; the skip row gets 10 dp above and below,
        // the continue row 10 dp above only.
        jumpLayoutParams.setMargins(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
        jumpTv.setLayoutParams(jumpLayoutParams);
        switch (expType) {
            case EDU_EXP_ONLY: // 跳过 暂无工作经历
                jumpTv.setText("跳过，暂无工作经历");
                jumpTv.setOnClickListener(v -> skipWorkExperience(dialogFragment, v));
                break;
            case WORK_EXP_ONLY: // 跳过 暂无教育背景
                jumpTv.setText("跳过，暂无教育背景");
                jumpTv.setOnClickListener(v -> skipEduExperience(dialogFragment, v));
                break;
            case NO_EXP: // 跳过 暂无工作经历和教育背景
                jumpTv.setText("跳过，暂无工作经历和教育背景");
                jumpTv.setOnClickListener(v -> skipAllExperience(dialogFragment, v));
                break;
        }
        optItemLl.addView(jumpTv);
        TextView continueTv = new TextView(this);
        continueTv.setText("不跳过，继续填写");
        continueTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams continueLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ConvertUtils.dp2px(45));
        continueLayoutParams.setMargins(0, ConvertUtils.dp2px(10), 0, 0);
        continueTv.setLayoutParams(continueLayoutParams);
        // Continuing only dismisses the dialog so the user can add the missing entries.
        continueTv.setOnClickListener(v -> dialogFragment.dismissAllowingStateLoss());
        continueTv.setTextColor(Color.WHITE);
        continueTv.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.common_blue_btn_selector, getTheme()));
        optItemLl.addView(continueTv);
        return view;
    }

    /**
     * All three skip handlers do the same thing: start the submission chain, then dismiss the
     * dialog allowing state loss.
     */
    private void skipEduExperience(DialogFragment dialogFragment, View v) {
        startSubmitRegistration();
        dialogFragment.dismissAllowingStateLoss();
    }

    private void skipWorkExperience(DialogFragment dialogFragment, View v) {
        startSubmitRegistration();
        dialogFragment.dismissAllowingStateLoss();
    }

    private void skipAllExperience(DialogFragment dialogFragment, View v) {
        startSubmitRegistration();
        dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * @param activity     上下文
     * @param requestCode  启动请求码
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = Short.MAX_VALUE) int requestCode) {
        // Android only delivers a result for a request code of 0 or more, so launching with -1
        // behaves like a plain startActivity.
        Intent intent = new Intent(activity, NormalRegisterExpActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
