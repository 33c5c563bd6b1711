/*
 * Lets IndexFragHelper drive the recommend fragment's pages from a list of purpose entries. id and
 * name read the value and name of the i-th entry. newFragment builds, and refreshFragmentData
 * reloads, a JobSuggestFragment keyed by that value, or by an empty id when search is off. The
 * indicator calls act on the fragment's magicIndicator and its companion view.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.index.IndexFragHelper;

import java.util.List;

class RecommendDataProvider implements IndexFragHelper.DataProvider {

	final IndexNormalTabRecommendFragment recommendFragment;
	/**
	 * A raw list whose entries are cast to PurposeListBean on each access; any other element type
	 * throws ClassCastException.
	 */
	final List purposeList;

	RecommendDataProvider(IndexNormalTabRecommendFragment fragment, List purposeList) {
		recommendFragment = fragment;
		this.purposeList = purposeList;
	}

	@Override
	public String id(int i) {
		return ((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(i)).getValue();
	}

	@Override
	public void initIndicator() {
		recommendFragment.initIndicator();
	}

	@Override
	public String name(int i) {
		return ((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(i)).getName();
	}

	@Override
	public Fragment newFragment(int i, boolean isUseSearch) {
		// With search on, the page is keyed by the entry's value; with it off, both arguments are
		// empty strings whatever the index.
		if (isUseSearch) {
			return JobSuggestFragment.newInstance(((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(i))
					.getValue(), "");
		} else {
			return JobSuggestFragment.newInstance("", "");
		}
	}

	@Override
	public void refreshFragmentData(int i, boolean isUseSearch) {
		// Assumes fragmentList at index i holds the JobSuggestFragment that newFragment built for
		// the same index; any other type fails the cast.
		if (isUseSearch) {
			((JobSuggestFragment) recommendFragment.fragmentList.get(i)).setNewIdAndRefresh(((JobFilterConditionBean.DataBean.PurposeListBean) purposeList.get(i)).getValue());
		} else {
			((JobSuggestFragment) recommendFragment.fragmentList.get(i)).setNewIdAndRefresh("");
		}
	}

	@Override
	public void refreshIndicator() {
		// The navigator is null until one has been set on magicIndicator, and in that case the
		// refresh is skipped.
		if (recommendFragment.magicIndicator.getNavigator() != null) {
			recommendFragment.magicIndicator.getNavigator().notifyDataSetChanged();
		}
	}

	@Override
	public void toggleIndicator(boolean isVisible) {
		// Both views are hidden or shown together; GONE also gives up their layout space.
		recommendFragment.magicIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		recommendFragment.magicIndicatorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
}
