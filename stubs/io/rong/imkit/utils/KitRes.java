// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.utils;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The kit's screens are built in code, and their views carry the app's R ids of the same name
 * (rc_time, rc_read_receipt, ...), so the app's providers and adapters find them. A name the
 * app's resources lack gets a generated id.
 */
public final class KitRes {
    private static final Map<String, Integer> GENERATED = new HashMap<>();

    private KitRes() {
    }

    public static synchronized int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) {
            return id;
        }
        Integer g = GENERATED.get(name);
        if (g == null) {
            g = View.generateViewId();
            GENERATED.put(name, g);
        }
        return g;
    }

    /** A drawable of the app by name, or 0. */
    public static int drawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
