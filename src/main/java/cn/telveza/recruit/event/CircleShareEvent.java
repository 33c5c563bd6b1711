/*
 * Event carrying one cid string, given at construction and replaceable with setCid.
 */
package cn.telveza.recruit.event;

public class CircleShareEvent {
    private String cid;

    public CircleShareEvent(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
