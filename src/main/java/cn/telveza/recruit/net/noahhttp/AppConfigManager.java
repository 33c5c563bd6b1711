/*
 * Supplies fixed app metadata (build number, version string, channel, identifier and debug flag)
 * as static values, plus one lazily created Language object; nothing here reads storage, so each
 * getter returns the same constant on every call.
 */
package cn.telveza.recruit.net.noahhttp;

import androidx.annotation.IntRange;

@Deprecated
public class AppConfigManager {
    private static String cachedValue;
    private static Language language;


    public static String getBuildNum() {
        return String.valueOf(1276);
    }

    /**
     * Synchronized so that concurrent first calls build only one Language instance; later calls
     * return that same object.
     */
    public static synchronized Language getLanguage() {
        if (language == null) {
            language = new Language();
        }
        return language;
    }

    @Deprecated
    public static class Language {
        public static final int DEFAULT_UNSET = 0;
        public static final int SIMPLIFIED_CHINESE = 1;
        public static final int ENGLISH = 2;

        private static final String LANGUAGE_KEY = "app_config_language";

        @IntRange(from = 0, to = 2)
        public int get() {
            return 0;
        }

        public void set(@IntRange(from = 1, to = 2) int LanType) {
        }
    }

    public static String getAppVersion() {
        return "1.2.76";
    }

    public static String getChannel() {
        return "noah";
    }


    public static String getUUID() {
        return "xxx_uuid_xxx";
    }

    public static boolean isDebug() {
        return false;
    }
}
