// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's persisted settings (config values fetched from the server, the client id). */
public class RongRTCSessionManager {
    private static final RongRTCSessionManager INSTANCE = new RongRTCSessionManager();
    private SharedPreferences sp;

    public static RongRTCSessionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("RongRTCSession", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return sp == null ? def : sp.getInt(key, def);
    }

    public boolean getBool(String key, boolean def) {
        return sp == null ? def : sp.getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        return sp == null ? def : sp.getFloat(key, def);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return sp == null ? def : sp.getString(key, def);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public void putInt(String key, int value) {
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public void putBool(String key, boolean value) {
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public void putFloat(String key, float value) {
        if (sp != null) {
            sp.edit().putFloat(key, value).apply();
        }
    }
}
