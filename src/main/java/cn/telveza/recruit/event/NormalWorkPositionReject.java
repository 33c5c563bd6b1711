package cn.telveza.recruit.event;

/**
 * A seeker marked a job unsuitable: the job, its enterprise and the enterprise's account.
 */
public class NormalWorkPositionReject {
    private final String wpId;
    private final String eId;
    private final String accountId;

    public NormalWorkPositionReject(String wpId, String eId, String accountId) {
        this.wpId = wpId;
        this.eId = eId;
        this.accountId = accountId;
    }

    public String getWpId() {
        return wpId;
    }
}
