// Stand-in for the Umeng push Meizu channel registrar (not served here): no Meizu push service is here, so
// registering does nothing and the app keeps the Umeng channel.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
