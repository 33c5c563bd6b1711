/*
 * Shows a detail post's media as square thumbnails whose size is worked out once, at construction,
 * from the screen width and the column type. A single adapter-wide flag shows or hides the video
 * marker on every cell, and each URL is loaded through GlideTools.
 */
package cn.telveza.recruit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.LogUtil;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleNormalDetailAdapter extends BaseQuickAdapter<CircleNormalDetailBean.DataBean.MediaBeanX, BaseViewHolder> {

    private int itemSize;
    private int columnType = 1;
    private boolean isVideo = false;

    /**
     * A columnType of 1 selects two-column sizing, and any other value selects four-column sizing;
     * isVideo applies to every cell alike.
     */
    public CircleNormalDetailAdapter(@Nullable List<CircleNormalDetailBean.DataBean.MediaBeanX> data, int columnType, boolean isVideo) {
        super(R.layout.item_dynamic_img, data);
        this.columnType = columnType;
        this.isVideo = isVideo;
        computeItemSize();
    }

    /**
     * On a 1080 px screen at density 3, type 1 gives (1080 - 90) / 2 = 495 px and other types give
     * (1080 - 60) / 4 = 255 px.
     */
    private void computeItemSize() {
        if (columnType == 1) {
            itemSize = (NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(30)) / 2;
        } else {
            itemSize = (NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(20)) / 4;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleNormalDetailBean.DataBean.MediaBeanX item) {

        // Layout params are replaced on every bind so that recycled cells always take the computed
        // square size.
        helper.itemView.setLayoutParams(new FrameLayout.LayoutParams(itemSize, itemSize));

        /*设置视频*/
        if (isVideo) {
            helper.getView(R.id.iv_videoType).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_videoType).setVisibility(View.GONE);
        }

        LogUtil.showDebug("--url----" + item.getMediaUrl());
        // The application context is used for loading rather than the view's own context.
        GlideTools.glideLoad(NZPApplication.getInstance(), item.getMediaUrl(),
                (ImageView) helper.getView(R.id.item_iv_img), new RequestOptions());

    }
}
