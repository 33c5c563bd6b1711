package cn.telveza.recruit.bean.bannerBean;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;

/**
 * One banner page: an image (url or resource, view type 1) or a native ad (view type 2).
 */
public class BannerDataBean {
    public String imageUrl;
    public int imageRes;
    public int viewType;
    private ADSuyiNativeAdInfo adSuyiNativeAdInfo;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ADSuyiNativeAdInfo getAdSuyiNativeAdInfo() {
        return adSuyiNativeAdInfo;
    }

    public void setAdSuyiNativeAdInfo(ADSuyiNativeAdInfo adSuyiNativeAdInfo) {
        this.adSuyiNativeAdInfo = adSuyiNativeAdInfo;
    }
}
