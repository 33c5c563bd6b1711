// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.push;

/** Which push channel delivered a notification. */
public enum PushType {
    RONG, XIAOMI, HUAWEI, OPPO, VIVO, MEIZU, GOOGLE_FCM, GOOGLE_GCM
}
