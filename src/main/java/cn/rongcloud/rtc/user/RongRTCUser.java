package cn.rongcloud.rtc.user;

/**
 * RTC 用户类, 包含基本用户属性
 */

public class RongRTCUser {

    private String userId;
    private String extra;

    /**
     * Both values may be null. parseRemoteUsers passes a null extra.
     */
    public RongRTCUser(String id, String extra) {
        this.userId = id;
        this.extra = extra;
    }

    /**
     * user 的扩展字段
     * @return 扩展字段
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 获取 user 的 id
     * @return 用户的 id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * user的描述 id
     * @return user的 id
     */
    @Override
    public String toString() {
        return "RongRTCUser{" +
                "userId='" + userId + '\'' +
                '}';
    }

    /**
     * Does nothing here. Subclasses override it to free what they hold.
     */
    protected void release() {

    }
}
