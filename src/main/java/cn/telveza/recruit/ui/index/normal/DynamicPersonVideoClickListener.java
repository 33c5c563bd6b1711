/*
 * Opens VideoPlayerActivity with the first media URL of a tapped row in DynamicPersonFragment's
 * list. It only does so when that first media entry has media type 1. Menu taps do nothing.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.circle.VideoPlayerActivity;

class DynamicPersonVideoClickListener implements DynamicAdapter.OnVideoItemClick {
    final DynamicPersonFragment fragment;

    DynamicPersonVideoClickListener(DynamicPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoClick(int p) {
        if (fragment.dataList.get(p).getMedia().get(0).getMediaType() == 1) {
            VideoPlayerActivity.starPlay(fragment.getContext(), fragment.dataList.get(p).getMedia().get(0).getMediaUrl());
        }
    }

    @Override
    public void onMenuClick(int p) {

    }
}
