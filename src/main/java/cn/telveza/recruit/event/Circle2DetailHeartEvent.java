/*
 * Event carrying a sub flag, an id and a praised flag, all set by the constructor and changeable
 * through setters.
 */
package cn.telveza.recruit.event;

/**
 * @Description 点赞动态事件
 */
public class Circle2DetailHeartEvent {

    /**
     * Read through isSub; it is the constructor's first argument, ahead of id and praised.
     */
    private boolean sub;
    private String id;
    private boolean praised;

    public Circle2DetailHeartEvent(boolean sub, String id, boolean praised) {
        this.sub = sub;
        this.id = id;
        this.praised = praised;
    }

    public String getId() {
        return id;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isSub() {
        return sub;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public void setSub(boolean sub) {
        this.sub = sub;
    }
}
