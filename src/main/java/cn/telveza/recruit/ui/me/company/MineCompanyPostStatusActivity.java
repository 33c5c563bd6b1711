/*
 * Shows résumés received for one job on four status pages: 投递, 待定, 沟通过 and 不合适. Each page is a
 * MineCompanyPersonPostStatusFragment built with a status from 1 to 4 and the job id from the
 * intent. initUi reads the start index and job id; initView then builds the pager and tab strip
 * and requests the talent library list. The parsed list is kept in talentLibraryListBean, which
 * other code reads or replaces through the getter and setter. It stays null until that request
 * succeeds.
 */
package cn.telveza.recruit.ui.me.company;

import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FragAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;
import cn.telveza.recruit.fragment.company.MineCompanyPersonPostStatusFragment;
import cn.telveza.recruit.net.RequestMapData;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我收到简历 （投递状态）
 */
public class MineCompanyPostStatusActivity extends BaseActivity {

    QMUIViewPager viewPager;
    List<CharSequence> titles;
    private List<Fragment> fragments;
    private FragAdapter adapter;
    /**
     * Zero-based start page from the "index" extra, defaulting to 0.
     */
    private int initialIndex;
    private TalenLiraryListBean talentLibraryListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_company_post_status;
    }

    /**
     * Parameters come from RequestMapData.getBigListMap. The tag given is empty, while
     * onRequestSuccess matches on this URL.
     */
    private void requestTalentLibraryList() {
        requestData("https://openapi.recruit.example/TalentPoolService/OpenService/v1/TalentPool/GetTalentPoolList",
                RequestMapData.getBigListMap(), TalenLiraryListBean.class, "");
    }

    /**
     * Starts empty and is overwritten in initUi before initView passes it to every fragment.
     */
    private String jobId = "";

    private void initView() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("投递");
        titles.add("待定");
        titles.add("沟通过");
        titles.add("不合适");
        // Status codes are one-based while the launch index is zero-based, so index 0 shows status
        // 1 (投递) and index 3 shows status 4 (不合适).
        fragments.add(MineCompanyPersonPostStatusFragment.newInstance(1, jobId));
        fragments.add(MineCompanyPersonPostStatusFragment.newInstance(2, jobId));
        fragments.add(MineCompanyPersonPostStatusFragment.newInstance(3, jobId));
        fragments.add(MineCompanyPersonPostStatusFragment.newInstance(4, jobId));
        viewPager = findViewById(R.id.view_viewpage);
        viewPager.setOffscreenPageLimit(1);
        // The jump to the start page is posted 50 ms later, after the adapter below is set.
        // Negative indices are clamped to 0, and the jump is not animated.
        viewPager.postDelayed(() -> viewPager.setCurrentItem(Math.max(initialIndex, 0), false), 50);
        adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitleList(titles);
        viewPager.setAdapter(adapter);
        setupIndicator();
        // Sent last. Until its success arrives, getTalentLibraryListBean returns null.
        requestTalentLibraryList();
    }


    /**
     * @param index 进入的页面 0：投递 1：待定 2：沟通过 3：不合适
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode,
                                      int index, String jobId) {
        // Started from the fragment, so the result goes back to that fragment's onActivityResult.
        final Intent intent = new Intent(fragment.getActivity(), MineCompanyPostStatusActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("jobid", jobId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public TalenLiraryListBean getTalentLibraryListBean() {
        return talentLibraryListBean;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setStatusBar();
        setToolbarBack();
        initialIndex = getIntent().getIntExtra("index", 0);
        // getStringExtra returns null when the caller omitted jobid, replacing the field's empty
        // default.
        jobId = getIntent().getStringExtra("jobid");
        initView();
    }

    @Override
    protected void onRequestSuccess(Object data, String requestTag) {
        // Only the GetTalentPoolList tag is stored. Failures leave the bean unchanged, since
        // onRequestFail is empty.
        if (requestTag.equals("https://openapi.recruit.example/TalentPoolService/OpenService/v1/TalentPool/GetTalentPoolList")) {
            talentLibraryListBean = (TalenLiraryListBean) data;
        }
    }

    @Override
    protected void onRequestFail(String requestTag, String exception) {

    }

    /**
     * Replaces the cached list, for example after a library changes elsewhere.
     */
    public void setTalentLibraryListBean(TalenLiraryListBean talentLibraryListBean) {
        this.talentLibraryListBean = talentLibraryListBean;
    }

    private void setupIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_company_job_post);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.9f);
        // Adjust mode is left at its default, unlike the job post screen, which sets it
        // explicitly.
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CompanyPostStatusTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
