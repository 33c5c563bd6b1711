// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/** The application context as the older kit API hands it out (after RongIM.init). */
public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static RongContext getInstance() {
        return instance;
    }
}
