/*
 * Shows a post's media entries as square cells sized from a container width split into equal
 * columns. The cell size is stored by the constructor and by the three-argument setNewData, and
 * then applied to every row in convert. Rows of media type 1 get a video marker over the image.
 * Each image is loaded through ImageLoaderHelper with the application context.
 */
package cn.telveza.recruit.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DynamicImgAdapter extends BaseQuickAdapter<CircleListItemBean.DataBean.RowsBean.MediaBean, BaseViewHolder> {

    private int containerWidth;
    private int itemSize;

    public DynamicImgAdapter(@Nullable List<CircleListItemBean.DataBean.RowsBean.MediaBean> items, int numColumns, int rvWidth) {
        super(R.layout.item_dynamic_img, items);
        this.containerWidth = rvWidth;
        updateItemSize(numColumns);
    }

    /**
     * Integer division sets the cell side: a 1000px container with 3 columns gives 333px.
     * numColumns must not be zero, because integer division by zero throws ArithmeticException.
     */
    private void updateItemSize(int numColumns) {
        itemSize  = containerWidth / numColumns;
    }

    /**
     * The width and column count are updated before the base setNewData rebinds, so the new rows
     * are drawn at the new size.
     */
    public void setNewData(List<CircleListItemBean.DataBean.RowsBean.MediaBean> data, int numColumns, int rvWidth) {
        this.containerWidth = rvWidth;
        updateItemSize(numColumns);
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean.MediaBean item) {
        // Every bound row is forced to a square of the current itemSize.
        helper.itemView.setLayoutParams(new FrameLayout.LayoutParams(itemSize, itemSize));

        if(item.getMediaType() == 1){
            helper.getView(R.id.iv_videoType).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_videoType).setVisibility(View.GONE);
        }
        LogUtil.showDebug("----media-url----"+item.getMediaUrl() );
        ImageLoaderHelper.loadUrlImage(NZPApplication.getInstance(), (ImageView) helper.getView(R.id.item_iv_img), item.getMediaUrl());
    }
}
