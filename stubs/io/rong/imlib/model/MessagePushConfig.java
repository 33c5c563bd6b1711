// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib.model;

/** How a message shows as a notification on the receiving side. */
public class MessagePushConfig {
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private boolean forceShowDetailContent;
    private AndroidConfig androidConfig;

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public static class Builder {
        private final MessagePushConfig config = new MessagePushConfig();

        public Builder setPushTitle(String title) {
            config.pushTitle = title;
            return this;
        }

        public Builder setPushContent(String content) {
            config.pushContent = content;
            return this;
        }

        public Builder setPushData(String data) {
            config.pushData = data;
            return this;
        }

        public Builder setForceShowDetailContent(boolean force) {
            config.forceShowDetailContent = force;
            return this;
        }

        public Builder setAndroidConfig(AndroidConfig androidConfig) {
            config.androidConfig = androidConfig;
            return this;
        }

        public MessagePushConfig build() {
            return config;
        }
    }
}
