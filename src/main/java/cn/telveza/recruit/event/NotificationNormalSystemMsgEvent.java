/*
 * Wraps one string code, set by the constructor and changeable later; no value is checked.
 */
package cn.telveza.recruit.event;

public class NotificationNormalSystemMsgEvent {
    private String code;

    public NotificationNormalSystemMsgEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
