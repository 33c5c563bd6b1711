/*
 * Shows one job fair venue, identified by the pkSaid launch extra, as a three-tab pager with a
 * header card filled from a detail request. initUi registers a broadcast receiver, sets up the
 * title bar, tabs, pager, bottom bars and collapsing header, and then calls loadJobFairDetail. The
 * detail response and the page-change callback share jobFairDetail and currentPage, and both apply
 * the same rule for the page-3 bottom bar, so it ends up right whichever happens first. Position
 * actions pass the getSignedUp gate, and their results or an apply broadcast send a batch update
 * and then refresh any attached page-2 fragment.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.HRGetJobFairDetailBean;
import cn.telveza.recruit.bean.login.HRGetJobFairDetailListBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.company.jobpost.PublishJobActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.JobFairChosePositionActivity;
import cn.telveza.recruit.ui2.company.hrjobfair.apply.FairApplyOnlineOfflineActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HallInfoActivity extends BaseActivity {

    /**
     * These view fields are assigned by the companion binding class from the layout ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.pager2)  ViewPager2 viewPager2;
    @BindView(R.id.indicator) MagicIndicator magicIndicator;
    @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
    @BindView(R.id.pagerTopView) View pagerTopView;
    @BindView(R.id.nameTv) TextView nameTv;
    @BindView(R.id.avatarIv) ImageView avatarIv;
    @BindView(R.id.phoneNoTv) TextView phoneNoTv;
    @BindView(R.id.cmpTv) TextView cmpTv;
    @BindView(R.id.actTitleTv) TextView actTitleTv;
    @BindView(R.id.noahTitleBarLayout) NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.joinEntCountTv) TextView joinEntCountTv;
    @BindView(R.id.recruitCountTv) TextView recruitCountTv;
    @BindView(R.id.postResumeCountTv) TextView postResumeCountTv;
    @BindView(R.id.page2BottomLayout) LinearLayout page2BottomLayout;
    @BindView(R.id.page3BootomLayout) LinearLayout page3BootomLayout;
    @BindView(R.id.actStateTv) TextView actStateTv;

    /**
     * Holds the three page fragments that the adapter hands out by index, so its order must match
     * the tab titles.
     */
    private List<Fragment> fragments;
    private String pkSaid;
    /**
     * Stays null until the first successful detail load, which is why every reader checks it
     * before use.
     */
    private HRGetJobFairDetailBean jobFairDetail;
    /**
     * May come in as null from the intent; openFairApply then builds one from the loaded detail.
     */
    private HRGetJobFairDetailListBean.DataBean detailListBean;
    private int fairType;
    /**
     * Static, so every instance shares it: launchActivity sets it and the apply receiver reads it.
     */
    private static int launchRequestCode;
    private static final String ACTION_APPLY_SUCCESS = "broadcast_jobFair_applySuccess";
    private static final String EXTRA_BANNER_APPLY_SEND = "key_jobFair_bannerApply_send";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_info;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Registered before the views are built, and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_APPLY_SUCCESS);
        registerReceiver(applyReceiver, intentFilter);

        pkSaid = getIntent().getStringExtra("pkSaid");
        // Falls back to 2 when the caller passed no fairType.
        fairType = getIntent().getIntExtra("fairType", 2);
        detailListBean = (HRGetJobFairDetailListBean.DataBean) getIntent().getSerializableExtra("detailListBean");
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider(){
            @Override
            protected String getTitle() {
                return "会场信息";
            }

            @Override
            protected void addOptionMenus(ViewGroup optionLayout) {
                super.addOptionMenus(optionLayout);
                LinearLayout optionLl = (LinearLayout) optionLayout;
                // Clears whatever the default provider added, so only the text view below stays in
                // the option area.
                optionLl.removeAllViews();
                TextView textView = new TextView(HallInfoActivity.this);
                textView.setText("参会教程");
                textView.setTextColor(getResources().getColor(R.color.common_dark_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
                // An invisible view still takes up its layout space but cannot be seen, and its
                // click listener does nothing.
                textView.setVisibility(View.INVISIBLE);
                textView.setOnClickListener(v -> {
                });
                optionLl.addView(textView);
            }
        });
        fragments = new ArrayList<>();
        // Each page gets pkSaid as its first argument and an empty second argument.
        fragments.add(HallInfoPage1Fragment.newInstance(pkSaid, ""));
        fragments.add(HallInfoPage2Fragment.newInstance(pkSaid, ""));
        fragments.add(HallInfoPage3Fragment.newInstance(pkSaid, ""));
        List<String> titles = new ArrayList<>();
        titles.add("邀请函");
        titles.add("岗位管理");
        titles.add("参会信息");
        // Tab clicks on the indicator go through switchPage, which moves the pager.
        IndexFragHelper.getInstance().initMagicIndicator5(this, magicIndicator, titles, viewPager2, this::switchPage);
        viewPager2.setAdapter(new MyFragmentAdapter(this));
        // With a limit of 1 the pages next to the current one stay created, so a page-2 fragment
        // may already be attached while page 1 shows.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The bottom bar for importing and publishing positions shows only on page index
                // 1.
                page2BottomLayout.setVisibility(
                        position == 1 ? View.VISIBLE : View.GONE
                );
                // Stored so that the detail callback can apply the page-3 rule without asking the
                // pager.
                currentPage = position;
                // Page 3's join bar shows only on index 2 with iSignedUp equal to -1; a failed
                // null check or any other value hides it.
                if (jobFairDetail != null && jobFairDetail.Data.jobFair != null && jobFairDetail.Data.jobFair.iSignedUp != null && jobFairDetail.Data.jobFair.iSignedUp == -1 && position == 2){
                    page3BootomLayout.setVisibility(View.VISIBLE);
                } else {
                    page3BootomLayout.setVisibility(View.GONE);
                }
            }
        });
        final TextView joinMeetBtnTv = (TextView)page3BootomLayout.findViewById(R.id.jobFair_bottom_JoinMeet);
        joinMeetBtnTv.setOnClickListener(this::openFairApply);

        final ColorDrawable titleBg = new ColorDrawable(getResources().getColor(R.color.common_white_bg_color));
        final Drawable blackTitleBg = ResourcesCompat.getDrawable(getResources(), R.drawable.top_rounded_corners_bg_15, getTheme());
        // The cast picks the OnOffsetChangedListener overload for the lambda, because the method
        // also accepts the base listener type.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            updateTopBarBackground(titleBg, blackTitleBg, appBarLayout, verticalOffset);
        });
        TextView page2BottomChoosePositionTv = (TextView)page2BottomLayout.findViewById(R.id.leftBtnTv);
        final TextView openPublishJobTv = (TextView)page2BottomLayout.findViewById(R.id.rightBtnTv);
        page2BottomChoosePositionTv.setOnClickListener(this::openChoosePosition);
        openPublishJobTv.setOnClickListener(this::openPublishJob);

        // Called last, after the pager callback and views exist, because the response writes to
        // those views.
        loadJobFairDetail();
    }

    private int currentPage;
    class MyFragmentAdapter extends FragmentStateAdapter {
        public MyFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instances stored in the list rather than new ones, so fragment lookups
            // by type find these same objects.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * Posts PK_SAID to the detail endpoint, stores the parsed bean and fills the header; onFail is
     * empty, so a failed call leaves the earlier state and views as they were.
     */
    private void loadJobFairDetail(){
        final Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_SAID", pkSaid);
        requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetJobFairDetail", params, HRGetJobFairDetailBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                jobFairDetail = (HRGetJobFairDetailBean) data;
                // The sign-up user block is optional; without it the name, avatar, company and
                // phone views keep their layout values.
                if (jobFairDetail.Data.signUpUser != null){
                    nameTv.setText(jobFairDetail.Data.signUpUser.contactName);
                    ImageLoaderHelper.loadPersonPortrait(HallInfoActivity.this, avatarIv, jobFairDetail.Data.signUpUser.headPortrait);
                    cmpTv.setText(jobFairDetail.Data.signUpUser.entName);
                    // A non-empty phone gets a leading slash, e.g. "12345" becomes "/12345", and
                    // an empty or null one becomes "".
                    phoneNoTv.setText(TextUtils.isEmpty(jobFairDetail.Data.signUpUser.contactPhone) ? "" : "/" + jobFairDetail.Data.signUpUser.contactPhone);
                }
                if (jobFairDetail.Data.jobFair != null){
                    actTitleTv.setText(jobFairDetail.Data.jobFair.name);
                    joinEntCountTv.setText(String.valueOf(jobFairDetail.Data.jobFair.jobCount));
                    recruitCountTv.setText(String.valueOf(jobFairDetail.Data.jobFair.recruitsCount));
                    postResumeCountTv.setText(String.valueOf(jobFairDetail.Data.jobFair.resumeTotal));
                    actStateTv.setText(jobFairDetail.Data.jobFair.statusText);
                }
                // Repeats the page-change rule using currentPage, so the join bar is right if the
                // response arrives after the user has already moved to page 3.
                if (jobFairDetail != null && jobFairDetail.Data.jobFair != null && jobFairDetail.Data.jobFair.iSignedUp != null && jobFairDetail.Data.jobFair.iSignedUp == -1 && currentPage == 2){
                    page3BootomLayout.setVisibility(View.VISIBLE);
                } else {
                    page3BootomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg, boolean isAuto) {

            }
        });
    }

    // 报名会场
    private void openFairApply(View v){
        // With no list bean from the intent, builds a minimal one from the loaded detail: name, id
        // and offline flag.
        if (detailListBean == null){
            detailListBean = new HRGetJobFairDetailListBean.DataBean();
            detailListBean.name = jobFairDetail.Data.jobFair.name;
            detailListBean.pK_SAID = jobFairDetail.Data.jobFair.pkSaid;
            detailListBean.isOffline = jobFairDetail.Data.jobFair.isOffline;
        }
        // The offline flag goes on as the boolean isOffline == 1, and -1 is passed as the request
        // code.
        FairApplyOnlineOfflineActivity.launchActivity(this, -1, detailListBean.isOffline == 1, detailListBean.pK_SAID, detailListBean, 0, fairType);
    }
    private void switchPage(int position){
        viewPager2.setCurrentItem(position);
    }
    /**
     * Sets the white background only within the last 5% of full collapse. For a scroll range of
     * 200: offset -195 gives |195 - 200| = 5, below 10, so white; offset 0 gives 200, so the
     * rounded drawable.
     */
    private void updateTopBarBackground(ColorDrawable whiteTitleBg, Drawable radiusBlackTitleBg, AppBarLayout appBarLayout, final int verticalOffset){
        // Skips background work once the activity is finishing.
        if (isFinishing()) return;
        float offsetPer = appBarLayout.getTotalScrollRange() * 1f;
        final float maxOffsetPer = offsetPer;
        offsetPer = Math.abs(Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange()) * 1f;
        if (offsetPer < maxOffsetPer * 0.05f){
            // Compares identity so that scroll events which don't change state don't set the same
            // drawable again.
            if (pagerTopView.getBackground() != whiteTitleBg){
                pagerTopView.setBackground(whiteTitleBg);
            }
        } else {
            if (pagerTopView.getBackground() != radiusBlackTitleBg){
                pagerTopView.setBackground(radiusBlackTitleBg);
            }
        }
    }

    /** 导入岗位 */
    private static final int CHOOSE_POSITION_REQUEST_CODE = 100;
    /** 发布岗位 */
    private static final int PUBLISH_JOB_REQUEST_CODE = 101;
    /**
     * 打开选择岗位界面
     */
    private void openChoosePosition(View view){
        // A true result from the gate means the action is blocked, after a toast has been shown.
        if (getSignedUp()) return;
        JobFairChosePositionActivity.launchActivity(this, CHOOSE_POSITION_REQUEST_CODE, 0, 0, pkSaid, null);
    }

    /**
     * 打开发布岗位界面
     */
    private void openPublishJob(View view){
        if (getSignedUp()) return;
        PublishJobActivity.launchActivity(this, PUBLISH_JOB_REQUEST_CODE, "", true);
    }

    /**
     * 获取报名状态
     */
    public boolean getSignedUp(){
        if (jobFairDetail != null && jobFairDetail.Data != null && jobFairDetail.Data.jobFair != null){
            if (jobFairDetail.Data.jobFair.status == 2){
                ToastUtils.showToastShort("招聘会已结束");
                return true;
            }
            if (jobFairDetail.Data.jobFair.iSignedUp != null && (jobFairDetail.Data.jobFair.iSignedUp == -1 || jobFairDetail.Data.jobFair.iSignedUp == -3)){
                ToastUtils.showToastShort("请先报名招聘会，再进行导入岗位/新增岗位");
                return true;
            }
            return false;
        }
        ToastUtils.showToastShort("参数异常");
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == CHOOSE_POSITION_REQUEST_CODE){
                // The position page is looked up by type among the fragments the manager holds.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                // Refreshes only page-2 instances that are still added, because the manager's list
                // can hold fragments in other states.
                for (Fragment fragment : fragments){
                    if (fragment instanceof HallInfoPage2Fragment){
                        HallInfoPage2Fragment page2Fragment = (HallInfoPage2Fragment) fragment;
                        if (page2Fragment.isAdded()){
                            page2Fragment.onRefresh();
                        }
                    }
                }
            } else if (requestCode == PUBLISH_JOB_REQUEST_CODE){
                // Sends the returned wpId as a one-item batch update, which then refreshes page 2.
                if (data != null)
                updatePosition(data.getStringExtra("wpId"));
            }
        }
    }

    /**
     * Stores the request code in the static field before starting, so the receiver in the new
     * instance can read it; the annotation allows -1 to Short.MAX_VALUE.
     */
    public static void launchActivity(Activity context, @IntRange(from=-1,to=Short.MAX_VALUE) int requestCode,
                                      String pkSaid, HRGetJobFairDetailListBean.DataBean detailListBean, int fairType){
        launchRequestCode = requestCode;
        Intent intent = new Intent(context, HallInfoActivity.class);
        intent.putExtra("pkSaid", pkSaid);
        intent.putExtra("detailListBean", detailListBean);
        intent.putExtra("fairType", fairType);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initUi; each instance registers and unregisters
        // its own receiver.
        unregisterReceiver(applyReceiver);
    }

    /**
     * On an apply broadcast, reloads the detail and sends a batch update with id "1". It then
     * finishes on the first operate-type value, or on the second only when the activity was
     * launched with a non-zero request code.
     */
    private BroadcastReceiver applyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null){
                String operateType = intent.getStringExtra(EXTRA_BANNER_APPLY_SEND);
                loadJobFairDetail();
                updatePosition("1");
                if (operateType.equals("进入会场")){
                    finish();
                }
                if (operateType.equals("返回大厅") && launchRequestCode != 0){
                    finish();
                }
            }
        }
    };

    /**
     * Runs the listener only when the permission check grants, and a null listener is allowed.
     */
    public void permCheckStorage(Listener listener) {
        permCheck(this, 1, new PermCheckAdapter() {
            @Override
            public void onGrant() {
                super.onGrant();
                if (listener != null) {
                    listener.onReqSuc();
                }
            }
        });
    }

    /**
     * Returns null until a detail load has succeeded.
     */
    public HRGetJobFairDetailBean.DataBean.JobFairDTO getJobFair(){
        if (jobFairDetail != null && jobFairDetail.Data != null){
            return jobFairDetail.Data.jobFair;
        }
        return null;
    }
    /**
     * Gives "" instead of null when the detail or its fair is missing.
     */
    public String getUserParticipationTime(){
        if (jobFairDetail != null && jobFairDetail.Data != null && jobFairDetail.Data.jobFair != null){
            return jobFairDetail.Data.jobFair.userParticipationTime;
        }
        return "";
    }

    // 岗位批量更新
    public void updatePosition(String... positionIds){
        if (positionIds.length <= 0) return;
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_SAID", pkSaid);
        params.put("PositionIDs", Arrays.asList(positionIds));
        requestDataPostJson("NoahActivity/OpenService/V2/SpecialActivity/HRUpdatePostList", GsonUtil.mapToJson(params),
                BaseDataBean.class, false, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        for (Fragment fragment : fragments){
                            if (fragment instanceof HallInfoPage2Fragment){
                                HallInfoPage2Fragment page2Fragment = (HallInfoPage2Fragment) fragment;
                                if (page2Fragment.isAdded()){
                                    page2Fragment.onRefresh();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, boolean isAuto) {

                    }
                });
    }
    /**
     * Callback that permCheckStorage invokes after a granted permission check.
     */
    public interface Listener {
        void onReqSuc();
    }
}
