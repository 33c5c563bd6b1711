/*
 * Opens the video player when the video part of a hot-topic list row is tapped. onVideoClick looks
 * up the row in the captured list and starts playback only when the row's first media entry is a
 * video.
 */
package cn.telveza.recruit.ui.circle;

import cn.telveza.recruit.adapter.DynamicAdapter;
import cn.telveza.recruit.bean.circle.CircleListItemBean;

import java.util.List;

class CircleHotTopicVideoClickListener implements DynamicAdapter.OnVideoItemClick {
    final CircleHotTopicListActivity activity;
    final List list;

    CircleHotTopicVideoClickListener(CircleHotTopicListActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onVideoClick(int position) {
        // Each check guards the next one: a non-null list, a non-null row, non-null and non-empty
        // media, and a non-null first entry. Then mediaType must equal 1. If any check fails, the
        // click has no effect.
        if (list != null && list.get(position) != null && ((CircleListItemBean.DataBean.RowsBean) list.get(position)).getMedia() != null && !((CircleListItemBean.DataBean.RowsBean) list.get(position)).getMedia().isEmpty()
                && ((CircleListItemBean.DataBean.RowsBean) list.get(position)).getMedia().get(0) != null && ((CircleListItemBean.DataBean.RowsBean) list.get(position)).getMedia().get(0).getMediaType() == 1) {
            // Only the first media entry's URL is played; later entries are not considered.
            VideoPlayerActivity.starPlay(activity, ((CircleListItemBean.DataBean.RowsBean) list.get(position)).getMedia().get(0).getMediaUrl());
        }
    }

    /**
     * Menu clicks are accepted but do nothing.
     */
    @Override
    public void onMenuClick(int position) {

    }
}
