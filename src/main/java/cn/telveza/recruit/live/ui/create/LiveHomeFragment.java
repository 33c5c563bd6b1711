/*
 * Hosts a tabbed pager of live-stream pages. initView builds one title and a matching
 * LiveHomeMineFragment, and puts the fragment in a FragAdapter on the child fragment manager. It
 * then passes the titles and the pager to MagicIndicatorStyle to draw the tab strip. On each
 * resume it asks SpacePopupsHelper to try showing a popup into spacePopupsLayout.
 */
package cn.telveza.recruit.live.ui.create;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveHomeFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.contentVp)
    ViewPager contentVp;

    @BindView(R.id.spacePopupsLayout)
    SpacePopupsLayout spacePopupsLayout;

    public static LiveHomeFragment newInstance(String param1, String param2) {
        LiveHomeFragment fragment = new LiveHomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Titles and fragments must stay index-aligned, since tab i labels page i; adding a tab
        // means adding to both lists.
        List<String> magicIndicatorTitles = new ArrayList<>();
        magicIndicatorTitles.add("我的直播");

        LiveHomeMineFragment mineFragment = LiveHomeMineFragment.newInstance("", "");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mineFragment);

        // Using the child manager ties the pages' lifecycle to this fragment, not to the activity.
        FragAdapter myPagerAdapter = new FragAdapter(getChildFragmentManager(), fragments);
        contentVp.setAdapter(myPagerAdapter);

        MagicIndicatorStyle.liveHomeMagicIndicator(getActivity(), magicIndicator,
                magicIndicatorTitles, contentVp);
    }

    @Override
    protected void onFragmentResume(boolean isFirstResume, boolean isHidden) {
        super.onFragmentResume(isFirstResume, isHidden);
        // Runs on every resume, first or later, hidden or not, because neither flag is checked.
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), 52, spacePopupsLayout);

    }

    @Override
    protected int getBaseView() {
        return R.layout.activity_live_home;
    }

    @Override
    protected void onRequestSuccess(Object tag, String requestType) {

    }

}
