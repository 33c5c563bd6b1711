/*
 * Supplies a CommonNavigator with one text tab per pageTitles entry. A tap switches rollViewVp to
 * that tab's page, and no indicator is drawn.
 */
package cn.telveza.recruit.ui.index.normal;

import android.content.Context;
import android.graphics.Color;

import cn.telveza.recruit.wigt.CustomMagicIndicatorTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * One tab title per entry of the fragment's pageTitles; tapping a title moves its pager there.
 */
class IndexTabAdapter extends CommonNavigatorAdapter {
    final IndexNormalFragment fragment;

    IndexTabAdapter(IndexNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Read from the fragment's list on every call, so an empty pageTitles gives no tabs.
        return fragment.pageTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomMagicIndicatorTitleView titleView = new CustomMagicIndicatorTitleView(context);
        titleView.setText(fragment.pageTitles.get(index));
        titleView.setTextSize(19);
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setSelectedColor(Color.parseColor("#333333"));
        // The final index is captured by the lambda, so tab 2 sets the pager to page 2.
        titleView.setOnClickListener(v -> fragment.rollViewVp.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Null tells the navigator to draw no indicator under the titles.
        return null;
    }
}
