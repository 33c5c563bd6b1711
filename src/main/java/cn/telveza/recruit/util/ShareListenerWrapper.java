/*
 * Adapts IShareListener to a ShareListenerAdapter by forwarding only completion. The cancel and
 * error callbacks have empty bodies, so those outcomes never reach the adapter.
 */
package cn.telveza.recruit.util;

import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.IShareListener;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

class ShareListenerWrapper implements IShareListener {
    final ShareUtil shareUtil;
    final ShareListenerAdapter adapter;

    ShareListenerWrapper(ShareUtil shareUtil, ShareListenerAdapter adapter) {
        this.shareUtil = shareUtil;
        this.adapter = adapter;
    }

    @Override
    public void onShareCancel(PlatformType platformType) {

    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        // The adapter may be null, and in that case completion is ignored as well.
        if (adapter != null) {
            adapter.onShareComplete(platformType);
        }
    }

    @Override
    public void onShareError(PlatformType platformType, String error) {

    }

}
