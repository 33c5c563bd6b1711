/*
 * Wraps one string code passed at construction; the setter can replace it later.
 */
package cn.telveza.recruit.event;

public class WxLoginEvent {
    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
