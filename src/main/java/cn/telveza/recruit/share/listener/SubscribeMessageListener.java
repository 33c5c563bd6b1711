/*
 * Callback contract for a one-time subscribe-message request: completion carries the response
 * model, an error carries a message, and a cancellation carries only the platform.
 */
package cn.telveza.recruit.share.listener;

import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.model.SubscribeMessageRespModel;

/**
 * 本类用于：一次性订阅消息监听。
 */

public interface SubscribeMessageListener {
    void onSubscribeComplete(PlatformType platform, SubscribeMessageRespModel model);

    void onSubscribeError(PlatformType platform, String errorMsg);

    void onSubscribeCancel(PlatformType platform);
}
