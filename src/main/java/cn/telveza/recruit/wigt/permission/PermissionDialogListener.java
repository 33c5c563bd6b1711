/*
 * A single callback, fired when the dialog shown by PermissionHelper.openPermissionSetting closes.
 */
package cn.telveza.recruit.wigt.permission;

public interface PermissionDialogListener {
    void onDialogDismiss();
}
