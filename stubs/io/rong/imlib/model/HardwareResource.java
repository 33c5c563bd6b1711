// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imlib.model;

/** Device resources a module may ask for. */
public class HardwareResource {
    public enum ResourceType {
        VIDEO, AUDIO
    }
}
