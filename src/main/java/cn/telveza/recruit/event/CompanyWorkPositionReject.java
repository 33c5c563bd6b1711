package cn.telveza.recruit.event;

/**
 * An HR marked a candidate unsuitable for a job: the job, the user and the user's account.
 */
public class CompanyWorkPositionReject {
    private final String wpId;
    private final String uId;
    private final String accountId;

    public CompanyWorkPositionReject(String wpId, String uId, String accountId) {
        this.wpId = wpId;
        this.uId = uId;
        this.accountId = accountId;
    }

    public String getWpId() {
        return wpId;
    }

    public String getUId() {
        return uId;
    }
}
