/*
 * Job post management screen with two tabs, 招聘中 (open) and 已关闭 (closed), each a
 * MineCompanyJobPostManagerFragment in a ViewPager under a MagicIndicator tab strip. initUi fills
 * titleList and fragmentList in matching order before setupViewPager hands both to a FragAdapter,
 * so page i shows title i. A publish button launches PublicJobPostInfoActivity for a new post.
 */
package cn.telveza.recruit.ui.me.company;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FragAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.fragment.company.MineCompanyJobPostManagerFragment;
import cn.telveza.recruit.ui.index.company.jobpost.PublicJobPostInfoActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 职位管理
 */
public class MineCompanyJobPostManagerActivity extends BaseActivity {


    @BindView(R.id.index_vp) ViewPager indexVp;
    @BindView(R.id.btn_public_news) Button btnPublicNews;
    List<CharSequence> titleList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_job_post_manager, false);
        titleList.add("招聘中");
        titleList.add("已关闭");
        // "ing" pairs with the 招聘中 title and "finish" with 已关闭, so both lists must be kept in the
        // same order.
        fragmentList.add(MineCompanyJobPostManagerFragment.newInstance("ing", ""));
        fragmentList.add(MineCompanyJobPostManagerFragment.newInstance("finish", ""));
        // Both lists must be filled before setupViewPager builds the adapter from them.
        setupPublishButton();
        setupViewPager();

    }



    /**
     * Only delegates to super, so the result of the 1004 launch below gets no handling here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupPublishButton() {
        // Opens the publishing screen with request code 1004 and an empty string argument.
        btnPublicNews.setOnClickListener(v -> PublicJobPostInfoActivity.launchActivity(this, 1004, ""));
    }

    private void setupViewPager() {
        // A limit of one page on each side keeps both tabs' fragments alive with only two pages.
        indexVp.setOffscreenPageLimit(1);

        // 设置ViewPager
        final FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setTitleList(titleList);
        indexVp.setAdapter(adapter);

        // 设置TAB滚动
        final MagicIndicator magicIndicator = findViewById(R.id.magic_job_manager);
        magicIndicator.setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setSmoothScroll(false);
        // Adjust mode spreads the tabs across the strip's width instead of letting it scroll,
        // which fits the fixed two titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new JobPostTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Links page scrolls and selections to the indicator so the highlighted tab follows the
        // pager.
        ViewPagerHelper.bind(magicIndicator, indexVp);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_job_post_manager;
    }

    @Override
    protected void onRequestFail(String requestTag, String exception) {

    }

    @Override
    protected void onRequestSuccess(Object data, String requestTag) {

    }
}
