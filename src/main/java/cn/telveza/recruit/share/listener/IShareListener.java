/*
 * Callback contract for the outcome of a share to a platform: completed, failed with a message, or
 * cancelled.
 */
package cn.telveza.recruit.share.listener;

import cn.telveza.recruit.share.internal.PlatformType;

/**
 * 本类用于：分享回调监听。
 */

public interface IShareListener {

    void onShareComplete(PlatformType platform);

    void onShareError(PlatformType platform, String errMsg);

    void onShareCancel(PlatformType platform);
}
