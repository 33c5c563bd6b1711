/*
 * Feeds a ViewPager2 from a list of fragments that were created before the adapter: the page count
 * is the list size, and each position returns the fragment stored at that index.
 */
package cn.telveza.recruit.ui2.normal.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class Vp2FragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference exactly as passed and only read here, so page i is always element i of
     * this list.
     */
    private final List<Fragment> fragmentList;

    /**
     * The three constructors match the three FragmentStateAdapter hosts: a fragment, an activity,
     * or a manager plus a lifecycle. The generic T only lets callers pass any List subtype.
     */
    public <T extends List<Fragment>> Vp2FragmentAdapter(@NonNull Fragment fragment, T fragmentList) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    public <T extends List<Fragment>> Vp2FragmentAdapter(@NonNull FragmentActivity fragmentActivity, T fragmentList) {
        super(fragmentActivity);
this.fragmentList = fragmentList;
    }

    public <T extends List<Fragment>> Vp2FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, T fragmentList) {
        super(fragmentManager, lifecycle);
this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the existing instance instead of building a new one, so the list must hold a
        // fragment at every position below getItemCount.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
