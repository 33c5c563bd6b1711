/*
 * Holds a single URL string, set once through the constructor.
 */
package cn.telveza.recruit.umeng;

public class UmPushEvent {
    public String url;

    public UmPushEvent(String url) {
        this.url = url;
    }
}
