/*
 * Feeds a ViewPager from its own copy of a fragment list that can be swapped at runtime. After
 * updateData, getItemPosition reports fragments no longer in the list as POSITION_NONE, so the
 * pager destroys them and builds the new pages. instantiateItem first removes fragments in the
 * same container that are absent from the list. If the base class returns a different instance
 * than the list holds for that position, the listed fragment is added directly. Removals commit
 * immediately, allowing state loss, and no pager state is saved.
 */
package cn.telveza.recruit.ui.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final FragmentManager fragmentManager;
    private List<? extends CharSequence> titles = null;

    public DynamicFragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        // A null list leaves the adapter with zero pages.
        if (fragments == null) return;
        this.fragments.addAll(fragments);
    }

    /**
     * When set, titles must hold an entry for every page index, since getPageTitle reads it by
     * position.
     */
    public void setTitleList(List<? extends CharSequence> titles) {
        this.titles = titles;
    }

    public void updateData(List<Fragment> newFragments) {
        if (newFragments == null) return;

        fragments.clear();
        fragments.addAll(newFragments);
        notifyDataSetChanged();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
        } else {
            //装载的Fragments列表中找不到，移除该Fragment
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int arg0) {
        return fragments.get(arg0);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //判断是否已经装载到Fragments列表
        if (((Fragment) object).isAdded() && fragments.contains(object)) {
            return fragments.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles a numbered label is built: position 0 gives "第1页".
        if (titles == null) return "第" + (position + 1) + "页";

        return titles.get(position);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        removeOrphans(container);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment fragmentForChange = fragments.get(position);
        // The base class can hand back an instance it stored for this position earlier; only when
        // that instance is the listed fragment is it reused.
        if (fragment == fragmentForChange) {
            return fragment;//表示原来的Fragments没有销毁
        } else {
            //原Fragments已被销毁
            fragmentManager.beginTransaction().add(container.getId(), fragmentForChange).commitNowAllowingStateLoss();
            return fragmentForChange;
        }
    }

    private void removeOrphans(ViewGroup container) {
        //移除容器中不在Fragments列表里的Fragment（如重建后恢复的旧实例）
        for (Fragment orphan : new ArrayList<>(fragmentManager.getFragments())) {
            if (orphan != null && orphan.getId() == container.getId() && !fragments.contains(orphan)) {
                fragmentManager.beginTransaction().remove(orphan).commitNowAllowingStateLoss();
            }
        }
    }

    @Override
    public Parcelable saveState() {
        //不保存Fragment状态
        return null;
    }
}
