/*
 * Shows an HR contact's detail page: a header with name, position, online state and avatar, up to
 * two matched positions, and buttons to chat with the HR or about a matched position. initUi binds
 * the views, builds the toolbar's icon row, reads the enterprise and HR IDs from the launching
 * intent, adds a BottomFilterFragment for them, and fires the HR detail request. The response is
 * stored in hrDetail and drawn by bindHrData. As the app bar scrolls, updateToolbarOnScroll fades
 * the toolbar background, swaps the icons and title between light and dark variants, and passes
 * the same fraction to the fragment. hrDetail stays null until the request succeeds, and handlers
 * that read it check for null first.
 */
package cn.telveza.recruit.ui2.normal.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2.EnterpriseBean;
import cn.telveza.recruit.bean.WorkPositionBean;
import cn.telveza.recruit.bean.job.HrDetailBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui2.normal.detail.fragments.BottomFilterFragment;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HRDetail2Activity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.optionMenuLl)
    LinearLayout optionMenuLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.authSloganLl)
    LinearLayout authSloganLl;
    @BindView(R.id.moreJobCountTv)
    TextView moreJobCountTv;
    @BindView(R.id.hrNameTv)
    TextView hrNameTv;
    @BindView(R.id.hrDescTv)
    TextView hrDescTv;
    @BindView(R.id.hrStateTv)
    TextView hrStateTv;
    @BindView(R.id.littleAvatarIv)
    QMUIRadiusImageView littleAvatarIv;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.filterFragFl)
    FrameLayout filterFragFl;
    @BindView(R.id.shadowFl)
    QMUIFrameLayout shadowFl;
    @BindView(R.id.matchTipTv)
    TextView matchTipTv;
    @BindView(R.id.matchedListLl)
    LinearLayout matchedListLl;
    @BindView(R.id.matchTipLl)
    LinearLayout matchTipLl;

    @BindView(R.id.leftBtnTv)
    TextView leftBtnTv;
    @BindView(R.id.rightBtnTv)
    TextView rightBtnTv;
    @BindView(R.id.scoreGroup)
    Group scoreGroup;

    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;

    /**
     * Both IDs come from the intent extras "eId" and "hrId" that launchActivity sets. Either one
     * is null if the caller left it out.
     */
    private String enterpriseId;//所属公司id
    private String hrId;

    /**
     * Last successful HR detail response. It is null before the response arrives or after a failed
     * request, which keeps the chat button, report action and toolbar title on their fallbacks.
     */
    private HrDetailBean hrDetail;

    private void requestMarkerPosition(String positionID) {
        Map<String, Object> valueMap = RequestMapData.singleMap();
        valueMap.put("PK_WPID", positionID);
        requestData("NoahRecruit/OpenService/V1/WorkPositionMarker/MarkerPosition", valueMap, BaseJsonBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String requestTag) {

            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }

    /**
     * Last fraction applied by updateToolbarOnScroll. It starts at 0, and a callback whose
     * fraction equals it changes nothing.
     */
    private float scrollFraction;

    /**
     * Starts the page for a result. With request code -1 Android delivers no result, so the call
     * behaves like a plain start. initUi reads the extras back.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String eId, String hrId) {
        Intent intent = new Intent(activity, HRDetail2Activity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("hrId", hrId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the activity overload, but any result goes to the fragment. fragment.getActivity()
     * must be non-null, which holds while the fragment is attached.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String eId, String hrId) {
        Intent intent = new Intent(fragment.getActivity(), HRDetail2Activity.class);
        intent.putExtra("eId", eId);
        intent.putExtra("hrId", hrId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_detail;
    }

    @Override
    protected void initUi() {
        curOnCreatedTimeStamp = System.currentTimeMillis();
        // The status bar starts translucent and dark to match the expanded header.
        // updateToolbarOnScroll switches it between light and dark as the bar scrolls.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Binding must come before any view field is used below; until then they are all null.
        ButterKnife.bind(this);

        backIv.setOnClickListener(v -> onBackClick(v));
        Drawable mNavigationBack = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        Drawable mNavigationBackGrey = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        Drawable mReportIconWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.hr_warning_white, null);
        ResourcesCompat.getDrawable(getResources(), R.mipmap.hr_warning_black, null);
        Drawable mForwardIconWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_forward_light, null);
        Drawable mForwardIconBlack = ResourcesCompat.getDrawable(getResources(), R.mipmap.post_forward, null);
        Drawable mMoreIconWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.three_dots_white_icon, null);
        Drawable mMoreIconBlack = ResourcesCompat.getDrawable(getResources(), R.mipmap.title_bar_more_opts_dark, null);

        // The icon row is rebuilt from scratch with report (hidden and disabled), forward (hidden)
        // and more. Each icon is 15dp square, and forward and more get a 15dp left margin.
        optionMenuLl.removeAllViews();
        optionMenuLl.setOrientation(LinearLayout.HORIZONTAL);
        int marginLength = ConvertUtils.dp2px(15);

        ImageView reportView = new ImageView(this);
        reportView.setImageDrawable(mReportIconWhite);
        reportView.setVisibility(View.GONE);
        reportView.setEnabled(false);
        reportView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15)));
        optionMenuLl.addView(reportView);
        reportView.setOnClickListener(v -> onReportClick(v));

        ImageView forwardView = new ImageView(this);
        forwardView.setImageDrawable(mForwardIconWhite);
        LinearLayout.LayoutParams forwardLp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        forwardLp.leftMargin = marginLength;
        forwardView.setLayoutParams(forwardLp);
        optionMenuLl.addView(forwardView);
        forwardView.setVisibility(View.GONE);
        forwardView.setOnClickListener(v -> {
        });

        ImageView moreView = new ImageView(this);
        moreView.setImageDrawable(mMoreIconWhite);
        LinearLayout.LayoutParams moreViewLp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        moreViewLp.leftMargin = marginLength;
        moreView.setLayoutParams(moreViewLp);
        optionMenuLl.addView(moreView);
        moreView.setOnClickListener(v -> showOptionMenu(v));

        // The IDs must be read before the fragment below is created, because newInstance receives
        // both of them.
        enterpriseId = getIntent().getStringExtra("eId");
        hrId = getIntent().getStringExtra("hrId");

        BottomFilterFragment bottomFilterFragment = BottomFilterFragment.newInstance(0, enterpriseId, hrId);
        // The same fragment instance is captured by the offset listener below, which passes each
        // new scroll fraction to it.
        getSupportFragmentManager().beginTransaction().add(R.id.filterFragFl, bottomFilterFragment).commit();
        authSloganLl.setOnClickListener(this);
        // The listener captures the fragment, both icon views and every drawable variant. This
        // lets updateToolbarOnScroll swap them on each offset change without looking anything up
        // again.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateToolbarOnScroll(bottomFilterFragment, mNavigationBack, moreView, mMoreIconBlack, forwardView, mForwardIconBlack, mNavigationBackGrey, mMoreIconWhite, mForwardIconWhite, appBarLayout, verticalOffset));

        leftBtnTv.setOnClickListener(this::onLeftBtnClick);
        rightBtnTv.setOnClickListener(this::onRightBtnClick);

        // The request is sent last, after every view and listener is set up, so bindHrData draws
        // into bound views when the response arrives.
        requestHrDetail();
    }

    @Override
    protected void onRequestSuccess(Object data, String requestTag) {

    }

    @Override
    public void onClick(View view) {

        // Taps that fall within the helper's 300 threshold of the previous one are dropped.
        // authSloganLl is the view registered with this listener.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }

        switch (view.getId()) {
            default:
                break;
        }

    }

    public void openConnection(String wpid) {
        // Repeated fast taps and an empty position ID both return before the chat opens or any
        // event is logged.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(wpid)) {
            return;
        }
        // After the chat is requested for this position, an analytics event records the position
        // ID. The event's userId entry is the empty string set just above.
        ImUtil.requestGotoChat(this, "", wpid, false, false);
        Map<String, Object> params = new HashMap<>();
        String mEnterpriseImUserId = "";
        params.put("userId", mEnterpriseImUserId);
        params.put("PK_WPID", wpid);
        MobclickAgent.onEventObject(this, "job_detail_open_conversation", params);
    }

    public void toggleAppBarLayout(boolean isExpand) {
    }


    private void updateToolbarOnScroll(BottomFilterFragment bottomFilterFragment, Drawable mNavigationBack, ImageView moreView, Drawable mMoreIconBlack, ImageView forwardView, Drawable mForwardIconBlack,
                                       Drawable mNavigationBackGrey, Drawable mMoreIconWhite, Drawable mForwardIconWhite, AppBarLayout appBarLayout, int verticalOffset) {
        // Offset callbacks are ignored while the page is finishing and before the toolbar is
        // bound.
        if (toolbar == null || isFinishing()) {
            return;
        }

        // The fraction is 1 when the bar is fully expanded and 0 when it is fully collapsed. With
        // a scroll range of 600, offset 0 gives step 600 and fraction 1, offset -300 gives step
        // 300 and fraction 0.5, and offset -600 gives step 0 and fraction 0.
        float total = appBarLayout.getTotalScrollRange() * 1F;
        float cur = Math.abs(verticalOffset);
        float step = Math.abs(cur - appBarLayout.getTotalScrollRange()) * 1F;

        float overrideFraction = step / total;
        // Only a changed fraction repaints, so repeated callbacks at the same offset do nothing.
        if (overrideFraction != scrollFraction) {
            this.scrollFraction = overrideFraction;
            int colorWhite = Color.parseColor("#ffffffff");
            int colorBlack = Color.parseColor("#00000000");
            // The background is blended between opaque white and fully transparent by the
            // fraction. Its alpha is then set to 255 × (1 − fraction), which is 0 when expanded,
            // 255 when collapsed and 127 at 0.5 after the int cast.
            int linearColor = ColorUtil.evaluateColorByFraction(overrideFraction, colorWhite, colorBlack);
            toolbar.setBackgroundColor(linearColor);
            int alpha = (int) (255 * (1 - overrideFraction));
            toolbar.getBackground().setAlpha(alpha);
            bottomFilterFragment.updateScrollFraction(overrideFraction);
            // A step under 60% of the range, meaning a fraction under 0.6, gives the collapsed
            // look: a dark title with the HR name, dark icons and a light status bar. At offset
            // -200 of 600 the step is 400 and the fraction is about 0.67, so the white look with
            // no title stays.
            if (step < (total * 0.6F)) {
                titleTv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
                backIv.setImageDrawable(mNavigationBack);

                titleTv.setText(getHrTitle());
                moreView.setImageDrawable(mMoreIconBlack);
                forwardView.setImageDrawable(mForwardIconBlack);
                QMUIStatusBarHelper.setStatusBarLightMode(this);
            } else {
                titleTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
                backIv.setImageDrawable(mNavigationBackGrey);

                titleTv.setText("");
                moreView.setImageDrawable(mMoreIconWhite);
                forwardView.setImageDrawable(mForwardIconWhite);
                QMUIStatusBarHelper.setStatusBarDarkMode(this);
            }
        }

    }

    /**
     * Uses the HR's name once the detail has loaded and contains an HR entry. Otherwise it falls
     * back to a fixed default title.
     */
    private String getHrTitle() {
        String title = "HR详情";
        if (hrDetail != null && hrDetail.getData() != null && hrDetail.getData().getHR() != null) {
            title = hrDetail.getData().getHR().getName();
        }
        return title;
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onReportClick(View view) {
        // Requires both the HR ID and loaded detail. It passes 0 and 5 to the report page along
        // with the HR's PK_EAID.
        if (!TextUtils.isEmpty(hrId) && hrDetail != null) {
            JobReportActivity.launchActivity(this, 0, 5, hrDetail.getData().getHR().getPK_EAID());
        }
    }

    private void showOptionMenu(View view) {
        // Shows the shared top menu. The home, messages and profile entries each open an in-app
        // scheme URI through SchemeFilterActivity with request code -1 and then close the dialog.
        // The report entry and its spacer are hidden.
        DialogUtil.showTopDialog(this, R.layout.dialog_top_comm_menu_layout, false, new DialogUtil.TopDialogProvider() {


            @Override
            public void onDialogShow(View dialogView, Dialog alertDialog) {

                ImageView commCloseIv = dialogView.findViewById(R.id.topCommCloseIv);
                RelativeLayout commHomeRl = dialogView.findViewById(R.id.topCommHomeRl);

                RelativeLayout commMsgRl = dialogView.findViewById(R.id.topCommMsgRl);

                RelativeLayout commMineRl = dialogView.findViewById(R.id.topCommMineRl);

                RelativeLayout topCommReportRl = dialogView.findViewById(R.id.topCommReportRl);
                View reportSpaceView = dialogView.findViewById(R.id.topCommReportSpace);

                commCloseIv.setOnClickListener(v -> {
                    alertDialog.dismiss();
                });
                commHomeRl.setOnClickListener(v -> {

                    SchemeFilterActivity.launchActivity(HRDetail2Activity.this, -1, Uri.parse("noah://Index"));
                    alertDialog.dismiss();

                });

                commMsgRl.setOnClickListener(v -> {

                    SchemeFilterActivity.launchActivity(HRDetail2Activity.this, -1, Uri.parse("noah://MessageIndex"));
                    alertDialog.dismiss();
                });

                topCommReportRl.setVisibility(View.GONE);
                reportSpaceView.setVisibility(View.GONE);
                topCommReportRl.setOnClickListener(v -> {

                    alertDialog.dismiss();
                });

                commMineRl.setOnClickListener(v -> {

                    SchemeFilterActivity.launchActivity(HRDetail2Activity.this, -1, Uri.parse("noah://UserIndex"));
                    alertDialog.dismiss();
                });

            }

            @Override
            public void onDialogDismiss() {

            }
        });

    }


    private void onLeftBtnClick(View view) {
        onLeftBtnAction();
    }

    private void onLeftBtnAction() {

    }

    private void onRightBtnClick(View view) {
        // The chat button works only once the detail has loaded; fast repeat taps are ignored. It
        // opens the chat by the HR's PK_EAID, with no position.
        if (!SystemWrapperUtil.isFastClick() && hrDetail != null && hrDetail.getData() != null && hrDetail.getData().getHR() != null) {
            ImUtil.requestGotoChat(this, "", "", hrDetail.getData().getHR().getPK_EAID(), false, false);
        }


    }

    /**
     * Talking about a matched position goes through openConnection, which applies the fast-tap and
     * empty-ID checks.
     */
    private void onMatchTalkClick(WorkPositionBean workPositionBean, View view) {
        openConnection(workPositionBean.getPK_WPID());
    }

    /**
     * Tapping a matched row opens that position's detail page, and no result is expected.
     */
    private void onMatchItemClick(WorkPositionBean workPositionBean, View view) {
        JobDetail2Activity.launchActivity(this, -1, workPositionBean.getPK_WPID(), false, false);
    }

    @SuppressLint("SetTextI18n")
    private void bindHrData(HrDetailBean.DataBean data) {
        // Each section is drawn only when its data exists. The header needs an HR entry, and the
        // match card needs a non-empty list; otherwise the card is hidden.
        HrDetailBean.HR hr = data.getHR();
        List<HrDetailBean.MatchList> matchLists = data.getMatchList();
        data.getRate();
        if (hr != null) {
            hrNameTv.setText(hr.getName());
            // With a position, the description is the position followed by a segment StringUtil
            // builds from the enterprise name. Without one, it is StringUtil's enterprise-name
            // fallback alone. The trailing " >" is added in both cases.
            String intro = hr.getPosition();
            if (!TextUtils.isEmpty(intro)) {
                intro = intro + StringUtil.emptyTestOther(hr.getEntName(), "·" + hr.getEntName(), "");
            } else {
                intro = StringUtil.emptyOther(hr.getEntName(), "");
            }

            hrDescTv.setText(intro + " >");
            hrDescTv.setOnClickListener(v -> {
            });
            // An empty online status hides the label with INVISIBLE rather than GONE, so the label
            // keeps its space in the layout.
            if (!TextUtils.isEmpty(hr.getOnlineStatus())) {
                hrStateTv.setVisibility(View.VISIBLE);
                hrStateTv.setText(hr.getOnlineStatus());
            } else {
                hrStateTv.setVisibility(View.INVISIBLE);

            }
            // The same portrait URL feeds both the large avatar and the small one, through two
            // different loader calls.
            ImageLoaderHelper.loadUrlImage(this, avatarIv, hr.getHeadPortrait());
            ImageLoaderHelper.loadPersonPortrait(this, littleAvatarIv, hr.getHeadPortrait());
            moreJobCountTv.setText(String.valueOf(hr.getPositionCount()));

        }

        if (matchLists != null && !matchLists.isEmpty()) {
            shadowFl.setVisibility(View.VISIBLE);
            // At most two matches are used. With five in the list, the tip reports 2 and the loop
            // runs for indexes 0 and 1.
            matchTipTv.setText(String.format(Locale.CHINA, "我有%d个职位适合你，快来聊一聊吧~", Math.min(matchLists.size(), 2)));
            // Old rows are cleared first, so a second bind does not stack duplicate rows.
            matchedListLl.removeAllViews();
            for (int i = 0; i < Math.min(matchLists.size(), 2); i++) {
                HrDetailBean.MatchList matchList = matchLists.get(i);
                EnterpriseBean enterprise = matchList.getEnterprise();
                WorkPositionBean workPosition = matchList.getWorkPosition();
                // Entries missing their enterprise or position are skipped and leave no row.
                if (enterprise == null || workPosition == null) {
                    continue;
                }

                View matchView = View.inflate(this, R.layout.activity_hr_detail_matching, null);
                TextView matchNameTv = matchView.findViewById(R.id.matchNameTv);
                TextView matchSalaryTv = matchView.findViewById(R.id.matchSalaryTv);
                TextView matchDescTv = matchView.findViewById(R.id.matchDescTv);
                TextView matchTalkTv = matchView.findViewById(R.id.matchTalkTv);
                FlowLayout matchFlowLayout = matchView.findViewById(R.id.matchFlowLayout);

                // Tags show the position's work-time and degree values, in that order.
                List<String> flowDataSource = new ArrayList<>();
                flowDataSource.add(workPosition.getWorkTime());
                flowDataSource.add(workPosition.getDegree());

                IndexFragHelper.getInstance().addFlowItem(this, matchFlowLayout, flowDataSource);

                matchNameTv.setText(workPosition.getName());
                matchSalaryTv.setText(workPosition.getSalary());
                matchDescTv.setText(enterprise.getAbbreviation() + " " + enterprise.getScale());

                // Each row's lambdas capture that row's own workPosition, so the talk button and
                // the row act on that specific position.
                matchTalkTv.setOnClickListener(v -> onMatchTalkClick(workPosition, v));
                matchView.setOnClickListener(v -> onMatchItemClick(workPosition, v));

                matchedListLl.addView(matchView);
            }

        } else {
            shadowFl.setVisibility(View.GONE);
        }


    }

    private void requestHrDetail() {
        Map<String, Object> valueMap = RequestMapData.singleMap();
        // The HR ID is sent under the key PK_EAID, the same key that onRightBtnClick and
        // onReportClick later read from the response's HR entry.
        valueMap.put("PK_EAID", hrId);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/HRHome", valueMap, HrDetailBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String requestTag) {
                // The response is stored before binding, so later taps and toolbar updates see the
                // new data. A response with no data is kept but draws nothing, and a failure
                // leaves the page unchanged.
                hrDetail = (HrDetailBean) object;
                if (hrDetail != null && hrDetail.getData() != null) {
                    bindHrData(hrDetail.getData());
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }
}
