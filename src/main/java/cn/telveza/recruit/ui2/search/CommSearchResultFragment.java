/*
 * Shows search results as six swipeable tabs: a ViewPager paired with a MagicIndicator tab strip.
 * initView builds the tab titles and the child result fragments in the same order. refreshPageAt
 * relies on that order, because it casts each position to a fixed fragment type before calling its
 * refresh method. Callers outside this fragment use refreshCurResultList to reload the visible tab
 * and refreshListAt to switch tabs; both need initView to have run first, since that is where
 * fragments and the bound views are set up.
 */
package cn.telveza.recruit.ui2.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui2.normal.meeting.airtalk.MtAirTalkList1Fragment;
import cn.telveza.recruit.ui2.normal.meeting.airtalk.MtAirTalkList2Fragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommSearchResultFragment extends BaseFragment {
    /**
     * Argument keys for the bundle; param1 carries the int start tab that initView reads.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.commSearchListVp)
    ViewPager commSearchListVp;
    @BindView(R.id.listMagicIndicator)
    MagicIndicator listMagicIndicator;

    /**
     * Start tab taken from the arguments; stays 0 when no arguments were set.
     */
    private int showIndex;

    /**
     * Child pages in tab order: index i pairs with title i and with case i in refreshPageAt.
     */
    private List<Fragment> fragments;

    public CommSearchResultFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments bundle rather than in fields, so they are still present
     * when the system recreates the fragment through the empty constructor.
     */
    public static CommSearchResultFragment newInstance(int param1, String param2) {
        CommSearchResultFragment fragment = new CommSearchResultFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Position decides the cast. For example, index 4 must hold a CommSearchResultLocalFragment,
     * so reordering the list without changing these cases throws ClassCastException. An index
     * outside the list fails at get before the switch is reached.
     */
    private void refreshPageAt(int index) {
        Fragment fragment = fragments.get(index);
        switch (index) {
            case 0:
                CommSearchResultJobFragment jobFragment = (CommSearchResultJobFragment) fragment;
                jobFragment.outRefresh();
                break;
            case 1:
                CommSearchResultEntFragment entFragment = (CommSearchResultEntFragment) fragment;
                entFragment.outRefresh();
                break;
            case 2:
                MtAirTalkList1Fragment talkList1Fragment = (MtAirTalkList1Fragment) fragment;
                talkList1Fragment.onPageRefresh();
                break;
            case 3:
                MtAirTalkList2Fragment talkList2Fragment = (MtAirTalkList2Fragment) fragment;
                talkList2Fragment.onPageRefresh();
                break;
            case 4:
                CommSearchResultLocalFragment localFragment = (CommSearchResultLocalFragment) fragment;
                localFragment.outRefresh();
                break;
            case 5:
                CommSearchResultHotFragment hotFragment = (CommSearchResultHotFragment) fragment;
                hotFragment.outRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_comm_search_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Arguments are absent when the fragment is built with the constructor directly.
        if (getArguments() != null) {
            showIndex = getArguments().getInt(ARG_PARAM1);
        }

        // Title order must match the order pages are added below, because the indicator labels
        // page i with title i.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("职位");
        listTitle.add("企业");
        listTitle.add("招聘会");
        listTitle.add("宣讲会");
        listTitle.add("同城");
        listTitle.add("热榜");

        MagicIndicatorStyle.circle2SubjectMagicIndicator(getActivity(),listMagicIndicator,listTitle,commSearchListVp);

        fragments = new ArrayList<>();

        CommSearchResultJobFragment jobFragment = CommSearchResultJobFragment.newInstance("", "");
        fragments.add(jobFragment);

        CommSearchResultEntFragment entFragment = CommSearchResultEntFragment.newInstance("","");
        fragments.add(entFragment);

        MtAirTalkList1Fragment talkList1Fragment = MtAirTalkList1Fragment.newInstance("","commonSearch");
        fragments.add(talkList1Fragment);

        MtAirTalkList2Fragment talkList2Fragment = MtAirTalkList2Fragment.newInstance(0,"commonSearch");
        fragments.add(talkList2Fragment);

        CommSearchResultLocalFragment localFragment = CommSearchResultLocalFragment.newInstance("","");
        fragments.add(localFragment);

        CommSearchResultHotFragment hotFragment = CommSearchResultHotFragment.newInstance("","");
        fragments.add(hotFragment);

        // With six pages, a limit of 5 keeps every page alive beside the current one, so switching
        // tabs does not destroy the children that refreshPageAt casts and calls.
        commSearchListVp.setOffscreenPageLimit(5);
        // The child fragment manager makes this fragment the owner of the pages.
        commSearchListVp.setAdapter(new FragAdapter(getChildFragmentManager(),fragments));

    }

    @Override
    protected void onRequestSuccess(Object o, String apiUrl) {

    }

    /**
     * Refreshes only the page currently shown; the other tabs keep their data.
     */
    public void refreshCurResultList() {
        refreshPageAt(commSearchListVp.getCurrentItem());
    }

    /**
     * Only moves the pager to that tab; it does not trigger a reload.
     */
    public void refreshListAt(int showIndex) {
        commSearchListVp.setCurrentItem(showIndex);
    }

}
