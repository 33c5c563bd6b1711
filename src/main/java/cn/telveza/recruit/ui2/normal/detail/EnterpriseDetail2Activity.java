/*
 * Shows one enterprise's home page, found by the "PK_EID" intent extra, with a collapsing header
 * and four tabbed content pages below it. initUi binds the views and sets up the toolbar's scroll
 * listener, the overflow menu button and the tab pager with its indicator, then starts the detail
 * request. When that request succeeds, bindEnterpriseData fills the header and pushes the data
 * into the first two tab fragments. The follow button sends a separate request, and its response
 * updates the button text and the fan counter and posts two EventBus events. The hosted fragments
 * can reach back through the public methods to read the loaded bean, the app bar or the tab badge
 * numbers.
 */
package cn.telveza.recruit.ui2.normal.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.bean.job.EnterpriseFollowedBean;
import cn.telveza.recruit.event.EnterpriseFollowedEvent;
import cn.telveza.recruit.event.EnterpriseFollowedEvent2;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.IndexFragHelper;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.comm.adapter.ImageVideoVpAdapter;
import cn.telveza.recruit.ui2.normal.detail.fragments.BottomFilterFragment;
import cn.telveza.recruit.ui2.normal.detail.fragments.EnterpriseDetailFourFragment;
import cn.telveza.recruit.ui2.normal.detail.fragments.EnterpriseDetailOneFragment;
import cn.telveza.recruit.util.ColorUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseDetail2Activity extends BaseActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.optionMenuLl)
    LinearLayout optionMenuLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.enterpriseIntroduceVp)
    ViewPager enterpriseIntroduceVp;
    @BindView(R.id.enterpriseIntroduceIv)
    ImageView enterpriseIntroduceIv;
    @BindView(R.id.bgIndicatorTv)
    TextView bgIndicatorTv;

    @BindView(R.id.enterpriseAuthIv)
    ImageView enterpriseAuthIv;
    @BindView(R.id.enterpriseNameTv)
    TextView enterpriseNameTv;
    @BindView(R.id.enterpriseDescTv)
    TextView enterpriseDescTv;
    @BindView(R.id.awardTv)
    TextView awardTv;
    @BindView(R.id.markZoneLl)
    LinearLayout markZoneLl;

    @BindView(R.id.fansZoneLl)
    LinearLayout fansZoneLl;
    @BindView(R.id.fansCountTv)
    TextView fansCountTv;
    @BindView(R.id.hrCountTv)
    TextView hrCountTv;
    @BindView(R.id.hrHeaderLayoutRl)
    RelativeLayout hrHeaderLayoutRl;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.enterpriseLogoIv)
    QMUIRadiusImageView2 enterpriseLogoIv;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;

    /**
     * Read from the "PK_EID" extra in initUi. It is the key for both the detail request and the
     * follow request, and it is null when the launcher passed none.
     */
    private String enterpriseId;
    /**
     * Null until the detail request succeeds, and set to whatever the response cast gives, even
     * when that is null or has no data.
     */
    private EnterpriseDetailBean2 detailBean;
    /**
     * One badge number per tab, all four starting at 0. The same list instance is handed to the
     * indicator helper, so changing an element and notifying the navigator updates the badge.
     */
    private List<Integer> magicRightTopNumbers;
    /**
     * Kept so bindEnterpriseData can push the loaded data into the first tab after the pager has
     * created it.
     */
    private EnterpriseDetailOneFragment detailOneFragment;
    private BottomFilterFragment bottomFilterFragment;
    /**
     * Tab index to open first, from the "tab" extra. It defaults to 0 when the launcher sent no
     * tab.
     */
    private int initialTab;
    /**
     * Built in code rather than bound by ButterKnife. The scroll listener swaps its drawable
     * between the dark and white variants.
     */
    private ImageView optionMenuIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_detail2;
    }

    @Override
    protected void initUi() {
        // The status bar is made translucent with dark mode because the page opens with the header
        // expanded, the same state that updateToolbarByOffset gives the white-icon branch.
        curOnCreatedTimeStamp = System.currentTimeMillis();
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        ButterKnife.bind(this);

        initialTab = getIntent().getIntExtra("tab", 0);

        backIv.setOnClickListener(this::onBackClick);

        enterpriseId = getIntent().getStringExtra("PK_EID");

        // All four drawables are loaded once here and captured by the offset listener, so
        // scrolling only swaps references and never reloads resources.
        Drawable backArrowDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        Drawable whiteBackArrowDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        Drawable moreOptionsDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.title_bar_more_opts_dark, null);
        Drawable whiteMoreOptionsDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.three_dots_white_icon, null);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            updateToolbarByOffset(backArrowDrawable, moreOptionsDrawable,
                    whiteBackArrowDrawable, whiteMoreOptionsDrawable,
                    layout, verticalOffset);

        });

        optionMenuLl.removeAllViews();
        optionMenuLl.setOrientation(LinearLayout.HORIZONTAL);
        optionMenuIv = new ImageView(this);
        // Starts with the white icon to match the expanded header before the first offset callback
        // arrives.
        optionMenuIv.setImageDrawable(whiteMoreOptionsDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        optionMenuIv.setLayoutParams(layoutParams);
        optionMenuIv.setOnClickListener(this::showTopMenu);
        optionMenuLl.addView(optionMenuIv);

        // The pager stays hidden behind a default picture until bindEnterpriseData finds
        // environment videos or images.
        enterpriseIntroduceVp.setVisibility(View.INVISIBLE);
        enterpriseIntroduceIv.setVisibility(View.VISIBLE);
        enterpriseIntroduceIv.setImageResource(R.drawable.enterprise_top_image_default);

        // The four titles line up by index with the four fragments below and the four badge
        // counters.
        List<String> indexTitles = new ArrayList<>();
        indexTitles.add("主页");
        indexTitles.add("职位");
        indexTitles.add("校招");
        indexTitles.add("宣讲会");

        List<Fragment> fragments = new ArrayList<>();
        detailOneFragment = EnterpriseDetailOneFragment.newInstance("", "");
        // The first argument 1 and the enterprise id are passed into this fragment at creation;
        // forcePageRefresh later makes it reload once the detail has arrived.
        bottomFilterFragment = BottomFilterFragment.newInstance(1, enterpriseId, "");
        fragments.add(detailOneFragment);
        fragments.add(bottomFilterFragment);
        fragments.add(EnterpriseDetailFourFragment.newInstance("", ""));
        fragments.add(EnterpriseDetailFourFragment.newInstance("", ""));
        // With size 4 the limit is 3, so every page stays alive. That keeps the stored fragment
        // references attached when bindEnterpriseData calls refresh and forcePageRefresh on them.
        contentVp.setOffscreenPageLimit(fragments.size() - 1);
        contentVp.setAdapter(new FragAdapter(this, fragments));
        // Posted with a 500 ms delay, so the requested tab is selected only after the indicator
        // below has been wired to contentVp.
        contentVp.postDelayed(this::selectInitialTab, 500L);

        magicRightTopNumbers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            magicRightTopNumbers.add(0);
        }
        // Connects the titles, badge counters and contentVp, so taps on the indicator and swipes
        // on the pager stay in step.
        IndexFragHelper.getInstance().initMagicIndicator4(this, magicIndicator, indexTitles, magicRightTopNumbers, contentVp);

        followTv.setOnClickListener(this::onFollowClick);

        // The request runs last, after the fragments it refreshes on success already exist.
        loadEnterpriseDetail();
    }

    private void selectInitialTab() {
        contentVp.setCurrentItem(initialTab);
    }

    /**
     * Does nothing without an enterprise id. Otherwise it sends the follow request whatever the
     * button currently shows.
     */
    private void onFollowClick(View view) {
        if (TextUtils.isEmpty(enterpriseId)) return;
        followEnterprise();
    }

    /**
     * Returns early until the detail has loaded. When no user info is stored, empty strings stand
     * in for the user's name and portrait, and the dialog's confirm action sends the same follow
     * request as the button.
     */
    private void showFollowDialog() {
        if (detailBean == null || detailBean.getData() == null) return;
        UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        String userPortrait;
        String userName;
        if (normalUserInfo != null && normalUserInfo.getData() != null) {
            userName = normalUserInfo.getData().getName();
            userPortrait = normalUserInfo.getData().getHeadPortrait();
        } else {
            userPortrait = "";
            userName = "";
        }
        EnterpriseDetailBean2.EnterpriseBean enterpriseBean = detailBean.getData().getEnterprise();
        String enterpriseName = enterpriseBean != null ? enterpriseBean.getName() : "";
        String enterpriseLogo = enterpriseBean != null ? enterpriseBean.getLogo() : "";
        if (!TextUtils.isEmpty(enterpriseId)) {
            DialogUtil.followCompany(this, userPortrait, enterpriseLogo, userName, enterpriseName, () -> followEnterprise());
        }
    }

    /**
     * Asks the enterprise-home endpoint for the detail by id. On failure a toast appears only when
     * the error was not already handled elsewhere. On success a null bean or null data stops
     * before any view is touched.
     */
    private void loadEnterpriseDetail() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_EID", enterpriseId);
        requestData("NoahRecruit/OpenService/V2/WorkPosition/EnterpriseHome", params, EnterpriseDetailBean2.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorType, String errorMsg, boolean handledErrorMsg) {
                        if (!handledErrorMsg) {
                            ToastUtils.showToastShort(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object o, String requestActionTag) {
                        detailBean = (EnterpriseDetailBean2) o;
                        if (detailBean == null
                                || detailBean.getData() == null) {
                            return;
                        }

                        bindEnterpriseData(detailBean.getData());
                    }
                });
    }

    /**
     * The id goes in both "PK_EID" and "Source". The UI then follows whatever followed flag the
     * response carries, so one request serves both following and unfollowing.
     */
    private void followEnterprise() {
        Map<String, Object> params = RequestMapData.singleMap();
        params.put("PK_EID", enterpriseId);
        params.put("Source", enterpriseId + "");
        requestData("NoahAccredit/OpenService/V1/PersonalUser/FollowEnterprise", params, EnterpriseFollowedBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorType, String errorMsg, boolean handledErrorMsg) {
                        if (!handledErrorMsg) {
                            ToastUtils.showToastShort(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object info, String requestActionTag) {
                        EnterpriseFollowedBean bean = (EnterpriseFollowedBean) info;
                        if (bean == null) return;
                        if (bean.getData() == null) return;

                        // The button text, the counter and the toast all take the state from the
                        // response flag rather than from the button's old text.
                        updateFollowButton(bean.getData().isFollowed());

                        // The counter is read back from the text view that bindEnterpriseData
                        // filled. Following adds one, and unfollowing subtracts one but never goes
                        // below zero: 5 becomes 6 on follow, and 0 stays 0 on unfollow.
                        int followedCount = Integer.parseInt(fansCountTv.getText().toString());
                        fansCountTv.setText(String.valueOf(bean.getData().isFollowed() ? followedCount + 1 : Math.max(0, followedCount - 1)));

                        ToastUtils.showToastShort(bean.getData().isFollowed() ? "关注成功" : "取消关注");

                        // Two events are posted: one carries the enterprise id and the other the
                        // new followed state, for listeners elsewhere in the app.
                        EventBus.getDefault().post(new EnterpriseFollowedEvent(enterpriseId));
                        EventBus.getDefault().post(new EnterpriseFollowedEvent2(bean.getData().isFollowed()));
                    }
                });
    }

    private void updateFollowButton(boolean followed) {
        if (followed) {
            followTv.setText("取消关注");
        } else {
            followTv.setText("关注");
        }
    }

    private void bindEnterpriseData(EnterpriseDetailBean2.DataBean data) {
        // The follow state comes from the data level, so it is set even when the enterprise object
        // is missing. In that case the method returns right after, and the tab fragments at the
        // end are not refreshed.
        updateFollowButton(data.isFollowed());

        EnterpriseDetailBean2.EnterpriseBean enterpriseBean = data.getEnterprise();
        if (enterpriseBean == null) return;

        enterpriseNameTv.setText(StringUtil.emptyOther(enterpriseBean.getAbbreviation(), enterpriseBean.getName()));
        enterpriseAuthIv.setVisibility(enterpriseBean.isWellknown() ? View.VISIBLE : View.INVISIBLE);
        ImageLoaderHelper.loadEnterpriseLogo(this, enterpriseLogoIv, enterpriseBean.getLogo(), new int[]{ConvertUtils.dp2px(78), ConvertUtils.dp2px(78)});
        // Capital, scale and profession are chained with "·" tails, and cutTail is applied
        // afterwards so the line does not end on a separator.
        StringBuilderUtil descBuilder = new StringBuilderUtil();
        descBuilder.appendWithTail(enterpriseBean.getCapital(), "·")
                .appendWithTail(enterpriseBean.getScale(), "·")
                .appendWithTail(enterpriseBean.getProfession(), "·");
        descBuilder.cutTail("·");
        enterpriseDescTv.setText(descBuilder.toString());

        // The award row is shown only when the awards text is non-empty; otherwise it is removed
        // from the layout with GONE.
        if (!TextUtils.isEmpty(data.getAwardsText())) {
            markZoneLl.setVisibility(View.VISIBLE);
            awardTv.setText(data.getAwardsText());
        } else {
            markZoneLl.setVisibility(View.GONE);
        }

        fansCountTv.setText(String.valueOf(enterpriseBean.getFollowerCount()));
        hrCountTv.setText(String.valueOf(enterpriseBean.getHRCount()));

        List<String> hrHeaderUrls = data.getHRHeadPortraits();
        // At most three HR portraits are drawn, overlapping in a row. For three, the margins are
        // 24, 12 and 0 dp, and each 15 dp head overlaps the next by 3 dp. The last one added sits
        // leftmost and draws on top.
        if (hrHeaderUrls != null && !hrHeaderUrls.isEmpty()) {
            hrHeaderLayoutRl.setVisibility(View.VISIBLE);
            int maxCurrent = 3;
            int hrHeaderSize = 15;
            int hrHeaderMargin = 12;
            int realCount = Math.min(maxCurrent, hrHeaderUrls.size());
            // Old heads are cleared first, so binding again does not stack duplicates.
            hrHeaderLayoutRl.removeAllViews();
            for (int i = 0; i < realCount; i++) {
                QMUIRadiusImageView logoIv = (QMUIRadiusImageView) View.inflate(this, R.layout.layout_little_header, null);
                ImageLoaderHelper.loadPersonPortrait(this, logoIv, hrHeaderUrls.get(i));
                RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(hrHeaderSize), ConvertUtils.dp2px(hrHeaderSize));
                logoParams.setMarginStart((realCount - 1 - i) * ConvertUtils.dp2px(hrHeaderMargin));
                hrHeaderLayoutRl.addView(logoIv, logoParams);
            }
        } else {
            hrHeaderLayoutRl.setVisibility(View.GONE);
        }

        // Videos go before images, so pager pages show all videos first, then all images.
        List<String> mediaList = new ArrayList<>();
        if (enterpriseBean.getEnvVideos() != null) {
            mediaList.addAll(enterpriseBean.getEnvVideos());
        }
        if (enterpriseBean.getEnvImages() != null) {
            mediaList.addAll(enterpriseBean.getEnvImages());
        }
        if (!mediaList.isEmpty()) {
            enterpriseIntroduceVp.setVisibility(View.VISIBLE);
            enterpriseIntroduceIv.setVisibility(View.INVISIBLE);

            enterpriseIntroduceVp.setAdapter(new ImageVideoVpAdapter(this, mediaList, false));
            // The counter reads "position+1/total", so page index 2 of 5 shows "3/5".
            enterpriseIntroduceVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    bgIndicatorTv.setText(String.format(Locale.CHINA,"%d/%d",position + 1, mediaList.size()));
                }
            });
            // Inside this branch the list is known to be non-empty, so the counter is always
            // shown, starting at "1/N".
            if (mediaList.size() > 0) {
                bgIndicatorTv.setVisibility(View.VISIBLE);
                bgIndicatorTv.setText(String.format(Locale.CHINA,"%d/%d", 1, mediaList.size()));
            } else {
                bgIndicatorTv.setVisibility(View.GONE);
            }
        } else {
            enterpriseIntroduceVp.setVisibility(View.INVISIBLE);
            enterpriseIntroduceIv.setVisibility(View.VISIBLE);
            bgIndicatorTv.setVisibility(View.GONE);
        }

        // The whole data object goes to the first tab. The filter tab is told to reload rather
        // than handed the data.
        detailOneFragment.refresh(detailBean.getData());
        bottomFilterFragment.forcePageRefresh();
    }

    /**
     * Fades the toolbar from transparent, when the header is expanded, to white, when it is
     * collapsed, and picks dark or white icons to match. Returns early if the views are not bound
     * or the activity is finishing.
     */
    private void updateToolbarByOffset(Drawable backArrowDrawable, Drawable moreOptionsDrawable,
                                       Drawable whiteBackArrowDrawable, Drawable whiteMoreOptionsDrawable,
                                       AppBarLayout layout, int verticalOffset) {
        if (toolbar == null) return;
        if (isFinishing()) return;
        float totalScrollRange = layout.getTotalScrollRange() * 1.0f;
        // realOffset is how far the header is from fully collapsed. With a range of 300 and an
        // offset of -120, it is |120-300| = 180, so offsetPercent is 0.6 and alpha is 255*(1-0.6)
        // = 102.
        float realOffset = Math.abs(Math.abs(verticalOffset) - layout.getTotalScrollRange()) * 1.0f;
        float offsetPercent = realOffset / totalScrollRange;
        toolbar.setBackgroundColor(ColorUtil.evaluateColorByFraction(offsetPercent, Color.WHITE, Color.TRANSPARENT));
        toolbar.getBackground().setAlpha((int) (255 * (1 - offsetPercent)));
        // The switch point is 60% of the range. With a range of 300 and a realOffset of 180, 180 <
        // 180 is false, so the white icons stay; at 150 the dark icons and the light status bar
        // take over.
        if (realOffset < totalScrollRange * 0.6f) {
            titleTv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
            backIv.setImageDrawable(backArrowDrawable);
            optionMenuIv.setImageDrawable(moreOptionsDrawable);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
            backIv.setImageDrawable(whiteBackArrowDrawable);
            optionMenuIv.setImageDrawable(whiteMoreOptionsDrawable);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * Opens the shared top menu dialog. The report row and its spacer are hidden, and the home,
     * message and profile rows each open their scheme URI through SchemeFilterActivity before
     * closing the dialog.
     */
    private void showTopMenu(View v) {
        DialogUtil.showTopDialog(this, R.layout.dialog_top_comm_menu_layout, false, new DialogUtil.TopDialogProvider() {
            @Override
            public void onDialogShow(View view, Dialog alertDialog) {
                ImageView closeIv = view.findViewById(R.id.topCommCloseIv);
                RelativeLayout homeRl = view.findViewById(R.id.topCommHomeRl);
                RelativeLayout msgRl = view.findViewById(R.id.topCommMsgRl);
                RelativeLayout reportRl = view.findViewById(R.id.topCommReportRl);
                View reportSpaceView = view.findViewById(R.id.topCommReportSpace);
                RelativeLayout mineRl = view.findViewById(R.id.topCommMineRl);

                closeIv.setOnClickListener(v -> {
                    alertDialog.dismiss();
                });
                homeRl.setOnClickListener(v -> {
                    launchHome(alertDialog, v);
                });
                msgRl.setOnClickListener(v -> {
                    launchMessage(alertDialog, v);
                });
                reportRl.setVisibility(View.GONE);
                reportSpaceView.setVisibility(View.GONE);
                reportRl.setOnClickListener(v -> {
                    alertDialog.dismiss();
                });
                mineRl.setOnClickListener(v -> {
                    launchUser(alertDialog, v);
                });
            }

            @Override
            public void onDialogDismiss() {

            }

            private void launchUser(Dialog alertDialog, View v) {
                SchemeFilterActivity.launchActivity(EnterpriseDetail2Activity.this, -1, Uri.parse("noah://UserIndex"));
                alertDialog.dismiss();
            }

            private void launchMessage(Dialog alertDialog, View v) {
                SchemeFilterActivity.launchActivity(EnterpriseDetail2Activity.this, -1, Uri.parse("noah://MessageIndex"));
                alertDialog.dismiss();
            }

            private void launchHome(Dialog alertDialog, View v) {
                SchemeFilterActivity.launchActivity(EnterpriseDetail2Activity.this, -1, Uri.parse("noah://Index"));
                alertDialog.dismiss();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onRequestSuccess(Object o, String s) {

    }

    /**
     * Lists the given addresses in the shared selection dialog. The callback passed with them is
     * empty.
     */
    public void openAllAddress(List<String> address) {
        DialogUtil.selectAddress(this, address, () -> {

        });
    }

    /**
     * The index must be 0 to 3, one per tab, or the list throws. Notifying the navigator makes the
     * indicator redraw from the shared list.
     */
    public void refreshMagicRightTopNumber(int index, int number) {
        magicRightTopNumbers.set(index, number);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }

    /**
     * Launchers without a tab leave the extra out, so the page opens on tab 0. The requestCode
     * range allows -1.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String PK_EID) {
        Intent intent = new Intent(fragment.getActivity(), EnterpriseDetail2Activity.class);
        intent.putExtra("PK_EID", PK_EID);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Launchers with a tab store it in the "tab" extra, which the delayed selectInitialTab applies
     * about half a second after creation.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String PK_EID, int tab) {
        Intent intent = new Intent(activity, EnterpriseDetail2Activity.class);
        intent.putExtra("PK_EID", PK_EID);
        intent.putExtra("tab", tab);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String PK_EID, int tab) {
        Intent intent = new Intent(fragment.getActivity(), EnterpriseDetail2Activity.class);
        intent.putExtra("PK_EID", PK_EID);
        intent.putExtra("tab", tab);
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String PK_EID) {
        Intent intent = new Intent(activity, EnterpriseDetail2Activity.class);
        intent.putExtra("PK_EID", PK_EID);
        activity.startActivityForResult(intent, requestCode);
    }

    public void toggleAppBarLayout(boolean toTop) {

    }

    /**
     * Returns null before the detail request succeeds, or when the response itself was null.
     */
    public EnterpriseDetailBean2 getDetailInfo() {
        return detailBean;
    }

    /**
     * Exposed so the hosted fragments can reach the collapsing header.
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }
}
