/*
 * Glide target that waits for a share thumbnail to load and then starts the web-page share through
 * ShareUtil. On success it passes the loaded drawable, and on failure it passes the error
 * drawable, so the share still goes ahead without the image. The remaining lifecycle callbacks
 * only log the call or defer to CustomTarget.
 */
package cn.telveza.recruit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.bean.WxShareEntity;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class ShareImageTarget extends CustomTarget<Drawable> {
    final ShareUtil shareUtil;
    final Context context;
    final PlatformType platformType;
    final WxShareEntity entity;
    final ShareListenerAdapter adapter;

    ShareImageTarget(ShareUtil shareUtil, Context context, PlatformType platformType, WxShareEntity entity, ShareListenerAdapter adapter) {
        this.shareUtil = shareUtil;
        this.context = context;
        this.platformType = platformType;
        this.entity = entity;
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        LogUtil.showDebug("ShareUtil", "entity.getImgUrl()-----------onResourceReady()");
        shareUtil.shareWebPage(context, platformType, resource, entity, adapter);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        LogUtil.showDebug("ShareUtil", "entity.getImgUrl()-----------onLoadCleared()");
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        LogUtil.showDebug("ShareUtil", "entity.getImgUrl()-----------onLoadFailed()");

        shareUtil.shareWebPage(context, platformType, errorDrawable, entity, adapter);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        LogUtil.showDebug("ShareUtil", "entity.getImgUrl()-----------onLoadStarted()");
        // The super call keeps CustomTarget's default start handling after the log line.
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onStop() {
        LogUtil.showDebug("ShareUtil", "entity.getImgUrl()-----------onStop()");
        super.onStop();
    }
}
