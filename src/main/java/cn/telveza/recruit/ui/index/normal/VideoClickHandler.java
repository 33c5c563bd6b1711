/*
 * Opens the video player for a tapped item in the fragment's dataList, using the URL of its first
 * media entry; menu clicks do nothing.
 */
package cn.telveza.recruit.ui.index.normal;

import cn.telveza.recruit.adapter.MyPublicCircleAdapter;
import cn.telveza.recruit.ui.circle.VideoPlayerActivity;

class VideoClickHandler implements MyPublicCircleAdapter.OnVideoItemClick {


    final MyPublicCircleFragment fragment;

    VideoClickHandler(MyPublicCircleFragment fragment) {this.fragment = fragment;}

    @Override
    public void onVideoClick(int position) {
        // Expects position to be inside dataList and the item to have at least one media entry.
        VideoPlayerActivity.starPlay(fragment.getContext(),
                fragment.dataList.get(position).getMedia().get(0).getMediaUrl());
    }

    @Override
    public void onMenuClick(int position) {

    }
}
