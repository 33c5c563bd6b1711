/*
 * Shows a banner carousel whose pages load each item's imageUrl with Glide. Each page is an
 * ImageView inflated from banner_image, with rounded corners on Lollipop and later. While the url
 * loads, the rounded white drawable is shown as a thumbnail.
 */
package cn.telveza.recruit.ui.adapter.banner;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.bannerBean.BannerDataBean;
import cn.telveza.recruit.ui.viewholder.ImageHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerDataBean, ImageHolder> {

    public ImageNetAdapter(List<BannerDataBean> mDatas) {
        super(mDatas);
    }

    /**
     * Memory and disk caching are both turned off. Every bind, including a revisit of the same
     * page as the carousel cycles, requests imageUrl again.
     */
    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        // 使用占位符加载图片
        Glide.with(holder.itemView)
                .load(data.imageUrl)
                .thumbnail(Glide.with(holder.itemView)
                        .load(R.drawable.common_rounded_white_10))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The root view of banner_image must be an ImageView, or this cast throws
        // ClassCastException.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);

        // setBannerRound is applied only from API 21 on, so older devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置图片圆角
            BannerUtils.setBannerRound(imageView, 10f);
        }

        return new ImageHolder(imageView);
    }

}
