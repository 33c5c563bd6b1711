// Stand-in for Umeng's asms part (umeng-asms 1.2.x, which no registry serves): the device-id manager that the
// served common 9.5.6 looks up by name (UMConfigure.init fails with "SDK 初始化失败" without it) and calls by
// reflection: getInstance(), init(Context, appkey, IZIDCompletionCallback), getZID(Context), getSDKVersion().
// The id is made on this device the first time init runs and kept in the app's own preferences (the real one
// asks Umeng's server for it, which is not reachable here); getZID answers the kept id, "" before init.
package com.umeng.umzid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class ZIDManager {
    private static final String PREFS = "umeng_zid", KEY = "zid";
    private static final ZIDManager INSTANCE = new ZIDManager();

    private ZIDManager() {
    }

    public static ZIDManager getInstance() {
        return INSTANCE;
    }

    /** Makes the device's id once (kept across starts); common passes no callback. */
    public synchronized void init(Context context, String appkey, IZIDCompletionCallback callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String zid = prefs.getString(KEY, "");
        if (zid.isEmpty()) {
            zid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, zid).apply();
        }
    }

    /** The id init made on this device, "" before that. */
    public synchronized String getZID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public String getSDKVersion() {
        return "1.2.0";
    }
}
