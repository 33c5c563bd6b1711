/*
 * Shows recommended tab pages in a ViewPager under a MagicIndicator strip, built from the purpose
 * list passed in through the arguments. onCreate restores the list. onCreateView inflates the
 * layout, binds the pager and both indicator views by annotation, then calls loadTabs. loadTabs,
 * which also backs setNewTabData, passes the child fragment manager, the pager, the two persistent
 * tab lists and a new RecommendDataProvider to IndexFragHelper.updateTab.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.annotation.SuppressLint;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link IndexNormalTabRecommendFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@SuppressLint("NonConstantResourceId")
public class IndexNormalTabRecommendFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView; null until then.
     */
    @BindView(R.id.index_vp)
    ViewPager rollVp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_view)
    View magicIndicatorView;

    /**
     * Both lists persist across loads and are handed to IndexFragHelper.updateTab on each call to
     * loadTabs.
     */
    final List<CharSequence> titleList = new ArrayList<>();
    final List<Fragment> fragmentList = new ArrayList<>();

    private List<PurposeListBean> purposeList;
    private String keyword;

    /**
     * Binds the strip to rollVp, so it must run after onCreateView has bound the pager; its
     * adapter is an IndexRecommendTabAdapter over this fragment.
     */
    final void initIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Tabs keep their natural width and the strip scrolls, holding the selected tab at the 0.9
        // pivot.
        commonNavigator.setScrollPivotX(0.9F);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new IndexRecommendTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, rollVp);

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment IndexNormalTabRecommendFragment.
     */
    public static IndexNormalTabRecommendFragment newInstance(List<PurposeListBean> purposeList, String param2) {
        // The list is stored as a Serializable, so its runtime type has to implement Serializable
        // or the cast throws.
        IndexNormalTabRecommendFragment fragment = new IndexNormalTabRecommendFragment();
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
            // Unchecked cast of the list stored by newInstance; a missing argument leaves
            // purposeList null, and that null goes on to loadTabs.
            purposeList = (List<PurposeListBean>) getArguments().getSerializable("param1");
            keyword = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_index_recommend, container, false);
        // Sets rollVp, magicIndicator and magicIndicatorView; the inflate above casts the layout
        // root to LinearLayout, so the root has to be one.
        ButterKnife.bind(this, view);
        // Keeps one neighbouring page on each side alive.
        rollVp.setOffscreenPageLimit(1);

        // The first load uses the list read from the arguments.
        loadTabs(purposeList);
        return view;
    }

    /**
     * Reuses the bound pager, so it only works once onCreateView has run.
     */
    public void setNewTabData(List<PurposeListBean> purposeList){
        loadTabs(purposeList);
    }

    /**
     * A new RecommendDataProvider holding this fragment and the given list is created on each
     * call.
     */
    private void loadTabs(List<PurposeListBean> purposeList){
        IndexFragHelper.getInstance().updateTab(getChildFragmentManager(), rollVp,
                fragmentList, titleList, purposeList, new RecommendDataProvider(IndexNormalTabRecommendFragment.this, purposeList));
    }
}
