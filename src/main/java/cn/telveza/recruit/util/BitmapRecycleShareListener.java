/*
 * Shows a short toast for each of the three share outcomes of a share that used a bitmap, then
 * frees that bitmap's pixel memory.
 */
package cn.telveza.recruit.util;

import android.graphics.Bitmap;

import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.IShareListener;

class BitmapRecycleShareListener implements IShareListener {
    final ShareUtil shareUtil;
    final Bitmap bitmap;

    BitmapRecycleShareListener(ShareUtil shareUtil, Bitmap resource) {
        this.shareUtil = shareUtil;
        this.bitmap = resource;
    }

    @Override
    public void onShareCancel(PlatformType platformType) {
        ToastUtils.showToastShort("取消分享");
        // The bitmap is recycled on every outcome, so it must not be drawn or shared again
        // afterwards. The null and isRecycled checks skip a missing bitmap and keep a second
        // callback from recycling it twice.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onShareComplete(PlatformType platformType) {
        ToastUtils.showToastShort("分享完成");
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onShareError(PlatformType platformType, String error) {
        ToastUtils.showToastShort("分享失败");
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
