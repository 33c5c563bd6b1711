// Stand-in for the Umeng push Huawei channel registrar (not served here): no Huawei push service is here, so
// registering does nothing and the app keeps the Umeng channel.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
