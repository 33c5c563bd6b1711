/*
 * Chains two runtime permission requests for the live room: when the first request is granted,
 * this adapter starts the camera request and hands itself to a CameraSettingsAdapter, which
 * reaches back through its fields for the activity, the grant listener and the dialog listener.
 * The disposable of the pending request is parked in a static field of LiveRoomActivity.
 */
package cn.telveza.recruit.live.ui.room;

import android.app.Activity;

import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionDialogListener;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import io.reactivex.disposables.Disposable;

class CameraPermissionAdapter extends PermissionAdapter {
    final Activity activity;
    final LiveRoomActivity.PermissionListener permissionListener;
    final PermissionDialogListener dialogListener;

    CameraPermissionAdapter(final Activity activity, final LiveRoomActivity.PermissionListener permissionListener, final PermissionDialogListener dialogListener) {
        this.activity = activity;
        this.permissionListener = permissionListener;
        this.dialogListener = dialogListener;
    }

    @Override
    public void onDispose(Disposable disposable) {
        // Stored on LiveRoomActivity so the running request can be reached from outside this
        // adapter.
        LiveRoomActivity.audioPermissionDisposable = disposable;
    }

    @Override
    public void onGrant() {
        // The camera request starts only after the first grant, so the two system prompts come one
        // after the other.
        PermissionHelper.requestCamera(activity, new CameraSettingsAdapter(this));
    }

    @Override
    public void onRejectTotally() {

    }

    @Override
    public void onTipDialogClose() {
        // The dialog listener is optional; a null one just skips the dismiss notification.
        if (dialogListener != null) {
            dialogListener.onDialogDismiss();
        }
    }
}
