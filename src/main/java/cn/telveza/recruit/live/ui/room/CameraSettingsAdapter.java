/*
 * Handles the outcome of the camera request started by CameraPermissionAdapter, reading the
 * activity and both listeners from that adapter. A grant is passed on to the room's
 * PermissionListener, and a total rejection opens the permission settings prompt.
 */
package cn.telveza.recruit.live.ui.room;

import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import io.reactivex.disposables.Disposable;

class CameraSettingsAdapter extends PermissionAdapter {
    final CameraPermissionAdapter outer;

    CameraSettingsAdapter(final CameraPermissionAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onDispose(Disposable disposable) {
        // Keeps the camera request's disposable on LiveRoomActivity.
        LiveRoomActivity.cameraPermissionDisposable = disposable;
    }

    @Override
    public void onGrant() {
        // Read through the outer adapter at call time, and null-checked because the listener is
        // optional.
        LiveRoomActivity.PermissionListener permissionListener = outer.permissionListener;
        if (permissionListener != null)
            permissionListener.onGrant();
    }

    @Override
    public void onRejectTotally() {
        // text3 and text4 from the camera text provider are the two strings for the settings
        // prompt, and the same dialog listener is told when it closes.
        PermissionHelper.PermissionTextProvider cameraTextProvider = PermissionHelper.cameraTextProvider;
        PermissionHelper.openPermissionSetting(outer.activity, new String[]{cameraTextProvider.text3, cameraTextProvider.text4}, outer.dialogListener);
    }

    @Override
    public void onTipDialogClose() {
        // Same optional notification as the outer adapter.
        if (outer.dialogListener != null) {
            outer.dialogListener.onDialogDismiss();
        }
    }
}
