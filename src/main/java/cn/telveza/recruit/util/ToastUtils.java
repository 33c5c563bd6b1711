/*
 * Shows short or long toasts through the application instance, skipping null or empty messages,
 * with debug-only variants gated by a constant flag.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;
import android.widget.Toast;

import cn.telveza.recruit.base.NZPApplication;

public class ToastUtils {
    /**
     * Being false, the two debug-only methods display nothing.
     */
    private static final boolean DEBUG = false;

    public static void showToastLong(String msg) {
        // Null and empty strings both fail this check, so neither shows a toast.
        if (!TextUtils.isEmpty(msg))
        Toast.makeText(NZPApplication.getInstance(), msg, Toast.LENGTH_LONG).show();

    }

    public static void showToastShort(String msg) {
        if (!TextUtils.isEmpty(msg))
        Toast.makeText(NZPApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();

    }

    public static void showToastLongOnlyDebug(String msg) {
        if (DEBUG) {
            Toast.makeText(NZPApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToastShortOnlyDebug(String msg) {
        if (DEBUG) {
            Toast.makeText(NZPApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
