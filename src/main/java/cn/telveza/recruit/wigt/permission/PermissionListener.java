/*
 * Defines the callbacks a permission request reports through: a Disposable to keep or cancel, a
 * grant, a permanent refusal, and the explanation dialog closing.
 */
package cn.telveza.recruit.wigt.permission;

import io.reactivex.disposables.Disposable;

public interface PermissionListener {
    /**
     * 丢弃订阅
     *
     * @param disposable
     */
    void onDispose(Disposable disposable);

    /**
     * 同意授权
     */
    void onGrant();

    /**
     * 完全拒绝
     */
    void onRejectTotally();

    /**
     * 授权设置提示对话框关闭
     */
    void onTipDialogClose();
}
