/*
 * Shows talent libraries as pages of a QMUIViewPager. There is a first 全部 (all) page plus one page
 * per row of the TalenLiraryListBean passed in the intent. Each page is a
 * MineCompanyPersonLibraryDetailFragment keyed by that row's PK_TPID, or by an empty id for the
 * all page. Pressing the keyboard's search action in the EditText asks only the visible page's
 * fragment to search; a SearchTextWatcher is also attached to the box. getSearchingText exposes
 * searchingText to other code.
 */
package cn.telveza.recruit.ui.me.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FragAdapter;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;
import cn.telveza.recruit.fragment.company.MineCompanyPersonLibraryDetailFragment;
import cn.telveza.recruit.util.KeyboardUtils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MineCompanyPersonLibraryDetailActivity extends BaseActivity {
    List<CharSequence> titleList;
    /**
     * Read from the "data" extra in initUi before initView uses its rows.
     */
    private TalenLiraryListBean libraryBean;
    /**
     * 最后一次记录的搜索内容
     */
    String searchingText;

    @BindView(R.id.searchView) EditText searchEt;
    /**
     * Pager index to open: the chosen library row plus one for the leading 全部 page.
     */
    private int initialPosition;
    QMUIViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_company_person_library_detail;
    }

    /**
     * Titles and fragments are appended in lockstep, so index i in both lists is the same page.
     * With three library rows there are four pages, and index 0 is 全部. libraryBean, its data and
     * its rows must be non-null here.
     */
    private void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add("全部");
        fragmentList.add(MineCompanyPersonLibraryDetailFragment.newInstance("", "", false));
        List<TalenLiraryListBean.DataBean.RowsBean> rows = libraryBean.getData().getRows();
        for (int i = 0; i < rows.size(); i++) {
            titleList.add(rows.get(i).getName());
            fragmentList.add(MineCompanyPersonLibraryDetailFragment.newInstance(rows.get(i).getPK_TPID(), "", false));
        }
        viewPager = findViewById(R.id.view_vp);
        viewPager.setOffscreenPageLimit(1);
        final FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setTitleList(titleList);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setAdapter(adapter);
        setupIndicator();
    }




    /**
     * requestCode is limited to 0..Short.MAX_VALUE. The bean travels as a Serializable "data"
     * extra, and choosePosition is the zero-based library row to open.
     */
    public static void launchActivity(Activity activity, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode, TalenLiraryListBean libraryBean, int choosePosition) {
        final Intent intent = new Intent(activity, MineCompanyPersonLibraryDetailActivity.class);
        intent.putExtra("data", libraryBean);
        intent.putExtra("choosePosition", choosePosition);
        activity.startActivityForResult(intent, requestCode);
    }

    public String getSearchingText() {
        return searchingText;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setStatusBar();
        setToolbarBack();
        libraryBean = (TalenLiraryListBean) getIntent().getSerializableExtra("data");
        // Adds one to skip the 全部 page: choosePosition 2 opens page 3. A missing extra defaults to
        // 0, which opens the first library, not the all page.
        initialPosition = getIntent().getIntExtra("choosePosition", 0) + 1;
        initView();
        // Must follow initView, which assigns viewPager and sets its adapter.
        viewPager.setCurrentItem(initialPosition);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action triggers a search; other editor actions pass through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCurrentFragment();
                KeyboardUtils.hideSoftInput(this);
            }
            // Returning false leaves the event unconsumed, so default editor handling still runs.
            return false;
        });
        searchEt.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Takes the fragment at the current index from the adapter's getItem and calls search on it.
     * The cast holds because initView puts only MineCompanyPersonLibraryDetailFragment pages in
     * the adapter.
     */
    final void searchCurrentFragment() {
        int currentItem = viewPager.getCurrentItem();
        ((MineCompanyPersonLibraryDetailFragment) ((FragAdapter) viewPager.getAdapter()).getItem(currentItem)).search();
    }

    @Override
    protected void onRequestSuccess(Object data, String requestTag) {

    }

    @Override
    protected void onRequestFail(String requestTag, String exception) {

    }

    private void setupIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_company_job_post);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setSmoothScroll(true);
        // Adjust mode is off so the tab strip can scroll, since the number of library tabs depends
        // on the rows received.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CompanyPersonLibraryTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



}
