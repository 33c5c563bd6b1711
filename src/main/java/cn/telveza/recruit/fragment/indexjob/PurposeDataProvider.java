/*
 * Feeds IndexFragHelper a tab list built from purpose entries held in a raw List, whose elements
 * are cast to PurposeListBean on every access. Each tab's id is the entry's value, and newFragment
 * creates a JobNewsFragment for that value, or one with an empty id when hasPurpose is false.
 * refreshFragmentData assumes the owning fragment's fragmentList holds JobNewsFragment instances
 * at the same indexes. The indicator calls act directly on fields of IndexNormalTabNewFragment.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.index.IndexFragHelper;

import java.util.List;

class PurposeDataProvider implements IndexFragHelper.DataProvider {
    private final IndexNormalTabNewFragment fragment;
    final List purposeList;

    PurposeDataProvider(IndexNormalTabNewFragment fragment, List purposeList) {
        this.fragment = fragment;
        this.purposeList = purposeList;
    }


    @Override
    public String id(int index) {
        // index must lie within purposeList, and every element must be a PurposeListBean, or the
        // get or the cast throws.
        return ((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(index)).getValue();
    }

    @Override
    public String name(int index) {
        return ((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(index)).getName();
    }

    @Override
    public Fragment newFragment(int index, boolean hasPurpose) {
        if (hasPurpose) {
            return JobNewsFragment.newInstance(((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(index)).getValue(), "");
        } else {
            return JobNewsFragment.newInstance("", "");
        }
    }

    @Override
    public void refreshFragmentData(int index, boolean hasPurpose) {
        // The cast needs fragmentList[index] to be a JobNewsFragment, as newFragment creates;
        // without a purpose the tab is reset to an empty id.
        if (hasPurpose) {
            ((JobNewsFragment) fragment.fragmentList.get(index)).setNewIdAndRefresh(((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(index)).getValue());
        } else {
            ((JobNewsFragment) fragment.fragmentList.get(index)).setNewIdAndRefresh("");
        }
    }

    @Override
    public void initIndicator() {
        fragment.initIndicator();
    }

    @Override
    public void toggleIndicator(boolean hasPurpose) {
        // Both indicator views are shown or hidden together, so they never disagree about whether
        // the purpose tabs exist.
        fragment.magicIndicator.setVisibility(hasPurpose ? View.VISIBLE : View.GONE);
        fragment.magicIndicatorView.setVisibility(hasPurpose ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshIndicator() {
        // Only redraws when a navigator has been set, so calling it before initIndicator does
        // nothing.
        if (fragment.magicIndicator.getNavigator() != null) {
            fragment.magicIndicator.getNavigator().notifyDataSetChanged();
        }
    }
}
