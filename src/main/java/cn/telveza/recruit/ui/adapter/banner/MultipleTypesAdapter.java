/*
 * Shows a banner that mixes image pages and native ad pages, chosen per item by
 * BannerDataBean.viewType. Type 1 builds an ImageHolder from banner_image and loads imageUrl
 * through Glide with the same placeholder and no caching. Any other type builds a
 * NativeBannerAdViewHolder, which onBindView fills only for type 2.
 */
package cn.telveza.recruit.ui.adapter.banner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.bannerBean.BannerDataBean;
import cn.telveza.recruit.ui.viewholder.ImageHolder;
import cn.telveza.recruit.ui.viewholder.NativeBannerAdViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerDataBean, RecyclerView.ViewHolder> {

    public MultipleTypesAdapter(List<BannerDataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the data item that getRealData returns for this adapter position,
        // so onCreateHolder and onBindView pick holders from the same value.
        return getRealData(position).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerDataBean data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imgHolder = (ImageHolder) holder;
                Glide.with(imgHolder.itemView)
                        .load(data.imageUrl)
                        .thumbnail(Glide.with(holder.itemView)
                                .load(R.drawable.common_rounded_white_10))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgHolder.imageView);
                break;

            // A holder of any viewType other than 1 or 2 was created as an ad holder, but it is
            // left unbound here.
            case 2:
                NativeBannerAdViewHolder bannerAdViewHolder = (NativeBannerAdViewHolder) holder;
                // Only a non-express native ad is cast to ADSuyiNativeFeedAdInfo and bound. An
                // express ad leaves the holder untouched.
                if (!data.getAdSuyiNativeAdInfo().isNativeExpress()){
                    bannerAdViewHolder.setData((ADSuyiNativeFeedAdInfo) data.getAdSuyiNativeAdInfo());
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every viewType other than 1, not just 2, gets the ad holder.
        if (viewType == 1) {
            return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        } else {
            return new NativeBannerAdViewHolder(parent);
        }
    }

}
