package cn.telveza.recruit.share.internal;

/**
 * 分享平台选择
 */
public enum PlatformType {
    /**
     * 微信朋友
     */
    WX,
    /**
     * 微信朋友圈
     */
    WX_TIMELINE
}
