/*
 * Holds an optional string cid: the no-argument constructor leaves it null, while the other
 * constructor sets it.
 */
package cn.telveza.recruit.event;

public class WorkExpChangeEvent {
    private String cid;

    public WorkExpChangeEvent() {

    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public WorkExpChangeEvent(String cid) {
        this.cid = cid;
    }
}
