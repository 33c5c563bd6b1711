/*
 * Feeds IndexFragHelper the tabs of the company index from a list of work positions. Tab i takes
 * its id and name from entry i. Its page is an IndexPersonHotFragment that is built or refreshed
 * with that PK_WPID or with an empty id. Indicator calls are passed on to the fragment's
 * magicIndicator views.
 */
package cn.telveza.recruit.fragment.company;

import androidx.fragment.app.Fragment;

import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.index.IndexFragHelper;

import java.util.List;

class CompanyPersonDataProvider implements IndexFragHelper.DataProvider {
    final IndexCompanyTabNewFragment fragment;
    final List workPositions;

    CompanyPersonDataProvider(IndexCompanyTabNewFragment indexcompanytabnewfragment, List list) {
        fragment = indexcompanytabnewfragment;
        workPositions = list;
    }

    @Override
    public void initIndicator() {
        fragment.initIndicator();
    }

    @Override
    public String id(int i) {
        return ((CompanyPersonFillterBean.DataBean.WorkPositionListBean) workPositions.get(i)).getPK_WPID();
    }

    @Override
    public String name(int i) {
        return ((CompanyPersonFillterBean.DataBean.WorkPositionListBean) workPositions.get(i)).getWorkPositionName();
    }

    @Override
    public Fragment newFragment(int i, boolean flag) {
        // flag chooses between a page keyed to the position's PK_WPID and one created with an
        // empty id; the fragment's tabStyle is passed either way.
        if (flag) {
            return IndexPersonHotFragment.newInstance(fragment.tabStyle, ((CompanyPersonFillterBean.DataBean.WorkPositionListBean) workPositions.get(i)).getPK_WPID());
        } else {
            return IndexPersonHotFragment.newInstance(fragment.tabStyle, "");
        }
    }

    @Override
    public void refreshFragmentData(int i, boolean flag) {
        // Pages already in fragment.fragments are reused and only given a new id, so index i must
        // be valid in that list as well as in workPositions.
        if (flag) {
            ((IndexPersonHotFragment) fragment.fragments.get(i)).setNewIdAndRefresh(((CompanyPersonFillterBean.DataBean.WorkPositionListBean) workPositions.get(i)).getPK_WPID());
            return;
        } else {
            ((IndexPersonHotFragment) fragment.fragments.get(i)).setNewIdAndRefresh("");
            return;
        }
    }

    @Override
    public void refreshIndicator() {
        // Does nothing when no navigator has been set on the indicator yet.
        if (fragment.magicIndicator.getNavigator() != null) {
            fragment.magicIndicator.getNavigator().notifyDataSetChanged();
        }
    }

    @Override
    public void toggleIndicator(boolean flag) {
        IndexCompanyTabNewFragment indexcompanytabnewfragment = fragment;
        int i;
        // 0 and 8 are View.VISIBLE and View.GONE, so the indicator and its companion view are
        // always shown or hidden together.
        if (flag) {
            i = 0;
        } else {
            i = 8;
        }
        indexcompanytabnewfragment.magicIndicator.setVisibility(i);
        indexcompanytabnewfragment = fragment;
        if (flag) {
            i = 0;
        } else {
            i = 8;
        }
        indexcompanytabnewfragment.magicIndicatorView.setVisibility(i);
    }
}
