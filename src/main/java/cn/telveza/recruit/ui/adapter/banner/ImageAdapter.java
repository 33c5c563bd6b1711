/*
 * Shows a banner carousel from a list of BannerDataBean items. Each page is a full-size,
 * centre-cropped ImageView showing the item's bundled drawable resource. The base adapter calls
 * onCreateHolder to build a page and onBindView to fill it; updateData swaps the list contents and
 * redraws.
 */
package cn.telveza.recruit.ui.adapter.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telveza.recruit.bean.bannerBean.BannerDataBean;
import cn.telveza.recruit.ui.viewholder.ImageHolder;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerDataBean, ImageHolder> {

    public ImageAdapter(List<BannerDataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Empties and refills the base adapter's mDatas in place. If data is that same list object,
     * clear() empties it first and the banner ends up with no pages.
     */
    public void updateData(List<BannerDataBean> data) {
        //清除原有数据
        mDatas.clear();
        //添加新数据
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the whole banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

}
