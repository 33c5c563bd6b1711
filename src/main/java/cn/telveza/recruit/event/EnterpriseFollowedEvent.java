/*
 * Event holding an eId that is public and also reachable through geteId and seteId.
 */
package cn.telveza.recruit.event;

public class EnterpriseFollowedEvent {
    public String eId;

    public EnterpriseFollowedEvent(String eId) {
        this.eId = eId;
    }

    public String geteId() {
        return eId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }
}
