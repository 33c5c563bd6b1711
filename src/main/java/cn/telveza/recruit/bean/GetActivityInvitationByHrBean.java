package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * Reply carrying an activity invitation code.
 */
public class GetActivityInvitationByHrBean extends BaseBean {
    public DataBean Data;

    public static class DataBean implements Serializable {
        public String InviteCode;
    }
}
