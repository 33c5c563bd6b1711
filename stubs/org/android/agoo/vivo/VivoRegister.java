// Stand-in for the Umeng push vivo channel registrar (not served here): no vivo push service is here, so
// registering does nothing and the app keeps the Umeng channel.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
