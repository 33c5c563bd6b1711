/*
 * Hosts the job fair screen: a ViewPager of child fragments under a MagicIndicator tab strip, plus
 * a search bar that opens CommSearchActivity. Setup happens in onViewCreated after the base class
 * has run, since it uses the bound contentVp, magicIndicator, searchRl and baseLl directly.
 * Because openEventBus returns true, two EventBus events switch the pager page on the main thread.
 * The current page in turn decides which search type the search bar passes on.
 */
package cn.telveza.recruit.ui2.userJobfair;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserJobfairFragment extends BaseFragment {

    private static final int HEIGHT_THRESHOLD = 600;
    @BindView(R.id.baseLl)
    LinearLayout baseLl;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;
    @BindView(R.id.searchRl)
    RelativeLayout searchRl;
    @BindView(R.id.topNavViewLl)
    LinearLayout topNavViewLl;

    /**
     * Packs both strings into the argument bundle; the indices onViewCreated uses come from the
     * hosting activity's Intent as int extras, defaulting to 0.
     */
    public static UserJobfairFragment newInstance(String param1, String param2) {
        UserJobfairFragment fragment = new UserJobfairFragment();
        Bundle args = new Bundle();
        args.putString("selectedIndex", param1);
        args.putString("selectedSubIndex", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBaseView() {
        return R.layout.zl_fragment_jobfair_meet;
    }

    @Override
    protected void onRequestSuccess(Object data, String tag) {
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because it touches the ViewPager; changing the page also
     * changes the search type launchSearch picks, since it reads the current item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobFairChangePreachMeetEvent(JobFairChangePreachMeetEvent event) {
        contentVp.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJobFairOpenJobFairEvent(JobFairOpenJobFairEvent event) {
        contentVp.setCurrentItem(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the top by the status bar height so the content starts below the status bar.
        baseLl.setPadding(0, statusBarHeight, 0, 0);
        int selectedIndex = getActivity().getIntent().getIntExtra("selectedIndex", 0);
        int selectedSubIndex = getActivity().getIntent().getIntExtra("selectedSubIndex", 0);
        List<String> navList = new ArrayList<>();
        navList.add("招聘会");
        navList.add("");

        // Passes contentVp so the indicator can follow the pager; the tab text size is the
        // font_size_19 dimension in pixels, truncated from float to int.
        MagicIndicatorStyle.jobFairMagicIndicator(getContext(), magicIndicator, navList, contentVp, (int) getContext().getResources().getDimension(R.dimen.font_size_19));

        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(UserJobfairChild1Fragment.newInstance("", ""));
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        contentVp.setAdapter(new FragAdapter(getChildFragmentManager(), fragmentList));
        contentVp.setCurrentItem(0);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on every swipe.
        contentVp.setOffscreenPageLimit(2);

        searchRl.setOnClickListener(view1 -> {
            launchSearch(view1);
        });
    }

    /**
     * Maps the current page to a search type, where page 0 gives 2 and any other page gives 3. It
     * then reads the city saved in the homeAddressSetSP preferences, falling back to a fixed
     * default name and an empty id, and opens the search screen with request code -1.
     */
    private void launchSearch(View view1) {
        int searchType = 0;

        int position = contentVp.getCurrentItem();
        if (position == 0) {
            searchType = 2;
        } else {
            searchType = 3;
        }

        SharedPreferences sp = getActivity().getSharedPreferences("homeAddressSetSP", Context.MODE_PRIVATE);
        String cityName = sp.getString("cityName", "全国");
        String cityId = sp.getString("cityId", "");
        CommSearchActivity.launchActivity(getActivity(), -1, searchType, cityName, cityId);
    }
}
