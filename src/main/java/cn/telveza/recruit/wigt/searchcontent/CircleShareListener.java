/*
 * Updates one post row after a share finishes. It increments the share counter in that row's view,
 * asks the hosting SearchCircleActivity to refresh its record for the post's id, and posts a
 * CircleShareEvent with the same id on the default EventBus. The view and position are captured
 * when the share starts, so they must still match content.datas when this callback runs.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;

import org.greenrobot.eventbus.EventBus;

class CircleShareListener extends ShareListenerAdapter {
    final SearchCircleContent content;
    final View view;
    final int position;

    CircleShareListener(SearchCircleContent content, View view, int position) {
        this.content = content;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        try {
            TextView shareView = (TextView) view.findViewById(R.id.item_tv_share_count);
            String shareStr = shareView.getText().toString();
            // bindItem shows this label instead of 0, so the first share turns it into 1.
            // Otherwise the shown number is parsed and incremented, e.g. "4" becomes "5". A parse
            // failure is printed, and the steps after the try still run.
            if (TextUtils.equals(shareStr, "分享")) {
                shareView.setText("1");
            } else {
                int shareCount = Integer.parseInt(shareStr);
                shareView.setText(String.valueOf(shareCount + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SearchCircleActivity) content.getContext()).recordRefresh0(content.datas.get(position).getPK_CID());
        EventBus.getDefault().post(new CircleShareEvent(content.datas.get(position).getPK_CID()));
    }


}
