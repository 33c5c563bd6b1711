/*
 * Builds the search home screen: a pager with two child fragments and a tab indicator tied to it.
 * The titles and the pages are created in the same order, so tab i selects page i.
 */
package cn.telveza.recruit.ui2.search;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommSearchHomeFragment extends BaseFragment {

    /**
     * Argument keys that newInstance uses when it writes the Bundle.
     */
    private static final String argParam1 = "param1";
    private static final String argParam2 = "param2";

    @Override
    protected int getBaseView() {
        return R.layout.fragment_comm_search_home;
    }

    @Override
    protected void onRequestSuccess(Object result, String apiTag) {

    }

    @BindView(R.id.commSearchHomeVp)
    ViewPager commSearchHomeVp;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    public CommSearchHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 with putSerializable and param2 with putString, both under the keys above.
     */
    public static CommSearchHomeFragment newInstance(String param1, String param2) {
        CommSearchHomeFragment fragment = new CommSearchHomeFragment();
        Bundle args = new Bundle();
        args.putSerializable(argParam1, param1);
        args.putString(argParam2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The order of these titles must match the order of the fragments added below.
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("常用");
        mTitleList.add("职位分类");

        MagicIndicatorStyle.commSearchMagicIndicator(getActivity(), magicIndicator, mTitleList, commSearchHomeVp);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CommSearchHomeLeftFragment.newInstance("", ""));
        fragments.add(CommSearchHomeRightFragment.newInstance("", ""));
        // Uses the child fragment manager because the pages are nested inside this fragment. Each
        // initView call builds a new adapter with new page fragments.
        commSearchHomeVp.setAdapter(new FragAdapter(getChildFragmentManager(), fragments));
    }

}
