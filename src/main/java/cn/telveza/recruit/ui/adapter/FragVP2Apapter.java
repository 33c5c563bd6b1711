/*
 * Feeds a list of Fragment instances to a ViewPager2 through FragmentStateAdapter and hands back
 * the stored instance for each position. clear removes fragments the pager has already attached,
 * finding each by tag, and commits immediately. getItemCount and createFragment read fragments,
 * which only the constructors taking a List<Fragment> set. clear also needs the FragmentManager
 * passed alongside that list.
 */
package cn.telveza.recruit.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.telveza.recruit.bean.company.MineWorkPositionListBean;
import cn.telveza.recruit.util.LogUtil;

import java.util.List;

public class FragVP2Apapter extends FragmentStateAdapter {
    private List<Fragment> fragments;
    private List<MineWorkPositionListBean.DataBean.RowsBean> rows;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    public FragVP2Apapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragVP2Apapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragVP2Apapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        this.fragments = fragmentList;
    }

    public FragVP2Apapter(@NonNull Fragment fragment, List<Fragment> fragmentList, FragmentManager fm) {
        super(fragment);
        this.fragments = fragmentList;
        this.fragmentManager = fm;
    }

    public FragVP2Apapter(@NonNull Fragment fragment, List<MineWorkPositionListBean.DataBean.RowsBean> rows, boolean haveBanner) {
        super(fragment);
        this.rows = rows;
        this.haveBanner = haveBanner;
    }

    private boolean haveBanner;

    public FragVP2Apapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    private static String makeFragmentName(int viewId, long id) {
        // For item id 3 the tag is "f3".
        return "f" + id;
    }

    /**
     * Requires the constructor that takes a FragmentManager. Fragments are looked up with tags in
     * the FragmentStateAdapter form.
     */
    public void clear(ViewGroup container) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragments.size(); i++) {
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // The removals run before the method returns, even after state has been saved. The
        // transaction field is then cleared, so each call begins a new transaction.
        transaction.commitNowAllowingStateLoss();
        transaction = null;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        LogUtil.showDebug("FVA_CreateFragment", String.valueOf(position));
        // Returns the stored instance instead of building a new one. The log line records each
        // position that is requested.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Reads fragments, so that list must be set before the ViewPager2 asks for a count.
        return fragments.size();
    }


}
