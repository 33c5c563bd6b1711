/*
 * Starts VideoPlayerActivity with the first media URL of a tapped row in DynamicRecommendFragment,
 * checking each step of the lookup first.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.circle.VideoPlayerActivity;

class DynamicRecommendVideoClickListener implements DynamicAdapter.OnVideoItemClick {
    final DynamicRecommendFragment fragment;

    DynamicRecommendVideoClickListener(DynamicRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoClick(int p) {
        // Each guard returns quietly, so a missing list, null row, empty media list or null first
        // entry makes the tap do nothing.
        if (fragment.dataList == null) return;
        if (fragment.dataList.get(p) == null) return;
        if (fragment.dataList.get(p).getMedia() == null || fragment.dataList.get(p).getMedia().isEmpty()) return;
        if (fragment.dataList.get(p).getMedia().get(0) == null) return;
        // Only media type 1 plays; any other type is ignored.
        if (fragment.dataList.get(p).getMedia().get(0).getMediaType() == 1) {
            VideoPlayerActivity.starPlay(fragment.getContext(), fragment.dataList.get(p).getMedia().get(0).getMediaUrl());
        }
    }

    @Override
    public void onMenuClick(int p) {

    }
}
