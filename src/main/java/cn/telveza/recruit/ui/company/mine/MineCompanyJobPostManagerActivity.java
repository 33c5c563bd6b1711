/*
 * Shows an employer's job posts on two swipeable tabs, open and closed, and offers a button that
 * opens the job publishing screen. initUi sets up the title bar and then calls initView, which
 * clears stale job-list fragments, creates one MineCompanyJobPostManagerFragment per tab and
 * attaches them to the ViewPager through FragAdapter. initIndicator then builds the tab strip from
 * the same titleList, so the title order and the fragment order must stay aligned: index 0 is the
 * "ing" list and index 1 is the "finish" list.
 */
package cn.telveza.recruit.ui.company.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.company.jobpost.PublishJobActivity;
import cn.telveza.recruit.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的职位--招聘管理
 */
public class MineCompanyJobPostManagerActivity extends BaseActivity {
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.index_vp)
    ViewPager indexVp;
    @BindView(R.id.btn_public_news)
    Button btnPublicNews;

    /**
     * Tab titles, read both by FragAdapter and by the indicator adapter; initView fills the list
     * before either adapter is created.
     */
    private final List<CharSequence> titleList = new ArrayList<>();
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onRequestSuccess(Object result, String url) {

    }

    @Override
    protected void onRequestFail(int code, String msg, String url) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_job_post_manager;
    }

    @Override
    protected void initUi() {
        super.initUi();
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new TitleAction());
    }

    /**
     * Supplies the title text to the shared title bar; only getTitle is overridden, so all other
     * title bar behaviour comes from CommonProvider.
     */
    protected class TitleAction extends NoahTitleBarLayout.CommonProvider {

        TitleAction() {
        }

        @Override
        protected String getTitle() {
            return getString(R.string.title_job_post_manager);
        }

    }

    private void initView() {
        titleList.add("招聘中");
        titleList.add("已关闭");
        // After a configuration change or a process restore, the FragmentManager can already hold
        // job-list fragments from the previous instance; they are removed so only the two created
        // below stay attached.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MineCompanyJobPostManagerFragment) {
                    beginTransaction.remove(fragments.get(i));
                }
            }
            beginTransaction.commit();
        }


        // The first argument selects the list each page shows; the order must match titleList,
        // because the indicator labels tabs by position.
        fragmentList.add(MineCompanyJobPostManagerFragment.newInstance("ing", ""));
        fragmentList.add(MineCompanyJobPostManagerFragment.newInstance("finish", ""));
        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        fragAdapter.setTitleList(titleList);
        indexVp.setAdapter(fragAdapter);

        initIndicator();

        btnPublicNews.setOnClickListener(view -> onPublishClick(view));
    }

    private void initIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_job_manager);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator circleNavigator = new CommonNavigator(this);
        // With adjust mode on, the titles share the full width of the strip instead of scrolling;
        // the scroll pivot and the disabled smooth scroll take effect only when the strip scrolls.
        circleNavigator.setScrollPivotX(0.9F);
        circleNavigator.setSmoothScroll(false);
        circleNavigator.setAdjustMode(true);
        circleNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setText(titleList.get(position).toString());
                // The dimension is already in pixels, so it is not scaled again.
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
                pagerTitleView.setNormalColor(getResources().getColor(R.color.common_deep_gray_text_color));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.main_blue_color));
                pagerTitleView.setOnClickListener(view -> {
                    selectPage(position,view);
                });
                return pagerTitleView;
            }

            private void selectPage(int position, View view) {
                indexVp.setCurrentItem(position);
            }

            @Override
            public int getCount() {
                // The tab count follows titleList; both lists hold two entries, so tab positions 0
                // and 1 map to pages 0 and 1.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline keeps the fixed 15dp width set below instead of
                // matching the title's width; the accelerate and decelerate interpolators move its
                // start and end edges at different speeds during a swipe, so the line stretches
                // and then catches up.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ConvertUtils.dp2px(2f));
                indicator.setLineWidth(ConvertUtils.dp2px(15f));
                indicator.setRoundRadius(ConvertUtils.dp2px(1f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.main_blue_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        // Forwards the ViewPager's scroll and page-change events to the indicator, so swipes move
        // the underline and highlight the selected title.
        ViewPagerHelper.bind(magicIndicator, indexVp);
    }

    /**
     * Opens this screen for a result; the annotation limits requestCode to the range -1 to 32767,
     * and a negative code starts the activity without expecting a result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = 32767) int requestCode) {
        Intent intent = new Intent(activity, MineCompanyJobPostManagerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void onPublishClick(View view) {
        // Request code 1004 is the value that any result from the publish screen carries back to
        // this activity.
        PublishJobActivity.launchActivity(this, 1004, "", false);
    }
}
