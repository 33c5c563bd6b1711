package cn.telveza.recruit.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 存储工具类
 */
public class SpUtil {
    /**
     * 默认的文件名称
     */
    private static final String DEFAULT_FILE_NAME = "noah_job_sp";
    /**
     * 实例对象
     */
    private static volatile SpUtil instance;
    /**
     * {@code SharedPreferences}
     */
    private final SharedPreferences preferences;

    /**
     * Every key lives in one app-private file, so keys must be unique across the app.
     */
    private SpUtil(Context context) {
        this.preferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the volatile field keeps other threads from seeing a half-built
     * instance. Only the first caller's context is used; later context arguments are ignored.
     */
    public static SpUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    instance = new SpUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取指定名称的boolean类型值
     *
     * @param key 指定名称
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * 获取指定名称的float类型值
     *
     * @param key 指定名称
     */
    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    /**
     * 获取指定名称的int类型值
     *
     * @param key 指定名称
     */
    public int getInt(String key) {
        // The default is -1 rather than 0, so a stored 0 can be told apart from a missing key.
        return getInt(key, -1);
    }

    /**
     * 获取指定名称的long类型值
     *
     * @param key 指定名称
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    /**
     * 获取指定名称的json值
     *
     * @param key   指定名称
     * @param clazz 实例类对象
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key gives "", which Gson parses to null. Parse errors are printed and also
        // return null, so callers must handle null.
        T obj = null;
        try {
            obj = new Gson().fromJson(getString(key), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 获取指定名称的String类型值
     *
     * @param key 指定名称
     */
    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * commit() writes to disk on the calling thread. Its success result is ignored here.
     */
    public void removeImmediately(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * 保存boolean类型值
     *
     * @param key   指定名称
     * @param value 具体的值
     */
    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存float类型值
     *
     * @param key   指定名称
     * @param value 具体的值
     */
    public void saveFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * 保存int类型值
     *
     * @param key   指定名称
     * @param value 具体的值
     */
    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * 保存long类型值
     *
     * @param key   指定名称
     * @param value 具体的值
     */
    public void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * 保存json值
     *
     * @param key 指定名称
     * @param obj 具体的对象值
     */
    public <T> void saveObject(String key, T obj) {
        // If serialization fails, nothing is written and any previous value under the key stays.
        try {
            saveString(key, new Gson().toJson(obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存String类型值
     *
     * @param key   指定名称
     * @param value 具体的值
     */
    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 获取指定名称的boolean类型值
     *
     * @param key          指定名称
     * @param defaultValue 缺省值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取指定名称的float类型值
     *
     * @param key          指定名称
     * @param defaultValue 缺省值
     */
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    /**
     * 获取指定名称的int类型值
     *
     * @param key          指定名称
     * @param defaultValue 缺省值
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 获取指定名称的long类型值
     *
     * @param key          指定名称
     * @param defaultValue 缺省值
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * 获取指定名称的String类型值
     *
     * @param key          指定名称
     * @param defaultValue 缺省值
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
