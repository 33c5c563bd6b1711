/*
 * Event pairing a pkCid string with a praise flag, both in public mutable fields.
 */
package cn.telveza.recruit.event;

public class Circle2LocalPraiseEvent {
    public String pkCid;
    public boolean praise;

    public Circle2LocalPraiseEvent(String pkCid, boolean praise) {
        this.pkCid = pkCid;
        this.praise = praise;
    }
}
