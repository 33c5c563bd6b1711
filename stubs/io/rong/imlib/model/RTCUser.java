// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib.model;

import java.util.Map;

/** A member of an RTC room with the data it published there. */
public class RTCUser {
    private final String uid;
    private final Map<String, String> data;

    public RTCUser(String uid, Map<String, String> data) {
        this.uid = uid;
        this.data = data;
    }

    public String getUid() {
        return uid;
    }

    public Map<String, String> getData() {
        return data;
    }
}
