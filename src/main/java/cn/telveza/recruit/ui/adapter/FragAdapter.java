/*
 * Serves a list of Fragment instances to a ViewPager through FragmentPagerAdapter, with optional
 * page titles. clear removes the fragments the pager has already attached, finding each by the tag
 * FragmentPagerAdapter gives it, and commits at once. clear reads fragmentManager, which only the
 * constructor taking a FragmentManager and a list sets.
 */
package cn.telveza.recruit.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragmentList;
    private List<? extends CharSequence> titleList = null;
    private FragmentTransaction curTransaction;
    private FragmentManager fragmentManager;

    public FragAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fragmentManager = fm;
    }

    public FragAdapter(FragmentActivity act, List<? extends Fragment> fragmentList) {
        super(act.getSupportFragmentManager());
        this.fragmentList = fragmentList;
    }

    /**
     * Builds the FragmentPagerAdapter tag form from the container id and the item id. With the
     * default item ids, page 1 in a container with id 42 gets "android:switcher:42:1".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void clear(ViewGroup container) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                curTransaction.remove(fragment);
            }
        }
        // The removals run before the method returns, even after state has been saved. Nulling
        // curTransaction makes the next call begin a new transaction.
        curTransaction.commitNowAllowingStateLoss();
        curTransaction = null;
    }

    @Override
    public int getCount() {
        // fragmentList must be set before the pager asks for a count, either by a list-taking
        // constructor or by setList.
        return fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    public List<? extends Fragment> getList() {
        return fragmentList;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, the label is built from position + 1, so the first page is labelled 1.
        if (titleList == null) {
            return "第" + (position + 1) + "页";
        } else {
            return titleList.get(position);
        }
    }

    public List<? extends CharSequence> getTitleList() {
        return titleList;
    }

    public void setList(List<? extends Fragment> alist) {
        fragmentList = alist;
    }

    public void setTitleList(List<? extends CharSequence> titleList) {
        this.titleList = titleList;
    }
}
