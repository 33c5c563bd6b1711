package cn.telveza.recruit.event;

/**
 * The seeker followed (true) or unfollowed (false) an enterprise.
 */
public class EnterpriseFollowedEvent2 {
    public final boolean isFollow;

    public EnterpriseFollowedEvent2(boolean isFollow) {
        this.isFollow = isFollow;
    }
}
