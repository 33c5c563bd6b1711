/*
 * No-op implementation of the share callbacks, so callers override only the ones they need.
 */
package cn.telveza.recruit.share.listener;

import cn.telveza.recruit.share.internal.PlatformType;

/**
 * 本类用于：分享回调的空实现，按需覆写。
 */

public class ShareListenerAdapter implements IShareListener {
    @Override
    public void onShareComplete(PlatformType platform) {

    }

    @Override
    public void onShareError(PlatformType platform, String errMsg) {

    }

    @Override
    public void onShareCancel(PlatformType platform) {

    }

    /**
     * An extra hook that IShareListener does not declare; it is empty here, and subclasses may
     * override it.
     */
    public void shareBeforeOpenWxWindow(){

    }
}
