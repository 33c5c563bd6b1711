/*
 * Shows the applicants for one job across four swipeable tabs, each a
 * MineCompanyPostStatusFragment given a tab number from 1 to 4 and the job id. launchActivity
 * passes the starting tab and job id as intent extras, and initUi reads them before building
 * anything. initView creates the titles and pages, attaches the adapter to the ViewPager, then
 * calls initIndicator. The indicator's adapter reads the same titles list, and ViewPagerHelper
 * links the indicator to the pager so that swipes and title taps stay in step.
 */
package cn.telveza.recruit.ui.company.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.wigt.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MineCompanyPostStatusActivity extends BaseActivity {

    @BindView(R.id.rolling_vp)
    ViewPager                   mRollingVp;
    @BindView(R.id.magic_company_job_post)
    MagicIndicator mMagicIndicator;


    /**
     * Filled in initView and read by the indicator adapter at draw time, so it must be set before
     * initIndicator runs; its order matches the fragment list.
     */
    private List<CharSequence>  titles;

    /**
     * Tab to open first, taken from the "index" extra and defaulting to 0 when the extra is
     * absent.
     */
    private int   initialIndex;
    /**
     * Replaced in initUi by getStringExtra, so it becomes null, not empty, when no "jobid" extra
     * was sent.
     */
    private String jobId="";

    /**
     * Starts this screen from a fragment so that the result returns to that fragment; a
     * requestCode of -1 asks for no result.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = 32767) int requestCode, int index, String jobID) {
        Intent mIntent = new Intent(fragment.getActivity(), MineCompanyPostStatusActivity.class);
        mIntent.putExtra("index", index);
        mIntent.putExtra("jobid", jobID);
        fragment.startActivityForResult(mIntent, requestCode);
    }

    @Override protected void initUi()
    {
        super.initUi();
        setToolbarBack();
        // Both extras must be read before initView, because the fragments capture jobId and the
        // pager selects initialIndex there.
        initialIndex = getIntent().getIntExtra("index", 0);
        jobId = getIntent().getStringExtra("jobid");
        initView();
        initData();
    }

    private void initData()
    {

    }


    /**
     * Builds the scrollable tab strip; one title view per entry in titles, plus a single sliding
     * underline.
     */
    private void initIndicator()
    {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps the selected title near the right edge of the strip when it scrolls.
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter()
        {
            @Override public int getCount()
            {
                // Returns 0 if titles is still null, so the strip draws empty rather than
                // throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override public IPagerTitleView getTitleView(Context context, final int index)
            {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(titles.get(index).toString());
                pagerTitleView.setTextSize(16);
                pagerTitleView.setMaxEms(7);
                pagerTitleView.setNormalColor(Color.parseColor("#666666"));
                pagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // A tap jumps the pager to that tab; the indicator then follows through the
                // binding made below.
                pagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return pagerTitleView;
            }

            @Override public IPagerIndicator getIndicator(Context context)
            {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dp width set next, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3476FE"));
                return indicator;
            }

            private void selectPage(int index, View v)
            {
                mRollingVp.setCurrentItem(index);
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-select events to the indicator so the underline
        // tracks swipes.
        ViewPagerHelper.bind(mMagicIndicator, mRollingVp);

    }


    private void initView()
    {


        List<Fragment> mList = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("投递");
        titles.add("待定");
        titles.add("沟通过");
        titles.add("不合适");

        mList.add(MineCompanyPostStatusFragment.newInstance(1, jobId));
        mList.add(MineCompanyPostStatusFragment.newInstance(2, jobId));
        mList.add(MineCompanyPostStatusFragment.newInstance(3, jobId));
        mList.add(MineCompanyPostStatusFragment.newInstance(4, jobId));

        // With four pages, a limit of 3 on each side keeps every fragment alive whichever tab is
        // shown, so switching tabs does not recreate them.
        mRollingVp.setOffscreenPageLimit(3);

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), mList);
        adapter.setTitleList(titles);
        mRollingVp.setAdapter(adapter);
        initIndicator();
        // Jumps straight to the start tab without animation; for example, an index of -1 becomes
        // page 0, and ViewPager caps values above 3 at the last page.
        mRollingVp.setCurrentItem(Math.max(initialIndex, 0), false);

    }

    @Override protected int getLayoutId()
    {
        return R.layout.activity_mine_company_post_status;
    }

    @Override protected void onRequestFail(int code, String msg, String requestKey) {

    }

    @Override protected void onRequestSuccess(Object data, String requestKey) {

    }
}
