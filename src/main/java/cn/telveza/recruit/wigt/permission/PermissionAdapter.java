/*
 * Implements every PermissionListener callback with an empty body, so a caller can subclass it and
 * override only the callbacks it needs.
 */
package cn.telveza.recruit.wigt.permission;

import io.reactivex.disposables.Disposable;

public class PermissionAdapter implements cn.telveza.recruit.wigt.permission.PermissionListener {

    @Override
    public void onDispose(Disposable disposable) {

    }

    @Override
    public void onGrant() {

    }

    @Override
    public void onRejectTotally() {

    }

    @Override
    public void onTipDialogClose() {

    }
}
