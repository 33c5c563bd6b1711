/*
 * Builds the tab strip for IndexCompanyTabNewFragment's MagicIndicator. The tab count and labels
 * come from the fragment's titles list. Each label scales between a grey normal colour and the
 * selected colour, and tapping a label moves rollVp to that index. A single fixed-width rounded
 * line marks the current tab.
 */
package cn.telveza.recruit.fragment.company;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.telveza.recruit.wigt.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class IndexCompanyIndicatorAdapter extends CommonNavigatorAdapter {
	final IndexCompanyTabNewFragment fragment;

	IndexCompanyIndicatorAdapter(IndexCompanyTabNewFragment indexcompanytabnewfragment) {
		fragment = indexcompanytabnewfragment;
	}

	@Override
	public int getCount() {
		// A null titles list yields zero tabs, so the navigator can be refreshed before any titles
		// exist.
		return fragment.titles == null ? 0 : fragment.titles.size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator linepagerindicator = new LinePagerIndicator(context);
		// MODE_EXACTLY uses the fixed line width set below instead of the title width, so every tab gets
		// a 20dp line.
		linepagerindicator.setMode(LinePagerIndicator.MODE_EXACTLY);
		linepagerindicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
		linepagerindicator.setLineWidth(UIUtil.dip2px(context, 20D));
		linepagerindicator.setRoundRadius(UIUtil.dip2px(context, 2D));
		// The line's leading and trailing edges follow different curves while the pager is moving.
		linepagerindicator.setStartInterpolator(new AccelerateInterpolator());
		linepagerindicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
		// The line colour matches the selected title colour used below.
		linepagerindicator.setColors(new int[] {
			Color.parseColor("#333333")
		});
		return linepagerindicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int index) {
		ScaleTransitionPagerTitleView scaletransitionpagertitleview = new ScaleTransitionPagerTitleView(context);
		// The navigator asks for title views only at indices below getCount, so titles is non-null
		// here whenever the count is positive.
		scaletransitionpagertitleview.setText(fragment.titles.get(index));
		scaletransitionpagertitleview.setTextSize(13F);
		scaletransitionpagertitleview.setMaxEms(7);
		scaletransitionpagertitleview.setNormalColor(Color.parseColor("#999999"));
		scaletransitionpagertitleview.setSelectedColor(Color.parseColor("#333333"));
		scaletransitionpagertitleview.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View view) {
				fragment.rollVp.setCurrentItem(index);
			}

		});
		return scaletransitionpagertitleview;
	}
}
