/*
 * Event carrying one cid string, set at construction and replaceable through setCid.
 */
package cn.telveza.recruit.event;

public class CircleBeRemovedEvent {
    private String cid;

    public CircleBeRemovedEvent(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
