/*
 * Shows a row of tab pages in a ViewPager with a MagicIndicator strip above it, built from the
 * purpose list passed in through the fragment arguments. onCreate restores the list from the
 * arguments. onCreateView inflates the layout, binds the indicator views, finds the pager and
 * calls loadTabs. loadTabs, which also backs setNewTabData, hands the child fragment manager, the
 * pager, the two persistent tab lists and a new PurposeDataProvider to IndexFragHelper.updateTab.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean.DataBean.PurposeListBean;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.ui.index.IndexFragHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 新的tab页面管理类
 */

public class IndexNormalTabNewFragment extends BaseFragment {

    /**
     * Read from "param1" in onCreate and used for the first tab load; it stays null when the
     * fragment has no arguments.
     */
    private List<PurposeListBean> purposeList;
    private String keyword;


    private View rootView;

    /**
     * Not annotated for binding, so it is only set by the findViewById call in onCreateView and is
     * null before that.
     */
    ViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_view)
    View magicIndicatorView;

    /**
     * Both lists live as long as the fragment and are handed to IndexFragHelper.updateTab on every
     * load, including each setNewTabData call.
     */
    final List<Fragment> fragmentList = new ArrayList<>();
    final List<CharSequence> titleList = new ArrayList<>();

    /**
     * Binds the strip to viewPager, so it can only run after onCreateView has assigned the pager.
     */
    final void initIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their natural width and the strip scrolls; the 0.9 pivot
        // sets where the selected tab is held during that scroll.
        commonNavigator.setScrollPivotX(0.9F);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new IndexNormalTabNewAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * The list is stored as a Serializable, so its runtime type must implement Serializable or the
     * cast throws ClassCastException.
     */
    public static IndexNormalTabNewFragment newInstance(List<PurposeListBean> purposeList, String param2) {
        IndexNormalTabNewFragment fragment = new IndexNormalTabNewFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", (Serializable) purposeList);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRequestSuccess(Object result, String requestUrl) {

    }

    @Override
    protected void onRequestFail(String errCode, String errMsg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back from the Serializable stored by newInstance; arguments survive
            // fragment recreation, so the list is restored from here.
            purposeList = (List<PurposeListBean>) getArguments().getSerializable("param1");
            keyword = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_index_recommend, container, false);
        // Fills only the two annotated indicator fields; the pager is looked up separately on the
        // next line.
        ButterKnife.bind(this, rootView);
        viewPager = rootView.findViewById(R.id.index_vp);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        loadTabs(purposeList);
        return rootView;
    }

    /**
     * Uses viewPager, so calling this before onCreateView passes a null pager to updateTab.
     */
    public void setNewTabData(List<PurposeListBean> purposeList){
        loadTabs(purposeList);
    }

    /**
     * A new PurposeDataProvider is built on every call, holding this fragment and the list given
     * here.
     */
    private void loadTabs(List<PurposeListBean> purposeList){
        IndexFragHelper.getInstance().updateTab(getChildFragmentManager(), viewPager,
                fragmentList, titleList, purposeList, new PurposeDataProvider(IndexNormalTabNewFragment.this, purposeList));
    }
}
