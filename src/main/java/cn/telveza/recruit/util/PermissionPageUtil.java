/*
 * Sends the user to this app's details page in system settings, and falls back to the general
 * settings screen.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in system settings, where the user can grant permissions.
 */
public class PermissionPageUtil {

    private final Activity activity;

    public PermissionPageUtil(Activity activity) {
        this.activity = activity;
    }

    public void jumpPermissionPage() {
        // The package: uri selects this app's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
