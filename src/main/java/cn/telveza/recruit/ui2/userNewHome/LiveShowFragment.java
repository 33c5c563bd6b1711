/*
 * Shows a two-tab screen in which a MagicIndicator drives a ViewPager. onViewCreated pads for
 * system bars, builds the titles and the two child fragments in matching order, selects the tab
 * passed to newInstance, and wires the search and back clicks. While registered for EventBus
 * (openEventBus returns true), the two event handlers switch pages on the main thread. The view
 * fields are filled by LiveShowFragment_ViewBinding, so they can only be used while bound.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.event.JobFairChangePreachMeetEvent;
import cn.telveza.recruit.event.JobFairOpenJobFairEvent;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.ui2.userJobfair.UserJobfairChild2Fragment;
import cn.telveza.recruit.util.Utils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveShowFragment extends BaseFragment {
    @BindView(R.id.baseLl)
    LinearLayout baseLl;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.indexSearchRl)
    RelativeLayout indexSearchRl;
    @BindView(R.id.topNavViewLl)
    LinearLayout topNavViewLl;

    private static final int defaultLimit = 600;

    /**
     * Both values come back in onViewCreated: selectedIndex picks the opening page and
     * selectedSubIndex goes to the first child fragment.
     */
    public static LiveShowFragment newInstance(int selectedIndex,int selectedSubIndex) {
        LiveShowFragment fragment = new LiveShowFragment();
        Bundle args = new Bundle();
        args.putInt("selectedIndex", selectedIndex); // 0：直播招聘  1：主播推荐
        args.putInt("selectedSubIndex", selectedSubIndex);
        fragment.setArguments(args);
        return fragment;
    }

    private void openSearch(View view) {
        // Always overwritten below; page 0 maps to search type 2 and any other page to 3.
        int searchType = 2;
        if (contentVp.getCurrentItem() == 0) {
            searchType = 2; //直播招聘
        } else{
            searchType = 3; //主播推荐
        }
        // Reads the city saved in "homeAddressSetSP", falling back to "全国" and an empty id when
        // nothing has been saved, so the search is scoped to that city.
        SharedPreferences sp = getActivity().getSharedPreferences("homeAddressSetSP", Context.MODE_PRIVATE);
        String cityName = sp.getString("cityName", "全国");
        String cityId = sp.getString("cityId", "");
        // Request code -1 launches the search without expecting a result.
        CommSearchActivity.launchActivity(getActivity(), -1,
                searchType,cityName,cityId);
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private void finishHostActivity(View view) {
        getActivity().finish();
    }

    @Override
    protected int getBaseView() {
        return R.layout.zl_fragment_live_show;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobFairChangePreachMeetEvent(JobFairChangePreachMeetEvent event) {
        // Index 1 is SenceLiveListFragment because of the order pages are added in onViewCreated;
        // changing that order changes which page this event opens.
        contentVp.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobFairOpenJobFairEvent(JobFairOpenJobFairEvent event) {
        contentVp.setCurrentItem(0);
    }

    @Override
    protected void onRequestSuccess(Object bean, String action) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // statusBarHeight comes from BaseFragment; adding the virtual key height at the bottom
        // keeps content clear of the navigation bar when it is shown.
        boolean isShowVirtualKey = Utils.isVirtualKeyEnabled(getContext());
        int virtualKeyHeight = Utils.getVirtualKeyHeightInPx(getContext());
        if (isShowVirtualKey) {
            baseLl.setPadding(0, statusBarHeight, 0, virtualKeyHeight);
        } else {
            baseLl.setPadding(0, statusBarHeight, 0, 0);
        }
        // Defaults to 0 when the argument is missing, for example if the fragment was built
        // without newInstance.
        int selectedIndex = getArguments().getInt("selectedIndex", 0); // 0：直播招聘  1：主播推荐
        int selectedSubIndex = getArguments().getInt("selectedSubIndex", 0);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        // Title order must match fragmentList order, because the indicator maps each title
        // position to the pager page at the same index.
        titles.add("直播招聘");
        titles.add("主播推荐");
        MagicIndicatorStyle.jobFairMagicIndicator(getContext(), magicIndicator, titles, contentVp,
                (int) getContext().getResources().getDimension(R.dimen.font_size_15));
        // Only the first page receives selectedSubIndex; the second always starts at 0.
        fragmentList.add(UserJobfairChild2Fragment.newInstance(selectedSubIndex, ""));
        fragmentList.add(SenceLiveListFragment.newInstance(0, ""));
        contentVp.setAdapter(new FragAdapter(getChildFragmentManager(), fragmentList));
        // Must come after setAdapter, because before that the pager has no pages to select.
        contentVp.setCurrentItem(selectedIndex);
        // With two pages, a limit of 2 keeps both alive, so switching tabs never destroys the
        // other page's state.
        contentVp.setOffscreenPageLimit(2);
        indexSearchRl.setOnClickListener(view1 -> {
            openSearch(view1);
        });
        backIv.setOnClickListener(v -> {
            finishHostActivity(v);
        });
    }
}
