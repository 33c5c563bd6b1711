package cn.telveza.recruit.ui.me.company;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes need no action on this screen: each library page reads the search text itself when
 * it loads.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    PageChangeListener(MineCompanyPersonLibraryDetailActivity activity) {
    }
}
