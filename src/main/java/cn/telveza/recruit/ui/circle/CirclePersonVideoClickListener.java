/*
 * Handles taps on dynamic rows in CirclePersonDetailActivity2 by opening the player for the row's
 * first media item; menu clicks do nothing here.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.bean.circle.CircleListItemBean;

class CirclePersonVideoClickListener implements DynamicAdapter.OnVideoItemClick {

    private final CirclePersonDetailActivity2 activity;

    CirclePersonVideoClickListener(CirclePersonDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoClick(int position) {
        // Only a first media item whose type is 1 starts VideoPlayerActivity, and any other type
        // is ignored. The row's media list is assumed to hold at least one entry.
        if (activity.dataList.get(position).getMedia().get(0).getMediaType() == 1) {
            VideoPlayerActivity.starPlay(activity, activity.dataList.get(position).getMedia().get(0).getMediaUrl());
        }
    }

    @Override
    public void onMenuClick(int position) {

    }
}
