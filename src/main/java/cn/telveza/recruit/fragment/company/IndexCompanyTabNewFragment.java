/*
 * Hosts a tab strip over a ViewPager of child fragments built from a list of work positions. The
 * list arrives through the newInstance arguments and is read back in onCreate. It is handed to
 * IndexFragHelper.updateTab once the view is inflated and bound. setNewTabData repeats the same
 * load with a new list. The fragments and titles lists are fields that every load reuses, so the
 * helper is given the same containers each time.
 */
package cn.telveza.recruit.fragment.company;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.ui.index.IndexFragHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IndexCompanyTabNewFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 标签新
 */
public class IndexCompanyTabNewFragment extends BaseFragment {

    /**
     * Final, so every loadTabs call passes these same two list objects to
     * IndexFragHelper.updateTab.
     */
    final List<Fragment> fragments = new ArrayList<>();
    final List<CharSequence> titles = new ArrayList<>();
    int tabStyle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_view)
    View magicIndicatorView;
    @BindView(R.id.index_vp)
    ViewPager rollVp;
    /**
     * Set from the "param2" argument in onCreate; onCreateView builds the tabs from whatever list
     * it holds at that moment.
     */
    private List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> workPositionList;

    /**
     * 初始化指示器
     */
    final void initIndicator() {
        // Needs magicIndicator and rollVp to be bound by ButterKnife already, or these calls hit
        // null fields. The navigator takes its tabs from an IndexCompanyIndicatorAdapter built
        // around this fragment.
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.90f);
        // With adjust mode off, tabs keep their own widths and the strip scrolls rather than
        // spreading them across the width. The 0.90 pivot sets where along the strip the selected
        // tab is scrolled to.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new IndexCompanyIndicatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Links indicator and pager so that page changes and swipes move the indicator.
        ViewPagerHelper.bind(magicIndicator, rollVp);
    }

    public IndexCompanyTabNewFragment() {
    }

    /**
     * @param tabStyle        样式
     * @param workPositionArg 职位数据
     * @return A new instance of fragment IndexCompanyTabNewFragment.
     */
    public static IndexCompanyTabNewFragment newInstance(int tabStyle, List<CompanyPersonFillterBean.DataBean.WorkPositionListBean>
    workPositionArg) {
        IndexCompanyTabNewFragment fragment = new IndexCompanyTabNewFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back. The cast below throws
        // ClassCastException if the list implementation passed in is not Serializable.
        args.putInt("param1", tabStyle);
        args.putSerializable("param2", (Serializable) workPositionArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabStyle stays 0 and workPositionList stays null, and onCreateView
        // then passes that null list to the helper.
        if (getArguments() != null) {
            tabStyle = getArguments().getInt("param1");
            workPositionList = (List<CompanyPersonFillterBean.DataBean.WorkPositionListBean>) getArguments().getSerializable
                    ("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        LinearLayout newView = (LinearLayout) inflater.inflate(R.layout.fragment_index_recommend, container, false);
        // Must come before any use of rollVp or magicIndicator, which are null until binding
        // assigns them.
        ButterKnife.bind(this, newView);

        // The pager keeps one page on each side of the visible page alive.
        rollVp.setOffscreenPageLimit(1);

        loadTabs(workPositionList);

        return newView;
    }

    /**
     * Empty: this fragment reacts to no request results itself.
     */
    @Override
    protected void onRequestSuccess(Object obj, String flag) {
    }

    @Override
    protected void onRequestFail(String errorMsg, String tag) {
        super.onRequestFail(errorMsg, tag);
    }


    public void setNewTabData(List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> positionList) {
        // Needs the view created, since rollVp is null before binding. workPositionList is
        // replaced, so a recreated view loads the new list.
        workPositionList = positionList;
        loadTabs(positionList);
    }

    private void loadTabs(List<CompanyPersonFillterBean.DataBean.WorkPositionListBean> list) {
        // Each call creates a fresh CompanyPersonDataProvider for the given list. It passes the
        // child fragment manager, so the tab pages are children of this fragment.
        IndexFragHelper.getInstance().updateTab(getChildFragmentManager(), rollVp,
                fragments, titles, list, new CompanyPersonDataProvider(this, list));
    }
}
