/*
 * Opens the video player when a list item's first media entry is a video, meaning media type 1.
 * Menu clicks do nothing.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.ui.circle.VideoPlayerActivity;

class VideoItemClickListener implements DynamicAdapter.OnVideoItemClick {
    final CircleCompanyDetailFragment fragment;

    VideoItemClickListener(CircleCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoClick(int position) {
        // Each check guards the next one: the list, the item, a non-empty media list and then a
        // non-null first entry. The position itself is not bounds-checked, so it must be valid for
        // dataList.
        if (fragment.dataList != null && fragment.dataList.get(position) != null
                && fragment.dataList.get(position).getMedia() != null
                && !fragment.dataList.get(position).getMedia().isEmpty()
                && fragment.dataList.get(position).getMedia().get(0) != null
                && fragment.dataList.get(position).getMedia().get(0).getMediaType() == 1) {// 视频
            VideoPlayerActivity.starPlay(fragment.getContext(), fragment.dataList.get(position).getMedia().get(0).getMediaUrl());
        }
    }

    @Override
    public void onMenuClick(int position) {

    }

}
