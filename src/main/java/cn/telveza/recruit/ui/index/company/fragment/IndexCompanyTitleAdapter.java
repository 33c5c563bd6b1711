/*
 * Supplies the tab titles for a MagicIndicator navigator on IndexCompanyFragment: one title view
 * is built per list entry, and tapping it moves the fragment's rollViewVp to the same index, so
 * titles and pages must be kept in the same order.
 */
package cn.telveza.recruit.ui.index.company.fragment;

import android.content.Context;
import android.graphics.Color;

import cn.telveza.recruit.wigt.CustomMagicIndicatorTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

class IndexCompanyTitleAdapter extends CommonNavigatorAdapter {
  final IndexCompanyFragment fragment;

  final List titles;

  IndexCompanyTitleAdapter(IndexCompanyFragment fragment, List titles) {
    this.fragment = fragment;
    this.titles = titles;
  }

  @Override
  public int getCount() {
    // A null list counts as zero titles, so the navigator builds no tabs and never calls
    // getTitleView.
    return titles == null ? 0 : titles.size();
  }

  @Override
  public IPagerTitleView getTitleView(Context context, final int index) {
    CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
    // The list is raw, so each entry is shown through its toString.
    titleView.setText(titles.get(index).toString());
    titleView.setTextSize(19);
    titleView.setNormalColor(Color.parseColor("#666666"));
    titleView.setSelectedColor(Color.parseColor("#333333"));
    // The lambda captures this tab's index; tapping the third title, for example, calls
    // setCurrentItem(2).
    titleView.setOnClickListener(v -> {
      fragment.rollViewVp.setCurrentItem(index);
    });
    return titleView;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    // No indicator view is supplied, so none is drawn under the titles.
    return null;
  }
}
