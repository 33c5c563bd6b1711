/*
 * Keeps one process-wide registry of share platforms keyed by PlatformType, with one WeChat entry
 * for chats and one for the timeline. init fills the registry, then reads the WeChat app id from
 * the application's manifest meta-data. setWxId writes one id into both entries, and
 * getPlatformConfig hands an entry to a handler.
 */
package cn.telveza.recruit.share.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public final class PlatformConfig {

    private static final String weixinIdKey = "WEIXIN_ID";

    /**
     * Static and shared by all callers; the insertion order follows registerPlatforms.
     */
    static private LinkedHashMap<PlatformType, BasePlatform> platforms = new LinkedHashMap<PlatformType, BasePlatform>();

    private static void registerPlatforms() {
        platforms.put(PlatformType.WX, new Wx(PlatformType.WX));
        platforms.put(PlatformType.WX_TIMELINE, new Wx(PlatformType.WX_TIMELINE));
    }

    public static BasePlatform getPlatformConfig(PlatformType name) {
        return platforms.get(name);
    }

    public static void init(Context context) {
        registerPlatforms();
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            Bundle metaData = appInfo.metaData;
            // An absent or empty WEIXIN_ID leaves appId null unless setWxId is called directly.
            if (metaData != null && !TextUtils.isEmpty(metaData.getString(weixinIdKey, ""))) {
                setWxId(appInfo.metaData.getString(weixinIdKey, ""));
            }
        }

    }


    /**
     * Relies on init having filled the registry; both WeChat entries get the same id.
     */
    public static void setWxId(String appId) {
        ((Wx) platforms.get(PlatformType.WX)).appId = appId;
        ((Wx) platforms.get(PlatformType.WX_TIMELINE)).appId = appId;
    }

    public static abstract class BasePlatform {
        public PlatformType name;
    }

    public static class Wx extends BasePlatform {

        public String appId;

        public Wx(PlatformType name) {
            this.name = name;
        }

    }

}
