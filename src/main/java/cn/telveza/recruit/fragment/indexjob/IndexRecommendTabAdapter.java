/*
 * Builds the tab titles and underline for the recommend fragment's rollVp pager as a
 * CommonNavigatorAdapter. The number of tabs and their text come from the fragment's titleList at
 * call time. Every title view gets a click handler that switches rollVp to that tab. The grey
 * title colours and the dark underline use the same values as the normal index tab adapter, so
 * both tab strips look alike.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.telveza.recruit.wigt.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class IndexRecommendTabAdapter extends CommonNavigatorAdapter {

	/**
	 * Holds the fragment instead of copies of its list and pager, so later changes to titleList
	 * are picked up whenever the navigator asks again.
	 */
	final IndexNormalTabRecommendFragment tabFragment;

	IndexRecommendTabAdapter(IndexNormalTabRecommendFragment fragment) {
		tabFragment = fragment;
	}

	@Override
	public int getCount() {
		// Reports zero tabs while titleList is still null, which keeps getTitleView from ever
		// being called with a null list.
		return tabFragment.titleList == null ? 0 : tabFragment.titleList.size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		// The fixed-width mode draws a 20dp by 3dp line with a 2dp corner radius, whatever the
		// title's length.
		indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
		indicator.setLineHeight(UIUtil.dip2px(context, 3));
		indicator.setLineWidth(UIUtil.dip2px(context, 20));
		indicator.setRoundRadius(UIUtil.dip2px(context, 2));
		// The two interpolators move the line's edges at different rates, so it stretches and then
		// shortens during a page change.
		indicator.setStartInterpolator(new AccelerateInterpolator());
		indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
		indicator.setColors(Color.parseColor("#333333"));
		return indicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int index) {
		ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
		// Index stays below the count reported by getCount, so the get call cannot go out of
		// range.
		simplePagerTitleView.setText(tabFragment.titleList.get(index));
		simplePagerTitleView.setTextSize(13);
		// setMaxEms(7) caps the width of a long title at about seven characters.
		simplePagerTitleView.setMaxEms(7);
		simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
		simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
		// Clicking a title pages rollVp to the index captured for that view.
		simplePagerTitleView.setOnClickListener(v -> tabFragment.rollVp.setCurrentItem(index));

		return simplePagerTitleView;
	}
	
}
