// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib.model;

/** Vendor push channel settings carried with a message. */
public class AndroidConfig {
    private String notificationId;
    private String channelIdHW;
    private String channelIdMi;
    private String channelIdOPPO;
    private VivoType typeVivo;

    public enum VivoType {
        OPERATE, SYSTEM
    }

    public static class Builder {
        private final AndroidConfig config = new AndroidConfig();

        public Builder setNotificationId(String id) {
            config.notificationId = id;
            return this;
        }

        public Builder setChannelIdHW(String id) {
            config.channelIdHW = id;
            return this;
        }

        public Builder setChannelIdMi(String id) {
            config.channelIdMi = id;
            return this;
        }

        public Builder setChannelIdOPPO(String id) {
            config.channelIdOPPO = id;
            return this;
        }

        public Builder setTypeVivo(VivoType type) {
            config.typeVivo = type;
            return this;
        }

        public AndroidConfig build() {
            return config;
        }
    }
}
