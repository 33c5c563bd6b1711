/*
 * Shows the signed-in user's résumé as an editable screen: loadUserResume fetches it,
 * bindUserCvData fills the header, completeness bar and five section lists, and showResumeTip
 * picks at most one suggestion banner. Each onResume fetches the reward-dialog data and rebuilds
 * the attachment card, which chains a résumé-file list request and then a work-collection request
 * into the same container. Section clicks launch editor activities for a result, and
 * onActivityResult reloads the résumé for those request codes; a ResumeParsingSucEvent also
 * triggers a reload. Scrolling fades the title bar using the avatar's window position captured
 * after the first layout. A file-pick path checks size and extension, uploads the bytes, then
 * registers the uploaded file as a résumé accessory.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.ArtListBean;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.BaseStringBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.ResumeListBean;
import cn.telveza.recruit.bean.UserCvFilebean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.job.GetResumePerfectBean;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.event.ResumeParsingSucEvent;
import cn.telveza.recruit.net.NetworkUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.tools.ImageUtil;
import cn.telveza.recruit.ui.comm.CommInfoEditActivity;
import cn.telveza.recruit.ui.comm.cpss.DocPreviewActivity2;
import cn.telveza.recruit.ui.comm.usercv.CvCertificateRcView;
import cn.telveza.recruit.ui.comm.usercv.CvEducationRcView;
import cn.telveza.recruit.ui.comm.usercv.CvJobIntentRcView;
import cn.telveza.recruit.ui.comm.usercv.CvProjectRcView;
import cn.telveza.recruit.ui.comm.usercv.CvWorkRcView;
import cn.telveza.recruit.ui.normal.circle.dialog.ResumePerfectDialog;
import cn.telveza.recruit.ui.normal.register.NormalRegisterLocalResumeActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.IntentUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;

import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUISpanHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//编辑个人简历
public class EditUseCVInfoActivity extends BaseActivity {
    /**
     * Request code used by pickDocument; onActivityResult sends RESULT_OK results carrying it to
     * handlePickedFile, with any exception caught there.
     */
    private static final int REQUEST_FILES_CODE = 3;
    @BindView(R.id.online_resume_top_iv)
    ImageView onlineResumeTopIv;
    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.edit_profile_tv)
    TextView edit_profile_tv;
    @BindView(R.id.export_resume_tv)
    TextView export_resume_tv;
    @BindView(R.id.content_scroll_view)
    ListenedScrollView contentSv;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView2 ivAvatar;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.edit_pen_iv)
    ImageView editPenIv;
    @BindView(R.id.resume_job_intention_fl)
    FrameLayout tvAddXZYX;
    @BindView(R.id.add_job_experience_fl)
    FrameLayout tvAddQiuzhi;
    @BindView(R.id.add_project_experience_fl)
    FrameLayout tvAddXMJY;
    @BindView(R.id.add_education_experience_fl)
    FrameLayout tvAddJYJL;
    @BindView(R.id.add_certificate_fl)
    FrameLayout tvAddZGZS;
    @BindView(R.id.task_progress_pb)
    ProgressBar taskProgressPb;
    @BindView(R.id.resume_perfect_percent_tv)
    TextView resumePerfectPercentTv;
    @BindView(R.id.accessory_resume_fl)
    FrameLayout accessoryResumeFl;
    @BindView(R.id.bottom_bg_view)
    View bottomBgView;
    /**
     * The five lists hold, in order, job intentions, work, project, education and certificate
     * entries; bindUserCvData fills each one by creating a new Cv*RcView over it.
     */
    @BindView(R.id.rl_1) RecyclerView rl1;
    @BindView(R.id.rl_2) RecyclerView rl2;
    @BindView(R.id.rl_3) RecyclerView rl3;
    @BindView(R.id.rl_4) RecyclerView rl4;
    @BindView(R.id.rl_5) RecyclerView rl5;
    @BindView(R.id.edit_resume_tip_fl)
    FrameLayout editResumeTipFl;
    @BindView(R.id.no_work_exp_tip_tv)
    TextView no_work_exp_tip_tv;

    /**
     * Replaced by the server's list after each byte upload succeeds; only element 0 is read
     * afterwards.
     */
    private List<FileUploadBean.DataBean> uploadedFiles = new ArrayList<>();
    /**
     * Set to "pdf" or "word" by uploadResumeFiles before the upload starts, and read later in that
     * upload's success callback.
     */
    private String fileType = "";
    /**
     * Last résumé response, stored even when null; click handlers check it and its data before
     * opening the personal-strength editor, which reads it without checks.
     */
    private UserCvBean userCv;

    /**
     * User base from the last successful bind; handed to EditUserNormalInfoActivity, so it stays
     * null until a résumé with a user base has loaded.
     */
    private UserCvBean.DataBean.UserBaseBean userBase;
    /**
     * Container inside the currently inflated attachment layout. It is replaced on every
     * setupAccessorySection, and request callbacks compare against it to drop results that belong
     * to an older layout.
     */
    private LinearLayout accessoryContainer;
    private LinearLayout accessoryView;
    private NoahTitleBarLayout.CommonTransparentProvider titleBarProvider;
    private Drawable backIconWhite;
    private Drawable backIconBlack;
    /**
     * Views handed over by the title bar provider; updateState assumes index 0 is the bar
     * background, index 1 a Toolbar and index 2 the title TextView.
     */
    private List<View> stateViews;
    /**
     * Avatar's Y position in the window after the first layout; it stays zero until then, and the
     * scroll listener skips the fade while it is zero.
     */
    private int avatarWindowTop;
    /**
     * One evaluator reused for every scroll frame instead of allocating a new one per update.
     */
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    @Override
    protected int getLayoutId() {
        // Layout whose ids the @BindView fields and the @OnClick handler refer to.
        return R.layout.activity_edit_normal_cv;
    }

    @Override
    protected boolean openEventBus() {
        // Opts into the base class's event bus handling, which the @Subscribe method further down
        // relies on to receive parsing events.
        return true;
    }

    @Override
    protected void initUi() {
        // The translucent status bar lets the header draw beneath it; dark mode matches the
        // initial transparent bar with a white back icon.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Binding must happen before initTitleBar and initView, because both read bound views such
        // as the title bar, scroll view and avatar.
        ButterKnife.bind(this);

        initTitleBar();

        initView();
        initData();
    }


    /**
     * Only hides the loading view on either outcome; the response object is not read.
     */
    @Deprecated
    private void loadResumeAccessory() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetResumeAccessory",
                RequestMapData.singleMap(),
                UserCvFilebean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        hideLoadingView();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        hideLoadingView();
                    }
                });
    }

    /**
     * Rebuilds the attachment card from scratch on each call: it removes old views, inflates a new
     * layout, wires the upload button, then requests the résumé file list. On success it adds up
     * to three résumé rows and then starts loadWorkCollections, so work rows always follow résumé
     * rows in the container. A failure hides the status layout and ends the chain.
     */
    private void setupAccessorySection() {
        accessoryResumeFl.removeAllViews();
        accessoryView = (LinearLayout) View.inflate(this, R.layout.activity_profile_edit_accessory, null);
        Button btnUploadCv = accessoryView.findViewById(R.id.btn_upload_cv);
        btnUploadCv.setOnClickListener(v -> {
            onUploadCvClick(v);
        });

        accessoryResumeFl.addView(accessoryView);
        accessoryContainer = accessoryView.findViewById(R.id.resumeAccessoryLl);
        // Captured when the request starts, so a late response from an earlier onResume can tell
        // that the container has since been replaced.
        final LinearLayout container = accessoryContainer;

        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetResumeList",
                RequestMapData.singleMap(),
                ResumeListBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        statusLayoutHidden();
                        // A newer setupAccessorySection has already inflated a fresh layout;
                        // adding rows here would fill a detached view, and starting the work
                        // request would duplicate the newer chain.
                        if (container != accessoryContainer) {
                            return;
                        }
                        ResumeListBean bean = (ResumeListBean) object;
                        // When the list is missing or empty, addAccessoryItems is skipped and the
                        // card keeps its current visibility.
                        if (bean != null
                                && bean.getData() != null
                                && !bean.getData().isEmpty()) {
                            addAccessoryItems(bean, null);
                        }
                        // Runs after every successful résumé list response, whether or not it held
                        // items.
                        loadWorkCollections();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        statusLayoutHidden();
                    }
                });
    }

    private void loadWorkCollections() {
        // Takes its own reference when this request starts, which gives the same stale-layout
        // check as the résumé request.
        final LinearLayout container = accessoryContainer;
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetWorkCollectionList",
                RequestMapData.singleMap(),
                ArtListBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        statusLayoutHidden();
                        if (container != accessoryContainer) {
                            return;
                        }
                        ArtListBean bean = (ArtListBean) object;
                        // Nothing is added for a missing or empty work list, and the card is not
                        // hidden in that case.
                        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                            return;
                        }
                        addAccessoryItems(null, bean);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        statusLayoutHidden();
                    }
                });
    }

    /**
     * A null résumé bean selects work-collection mode, so callers must then pass a non-null
     * artListBean. Work mode adds at most one row, because of Math.min(1, n); résumé mode adds at
     * most three, so five résumés give three rows. Rows are appended to accessoryContainer, which
     * setupAccessorySection has just cleared and re-inflated.
     */
    private void addAccessoryItems(ResumeListBean resumeListBean, ArtListBean artListBean) {
        if (resumeListBean == null) {
            List<ArtListBean.DataBean> data = artListBean.getData();
            if (data == null || data.isEmpty()) {
                return;
            }
            //作品集
            for (int i = 0, limit = Math.min(1, data.size()); i < limit; i++) {
                ArtListBean.DataBean item = data.get(i);
                RelativeLayout childAccessoryView = (RelativeLayout) View.inflate(this, R.layout.activity_profile_edit_accessory_item, null);
                child(childAccessoryView, item);
                accessoryContainer.addView(childAccessoryView);
            }
        } else {
            List<ResumeListBean.DataBean> data = resumeListBean.getData();
            // An empty résumé list hides the whole attachment card, including the upload button.
            if (data == null || data.isEmpty()) {
                //不显示简历
                accessoryResumeFl.setVisibility(View.GONE);
            } else {
                // 简历
                accessoryResumeFl.setVisibility(View.VISIBLE);
                // Caps the list at three rows; e.g. two files give two rows and seven files give
                // three.
                for (int i = 0, limit = Math.min(3, data.size()); i < limit; i++) {
                    ResumeListBean.DataBean item = data.get(i);
                    RelativeLayout childAccessoryView = (RelativeLayout) View.inflate(this, R.layout.activity_profile_edit_accessory_item, null);
                    child(childAccessoryView, item);
                    accessoryContainer.addView(childAccessoryView);
                }
            }
        }
    }

    /**
     * The click listener is attached even when item is null, and onResumeItemClick then does
     * nothing. The right-hand label reads "解析" for résumé rows.
     */
    private void child(RelativeLayout childAccessoryView, ResumeListBean.DataBean item) {
        RelativeLayout rlDetail = childAccessoryView.findViewById(R.id.rl_detail);
        rlDetail.setOnClickListener(v -> {
            onResumeItemClick(item, v);
        });
        if (item != null) {
            TextView tvFileName = childAccessoryView.findViewById(R.id.tv_fileName);
            TextView tvFileTime = childAccessoryView.findViewById(R.id.file_time_tv);
            TextView tvDeleteCv = childAccessoryView.findViewById(R.id.tv_deleteCv);
            tvFileName.setText(item.getAccessoryName());
            tvFileTime.setText(item.getCreateTime());
            tvDeleteCv.setText("解析");
        }
    }

    /**
     * Same row layout as résumé rows, but labelled "作品集", and its click opens the preview with
     * deletion turned off.
     */
    private void child(RelativeLayout childAccessoryView, ArtListBean.DataBean item) {
        RelativeLayout rlDetail = childAccessoryView.findViewById(R.id.rl_detail);
        rlDetail.setOnClickListener(v -> {
            onWorkItemClick(item, v);
        });
        if (item != null) {
            TextView tvFileName = childAccessoryView.findViewById(R.id.tv_fileName);
            TextView tvFileTime = childAccessoryView.findViewById(R.id.file_time_tv);
            TextView tvDeleteCv = childAccessoryView.findViewById(R.id.tv_deleteCv);
            tvFileName.setText(item.getAccessoryName());
            tvFileTime.setText(item.getCreateTime());
            tvDeleteCv.setText("作品集");
        }
    }

    /**
     * Runs on every onResume. Failures are ignored silently; a non-null success goes to
     * showResumePerfectDialog, which decides whether anything is shown.
     */
    private void loadResumePerfect() {
        requestData("NoahActivity/OpenService/v1/TimeLimitActivity/GetResumePerfect",
                RequestMapData.singleMap(),
                GetResumePerfectBean.class,
                false,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        GetResumePerfectBean resumePerfectBean = (GetResumePerfectBean) object;
                        if (resumePerfectBean != null) {
                            showResumePerfectDialog(resumePerfectBean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        //NOPMD
                    }
                });
    }

    /**
     * The dialog appears only when data.isReceiveStatus() is true; otherwise nothing happens. The
     * amount is passed as text by concatenation, so 5 becomes "5". Share opens getOpenUrl through
     * SchemeFilterActivity when that URL is non-empty, and close adds no behaviour of its own.
     */
    private void showResumePerfectDialog(GetResumePerfectBean resumePerfectBean) {
        if (resumePerfectBean == null
                || resumePerfectBean.getData() == null) {
            return;
        }

        if (resumePerfectBean.getData().isReceiveStatus()) {
            ResumePerfectDialog dialog = new ResumePerfectDialog();
            Bundle bundle = new Bundle();
            bundle.putString("bg_url", resumePerfectBean.getData().getImgPath());
            bundle.putString("amount", (resumePerfectBean.getData().getAmount() + ""));
            dialog.setArguments(bundle);
            dialog.setCirclePublishListener(new ResumePerfectDialog.CirclePublishListener() {
                @Override
                public void close() {

                }

                @Override
                public void share() {
                    if (!TextUtils.isEmpty(resumePerfectBean.getData().getOpenUrl())) {
                        SchemeFilterActivity.launchActivity(EditUseCVInfoActivity.this, -1, Uri.parse(resumePerfectBean.getData().getOpenUrl()));
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "resume_perfect_dialog");
        }
    }

    /**
     * Left empty; every request in this class passes its own HttpCallback.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
    }

    /**
     * Both back icons are loaded before the provider is registered, because getNavigationIcon and
     * updateState read them right away.
     */
    private void initTitleBar() {
        backIconBlack = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        backIconWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        titleBarProvider = (NoahTitleBarLayout.CommonTransparentProvider) noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonTransparentProvider() {
            @Override
            public void addOptionMenus(ViewGroup optionMenuViewGroup) {
                LinearLayout linearLayout = (LinearLayout) optionMenuViewGroup;
                // Clears any option menu views, so the bar shows only the back icon and the title.
                linearLayout.removeAllViews();
            }

            @Override
            public Drawable getNavigationIcon(Context context) {
                return backIconWhite;
            }

            @Override
            public void needUpdateStateViews(List<View> viewList) {
                // Stored for updateState; until this runs, updateState returns early.
                stateViews = viewList;
            }

            // A factor of 1 means the avatar sits at its first-layout position: transparent bar,
            // white icon, no title and dark status bar. A factor of 0 means it has scrolled to the
            // top: white bar, black icon, the title string and light status bar. The icon and
            // title switch at 0.5; e.g. 0.3 gives a mostly white bar with the black icon and
            // title.
            @Override
            public void updateState(float factor) {
                if (stateViews == null) return;
                // ArgbEvaluator returns WHITE at factor 0 and TRANSPARENT at factor 1, blending
                // linearly in between.
                stateViews.get(0).setBackgroundColor((int) argbEvaluator.evaluate(factor, Color.WHITE, Color.TRANSPARENT));
                if (factor > 0.5f) {
                    ((Toolbar) stateViews.get(1)).setNavigationIcon(backIconWhite);
                    ((TextView) stateViews.get(2)).setText("");
                    QMUIStatusBarHelper.setStatusBarDarkMode(EditUseCVInfoActivity.this);
                } else {
                    ((Toolbar) stateViews.get(1)).setNavigationIcon(backIconBlack);
                    ((TextView) stateViews.get(2)).setText(R.string.title_user_edit_cv);
                    QMUIStatusBarHelper.setStatusBarLightMode(EditUseCVInfoActivity.this);
                }
            }

            @Override
            public String getTitle() {
                return "";
            }
        });
    }

    private void initView() {
        contentSv.setOnScrollChanged(new ListenedScrollView.OnScrollChanged() {
            final int[] loc = new int[2];

            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Skipped until the layout listener has stored a positive top, which also keeps
                // the division below from using zero.
                if (avatarWindowTop > 0) {
                    ivAvatar.getLocationInWindow(loc);
                    int locY = loc[1];
                    // Example: avatarWindowTop 400 with the avatar now at Y 100 gives 0.25, a
                    // mostly white bar with the title. A negative Y, with the avatar scrolled past
                    // the top, clamps to 0, and a Y above 400 clamps to 1.
                    float factor = Math.max(locY, 0) * 1.0f / avatarWindowTop;
                    factor = Math.min(factor, 1f);
                    titleBarProvider.updateState(factor);
                }
            }
        });
        ivAvatar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                ivAvatar.getLocationInWindow(location);
                avatarWindowTop = location[1];
                // Removing the listener keeps the first measured position as the reference; later
                // layouts would otherwise overwrite it with scrolled positions.
                ivAvatar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Stays disabled until loadUserResume succeeds, because openEditUserInfoActivity hands
        // userBase to the editor.
        edit_profile_tv.setEnabled(false);
        export_resume_tv.setOnClickListener(v -> {
            onExportResumeClick(v);
        });
    }

    private void initData() {
        // The first résumé load; later loads come from editor results and parsing events, not from
        // onResume.
        loadUserResume();
    }

    /**
     * Example for the bar: a raw value of -5 shows 0 and 80 shows 80; values above 100 are reduced
     * modulo 100, so 130 shows 30. The label always prints the raw server value.
     */
    private void bindUserCvData(UserCvBean userCvBean) {
        this.userCv = userCvBean;
        if (userCvBean == null || userCvBean.getData() == null) {
            return;
        }
        int perfect = Math.max(userCv.getData().getResumePerfect(), 0);
        if (perfect > 100) {
            perfect = perfect % 100;
        }
        taskProgressPb.setProgress(perfect);
        String template = "个人简历完善度：%d%%";
        // %% yields a literal percent sign, so 80 renders as "个人简历完善度：80%".
        String text = String.format(Locale.getDefault(), template, userCv.getData().getResumePerfect());
        SpannableString spannableString = new SpannableString(text);
        // Index 8 is the first character after the eight-character prefix "个人简历完善度：", so only the
        // number and percent sign are coloured.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ED742F")), 8, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        resumePerfectPercentTv.setText(spannableString);


        userBase = userCv.getData().getUserBase();
        if (userBase != null) {
            GlideTools.glideLoad(this, userBase.getHeadPortrait(), ivAvatar, new RequestOptions());

            tvNikeName.setText(userBase.getName());
            tvNikeName.setBackground(null);

            tvAge.setText(String.format(Locale.getDefault(), "%s岁", userBase.getAge()));
            tvAge.setBackground(null);

            genderTv.setText(userBase.getSexText());
            // Sex 0 gets the female background and icon; any other value, including 1, gets the
            // male styling.
            if (userBase.getSex() == 0) {
                genderTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_profile_gender_female_bg, getTheme()));
                Drawable draw = ResourcesCompat.getDrawable(getResources(), R.mipmap.gender_female_icon, getTheme());
                if (draw != null) {
                    // setCompoundDrawables uses the drawable's own bounds, so they must be set
                    // explicitly or the icon draws with zero size.
                    draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                    genderTv.setCompoundDrawables(draw, null, null, null);
                }
            } else {
                //1男
                genderTv.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_profile_gender_male_bg, getTheme()));
                Drawable draw = ResourcesCompat.getDrawable(getResources(), R.mipmap.gender_male_icon, getTheme());
                if (draw != null) {
                    draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                    genderTv.setCompoundDrawables(draw, null, null, null);
                }
            }

            tvEducation.setText(userBase.getDegreeName());
            tvEducation.setBackground(null);

            // An empty personal-strength text shows only the pen icon as the entry point;
            // otherwise the text is shown with an icon 5 dp from it. Both views route to the same
            // click case.
            if (TextUtils.isEmpty(userBase.getPresent())) {
                tvGood.setVisibility(View.GONE);
                editPenIv.setVisibility(View.VISIBLE);
            } else {
                tvGood.setVisibility(View.VISIBLE);
                editPenIv.setVisibility(View.GONE);
                tvGood.setText(QMUISpanHelper.generateSideIconText(false, ConvertUtils.dp2px(5.0f), userBase.getPresent(), ResourcesCompat.getDrawable(getResources(), R.mipmap.profile_edit_introduce_icon, getTheme())));
            }
        }

        // When a section list is null, that RecyclerView is left as it was and gets no new data.
        if (userCv.getData().getPositionPurposeExperience() != null) {
            new CvJobIntentRcView(EditUseCVInfoActivity.this, rl1).onLoadData(userCv.getData().getPositionPurposeExperience());
        }

        //工作经历
        if (userCv.getData().getWorkExperience() != null && !userCv.getData().getWorkExperience().isEmpty()) {
            rl2.setVisibility(View.VISIBLE);
            no_work_exp_tip_tv.setVisibility(View.GONE);
            new CvWorkRcView(EditUseCVInfoActivity.this, rl2).onLoadData(userCv.getData().getWorkExperience());
        } else {
            rl2.setVisibility(View.GONE);
            no_work_exp_tip_tv.setVisibility(View.VISIBLE);
        }

        //项目经历
        if (userCv.getData().getProjectExperience() != null) {
            new CvProjectRcView(EditUseCVInfoActivity.this, rl3).onLoadData(userCv.getData().getProjectExperience());
        }

        //教育经历
        if (userCv.getData().getEducationExperience() != null) {
            new CvEducationRcView(EditUseCVInfoActivity.this, rl4).onLoadData(userCv.getData().getEducationExperience());
        }

        //证书
        if (userCv.getData().getCertificateExperience() != null) {
            new CvCertificateRcView(EditUseCVInfoActivity.this, rl5).onLoadData(userCv.getData().getCertificateExperience());
        }
    }

    /**
     * Picks the first gap in fixed priority: work, then education, then personal strength, then
     * projects, then a refresh reminder once refreshDays reaches 90; otherwise the banner is
     * hidden. Example: a user with work and education but no personal strength and no projects
     * gets TIP_PRESENT. Each message is placed before "，这就去完善".
     */
    private void showResumeTip(UserCvBean userCvBean) {
        String tempStr = "%s，这就去完善";
        int action = -1;
        if (userCvBean == null || userCvBean.getData() == null) {
            editResumeTipFl.setVisibility(View.GONE);
            return;
        }
        if (userCvBean.getData().getWorkExperience() == null || userCvBean.getData().getWorkExperience().isEmpty()) {
            action = TIP_WORK;
            tempStr = String.format(Locale.getDefault(), tempStr, "完善工作经验可以显著增加HR和你沟通的意愿哦");
        } else if (userCvBean.getData().getEducationExperience() == null || userCvBean.getData().getEducationExperience().isEmpty()) {
            action = TIP_EDUCATION;
            tempStr = String.format(Locale.getDefault(), tempStr, "完善的教育经历可以增加简历的可靠度呢");
        } else if (userCvBean.getData().getUserBase() != null
                && TextUtils.isEmpty(userCvBean.getData().getUserBase().getPresent())) {
            action = TIP_PRESENT;
            tempStr = String.format(Locale.getDefault(), tempStr, "填写个人优势可以让HR更了解你哦");
        } else if (userCvBean.getData().getProjectExperience() == null ||
                userCvBean.getData().getProjectExperience().isEmpty()) {
            action = TIP_PROJECT;
            tempStr = String.format(Locale.getDefault(), tempStr, "完善项目经历会使你的简历更有说服力呢");
        } else if (userCvBean.getData().getUserBase() != null &&
                userCvBean.getData().getUserBase().getRefreshDays() >= 90) {
            action = TIP_REFRESH;
            tempStr = String.format(Locale.getDefault(), tempStr, "您的简历已经很久没有更新了，及时更新简历会让更多人看到你哦");
        } else {
            editResumeTipFl.setVisibility(View.GONE);
            return;
        }
        // The span covers the last six characters, "，这就去完善", so only the call to action is
        // coloured blue.
        if (tempStr.length() > 10) {
            SpannableString spannableString = new SpannableString(tempStr);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")),
                    tempStr.length() - 6,
                    tempStr.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            showTip(spannableString, action);
        } else {
            editResumeTipFl.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are set again on each call, so a tap always uses the action from the latest résumé
     * load.
     */
    private void showTip(CharSequence tip, int action) {
        editResumeTipFl.setVisibility(View.VISIBLE);
        RelativeLayout layout = editResumeTipFl.findViewById(R.id.tip_root_rl);
        TextView tipTv = editResumeTipFl.findViewById(R.id.tip_tv);
        tipTv.setText(tip);
        ImageView closeIv = editResumeTipFl.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(v -> {
            onTipCloseClick(v);
        });
        layout.setOnClickListener(v -> {
            onTipClick(action, v);
        });
    }

    /**
     * Opens this screen for a result with the caller's request code.
     */
    public static void launchActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditUseCVInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开编辑简历包含的一些其他操作
     */
    @OnClick({R.id.resume_job_intention_fl,
            R.id.edit_profile_tv,
            R.id.edit_pen_iv,
            R.id.tv_good,
            R.id.add_job_experience_fl,
            R.id.add_project_experience_fl,
            R.id.add_education_experience_fl,
            R.id.add_certificate_fl
    })
    public void onClick(View view) {
        // edit_pen_iv and tv_good share the personal-strength editor, and they require a loaded
        // user base because openEditPresentActivity reads userCv without null checks.
        switch (view.getId()) {
            //求职意向
            case R.id.resume_job_intention_fl:
                openJobIntentionActivity();
                break;
            //完善基本资料
            case R.id.edit_profile_tv:
                openEditUserInfoActivity();
                break;
            //个人优势
            case R.id.edit_pen_iv:
            case R.id.tv_good:
                if (userCv != null && userCv.getData() != null && userCv.getData().getUserBase() != null) {
                    openEditPresentActivity();
                }
                break;
            //编辑工作经历
            case R.id.add_job_experience_fl:
                openEditUserWorkInfoActivity();
                break;
            //添加项目经历
            case R.id.add_project_experience_fl:
                openEditUserProjectExpActivity();
                break;
            //教育经历
            case R.id.add_education_experience_fl:
                openEducationExpActivity();
                break;
            //证书
            case R.id.add_certificate_fl:
                openEditCertificateActivity();
                break;
        }
    }

    /**
     * Also runs on first start, after initUi. It refreshes only the reward dialog and the
     * attachment card; the résumé itself is not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadResumePerfect();
        setupAccessorySection();
    }

    /**
     * Delivered on the main thread because loadUserResume's callback updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeParsingSucEvent(ResumeParsingSucEvent event) {
        loadUserResume();
    }

    /**
     * Checks connectivity twice, once to decide on the "请检查您的网络" toast and once for the return
     * value; every editor launch below is gated on it except those from the tip banner.
     */
    private boolean checkNetworkConnected2(Context context) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            Toast.makeText(getBaseContext(), "请检查您的网络", Toast.LENGTH_LONG).show();
        }
        return NetworkUtil.isNetworkConnected(context);
    }

    @Deprecated
    private void openEditUserResumeAccessoryActivity() {
    }

    /**
     * The upload button opens the local-résumé registration screen rather than the document
     * picker.
     */
    private void onUploadCvClick(View v) {
        openLocalResumeRegister();
    }

    private void openLocalResumeRegister() {
        NormalRegisterLocalResumeActivity.launchActivity(this, -1);
    }

    /**
     * The loading dialog stays up until loadResumeTemplate's callback dismisses it; its dismiss
     * listener does nothing.
     */
    private void onExportResumeClick(View view) {
        String ss = "读取简历中...";
        QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(ss)
                .create();
        qmuiTipDialog.setOnDismissListener(dialog -> {

        });
        qmuiTipDialog.show();
        loadResumeTemplate(qmuiTipDialog);
    }

    /**
     * Sends no parameter map. On success it waits 500 ms on the decor view, then dismisses the
     * dialog if it is still showing and opens ResumeTemplateActivity2 with the returned string. A
     * failure only dismisses the dialog.
     */
    private void loadResumeTemplate(QMUITipDialog qmuiTipDialog) {
        requestData("NoahAccredit/OpenService/V1/User/GetMyResumeFileUrl",
                null,
                BaseStringBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        BaseStringBean bean = (BaseStringBean) object;
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (qmuiTipDialog.isShowing()) {
                                    qmuiTipDialog.dismiss();
                                }
                                ResumeTemplateActivity2.launchActivity(EditUseCVInfoActivity.this, -1, bean.getData());
                            }
                        }, 500);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        if (qmuiTipDialog.isShowing()) {
                            qmuiTipDialog.dismiss();
                        }
                    }
                });
    }

    private void onResumeItemClick(ResumeListBean.DataBean item, View view) {
        // Returns early when isFastClick(300) reports a repeated tap, so one gesture opens at most
        // one preview.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        if (item != null) {
            String url = item.getAccessoryUrl();
            boolean isDelete = true;
            String title = item.getAccessoryName();
            // Résumé files open in the preview with deletion enabled, unlike work items.
            DocPreviewActivity2.launchActivity(EditUseCVInfoActivity.this, -1, isDelete, url, title);
        }
    }

    private void onWorkItemClick(ArtListBean.DataBean item, View view) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        if (item != null) {
            String url = item.getAccessoryUrl();
            boolean isDelete = false;
            String title = item.getAccessoryName();
            DocPreviewActivity2.launchActivity(EditUseCVInfoActivity.this, -1, isDelete, url, title);
        }
    }

    /**
     * Values passed from showResumeTip through showTip into onTipClick; TIP_NONE equals the -1
     * that action starts with.
     */
    private static final int TIP_NONE = -1;
    private static final int TIP_WORK = 1;
    private static final int TIP_EDUCATION = 2;
    private static final int TIP_PRESENT = 3;
    private static final int TIP_PROJECT = 4;
    private static final int TIP_REFRESH = 5;

    private void onTipCloseClick(View view) {
        editResumeTipFl.setVisibility(View.GONE);
    }

    /**
     * Work, education and project open their editors with the same request codes as the section
     * buttons, so onActivityResult reloads the résumé afterwards. These launches skip the network
     * check used by the buttons.
     */
    private void onTipClick(int TIP, View view) {
        if (TIP == TIP_WORK) {
            EditUseWorkInfoActivity.launchActivity(this, AppConstants.ReqCode.EDIT_JOB_INFO, "", false);
        } else if (TIP == TIP_EDUCATION) {
            EducationExpManagementActivity.launchActivity(this, AppConstants.ReqCode.EDIT_EDUCATION_INFO, "", false);
        } else if (TIP == TIP_PRESENT) {
            // Guards openEditPresentActivity, which reads userCv's data without checking it.
            if (userCv != null && userCv.getData() != null && userCv.getData().getUserBase() != null) {
                openEditPresentActivity();
            }
        } else if (TIP == TIP_PROJECT) {
            EditProjectActivity.launchActivity(this, AppConstants.ReqCode.EDIT_PROJECT_INFO, "", false);
        }
    }

    /**
     * 编辑个人基本信息
     */
    public void openEditUserInfoActivity() {
        if (checkNetworkConnected2(this)) {
            // Result code EDIT_PERSON_RESUME triggers a résumé reload in onActivityResult.
            EditUserNormalInfoActivity.launchActivity(EditUseCVInfoActivity.this, AppConstants.ReqCode.EDIT_PERSON_RESUME, userBase);
        }
    }

    public void openEditUserWorkInfoActivity() {
        if (!checkNetworkConnected2(this)) return;
        //编辑工作经历
        EditUseWorkInfoActivity.launchActivity(this, AppConstants.ReqCode.EDIT_JOB_INFO, "", false);
    }

    public void openJobIntentionActivity() {
        if (checkNetworkConnected2(this)) {
            //求职意向
            AddJobIntentionInfoActivity.launchActivity(this, AppConstants.ReqCode.EDIT_JOB_INTENT, "", false, 0);
        }
    }

    public void openEditCertificateActivity() {
        if (checkNetworkConnected2(this)) {
            EditCertificateActivity.launchActivity(this, AppConstants.ReqCode.EDIT_CERTIFICATE);
        }
    }

    public void openEducationExpActivity() {
        if (checkNetworkConnected2(this)) {
            EducationExpManagementActivity.launchActivity(this, AppConstants.ReqCode.EDIT_EDUCATION_INFO, "", false);
        }
    }

    public void openEditUserProjectExpActivity() {
        if (checkNetworkConnected2(this)) {
            //编辑项目
            EditProjectActivity.launchActivity(this, AppConstants.ReqCode.EDIT_PROJECT_INFO, "", false);
        }
    }

    /**
     * The caller must ensure userCv and its data are non-null. The current head portrait, name,
     * sex as text, work time and birthday go to CommInfoEditActivity in a MapSerializable,
     * together with the existing strength text, where null becomes "". The result comes back as
     * EDIT_PERSON_RESUME_NEXT, which reloads the résumé.
     */
    private void openEditPresentActivity() {
        UserCvBean.DataBean.UserBaseBean userBase = userCv.getData().getUserBase();
        if (!(userBase != null)) {
            return;
        }
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("HeadPortrait", userBase.getHeadPortrait());
        map.put("Name", userBase.getName());
        map.put("Sex", userBase.getSex() + "");
        map.put("WorkTime", userBase.getWorkTime());
        map.put("Birthday", userBase.getBirthday());
        MapSerializable mapSerializable = new MapSerializable();
        mapSerializable.setMap(map);
        CommInfoEditActivity.launchActivity(this, AppConstants.ReqCode.EDIT_PERSON_RESUME_NEXT, "编辑个人优势", "‘添加个人优势介绍，让更多人看到你的闪耀’", 0, 300, mapSerializable, userBase.getPresent() != null ? userBase.getPresent() : "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, including file picks.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A picked file goes through handlePickedFile, and any exception there is logged, reported
        // and shown as "系统处理错误！". Every editor request code reloads the résumé so the sections and
        // tip reflect the edit.
        switch (requestCode) {
            case REQUEST_FILES_CODE:
                try {
                    handlePickedFile(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                    ToastUtils.showToastShort("系统处理错误！");
                }
                break;
            case AppConstants.ReqCode.EDIT_JOB_INTENT:
            case AppConstants.ReqCode.EDIT_PERSON_RESUME_NEXT:
            case AppConstants.ReqCode.EDIT_PERSON_RESUME:
            case AppConstants.ReqCode.EDIT_EDUCATION_INFO:
            case AppConstants.ReqCode.EDIT_PROJECT_INFO:
            case AppConstants.ReqCode.EDIT_JOB_INFO:
            case AppConstants.ReqCode.EDIT_CERTIFICATE:
                loadUserResume();
                break;
            default:
                break;
        }
    }

    /**
     * A non-null success enables the edit-profile button, binds the data and picks a tip; a null
     * bean disables the button. On failure the toast appears only when common handling has not
     * already dealt with the error, and the tip banner is hidden in both cases.
     */
    private void loadUserResume() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume",
                RequestMapData.singleMap(),
                UserCvBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        UserCvBean userCvBean = (UserCvBean) object;
                        if (userCvBean != null) {
                            edit_profile_tv.setEnabled(true);
                            bindUserCvData(userCvBean);
                            showResumeTip(userCvBean);
                        } else {
                            edit_profile_tv.setEnabled(false);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        if (!unifiedHandled) {
                            ToastUtils.showToastShort("获取用户信息失败！");
                        }
                        editResumeTipFl.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * On Android Q and later, content Uris are copied to a file by ImageUtil and uploaded
     * directly, without handleLocalFilePath's empty and existence checks. File Uris use their
     * path, and other schemes are resolved by ImageUtil.getPath. Below Q every Uri goes through
     * getPath.
     */
    @Deprecated
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handlePickedFile(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        List<String> list = new ArrayList<>();//解析结果，最多添加一个本地文件来上传
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (TextUtils.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {//解析结果会被保存为缓存文件
                list.add(ImageUtil.copyAndUseUriAboveQ(this, uri));
                uploadResumeFiles(list);
            } else if (TextUtils.equals(uri.getScheme(), ContentResolver.SCHEME_FILE)) {//直接解析文件路径
                String path = uri.getPath();
                handleLocalFilePath(path);
            } else {
                String filePath = ImageUtil.getPath(this, uri);
                handleLocalFilePath(filePath);
            }
        } else {
            handleLocalFilePath(ImageUtil.getPath(this, uri));
        }
    }

    /**
     * A null or empty path, or one that names no existing file, ends in the "文件无效" toast and a log
     * line; otherwise the absolute path is uploaded.
     */
    private void handleLocalFilePath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            List<String> list = new ArrayList<>();
            File resumeFile = new File(filePath);
            if (resumeFile.exists()) {
                list.add(resumeFile.getAbsolutePath());
                uploadResumeFiles(list);
                return;
            }
        }
        ToastUtils.showToastShort("文件无效");
        LogUtil.i("----------读取本地文件错误----------");
    }

    /**
     * Only the first path is checked. The limit is 8 × 1024 × 1024 = 8,388,608 bytes, so a
     * 9,000,000-byte file is rejected. The type comes from the lower-cased suffix, so "CV.PDF"
     * becomes "pdf" and "cv.docx" becomes "word", while anything else is refused before the
     * loading view appears.
     */
    @Deprecated
    private void uploadResumeFiles(List<String> filePaths) {
        if (filePaths != null && !filePaths.isEmpty()) {
            String path = filePaths.get(0);
            path = path.toLowerCase();
            File file = new File(path);
            if (file.exists()) {
                long fileLength = file.length();
                if (fileLength > 1024 * 1024 * 8) {
                    ToastUtils.showToastShort("不支持上传超过8M的文件");
                    return;
                }
            }
            if (path.endsWith("pdf")) {
                fileType = "pdf";
            } else if (path.endsWith("doc") || path.endsWith("docx")) {
                fileType = "word";
            } else {
                ToastUtils.showToastShort("不支持此文件类型");
                return;
            }
            showLoadingView();
            RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", filePaths, new RequestApi.CallbackData() {
                @Override
                public void success(Object object, String tag) {
                    // Skips UI work once the activity is finishing, because the upload may
                    // complete after the user has left.
                    if (isFinishing()) {
                        return;
                    }
                    FileUploadBean fileUploadBean = (FileUploadBean) object;
                    uploadedFiles = fileUploadBean.getData();
                    //正常一次只能上传一个
                    uploadResumeAccessory(uploadedFiles.get(0).getFileUrl(), uploadedFiles.get(0).getFileName(),
                            fileType, Double.valueOf(uploadedFiles.get(0).getFileSize()).intValue() + "");
                }

                @Override
                public void fail(int errorCode, String msg, String tag) {
                    if (isFinishing()) {
                        return;
                    }
                    hideLoadingView();
                    ToastUtils.showToastLong(msg);
                }

                @Override
                public void refreshTokenSuccess() {

                }

                @Override
                public void refreshTokenFailed() {

                }
            }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
        }
    }

    /**
     * Success shows "删除成功" and failure hides the loading view; both return early if the activity
     * is finishing.
     */
    private void removeResumeAccessory() {
        requestData("NoahAccredit/OpenService/V1/PersonalUser/RemoveResumeAccessory",
                RequestMapData.singleMap(),
                BaseJsonBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToastLong("删除成功");
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        if (isFinishing()) {
                            return;
                        }
                        hideLoadingView();
                    }
                });
    }

    /**
     * Registers the uploaded file with its URL, name, "pdf" or "word" type and size text. Success
     * shows "上传成功". Failure hides the loading view and shows "文件处理失败" only when common handling
     * has not already dealt with it.
     */
    @Deprecated
    private void uploadResumeAccessory(String accessoryUrl, String accessoryName,
                                       String accessoryType, String accessorySize) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("AccessoryUrl", accessoryUrl);
        map.put("AccessoryName", accessoryName);
        map.put("AccessoryType", accessoryType);
        map.put("AccessorySize", accessorySize);
        requestData("NoahAccredit/OpenService/V1/PersonalUser/UploadResumeAccessory",
                map,
                BaseJsonBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object object, String tag) {
                        ToastUtils.showToastLong("上传成功");
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
                        hideLoadingView();
                        if (!unifiedHandled) {
                            ToastUtils.showToastShort("文件处理失败");
                        }
                    }
                });
    }

    @Deprecated
    private void pickDocument() {
        // The picked document returns through onActivityResult under REQUEST_FILES_CODE and is
        // handled by handlePickedFile.
        IntentUtil.pickPdfAndWord(this, REQUEST_FILES_CODE);
    }
}
