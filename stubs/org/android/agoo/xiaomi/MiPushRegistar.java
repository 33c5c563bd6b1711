// Stand-in for the Umeng push Xiaomi channel registrar (not served here): no Xiaomi push service is here, so
// registering does nothing and the app keeps the Umeng channel.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
