// Stand-in for the Umeng push Honor channel registrar (not served here): no Honor push service is here, so
// registering does nothing and the app keeps the Umeng channel.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
