/*
 * Shows one job posting, keyed by a position id from the launching Intent, and lets the user save
 * it, share it, chat about it or open the company and HR pages. initUi binds the views, builds the
 * toolbar icons, wires the listeners and then calls loadPositionDetail. When that request
 * succeeds, jobData and detailBean are set and bindJobDetail fills every section, ending with a
 * request for up to five similar positions. Scroll callbacks share the measured section tops with
 * the tab strip and restyle the toolbar as the app bar collapses. Chat, collect, share and
 * distance each chain network or map requests whose callbacks update fields or open further
 * screens.
 */
package cn.telveza.recruit.ui2.normal.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.GetTaskRecordResultBean;
import cn.telveza.recruit.bean.ShareWorkPositionBean;
import cn.telveza.recruit.bean.im.SayHelloDefaultBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HRDTO;
import cn.telveza.recruit.bean.job.JobDetail2Bean;
import cn.telveza.recruit.bean.job.RecruitingListBean2;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.global.location.LocationInfoBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.JobDetailSharingDialog2;
import cn.telveza.recruit.ui.comm.dialog.TencentMapConfirm;
import cn.telveza.recruit.ui.comm.share.ResumeDeliverActivity;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui.normal.detail.ShareScoreDialog;
import cn.telveza.recruit.ui2.comm.adapter.ImageVideoVpAdapter;
import cn.telveza.recruit.ui2.map.TencentMapActivity;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.NumberUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;
import cn.telveza.recruit.viewslib.viewgroup.ExCoLinearLayout;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.TransitParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.TransitResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobDetail2Activity extends BaseActivity {

    private static final String LOG_TAG = "JobDetail2Activity";

    /**
     * EXTRA_PK_WPID is the key that both launchActivity overloads write the position id under and
     * that initUi reads it back from, so the two uses must stay identical.
     */
    private static final String EXTRA_PK_WPID = "pk_wpid";
    private static final String EXTRA_IS_SMART_MATCH = "is_smart_match";
    private static final String EXTRA_EDITABLE = "editable";
    /**
     * Bundle key under which requestImConnect hands the connect data to the conversation started
     * through RongIM.
     */
    private static final String IM_CONNECT_BEAN_KEY = "get_im_connect_bean";

    // Tab下标
    private static final int TAB_TOP = 0;
    /**
     * Indices passed to threeTabLayout.check and received back in scrollToSection; scrollToSection
     * treats any index other than TAB_TOP and TAB_COMPANY_INFO as TAB_SIMILAR.
     */
    private static final int TAB_COMPANY_INFO = 1;
    private static final int TAB_SIMILAR = 2;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // 参数：职位pk
    private String pkWpid;

    /**
     * Built in code in initUi and added to optionMenuLl instead of being bound from the layout, so
     * they are null until initUi has run.
     */
    private ImageView collectIv, shareIv, moreIv;
    private Drawable backIconLight, backIconDark;
    /**
     * Each Dark drawable is meant for the opaque white toolbar and each Light one for the
     * transparent toolbar; updateToolbarByScroll swaps every pair together.
     */
    private Drawable collectIconDarkNormal, collectIconSelected, collectIconLightNormal, shareIconDark, shareIconLight;
    private Drawable moreIconDark, moreIconLight;
    /**
     * The unsaved collect icon that matches the current toolbar style; showUncollectedState draws
     * this field, so cancelling a save after a restyle still shows the right variant.
     */
    private Drawable currentCollectIcon;

    @BindView(R.id.backIv)
    ImageView backIv;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.optionMenuLl)
    LinearLayout optionMenuLl;

    @BindView(R.id.listenedScrollView)
    ListenedScrollView listenedScrollView;

    @BindView(R.id.threeTabLayout)
    ThreeTabLayout threeTabLayout;

    @BindView(R.id.companyInfoLl)
    LinearLayout companyInfoLl;

    @BindView(R.id.companySimilarityTv)
    TextView companySimilarityTv;

    @BindView(R.id.companySimilarityLl)
    LinearLayout companySimilarityLl;

    @BindView(R.id.jobDetailTopCl)
    ConstraintLayout jobDetailTopCl;

    /**
     * Top edges of the company section and the similar-positions section, refreshed by
     * recordSectionTops after each layout; both stay 0 until the scroll view is first laid out.
     */
    private int companyInfoTop, similarSectionTop;

    /**
     * One Rect reused by recordSectionTops so that layout passes do not allocate a new Rect each
     * time.
     */
    private final Rect hitRect = new Rect();

    @BindView(R.id.salaryTv)
    TextView salaryTv;

    @BindView(R.id.descTv)
    TextView descTv;

    @BindView(R.id.jobNameTv)
    TextView jobNameTv;

    @BindView(R.id.jobDescFl)
    FlowLayout jobDescFl;

    @BindView(R.id.jobDescTv)
    TextView jobDescTv;

    @BindView(R.id.quicklyInterviewRl)
    RelativeLayout quicklyInterviewRl;

    @BindView(R.id.hrAvatarIv)
    ImageView hrAvatarIv;

    @BindView(R.id.hrNameTv)
    TextView hrNameTv;

    @BindView(R.id.hrStateTv)
    TextView hrStateTv;

    @BindView(R.id.avatarIv)
    ImageView avatarIv;

    @BindView(R.id.companyLogoIv)
    QMUIRadiusImageView2 companyLogoIv;

    @BindView(R.id.companyPositionTv)
    TextView companyPositionTv;

    @BindView(R.id.hrInfoRl)
    RelativeLayout hrInfoRl;

    @BindView(R.id.hrDotIv)
    ImageView hrDotIv;

    @BindView(R.id.targetBgView)
    View targetBgView;

    @BindView(R.id.targetDescTv)
    TextView targetDescTv;

    @BindView(R.id.targetGroup)
    Group targetGroup;

    @BindView(R.id.agencyRecruitView)
    View agencyRecruitView;

    @BindView(R.id.agencyRecruitLl)
    ExCoLinearLayout agencyRecruitLl;

    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;

    @BindView(R.id.bottomTv)
    TextView bottomTv;

    @BindView(R.id.bottomIv)
    ImageView bottomIv;

    @BindView(R.id.agencyBlockRl)
    RelativeLayout agencyBlockRl;

    @BindView(R.id.locationAddressDescTv)
    TextView locationAddressDescTv;

    @BindView(R.id.jobResponsibilityListLl)
    LinearLayout jobResponsibilityListLl;

    @BindView(R.id.workNatureSymbolTv)
    TextView workNatureSymbolTv;

    @BindView(R.id.locationAddressTv)
    TextView locationAddressTv;

    @BindView(R.id.locationBgView)
    View locationBgView;

    // 相似职位列表
    @BindView(R.id.recommendPositionRv)
    RecyclerView recommendPositionRv;

    @BindView(R.id.companyTitleLl)
    LinearLayout companyTitleLl;

    @BindView(R.id.startEnterpriseTv)
    TextView startEnterpriseTv;

    @BindView(R.id.companyNameTv)
    TextView companyNameTv;

    @BindView(R.id.companyDescTv)
    TextView companyDescTv;

    @BindView(R.id.companyIntroduceTv)
    TextView companyIntroduceTv;

    @BindView(R.id.companyWelfareTv)
    TextView companyWelfareTv;

    @BindView(R.id.companyWelfareFlow)
    FlowLayout companyWelfareFlow;

    @BindView(R.id.companyMatchingAnalysisLl)
    LinearLayout companyMatchingAnalysisLl;

    @BindView(R.id.companyMatchingAnalysisTopView)
    View companyMatchingAnalysisTopView;

    @BindView(R.id.companyWelfareTopLine)
    View companyWelfareTopLine;

    @BindView(R.id.companyWelfareLl)
    LinearLayout companyWelfareLl;

    @BindView(R.id.companyBigVpFl)
    QMUIFrameLayout companyBigVpFl;

    @BindView(R.id.companyBigVp)
    ViewPager companyBigVp;

    @BindView(R.id.companyStarIv)
    ImageView companyStarIv;

    private ImageVideoVpAdapter bigVpAdapter;

    /**
     * Set to detailBean.getData() only when a load succeeds with data; the share, location and
     * chat handlers return early while it is null.
     */
    private JobDetail2Bean.DataBean jobData;
    private JobDetail2Bean detailBean;
    /**
     * Taken from the posting in bindJobDetail and afterwards flipped only when a collect or cancel
     * request returns ErrCode 200; toggleCollect reads it to choose which endpoint to call.
     */
    private boolean isCollected;

    @BindView(R.id.leftBtnTv)
    TextView leftBtnTv;

    @BindView(R.id.rightBtnTv)
    TextView talkTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_detail2;
    }

    /**
     * 沟通按钮
     */
    private void onTalkClick(View view) {
        // Drops rapid repeat taps so that one double tap does not send two greeting requests and
        // open the chat twice.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        // The chat only opens after this request succeeds: its callback stores the default
        // greeting and then calls openConnection.
        requestSayHelloDefault();
    }

    /**
     * 分享按钮
     */
    private void onShareClick(View view) {
        // The sharing dialog is built from the loaded posting, so taps before the first successful
        // load do nothing.
        if (jobData != null) {
            showSharingDialog(jobData);
        }
    }

    /**
     * 更多按钮
     */
    private void onMoreClick(View view) {
        // Each menu row launches its page and then dismisses the dialog; the report row passes the
        // current position key to JobReportActivity.
        DialogUtil.showTopDialog(this, R.layout.dialog_top_comm_menu_layout, false, new DialogUtil.TopDialogProvider() {
            @Override
            public void onDialogDismiss() {

            }

            @Override
            public void onDialogShow(View inflate, Dialog alertDialog) {
                ImageView closeIv = (ImageView) inflate.findViewById(R.id.topCommCloseIv);
                RelativeLayout homeRl = (RelativeLayout) inflate.findViewById(R.id.topCommHomeRl);
                RelativeLayout msgRl = (RelativeLayout) inflate.findViewById(R.id.topCommMsgRl);
                RelativeLayout reportRl = (RelativeLayout) inflate.findViewById(R.id.topCommReportRl);
                RelativeLayout mineRl = (RelativeLayout) inflate.findViewById(R.id.topCommMineRl);
                closeIv.setOnClickListener(v -> alertDialog.dismiss());
                homeRl.setOnClickListener(v -> launchIndex(alertDialog, v));
                msgRl.setOnClickListener(v -> launchMessage(alertDialog, v));
                reportRl.setOnClickListener(v -> launchReport(alertDialog, v));
                mineRl.setOnClickListener(v -> launchUser(alertDialog, v));
            }

            private void launchIndex(Dialog alertDialog, View v) {
                SchemeFilterActivity.launchActivity(JobDetail2Activity.this, -1, Uri.parse("noah://Index"));
                alertDialog.dismiss();
            }

            private void launchMessage(Dialog alertDialog, View v) {
                SchemeFilterActivity.launchActivity(JobDetail2Activity.this, -1, Uri.parse("noah://MessageIndex"));
                alertDialog.dismiss();
            }

            private void launchReport(Dialog alertDialog, View v) {
                JobReportActivity.launchActivity(JobDetail2Activity.this, -1, 0, pkWpid);
                alertDialog.dismiss();
            }

            private void launchUser(Dialog alertDialog, View v) {
                SchemeFilterActivity.launchActivity(JobDetail2Activity.this, -1, Uri.parse("noah://UserIndex"));
                alertDialog.dismiss();
            }
        });
    }

    /**
     * i is the AppBarLayout offset: 0 when fully expanded and minus the total scroll range when
     * collapsed. scrollDy therefore falls from total to 0 as the bar collapses, and fraction falls
     * from 1 to 0. Example: total 300 and i -200 give scrollDy 100, fraction about 0.33 and alpha
     * about (1 - 0.33) * 255 = 170. Because 100 is below 180 (60% of 300), the dark icons and the
     * light status bar are chosen.
     */
    private void updateToolbarByScroll(AppBarLayout appBarLayout, int i) {
        // Offset callbacks can still arrive while the activity is finishing or before the toolbar
        // is bound; returning early keeps them off views that are not usable.
        if (toolbar == null || isFinishing()) {
            return;
        }
        float total = appBarLayout.getTotalScrollRange() * 1f;
        float scrollDy = Math.abs(Math.abs(i) - appBarLayout.getTotalScrollRange()) * 1f;
        float fraction = scrollDy / total;
        // 更改标题栏背景
        toolbar.setBackgroundColor(ColorUtil.evaluateColorByFraction(fraction, 0xffffffff, 0x00000000));
        toolbar.getBackground().setAlpha((int) ((1 - fraction) * 0xff));
        // The background fades gradually with fraction, but the icon set, title colour and status
        // bar mode switch in one step when scrollDy crosses 60% of the range.
        if (scrollDy < total * 0.6f) {
            // 白背景 黑标题
            titleTv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
            backIv.setImageDrawable(backIconDark);
            titleTv.setText("职位详情");
            currentCollectIcon = collectIconDarkNormal;
            // A saved posting always shows the selected icon, which is shared by both styles; only
            // the unsaved icon follows the theme through currentCollectIcon.
            collectIv.setImageDrawable(isCollected ? collectIconSelected : currentCollectIcon);
            shareIv.setImageDrawable(shareIconDark);
            moreIv.setImageDrawable(moreIconDark);
            QMUIStatusBarHelper.setStatusBarLightMode(JobDetail2Activity.this);
        } else {
            // 透明背景 白标题
            titleTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
            backIv.setImageDrawable(backIconLight);
            titleTv.setText("职位详情");
            currentCollectIcon = collectIconLightNormal;
            collectIv.setImageDrawable(isCollected ? collectIconSelected : currentCollectIcon);
            shareIv.setImageDrawable(shareIconLight);
            moreIv.setImageDrawable(moreIconLight);
            QMUIStatusBarHelper.setStatusBarDarkMode(JobDetail2Activity.this);
        }
    }

    /**
     * Called after every layout of the scroll view. getHitRect reports each section's bounds in
     * its parent's coordinates, and the two top edges become the scroll targets of scrollToSection
     * and the thresholds of updateTabByScroll.
     */
    private void recordSectionTops(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
        companyInfoLl.getHitRect(hitRect);
        companyInfoTop = hitRect.top;
        companySimilarityLl.getHitRect(hitRect);
        similarSectionTop = hitRect.top;
    }

    /**
     * Tab点击滑动到对应区
     */
    private void scrollToSection(int tabIndex) {
        // Collapses the app bar first, with animation, so the scrolled content gets the full
        // height and the toolbar moves to its collapsed style.
        appBarLayout.setExpanded(false, true);
        if (tabIndex == TAB_TOP) {
            listenedScrollView.smoothScrollTo(0, 0);
        } else if (tabIndex == TAB_COMPANY_INFO) {
            listenedScrollView.smoothScrollTo(0, companyInfoTop);
        } else {
            listenedScrollView.smoothScrollTo(0, similarSectionTop);
        }
    }

    /**
     * Maps the scroll position to a tab using the measured tops. Example: tops 800 and 1600 with
     * scrollY 1000 select TAB_COMPANY_INFO, and scrollY 1600 selects TAB_SIMILAR. Before the first
     * layout both tops are 0, so every scrollY of 0 or more selects TAB_SIMILAR.
     */
    private void updateTabByScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < companyInfoTop) {
            threeTabLayout.check(TAB_TOP);
        } else if (scrollY >= companyInfoTop && scrollY < similarSectionTop) {
            threeTabLayout.check(TAB_COMPANY_INFO);
        } else {
            threeTabLayout.check(TAB_SIMILAR);
        }
    }

    /**
     * 企业信息条目点击事件
     */
    private void onCompanyTitleClick(View view) {
        // The enterprise can be absent in the response, so each step of the chain is checked
        // before its PK_EID is read.
        if (detailBean == null || detailBean.getData() == null || detailBean.getData().getEnterprise() == null) {
            return;
        }
        EnterpriseDetail2Activity.launchActivity(JobDetail2Activity.this, -1, detailBean.getData().getEnterprise().getPK_EID());
    }

    // 定位点击事件
    private void onLocationClick(View locationBgView) {
        // Needs the loaded posting because the coordinates come from its work position.
        if (jobData == null || jobData.getWorkPosition() == null) {
            return;
        }
        WorkPositionDTO workPosition = jobData.getWorkPosition();
        // Coordinates of zero or below are taken as missing, so no map is opened. distanceText is
        // whatever the last route plan produced, or "0".
        if (workPosition.getWorkLat() > 0 && workPosition.getWorkLng() > 0) {
            String address = locationAddressTv.getText().toString();
            TencentMapActivity.launchActivity(this, -1,
                    workPosition.getWorkLat(), workPosition.getWorkLng(), address, distanceText);
        }
    }

    /**
     * Written only by the walking and transit callbacks in updateDistance. It stays "0" until one
     * of them succeeds, and the straight-line branch beyond 50 km does not change it.
     */
    private String distanceText = "0";

    // 人信息条目点击
    private void openHrDetail(EnterpriseDTO enterprise, HRDTO userInfo, View view) {
        // Only enterprise is checked here. userInfo is non-null in practice because bindJobDetail
        // registers this handler only inside its hr != null block.
        if (enterprise != null) {
            HRDetail2Activity.launchActivity(JobDetail2Activity.this, -1,
                    enterprise.getPK_EID(), userInfo.getPK_EAID());
        }
    }

    // 企业条目点击
    private void openEnterpriseDetail(EnterpriseDTO enterprise, View view) {
        // Navigates only when the enterprise has a non-empty key; enterprise itself is non-null
        // because the listener is set inside the enterprise != null block.
        if (!TextUtils.isEmpty(enterprise.getPK_EID()))
            EnterpriseDetail2Activity.launchActivity(JobDetail2Activity.this, -1, enterprise.getPK_EID());
    }

    // 人信息条目点击
    private void openHrDetailIfValid(EnterpriseDTO enterprise, HRDTO userInfo, View view) {
        // Both the enterprise key and the HR key must be non-empty before the HR page is opened.
        if (!TextUtils.isEmpty(enterprise.getPK_EID()) && !TextUtils.isEmpty(userInfo.getPK_EAID()))
            HRDetail2Activity.launchActivity(JobDetail2Activity.this, -1,
                    enterprise.getPK_EID(), userInfo.getPK_EAID());
    }

    // 代招企业信息展开收起
    private void toggleAgencyExpand(View view) {
        // Flips the expanded flag of the agency container and sets the label and arrow for the new
        // state: after collapsing it shows "展开" with a down arrow, and after expanding it shows
        // "收起" with an up arrow.
        boolean expanded = agencyRecruitLl.isIsExpand();
        agencyRecruitLl.setIsExpand(!expanded);
        bottomTv.setText(!expanded ? "收起" : "展开");
        bottomIv.setImageResource(!expanded ? R.drawable.arrow_up : R.drawable.arrow_down);
    }

    /**
     * Shared by binding, which passes toast false, and by the cancel callback, which passes true.
     * Re-enabling collectIv matters on the first bind because initUi creates it disabled.
     */
    private void showUncollectedState(boolean toast) {
        if (toast) {
            ToastUtils.showToastShort("取消收藏");
        }
        collectIv.setEnabled(true);
        collectIv.setImageDrawable(currentCollectIcon);
    }

    private void showCollectedState(boolean toast) {
        if (toast) {
            ToastUtils.showToastShort("收藏成功");
        }
        collectIv.setEnabled(true);
        collectIv.setImageDrawable(collectIconSelected);
    }

    /**
     * 绑定数据（职位详情）
     */
    @SuppressLint("SetTextI18n")
    private void bindJobDetail(JobDetail2Bean.DataBean userBean) {
        // ---- 职位详情区 ----
        // 人信息
        final HRDTO hr = userBean.getHR();
        final EnterpriseDTO enterprise = userBean.getEnterprise();
        final WorkPositionDTO workPosition = userBean.getWorkPosition();
        // Recomputed from the server on every bind, so a refresh overwrites any local toggle with
        // the server's flag.
        isCollected = userBean.isMarked();
        if (userBean.isMarked()) {
            showCollectedState(false);
        } else {
            showUncollectedState(false);
        }
        // When hr is null, the HR views, the target group and the click listeners keep whatever a
        // previous bind left in them.
        if (hr != null) {
            ImageLoaderHelper.loadPersonPortrait(JobDetail2Activity.this, hrAvatarIv, hr.getHeadPortrait());
            hrNameTv.setText(hr.getName());
            if (!TextUtils.isEmpty(hr.getOnlineStatus())) {
                hrStateTv.setVisibility(View.VISIBLE);
                hrDotIv.setVisibility(View.VISIBLE);
                hrStateTv.setText(hr.getOnlineStatus());
            } else {
                hrStateTv.setVisibility(View.INVISIBLE);
                hrDotIv.setVisibility(View.INVISIBLE);
            }
            // The target line appears only for a positive count and is hidden for zero or negative
            // counts.
            if (hr.getPositionCount() > 0) {
                targetGroup.setVisibility(View.VISIBLE);
                // The count is coloured by span. "本HR有" takes indices 0 to 3, so the digits start
                // at 4. Example: a count of 12 gives the text "本HR有12个岗位指标", a digit length of 2
                // and a span covering [4, 6).
                int countStrLength = String.valueOf(hr.getPositionCount()).length();
                // 标色
                SpannableString stringBuilder = new SpannableString(String.format(Locale.CHINA, "本HR有%d个岗位指标", hr.getPositionCount()));
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 4, 4 + countStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetDescTv.setText(stringBuilder);
            } else {
                targetGroup.setVisibility(View.GONE);
            }
            // Registered even without an enterprise; openHrDetail then does nothing because it
            // checks enterprise for null.
            targetBgView.setOnClickListener(v -> openHrDetail(enterprise, hr, v));
            if (enterprise != null) {
                ImageLoaderHelper.loadEnterpriseLogo(JobDetail2Activity.this, avatarIv, enterprise.getLogo());
                avatarIv.setOnClickListener(v -> openEnterpriseDetail(enterprise, v));
                // Joins abbreviation and HR position with " · " when both are present. Example:
                // "ACME" and "HR" give "ACME · HR". With only an abbreviation it shows that alone;
                // otherwise it shows the position, which may be empty or null.
                if (!TextUtils.isEmpty(enterprise.getAbbreviation()) && !TextUtils.isEmpty(hr.getPosition())) {
                    companyPositionTv.setText(enterprise.getAbbreviation() + " · " + hr.getPosition());
                } else if (!TextUtils.isEmpty(enterprise.getAbbreviation())) {
                    companyPositionTv.setText(enterprise.getAbbreviation());
                } else {
                    companyPositionTv.setText(hr.getPosition());
                }
                hrInfoRl.setOnClickListener(v -> openHrDetailIfValid(enterprise, hr, v));
            }
        }
        // 职位信息
        if (workPosition != null) {
            jobNameTv.setText(workPosition.getName());
            salaryTv.setText(StringUtil.emptyOther(workPosition.getSalary(), ""));
            // 急聘
            quicklyInterviewRl.setVisibility(workPosition.getSpeedRecruit() ? View.VISIBLE : View.GONE);
            List<String> advantage = workPosition.getAdvantage();
            // Clears old tags first because bindJobDetail can run more than once and each run adds
            // one tag per advantage string.
            jobDescFl.removeAllViews();
            for (String s : advantage) {
                FrameLayout jobDescFlItem = (FrameLayout) View.inflate(this, R.layout.job_detail_flow_item_layout, null);
                TextView jobDescFlItemTv = jobDescFlItem.findViewById(R.id.job_detail_flow_item_tv);
                jobDescFlItemTv.setText(s);
                jobDescFl.addView(jobDescFlItem);
            }
            // 工作职责
            jobResponsibilityListLl.removeAllViews();// 移除以前的
            // The title and description TextViews are rebuilt in code on every bind after the
            // container is cleared, so their style is set here rather than in a layout file.
            jobResponsibilityListLl.setOrientation(LinearLayout.VERTICAL);
            TextView responsibilityTitleTv = new TextView(this);
            responsibilityTitleTv.setText("工作职责");
            responsibilityTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
            responsibilityTitleTv.setTextColor(getResources().getColor(R.color.common_deep_gray_text_color));
            jobResponsibilityListLl.addView(responsibilityTitleTv);
            TextView responsibilityTv = new TextView(this);
            responsibilityTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
            responsibilityTv.setText(workPosition.getDescription() != null ? workPosition.getDescription().trim() : "");
            responsibilityTv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            responsibilityTv.setLineSpacing(ConvertUtils.dp2px(5), 1f);
            responsibilityTv.setTextColor(getResources().getColor(R.color.common_deep_gray_text_color));
            LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            descLp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.common_padding_10), 0, 0);
            jobResponsibilityListLl.addView(responsibilityTv, descLp);
            // The four parts are concatenated with no separators, and StringUtil.emptyOther
            // supplies "" for a missing part. Example: province "A", no city, district "B" and
            // address "C" give "ABC".
            String addressBuilder = String.format(Locale.CHINA, "%s%s%s%s",
                    StringUtil.emptyOther(workPosition.getProvince(), ""),
                    StringUtil.emptyOther(workPosition.getCity(), ""),
                    StringUtil.emptyOther(workPosition.getDistrict(), ""),
                    StringUtil.emptyOther(workPosition.getAddress(), ""));
            locationAddressTv.setText(addressBuilder);
            // The distance line needs a last-known device location; without one it is cleared and
            // no route is planned.
            LocationInfoBean locationInfoBean = NoahLocationManager.getInstance().getLocationInfoBean();
            if (locationInfoBean != null) {
                {
                    double userLatitude = locationInfoBean.getLatitude();
                    double userLongitude = locationInfoBean.getLongitude();
                    // Route planning runs only when the posting has positive coordinates;
                    // otherwise the distance line keeps its previous text.
                    if (workPosition.getWorkLat() > 0 && workPosition.getWorkLng() > 0) {
                        // 直接总是步行
                        try {
                            // Route planning starts only after the map agreement check reports
                            // onPositive. It begins with walking, and updateDistance itself
                            // switches to transit when the walk is too long.
                            TencentMapConfirm.tencentMapCheck(this, new TencentMapConfirm.Listener() {
                                @Override
                                public void onNegative() {
                                    ToastUtils.showToastShort("您拒绝了地图协议，将无法获取您的位置及提供导航服务");
                                }

                                @Override
                                public void onPositive(boolean b) {
                                    updateDistance(true, userLatitude, userLongitude, workPosition.getWorkLat(), workPosition.getWorkLng());
                                }
                            });
                        } catch (Exception e) {
                            // If the agreement check throws, the distance line is cleared so stale
                            // text from an earlier bind does not remain.
                            e.printStackTrace();
                            locationAddressDescTv.setText("");
                        }
                    }
                }
            } else {
                locationAddressDescTv.setText("");
            }
            // Position keys that contain "nkp" get a third fixed segment after the work time and
            // degree; all other keys show two segments.
            if (workPosition.getPK_WPID().contains("nkp")) {
                descTv.setText(String.format(Locale.CHINA, "%s | %s | 委托",
                        StringUtil.emptyOther(workPosition.getWorkTime(), ""),
                        StringUtil.emptyOther(workPosition.getDegree(), "")));
            } else {
                descTv.setText(String.format(Locale.CHINA, "%s | %s",
                        StringUtil.emptyOther(workPosition.getWorkTime(), ""),
                        StringUtil.emptyOther(workPosition.getDegree(), "")));
            }
            // 工作性质角标样式
            int workNatureCode = workPosition.getWorkNature();
            // A code of 0 hides the corner badge. The switch below gives codes 1, 2 and 3, and 99
            // their own tag and colour, with 2 and 3 sharing one style. Any other code gets an
            // empty tag on the same colour as 99.
            if (workNatureCode == 0) {
                workNatureSymbolTv.setVisibility(View.GONE);
            } else {
                workNatureSymbolTv.setVisibility(View.VISIBLE);
                int colorBg;
                String tag;
                switch (workNatureCode) {
                    case 1:
                        colorBg = Color.parseColor("#FFAA33");
                        tag = "兼";
                        break;
                    case 2:
                    case 3:
                        colorBg = Color.parseColor("#26C59C");
                        tag = "校";
                        break;
                    case 99:
                        colorBg = Color.parseColor("#46A6FF");
                        tag = "代";
                        break;
                    default:
                        colorBg = Color.parseColor("#46A6FF");
                        tag = "";
                        break;
                }
                // The badge background is built in code each bind: a rectangle with 1 dp corners
                // filled with the colour chosen above.
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.RECTANGLE);
                bg.setCornerRadius(ConvertUtils.dp2px(1));
                bg.setColor(colorBg);
                workNatureSymbolTv.setBackground(bg);
                workNatureSymbolTv.setVisibility(View.VISIBLE);
                workNatureSymbolTv.setTextColor(Color.WHITE);
                workNatureSymbolTv.setText(tag);
            }
        }
        // ---- 代招企业区 ----
        JobDetail2Bean.ROEnterpriseBean roEnterpriseBean = userBean.getROEnterprise();
        // The agency section appears only when the posting carries an agency enterprise. Each bind
        // rebuilds its single child, starts it expanded with a limit height of 85 dp, and routes
        // bottomLl taps to toggleAgencyExpand.
        if (roEnterpriseBean != null) {
            agencyBlockRl.setVisibility(View.VISIBLE);
            agencyRecruitView.setVisibility(View.VISIBLE);
            agencyRecruitLl.removeAllViews();// 移除以前的
            View agencyRecruitItem = LayoutInflater.from(JobDetail2Activity.this).inflate(R.layout.activity_job_detail2_agency, agencyRecruitLl, false);
            agencyRecruitItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            agencyRecruitLl.addView(agencyRecruitItem);
            // The limit height is passed to the ExCoLinearLayout, and setIsExpand(true) together
            // with the "收起" label and up arrow set the starting state that toggleAgencyExpand
            // later flips.
            agencyRecruitLl.setLimitHeight(ConvertUtils.dp2px(85));
            agencyRecruitLl.setIsExpand(true);
            bottomTv.setText("收起");
            bottomIv.setImageResource(R.drawable.arrow_up);
            bottomLl.setOnClickListener(v -> toggleAgencyExpand(v));
            TextView agencyNameTv = agencyRecruitItem.findViewById(R.id.agencyNameTv);
            TextView agencyCityTv = agencyRecruitItem.findViewById(R.id.agencyCityTv);
            TextView agencyCapitalTv = agencyRecruitItem.findViewById(R.id.agencyCapitalTv);
            TextView agencyProfessionTv = agencyRecruitItem.findViewById(R.id.agencyProfessionTv);
            TextView agencyScaleTv = agencyRecruitItem.findViewById(R.id.agencyScaleTv);
            TextView agencyRecommendTv = agencyRecruitItem.findViewById(R.id.agencyRecommendTv);
            // Each line starts with a five-character label, such as "公司名称：", which highlightPrefix
            // greys out; the labels must stay exactly five characters long for that span to fit.
            String nameLine = "公司名称：" + roEnterpriseBean.getName();
            String cityLine = "公司城市：" + roEnterpriseBean.getCityName();
            String capitalLine = "融资阶段：" + roEnterpriseBean.getCapital();
            String professionLine = "所在行业：" + roEnterpriseBean.getProfession();
            String scaleLine = "人员规模：" + roEnterpriseBean.getScale();
            String recommendLine = "公司简介：" + roEnterpriseBean.getRecommend();
            agencyNameTv.setText(highlightPrefix(nameLine));
            agencyCityTv.setText(highlightPrefix(cityLine));
            agencyCapitalTv.setText(highlightPrefix(capitalLine));
            agencyProfessionTv.setText(highlightPrefix(professionLine));
            agencyScaleTv.setText(highlightPrefix(scaleLine));
            agencyRecommendTv.setText(highlightPrefix(recommendLine));
        } else {
            agencyBlockRl.setVisibility(View.GONE);
            agencyRecruitView.setVisibility(View.GONE);
        }
        // ---- 公司信息区 ----
        // 知名企业标签
        if (enterprise != null) {
            // This view is driven by getWellknown, while the welfare logic below uses isWellknown.
            startEnterpriseTv.setVisibility(enterprise.getWellknown() ? View.VISIBLE : View.GONE);
            // Prefers the abbreviation and falls back to the full name when the abbreviation is
            // empty.
            companyNameTv.setText(StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName()));
            ImageLoaderHelper.loadEnterpriseLogo(JobDetail2Activity.this, companyLogoIv,
                    enterprise.getLogo(), new int[]{ConvertUtils.dp2px(42), ConvertUtils.dp2px(42)});
            // Appends profession, nature and scale, each followed by " | ", then calls cutTail(" |
            // ") on the result before showing it.
            StringBuilderUtil stringBuilderUtil = new StringBuilderUtil();
            stringBuilderUtil.appendWithTail(enterprise.getProfession(), " | ").
                    appendWithTail(enterprise.getNature(), " | ").
                    appendWithTail(enterprise.getScale(), " | ");
            stringBuilderUtil.cutTail(" | ");
            companyDescTv.setText(stringBuilderUtil.toString());
            if (!TextUtils.isEmpty(enterprise.getRecommend())) {
                companyIntroduceTv.setVisibility(View.VISIBLE);
                companyIntroduceTv.setText(enterprise.getRecommend());
            } else {
                companyIntroduceTv.setVisibility(View.GONE);
            }
            List<EnterpriseDTO.WelfareDTO> welfare = enterprise.getWelfare();
            companyWelfareFlow.removeAllViews();
            // With no welfare entries, the section header and divider stay visible only for
            // well-known companies, and the tag flow is hidden either way.
            if (welfare == null || welfare.isEmpty()) {
                if (enterprise.isWellknown()) {
                    companyWelfareTv.setVisibility(View.VISIBLE);
                    companyWelfareLl.setVisibility(View.VISIBLE);
                    companyWelfareTopLine.setVisibility(View.VISIBLE);
                    companyWelfareFlow.setVisibility(View.GONE);
                    companyStarIv.setVisibility(enterprise.isWellknown() ? View.VISIBLE : View.GONE);
                } else {
                    companyWelfareTv.setVisibility(View.GONE);
                    companyWelfareLl.setVisibility(View.GONE);
                    companyWelfareFlow.setVisibility(View.GONE);
                    companyWelfareTopLine.setVisibility(View.GONE);
                }
            } else {
                companyWelfareTv.setVisibility(View.VISIBLE);
                companyWelfareLl.setVisibility(View.VISIBLE);
                companyWelfareFlow.setVisibility(View.VISIBLE);
                companyWelfareTopLine.setVisibility(View.VISIBLE);
                // Shows at most eight welfare tags. Example: eleven entries give subList(0, 8),
                // which keeps the first eight in order.
                List<EnterpriseDTO.WelfareDTO> showList = welfare.size() > 8 ? welfare.subList(0, 8) : welfare;
                for (EnterpriseDTO.WelfareDTO s : showList) {
                    FrameLayout jobDescFlItem = (FrameLayout) View.inflate(this, R.layout.job_detail2_flow_item_layout, null);
                    TextView jobDescFlItemTv = jobDescFlItem.findViewById(R.id.job_detail_flow_item_tv);
                    jobDescFlItemTv.setText(s.getWelfareName());
                    companyWelfareFlow.addView(jobDescFlItem);
                }
                companyStarIv.setVisibility(enterprise.isWellknown() ? View.VISIBLE : View.GONE);
            }
            // Videos are added before images, so the pager's first pages are videos. When the
            // enterprise has neither, the pager frame is hidden.
            List<String> bigVpData = new ArrayList<>();
            if (enterprise.getEnvVideos() != null) bigVpData.addAll(enterprise.getEnvVideos());
            if (enterprise.getEnvImages() != null) bigVpData.addAll(enterprise.getEnvImages());
            if (!bigVpData.isEmpty()) {
                bigVpAdapter.setData(bigVpData);
                companyBigVpFl.setVisibility(View.VISIBLE);
                // The pager frame gets 12 dp rounded corners, with setHideRadiusSide(3) passed to
                // the QMUI frame.
                companyBigVpFl.setHideRadiusSide(3);
                companyBigVpFl.setRadius(ConvertUtils.dp2px(12));
            } else {
                companyBigVpFl.setVisibility(View.GONE);
            }
        }
        // ---- 相似职位推荐区 ----
        loadSimilarPositions();
    }

    @Override
    protected void initUi() {
        // Records the creation time in the inherited field curOnCreatedTimeStamp.
        curOnCreatedTimeStamp = System.currentTimeMillis();
        QMUIStatusBarHelper.translucent(JobDetail2Activity.this);
        QMUIStatusBarHelper.setStatusBarLightMode(JobDetail2Activity.this);
        // Must run before any @BindView field is used; every line below depends on the bound
        // views.
        ButterKnife.bind(JobDetail2Activity.this);
        // The pull-to-refresh gesture is turned off, so the first load comes only from the call to
        // refreshData at the end of initUi.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        backIv.setOnClickListener(this::onBackClick);
        // Read before refreshData, whose request sends this value as PK_WPID.
        pkWpid = getIntent().getStringExtra(EXTRA_PK_WPID);
        // The option icons are built in code, so any children from the layout are cleared first.
        optionMenuLl.removeAllViews();
        optionMenuLl.setOrientation(LinearLayout.HORIZONTAL);
        backIconDark = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        backIconLight = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        collectIconDarkNormal = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_collection_nor, null);
        collectIconSelected = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_collection_orange_sel, null);
        collectIconLightNormal = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_collection_light_nor, null);
        shareIconDark = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_forward, null);
        shareIconLight = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_forward_light, null);
        moreIconDark = ResourcesCompat.getDrawable(getResources(), R.mipmap.title_bar_more_opts_dark, null);
        moreIconLight = ResourcesCompat.getDrawable(getResources(), R.mipmap.three_dots_white_icon, null);
        int childMargin = ConvertUtils.dp2px(15);
        // The collect icon starts disabled and is enabled by showCollectedState or
        // showUncollectedState once the posting loads, so taps before the saved state is known do
        // nothing.
        collectIv = new ImageView(JobDetail2Activity.this);
        currentCollectIcon = collectIconLightNormal;
        collectIv.setImageDrawable(currentCollectIcon);
        collectIv.setEnabled(false);
        LinearLayout.LayoutParams collectIvLp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        collectIv.setLayoutParams(collectIvLp);
        optionMenuLl.addView(collectIv);
        collectIv.setOnClickListener(this::onCollectClick);
        shareIv = new ImageView(JobDetail2Activity.this);
        shareIv.setImageDrawable(shareIconLight);
        LinearLayout.LayoutParams shareIvLp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        shareIvLp.leftMargin = childMargin;
        shareIv.setLayoutParams(shareIvLp);
        optionMenuLl.addView(shareIv);
        shareIv.setOnClickListener(this::onShareClick);
        moreIv = new ImageView(JobDetail2Activity.this);
        moreIv.setImageDrawable(moreIconLight);
        LinearLayout.LayoutParams moreIvLp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        moreIvLp.leftMargin = childMargin;
        moreIv.setLayoutParams(moreIvLp);
        optionMenuLl.addView(moreIv);
        moreIv.setOnClickListener(this::onMoreClick);
        // 监听AppBarLayout偏移量变化，改变标题栏背景
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::updateToolbarByScroll);
        // Section tops are measured after every layout, so content that grows after binding, such
        // as the similar list, still gives correct scroll targets.
        listenedScrollView.addOnLayoutChangeListener(this::recordSectionTops);
        threeTabLayout.setThreeLayoutListener(this::scrollToSection);
        listenedScrollView.setOnScrollChanged(this::updateTabByScroll);
        companyTitleLl.setOnClickListener(this::onCompanyTitleClick);
        locationBgView.setOnClickListener(this::onLocationClick);
        leftBtnTv.setOnClickListener(this::onChatClick);
        talkTv.setOnClickListener(this::onTalkClick);
        // Created before refreshData because bindJobDetail calls bigVpAdapter.setData when the
        // posting arrives.
        bigVpAdapter = new ImageVideoVpAdapter(JobDetail2Activity.this, true);
        companyBigVp.setAdapter(bigVpAdapter);
        // Pauses all playing media whenever the page changes, so a video left on a previous page
        // stops.
        companyBigVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (companyBigVp.getAdapter() != null) {
                    ((ImageVideoVpAdapter) companyBigVp.getAdapter()).doAllPause();
                }
            }
        });
        // Starts the first load; bindJobDetail only runs when this request succeeds.
        refreshData();
    }

    // =================================
    //            网络请求
    // =================================

    private void refreshData() {
        // Reloads the posting, which rebinds every section and requests the similar positions
        // again.
        loadPositionDetail();
    }

    /**
     * Creates a new layout manager and adapter on every call. Nested scrolling is off so the list
     * moves with the outer ListenedScrollView instead of scrolling on its own.
     */
    private void bindSimilarPositions(RecruitingListBean2 recruitingListBean) {
        recommendPositionRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recommendPositionRv.setHasFixedSize(true);
        recommendPositionRv.setNestedScrollingEnabled(false);
        JobRecommendAdapter jobRecommendAdapter = new JobRecommendAdapter(R.layout.job_detail_recommend_list, recruitingListBean.getData().getRows());
        recommendPositionRv.setAdapter(jobRecommendAdapter);
    }

    @Override
    protected void onRequestSuccess(Object bean, String apiName) {
        // 不用实现
    }

    private void requestSayHelloDefault() {
        Map<String, Object> paramMap = RequestMapData.singleMap();
        paramMap.put("WordsType", 1);
        requestData("NoahAccredit/OpenService/V1/CommonWords/GetDefault", paramMap, SayHelloDefaultBean.class, true, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String api) {
                SayHelloDefaultBean sayHelloDefaultBean = ((SayHelloDefaultBean) bean);
                if (sayHelloDefaultBean != null && sayHelloDefaultBean.getData() != null && !sayHelloDefaultBean.getData().isEmpty()) {
                    for (int i = 0; i < sayHelloDefaultBean.getData().size(); i++) {
                        // Stores the text of the first entry whose IsDefault is 1 and stops
                        // looking. If no entry matches, or the data is missing, the stored
                        // greeting is not changed, and openConnection still runs.
                        if (sayHelloDefaultBean.getData().get(i).getIsDefault() == 1) {
                            NZPApplication.mAppScopeTaker.setUserSayHelloText(JobDetail2Activity.this, sayHelloDefaultBean.getData().get(i).getTestContent(), true);
                            break;
                        }
                    }
                }
                openConnection();
            }

            // On failure nothing is shown and the chat is not opened.
            @Override
            public void onFail(int errorCode, String msg, boolean isHandled) {

            }
        });
    }

    /**
     * Sends the position key from the Intent. On success bindJobDetail runs only when the response
     * carries data.
     */
    private void loadPositionDetail() {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", pkWpid);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/PositionDetail", paramsMap, JobDetail2Bean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String apiName) {
                // detailBean is replaced even when its data is null; jobData then keeps the value
                // from the previous successful load.
                detailBean = ((JobDetail2Bean) bean);
                if (detailBean != null && detailBean.getData() != null) {
                    jobData = detailBean.getData();
                    bindJobDetail(jobData);
                }
            }

            @Override
            public void onFail(int errorCode, String msg, boolean isHandled) {
                // A toast appears only when the request layer reports the failure as not already
                // handled.
                if (!isHandled) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    // 相似职位列表加载
    private void loadSimilarPositions() {
        // Runs at the end of each bindJobDetail, so similar positions are requested only after the
        // posting has loaded. It asks for page 1 with 5 rows.
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", pkWpid);
        paramsMap.put("PageIndex", 1);
        paramsMap.put("PageSize", 5);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/WorkPositionPurposedList", paramsMap, RecruitingListBean2.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String apiName) {
                RecruitingListBean2 recruitingListBean2 = ((RecruitingListBean2) bean);
                // A missing or empty result hides the section title and leaves the list as it was.
                if (recruitingListBean2 == null || recruitingListBean2.getData() == null || recruitingListBean2.getData().getRows() == null || recruitingListBean2.getData().getRows().isEmpty()) {
                    companySimilarityTv.setVisibility(View.GONE);
                } else {
                    companySimilarityTv.setVisibility(View.VISIBLE);
                    bindSimilarPositions(recruitingListBean2);
                }
            }

            @Override
            public void onFail(int errorCode, String msg, boolean isHandled) {

            }
        });
    }

    @Deprecated
    private void loadFirstFrame(final ImageView firstFrameIv, String picUrl) {
        // Decodes a video frame off the main thread and shows it in the given view when done.
        new FirstFrameTask(firstFrameIv).execute(picUrl);
    }

    @Deprecated
    static class FirstFrameTask extends AsyncTask<String, String, Bitmap> {
        /**
         * A weak reference so that a pending task does not keep the ImageView, and through it the
         * activity, alive.
         */
        private final WeakReference<ImageView> imageViewRef;

        public FirstFrameTask(ImageView imageView) {
            this.imageViewRef = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            String videoUrl = strings[0];
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // If the source cannot be opened, the retriever is released and null is returned;
                // onPostExecute ignores a null bitmap.
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
            } catch (Exception e) {
                LogUtil.showDebug("解析视频第一帧异常");
                releaseRetriever(retriever);
                return null;
            }
            // MediaMetadataRetriever.getFrameAtTime takes microseconds, so this asks for a frame
            // near 100 µs into the video.
            Bitmap bitmap = retriever.getFrameAtTime(100);
            releaseRetriever(retriever);
            return bitmap;
        }

        private static void releaseRetriever(MediaMetadataRetriever retriever) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView imageView = imageViewRef.get();
            // The bitmap is applied only when the view is still referenced, its context is an
            // Activity that is not finishing, and decoding produced a bitmap.
            if (imageView != null && imageView.getContext() instanceof Activity && !((Activity) imageView.getContext()).isFinishing() && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    private void showSharingDialog(JobDetail2Bean.DataBean jobDetail2Bean) {
        JobDetailSharingDialog2 sharingDialog = new JobDetailSharingDialog2();
        Bundle bundle = new Bundle();
        // The dialog receives share mode 0 and the whole posting as serializable arguments.
        bundle.putSerializable("share_mode", 0);
        bundle.putSerializable("job_detail2", jobDetail2Bean);
        sharingDialog.setArguments(bundle);
        sharingDialog.setCancelable(true);
        sharingDialog.setJobDetailShareListener(new ShareListenerAdapter() {
            @Override
            public void onShareComplete(PlatformType platform) {
                try {
                    // A completed share starts a chain: requestShareTrace returns a trace id and
                    // requestShareScore may then show a points dialog. Any exception is printed
                    // and passed to BuglyHelper.postException.
                    requestShareTrace(pkWpid);
                } catch (Exception e) {
                    e.printStackTrace();
                    BuglyHelper.postException(e);
                }
            }
        });
        // The dialog fragment is added through a fragment transaction under a fixed tag.
        getSupportFragmentManager().beginTransaction().add(sharingDialog, "job_detail_sharing_dialog").commit();
    }

    /**
     * 地图路径规划
     *
     * @param isRoute true为walking，false为transit
     */
    private void updateDistance(final boolean isRoute, final double userLatitude, final double userLongitude, final double latitude, final double longitude) {
        // Latitudes beyond ±90 are rejected with a log line and a debug-only toast, and the
        // distance line keeps its current text; longitudes are not checked.
        if (Math.abs(userLatitude) > 90 || Math.abs(latitude) > 90) {
            LogUtil.e(String.format(Locale.CHINA, "职位详情纬度绝对值不能超过90：fromLat %f toLat %f ", userLatitude, latitude));
            ToastUtils.showToastShortOnlyDebug(String.format(Locale.CHINA, "(测试包弹)职位详情纬度绝对值不能超过90：fromLat %f toLat %f", userLatitude, latitude));
            return;
        }
        // Straight-line distance between the user and the workplace. It decides whether route
        // planning runs at all.
        float distance = (float) TencentLocationUtils.distanceBetween(userLatitude, userLongitude,
                latitude, longitude);
        // Beyond 50 km only the straight-line distance is shown. Example: 73456 m passes 73.456 to
        // getNumber2AfDot and shows the result followed by "km".
        if (distance > 50 * 1000) {// 超过50公里直接显示直线距离，不做路径规划
            String text = "距我" + NumberUtil.getNumber2AfDot(distance / 1000) + "km";
            locationAddressDescTv.setText(text);
        } else {
            // isRoute true plans a walking route; false plans a transit route with the least-time
            // policy.
            if (isRoute) {
                WalkingParam tencentWalkingParam = new WalkingParam(new LatLng(userLatitude, userLongitude), new LatLng(latitude, longitude));
                TencentSearch tencentWalkingSearch = new TencentSearch(this);
                tencentWalkingSearch.getRoutePlan(tencentWalkingParam, new HttpResponseListener<WalkingResultObject>() {
                    @Override
                    public void onSuccess(int statusCode, WalkingResultObject walkingResultObject) {
                        // 界面已经销毁了，不改UI了
                        if (isFinishing()) {
                            return;
                        }
                        // An empty or malformed response leaves the distance line unchanged; only
                        // the first route is used.
                        if (walkingResultObject == null || walkingResultObject.result == null
                                || walkingResultObject.result.routes == null || walkingResultObject.result.routes.isEmpty()) {
                            return;
                        }
                        WalkingResultObject.Route route = walkingResultObject.result.routes.get(0);
                        if (route == null) {
                            return;
                        }
                        // 单位为米
                        int distance = (int) route.distance;
                        // The route duration is read as an int and, when short enough, passed to
                        // NumberUtil.minToHour for display.
                        int times = (int) route.duration;
                        // A walk whose duration is over 30 falls back to transit by calling
                        // updateDistance again with isRoute false; the straight-line checks repeat
                        // and pass as before.
                        if (times > 30) {
                            updateDistance(false, userLatitude, userLongitude, latitude, longitude);
                            return;
                        }
                        // Route distance is in meters and is converted to kilometres before
                        // formatting. Example: 1250 m passes 1.25 to getNumber2AfDot; the result
                        // is also kept in distanceText for the map screen.
                        String number2AfDot = NumberUtil.getNumber2AfDot((distance * 1.0f) / 1000f);
                        distanceText = number2AfDot;
                        String text = "距我" + number2AfDot + "km | 步行" + NumberUtil.minToHour(times);
                        // The text change is posted to the main thread; distanceText has already
                        // been written in this callback.
                        runOnUiThread(() -> {
                            showDistance(text);
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString, Throwable throwable) {
                        LogUtil.info(LOG_TAG, String.format(Locale.CHINA, "路径规划[步行]：code %d msg %s", statusCode, responseString));
                    }

                    private void showDistance(String s) {
                        locationAddressDescTv.setText(s);
                    }
                });
            } else {
                // Transit routing asks for the least-time policy between the same two points.
                TransitParam tencentTransitParam = new TransitParam(new LatLng(userLatitude, userLongitude), new LatLng(latitude, longitude)).policy(TransitParam.Policy.LEAST_TIME);
                TencentSearch tencentTransitSearch = new TencentSearch(this);
                tencentTransitSearch.getRoutePlan(tencentTransitParam, new HttpResponseListener<TransitResultObject>() {
                    @Override
                    public void onSuccess(int statusCode, TransitResultObject transitResultObject) {
                        // 界面已经销毁了，不改UI了
                        if (isFinishing()) {
                            return;
                        }
                        if (transitResultObject == null || transitResultObject.result == null
                                || transitResultObject.result.routes == null || transitResultObject.result.routes.isEmpty()) {
                            return;
                        }
                        TransitResultObject.Route route = transitResultObject.result.routes.get(0);
                        if (route == null) {
                            return;
                        }
                        // 单位为米
                        int distance = (int) route.distance;
                        // Stores the formatted distance in distanceText before the text is built,
                        // so the map screen gets the transit distance.
                        String number2AfDot = NumberUtil.getNumber2AfDot((distance * 1.0f) / 1000f);
                        distanceText = number2AfDot;
                        String text;
                        // 超50公里不显示公交时长
                        if (distance > 50000) {
                            // Transit routes whose distance is over 50000 m show only the
                            // distance, with no travel time.
                            text = "距我" + number2AfDot + "km";
                        } else {
                            // Otherwise the route duration is passed through NumberUtil.minToHour
                            // and appended after "公交".
                            int times = (int) route.duration;
                            text = "距我" + number2AfDot + "km | 公交" + NumberUtil.minToHour(times);
                        }
                        String finalText = text;
                        runOnUiThread(() -> {
                            showDistance(finalText);
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, String responseString, Throwable throwable) {
                        LogUtil.info(LOG_TAG, String.format(Locale.CHINA, "路径规划[公交]：code %d msg %s", statusCode, responseString));
                    }

                    private void showDistance(String s) {
                        locationAddressDescTv.setText(s);
                    }
                });
            }
        }
    }

    /**
     * Only the position key goes into the Intent. A requestCode of -1 makes Android's
     * startActivityForResult behave like a plain start with no result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, String pkWpId, boolean isSmartMatch, boolean isEditable) {
        Intent intent = new Intent(activity, JobDetail2Activity.class);
        intent.putExtra(EXTRA_PK_WPID, pkWpId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1L, to = 32767L) int requestCode, String pkWpId, boolean isSmartMatch, boolean isEditable) {
        Intent intent = new Intent(fragment.getActivity(), JobDetail2Activity.class);
        intent.putExtra(EXTRA_PK_WPID, pkWpId);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 添加流式标签
     */
    private void fillWelfareLabels(FlowLayout flowLayout, List<String> list, int margin) {
        // Adds at most three labels, then a single "…" label, and stops. Example: five entries
        // give three labels plus "…", four views in all. An empty or null list hides the layout.
        if (list == null || list.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            CustomLableLayout customLableLayout = new CustomLableLayout(JobDetail2Activity.this);
            // At the fourth entry the ellipsis is added in its place and the method returns, so
            // later entries are never shown.
            if (i >= 3) {
                customLableLayout.setLabName("…");
                customLableLayout.setItemMargin(0, 0, margin, 0);
                flowLayout.addView(customLableLayout);
                return;
            }
            customLableLayout.setLabName(list.get(i));
            customLableLayout.setItemMargin(0, 0, margin, 0);
            flowLayout.addView(customLableLayout);
        }
    }

    /**
     * Fetches the chat connect data for a position, then starts the private RongIM conversation
     * with the enterprise's IM id and opens ResumeDeliverActivity with the same data.
     */
    private void requestImConnect(String posId) {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", posId);
        requestData("NoahRecruit/OpenService/v1/WorkPositionConnect/UserGetIMConnect", paramsMap, UserGetIMConnectBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String api) {
                LogUtil.info("RongLog_app", "---------IMConnectBean刷新成功---------");
                UserGetIMConnectBean usergetimconnectbean = (UserGetIMConnectBean) bean;
                // Only the bean is null-checked; getData() and getEnterprise() are dereferenced
                // directly after this.
                if (usergetimconnectbean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(IM_CONNECT_BEAN_KEY, usergetimconnectbean.getData());
                    final String imConnectID = usergetimconnectbean.getData().getEnterprise().getIMConnectID();
                    // The conversation is started first, and ResumeDeliverActivity is launched
                    // immediately after it, both from the same response.
                    RongIM.getInstance().startConversation(JobDetail2Activity.this, Conversation.ConversationType.PRIVATE, imConnectID, bundle);
                    ResumeDeliverActivity.launchActivity(JobDetail2Activity.this, -1, usergetimconnectbean.getData());
                }
            }

            @Override
            public void onFail(int errorCode, String msg, boolean isHandled) {
                LogUtil.info("RongLog_app", "---------IMConnectBean刷新失败---------");
            }
        });
    }

    /**
     * Greys characters 0 to 4. The string must be at least five characters long, or setSpan
     * throws; every caller passes a five-character label followed by a value.
     */
    private SpannableString highlightPrefix(String s) {
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Asks for the result of a share task by trace id and shows ShareScoreDialog only when the
     * reward is positive.
     */
    private void requestShareScore(String traceID) {
        HashMap<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("TraceID", traceID);
        requestData("NoahMetadata/OpenService/V1/Task/GetTaskRecordResult", paramsMap, GetTaskRecordResultBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String apiName) {
                GetTaskRecordResultBean getTaskRecordResultBean = (GetTaskRecordResultBean) bean;
                if (getTaskRecordResultBean == null || getTaskRecordResultBean.getData() == null) {
                    return;
                }
                String text = getTaskRecordResultBean.getData().getStatusText();
                int score = getTaskRecordResultBean.getData().getIntegral();
                // A score of zero or below shows nothing. The dialog's close and share callbacks
                // are empty, so the dialog handles its own dismissal.
                if (score > 0) {
                    ShareScoreDialog shareScoreDialog = new ShareScoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("share_text", text);
                    bundle.putInt("integral", score);
                    shareScoreDialog.setArguments(bundle);
                    shareScoreDialog.setDialogListener(new ShareScoreDialog.DialogListener() {
                        @Override
                        public void close() {
                        }

                        @Override
                        public void share() {
                        }
                    });
                    shareScoreDialog.showMe(getSupportFragmentManager(), "share_score_dialog");
                }
            }

            @Override
            public void onFail(int errorCode, String msg, boolean isHandled) {

            }
        });
    }

    /**
     * Calls the cancel endpoint when the posting is saved and the save endpoint otherwise.
     * isCollected changes only inside the success callbacks, so a failed request leaves the icon
     * and the flag as they were.
     */
    private void toggleCollect(String posId) {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", posId);
        if (isCollected) {
            requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/CancelMarkerPosition", paramsMap, BaseJsonBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object bean, String apiName) {
                    BaseJsonBean cancelCollectionRes = (BaseJsonBean) bean;
                    // Any ErrCode other than 200 is ignored silently: no toast, no state change.
                    if (cancelCollectionRes.getErrCode() == 200) {
                        isCollected = false;
                        showUncollectedState(true);
                    }
                }

                @Override
                public void onFail(int errorCode, String msg, boolean isHandled) {
                    if (!isHandled) {
                        ToastUtils.showToastShort("取消收藏失败");
                    }
                }
            });
        } else {
            requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", paramsMap, BaseJsonBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onSuccess(Object bean, String apiName) {
                    BaseJsonBean collectResult = (BaseJsonBean) bean;
                    // The state flips to saved and the selected icon appears only when the
                    // response is present and its ErrCode is 200.
                    if (collectResult != null && collectResult.getErrCode() == 200) {
                        isCollected = true;
                        showCollectedState(true);
                    }
                }

                @Override
                public void onFail(int errorCode, String msg, boolean isHandled) {
                    if (!isHandled) {
                        ToastUtils.showToastShort("收藏失败");
                    }
                }
            });
        }
    }

    /**
     * Records a share of this position. A non-empty trace id in the reply leads to
     * requestShareScore; a missing one ends the chain quietly.
     */
    private void requestShareTrace(String pkWpId) {
        HashMap<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("PK_WPID", pkWpId);
        requestData("NoahRecruit/OpenService/V1/WorkPositionBrowse/ShareWorkPosition", paramsMap, ShareWorkPositionBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object bean, String apiName) {
                ShareWorkPositionBean shareWorkPositionBean = (ShareWorkPositionBean) bean;
                if (shareWorkPositionBean == null || shareWorkPositionBean.getData() == null || TextUtils.isEmpty(shareWorkPositionBean.getData().getTraceId())) {
                    return;
                }
                String traceID = shareWorkPositionBean.getData().getTraceId();
                if (!TextUtils.isEmpty(traceID)) {
                    requestShareScore(traceID);
                }
            }

            @Override
            public void onFail(int errorCode, String msg, boolean isHandled) {

            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Does nothing without a position key from the Intent.
     */
    private void onCollectClick(View view) {
        if (!TextUtils.isEmpty(pkWpid)) toggleCollect(pkWpid);
    }

    /**
     * Uses the key from the loaded posting rather than the Intent extra, and shows a toast when
     * that key is empty.
     */
    private void onChatClick(View view) {
        if (jobData == null || jobData.getWorkPosition() == null) return;
        WorkPositionDTO workPosition = jobData.getWorkPosition();
        String pk_WPID = workPosition.getPK_WPID();
        if (!TextUtils.isEmpty(pk_WPID)) {
            requestImConnect(pk_WPID);
        } else {
            ToastUtils.showToastShort("数据错误");
        }
    }

    /**
     * The adapter is released after the activity's own teardown; null only if initUi never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bigVpAdapter != null) {
            bigVpAdapter.onDestroy();
        }
    }

    /**
     * Pauses the pager media when the activity leaves the foreground; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bigVpAdapter != null) {
            bigVpAdapter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bigVpAdapter != null) {
            bigVpAdapter.onResume();
        }
    }

    /**
     * Needs the loaded posting for its position key. It posts CloseOldConversationPageEvent before
     * asking ImUtil to open the chat, then logs an analytics event.
     */
    public void openConnection() {
        if (jobData == null || jobData.getWorkPosition() == null) return;
        WorkPositionDTO workPosition = jobData.getWorkPosition();
        // 通知关闭旧的会话页面
        EventBus.getDefault().post(new CloseOldConversationPageEvent());
        String posId = workPosition.getPK_WPID();
        ImUtil.requestGotoChat(this, "", posId, false, false);
        // 友盟打点
        Map<String, Object> datas = new HashMap<>();
        // The user and HR keys are sent as empty strings; only the position key carries a value.
        datas.put("PK_UID", "");
        datas.put("PK_WPID", posId);
        datas.put("PK_EAID", "");
        MobclickAgent.onEventObject(JobDetail2Activity.this, "job_detail_open_conversation", datas);
    }

    /**
     * An inner class, so it reads the activity's resources for childMargin and calls the
     * activity's launchActivity and fillWelfareLabels.
     */
    class JobRecommendAdapter extends BaseQuickAdapter<RecruitingListBean2.RowsBean, BaseViewHolder> {
        private final int childMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);

        public JobRecommendAdapter(int layoutResId, @Nullable List<RecruitingListBean2.RowsBean> data) {
            super(layoutResId, data);
        }

        /**
         * Opens another instance of this activity for the tapped position; rows without a work
         * position do nothing.
         */
        private void onItemClick(RecruitingListBean2.RowsBean item, View view) {
            if (item == null) {
                return;
            }
            WorkPositionDTO workPosition = item.getWorkPosition();
            if (workPosition == null) {
                return;
            }
            JobDetail2Activity.launchActivity(JobDetail2Activity.this, -1, workPosition.getPK_WPID(), false, false);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(@NonNull BaseViewHolder holder, RecruitingListBean2.RowsBean item) {
            QMUIFrameLayout shadowFl = holder.getView(R.id.shadow_fl);
            shadowFl.setRadius(ConvertUtils.dp2px(5), 0);
            // The whole card is the tap target, and each bind replaces the listener so it refers
            // to the current item.
            shadowFl.setOnClickListener(v -> onItemClick(item, v));
            EnterpriseDTO enterprise = item.getEnterprise();
            WorkPositionDTO workPosition = item.getWorkPosition();
            HRDTO hr = item.getHR();
            // The avatar is loaded only for a non-empty portrait URL; otherwise a recycled holder
            // can keep an earlier image.
            if (hr != null) {
                if (!TextUtils.isEmpty(hr.getHeadPortrait()))
                    ImageLoaderHelper.loadPersonPortrait(mContext, holder.getView(R.id.hrAvatarIv), hr.getHeadPortrait());
                // Shows the HR name followed by the result of StringUtil.emptyTestOther on the
                // position, which is given "·" plus the position or "" as its choices.
                TextView bottomHrNameTv = holder.getView(R.id.bottomHrNameTv);
                // 处理岗位显示
                bottomHrNameTv.setText(hr.getName() + StringUtil.emptyTestOther(hr.getPosition(), "·" + hr.getPosition(), ""));
            }
            if (workPosition != null) {
                // 岗位名
                holder.setText(R.id.jobRecommendNameTv, StringUtil.emptyOther(workPosition.getName(), "未知"));
                // 岗位地址 城市+具体城区
                String address = StringUtil.emptyOther(workPosition.getCity(), "") + StringUtil.emptyOther(workPosition.getDistrict(), "");
                // City and district are concatenated without a separator; an empty result shows as
                // "".
                holder.setText(R.id.addressTv, TextUtils.isEmpty(address) ? "" : address);
                // 岗位薪资
                holder.setText(R.id.jobRecommendSalaryTv, workPosition.getSalary());
                // 岗位要点
                FlowLayout welfareFlowLayout = holder.getView(R.id.welfareFlowLayout);
                // Recycled holders keep their previous labels, so the flow is cleared before new
                // labels are added.
                welfareFlowLayout.removeAllViews();
                List<String> welfareList = new ArrayList<>();
                welfareList.add(workPosition.getWorkTime());
                welfareList.add(workPosition.getDegree());
                // The list always has two entries, work time and degree, so the ellipsis branch of
                // fillWelfareLabels is never reached from here and the flow is always visible.
                fillWelfareLabels(welfareFlowLayout, welfareList, childMargin);
            }
            if (enterprise != null) {
                // Prefers the abbreviation, falls back to the full name, and appends the scale
                // after a space when present. Example: "ACME" and "100人" give "ACME 100人".
                String nameWithScale = StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName());
                if (!TextUtils.isEmpty(enterprise.getScale())) {
                    nameWithScale += " " + enterprise.getScale();
                }
                holder.setText(R.id.enterpriseNameScaleTv, TextUtils.isEmpty(nameWithScale) ? "" : nameWithScale);
            }
        }
    }
}
