/*
 * Shows a post's media cells in a feed grid. By default each cell is a square sized from the
 * screen width and the column type. When isVideo is set, each cell instead becomes a wide
 * rectangle with the video marker shown, and the image is loaded through GlideTools.
 */
package cn.telveza.recruit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.LogUtil;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class DynamicImgAdapter extends BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean.MediaBean, BaseViewHolder> {

    private int itemSize;
    private int columnType = 1;
    private boolean isVideo = false;

    /**
     * Uses the defaults: columnType 1 (half-width squares) and isVideo false.
     */
    public DynamicImgAdapter(@Nullable List<CircleListItemBean.DataBean.RowsBean.MediaBean> data) {
        super(R.layout.item_dynamic_img, data);
        computeItemSize();
    }

    public DynamicImgAdapter(@Nullable List<CircleListItemBean.DataBean.RowsBean.MediaBean> data, int columnType) {
        super(R.layout.item_dynamic_img, data);
        this.columnType = columnType;
        computeItemSize();
    }

    public DynamicImgAdapter(@Nullable List<CircleListItemBean.DataBean.RowsBean.MediaBean> data, int columnType, boolean isVideo) {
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
    protected void convert(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean.MediaBean item) {

        // The square size is the default; video mode replaces it below.
        FrameLayout.LayoutParams itemLayoutParams = new FrameLayout.LayoutParams(itemSize, itemSize);

        /*设置视频*/
        if (isVideo) {
            helper.getView(R.id.iv_videoType).setVisibility(View.VISIBLE);

            // Subtracts 60 raw pixels, not dp. On a 1080 px screen the width is 1020 and the
            // height is 2040 / 3.35 = 608.95, cut to 608.
            int width = ScreenUtils.getScreenWidth(mContext) - 60;
            itemLayoutParams = new FrameLayout.LayoutParams(width, (int) (width * 2 / 3.35));
        } else {
            helper.getView(R.id.iv_videoType).setVisibility(View.GONE);
        }

        // Params are set on every bind so recycled cells switch correctly between the square and
        // video shapes.
        helper.itemView.setLayoutParams(itemLayoutParams);

        LogUtil.showDebug("--url----" + item.getMediaUrl());
        GlideTools.glideLoad(NZPApplication.getInstance(), item.getMediaUrl(),
                (ImageView) helper.getView(R.id.item_iv_img), new RequestOptions());

    }
}
