/*
 * Feeds a ViewPager from a caller-supplied list of fragments, one page per list entry, with
 * optional page titles. The list is kept by reference, so the caller and getList see the same
 * list.
 */
package cn.telveza.recruit.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<CharSequence> titleList = null;

    /**
     * Leaves the fragment list null, so setList must run before the pager calls getCount or
     * getItem.
     */
    public FragAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragAdapter(FragmentManager fm, List<Fragment> fs) {
        super(fm);
        fragments = fs;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public List<Fragment> getList() {
        return fragments;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title list, pages are numbered from one: position 0 yields 第1页 and position 2
        // yields 第3页.
        if (titleList == null) {
            return "第" + (position + 1) + "页";
        } else {
            // The title list needs an entry for every page position; a shorter list throws here
            // for the missing positions.
            return titleList.get(position);
        }
    }

    public List<CharSequence> getTitleList() {
        return titleList;
    }

    public void setList(List<Fragment> fs) {
        fragments = fs;
    }

    public void setTitleList(List<CharSequence> titleList) {
        this.titleList = titleList;
    }
}
