/*
 * Callback contract for share results, with one method each for completion, failure and
 * cancellation; each names the platform, and failure also carries an error message.
 */
package cn.telveza.recruit.share.listener;

import cn.telveza.recruit.share.internal.PlatformType;

public interface ShareListener {
    /**
     * 分享成功
     */
    void onShareComplete(PlatformType platFormType);

    /**
     * 分享失败
     */
    void onShareError(PlatformType platFormType, String errorMsg);

    /**
     * 分享取消
     */
    void onShareCancel(PlatformType platFormType);
}
