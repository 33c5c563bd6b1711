/*
 * Defines what a platform handler provides: init binds it to a platform entry from PlatformConfig,
 * and after that authorize, share and subscribeMessage start requests whose outcomes reach the
 * given listeners. getWxApi and isInstall expose the underlying WeChat API and report whether the
 * WeChat app is present.
 */
package cn.telveza.recruit.share.internal;

import android.content.Context;

import cn.telveza.recruit.share.listener.AuthListener;
import cn.telveza.recruit.share.listener.IShareListener;
import cn.telveza.recruit.share.listener.SubscribeMessageListener;
import cn.telveza.recruit.share.media.BaseShareMedia;
import cn.telveza.recruit.share.model.SubscribeMessageReqModel;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public interface SsoHandler {

    void init(Context context, PlatformConfig.BasePlatform platform);

    void authorize(Context context, AuthListener authListener);

    void share(Context context, BaseShareMedia shareMedia, IShareListener shareListener);



    /**
     * Subscribe Template Message
     */
    void subscribeMessage(Context context, SubscribeMessageReqModel subscribeMessageReq, SubscribeMessageListener subscribeMessageListener);

    /**
     * 获取微信api
     *
     * @return
     */
    IWXAPI getWxApi();

    /**
     * isInstall
     */
    boolean isInstall();

}
