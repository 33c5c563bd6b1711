// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.push.pushconfig;

import io.rong.push.PushType;

import java.util.EnumSet;
import java.util.Set;

/** Which vendor push channels are turned on, with their app ids and keys. */
public class PushConfig {
    private final Set<PushType> enabled = EnumSet.noneOf(PushType.class);
    private String miAppId;
    private String miAppKey;
    private String oppoAppKey;
    private String oppoAppSecret;
    private String meizuAppId;
    private String meizuAppKey;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            config.enabled.add(PushType.XIAOMI);
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            set(PushType.HUAWEI, enable);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            config.enabled.add(PushType.OPPO);
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            set(PushType.VIVO, enable);
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.meizuAppId = appId;
            config.meizuAppKey = appKey;
            config.enabled.add(PushType.MEIZU);
            return this;
        }

        private void set(PushType type, boolean on) {
            if (on) {
                config.enabled.add(type);
            } else {
                config.enabled.remove(type);
            }
        }

        public PushConfig build() {
            return config;
        }
    }
}
