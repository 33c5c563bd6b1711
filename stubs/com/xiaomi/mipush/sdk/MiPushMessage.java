// Stand-in for the Xiaomi push SDK's MiPushMessage (not served here): only the members this app calls.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
