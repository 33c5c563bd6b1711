/*
 * Event with public mutable fields for a module number, an id and a favorType number, all set by
 * its one constructor.
 */
package cn.telveza.recruit.event;

public class Circle2FeedBackEvent {
    public int module;  // 模块；0：动态；1：个人账号
    public String id;
    public int favorType;

    public Circle2FeedBackEvent(int module, String id, int favorType) {
        this.module = module;
        this.id = id;
        this.favorType = favorType;
    }
}
