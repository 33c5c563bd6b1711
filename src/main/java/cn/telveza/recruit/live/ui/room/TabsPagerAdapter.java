package cn.telveza.recruit.live.ui.room;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Room tab pages: the fragment and the title at the same index make one tab. Both lists are the
 * caller's, held by reference.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends CharSequence> titles;
    private final List<? extends Fragment> fragments;

    public TabsPagerAdapter(FragmentManager fm, List<? extends CharSequence> titles, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
