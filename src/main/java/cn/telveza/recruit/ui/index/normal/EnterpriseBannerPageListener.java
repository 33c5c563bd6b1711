/*
 * Stops any playing banner videos whenever the enterprise detail banner pager settles on a new
 * page. Scroll progress and scroll state changes are ignored.
 */
package cn.telveza.recruit.ui.index.normal;

import androidx.viewpager.widget.ViewPager;

class EnterpriseBannerPageListener implements ViewPager.OnPageChangeListener {
    final EnterpriseDetailActivity activity;

    EnterpriseBannerPageListener(EnterpriseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The cast expects the pager's adapter to be EnterpriseDetailActivity.BannerPagerAdapter;
        // the null check skips the call before an adapter is set.
        if (activity.enterpriseBannerVp.getAdapter() != null) {
            ((EnterpriseDetailActivity.BannerPagerAdapter) activity.enterpriseBannerVp.getAdapter()).stopPlayingVideos();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
