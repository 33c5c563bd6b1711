/*
 * Shows the resumes held in talent pools as a tabbed pager. Tab 0, 全部, is a fragment with an empty
 * pool id, and it is followed by one fragment per pool in the TalentLibListBean passed in the
 * intent. initUi reads the extras and calls initView, which builds the pages and wires the
 * MagicIndicator tab strip. It then selects choosePosition + 1 so the caller's list index skips
 * the extra first tab. Text typed in the search box is stored in searchKeyword. Each change and
 * each IME search action calls performSearch, which makes the current page's fragment search
 * again, and that fragment reads the keyword back through getSearchingText.
 */
package cn.telveza.recruit.ui.company.mine.talents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.company.TalentLibListBean;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.wigt.ScaleTransitionPagerTitleView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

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

public class MineCompanyPersonLibraryDetailActivity extends BaseActivity {

    @BindView(R.id.searchView)
    EditText searchEt;


    /**
     * Runs in parallel with the pager's fragments: the title at index i labels the fragment at
     * index i.
     */
    private List<CharSequence> titleList;
    private QMUIViewPager viewPager;

    private TalentLibListBean talentLibBean;
    /**
     * Null until the first text change; fragments treat null or empty as a blank search.
     */
    private String searchKeyword;

    @Override
    protected void onRequestSuccess(Object requestJsonStr, String apiPath) {

    }

    @Override
    protected void onRequestFail(int errCode, String errMess, String apiPath) {

    }

    private void initIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_company_job_post);
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, tabs keep their own width and the strip scrolls; the pivot sets
        // where the selected tab settles in the visible width while scrolling.
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports no tabs if the titles have not been built yet.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the underline takes the fixed 20 dp width set below rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FD4A4B"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index is always below getCount, so titleList is non-null and the lookup is in
                // range.
                colorTransitionPagerTitleView.setText(titleList.get(index).toString());
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setMaxEms(7);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF333333"));
                colorTransitionPagerTitleView.setOnClickListener(v -> selectPage(index, v));

                return colorTransitionPagerTitleView;
            }

            private void selectPage(int index, View v) {
                // A tab click drives the pager, and the binding below moves the tab highlight back
                // in step.
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping animates
        // the underline; viewPager must already be assigned here.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * 搜索框回车监听
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action reloads and hides the keyboard; other editor actions pass
        // straight through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            KeyboardUtils.hideSoftInput(this);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    private void performSearch() {
        int currentItem = viewPager.getCurrentItem();
        FragAdapter adapter = (FragAdapter) viewPager.getAdapter();
        // No adapter exists before initView, so an early search is ignored.
        if (adapter == null) return;

        // initView adds only MineCompanyPersonLibraryDetailFragment pages, so the cast matches
        // every index.
        MineCompanyPersonLibraryDetailFragment fragment = (MineCompanyPersonLibraryDetailFragment) adapter.getItem(currentItem);
        fragment.search();

    }

    private void initView() {

        List<Fragment> fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add("全部");
        fragments.add(MineCompanyPersonLibraryDetailFragment.newInstance("", ""));
        // The intent must carry a bean with non-null data. For example, two pools A and B give
        // titles 全部, A, B and pool ids "", A's id, B's id.
        List<TalentLibListBean.DataBean> talentLibList = talentLibBean.getData();
        for (int i = 0; i < talentLibList.size(); i++) {
            titleList.add(talentLibList.get(i).getTalentPoolName());
            fragments.add(MineCompanyPersonLibraryDetailFragment.newInstance(talentLibList.get(i).getPK_TPID(), ""));
        }

        viewPager = findViewById(R.id.view_vp);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitleList(titleList);

        // All three callbacks are empty, so page changes trigger no reload here; each fragment
        // loads in its own resume hook.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter is set before initIndicator, which reads titleList and binds the indicator
        // to this pager.
        viewPager.setAdapter(adapter);
        initIndicator();
    }

    /**
     * The requestCode is limited to -1 up to Short.MAX_VALUE, and position is the pool's index in
     * talentLibBean's data.
     */
    public static void launchActivity(Activity activity, final @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      TalentLibListBean talentLibBean, int position) {
        Intent intent = new Intent(activity, MineCompanyPersonLibraryDetailActivity.class);
        intent.putExtra("data", talentLibBean);
        intent.putExtra("choosePosition", position);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Read by each page fragment when it builds its request, so every tab filters by the same
     * text.
     */
    public String getSearchingText() {
        return searchKeyword;
    }

    @Override
    protected void initUi() {
        // Binding must come first, because searchEt is used at the end of this method.
        ButterKnife.bind(this);
        setStatusBar();
        setToolbarBack();
        talentLibBean = (TalentLibListBean) getIntent().getSerializableExtra("data");
        int choosePosition = getIntent().getIntExtra("choosePosition", 0);
        // The shift accounts for the 全部 tab at index 0. For example, the default 0 selects page 1,
        // the first pool, and 2 selects page 3, the third pool.
        choosePosition = choosePosition + 1;
        initView();
        // Must follow initView, which assigns viewPager.
        viewPager.setCurrentItem(choosePosition);

        searchEt.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text and reloads the current page from its first page on every
                // keystroke.
                if (s == null) return;
                searchKeyword = s.toString();
                performSearch();

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_company_person_library_detail;
    }
}
