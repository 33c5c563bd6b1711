// Stand-in for the Umeng push OPPO channel registrar (not served here): no OPPO push service is here, so
// registering does nothing and the app keeps the Umeng channel.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
