// Stand-in for the Huawei HMS ContextCompat (not served here): only the member this app calls.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class ContextCompat {
    public static boolean checkSelfPermission(Context context, String permission) {
        return context != null && permission != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
