/*
 * Callback contract for the outcome of a platform authorization: a user model on success, an error
 * message on failure, or a cancellation.
 */
package cn.telveza.recruit.share.listener;

import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.model.UserModel;

/**
 * 本类用于：授权监听。
 */

public interface AuthListener {
    void onAuthComplete(PlatformType platform, UserModel model);

    void onAuthError(PlatformType platform, String errMsg);

    void onAuthCancel(PlatformType platform);
}
