/*
 * Holds a jumpType and a jumpUrl, both strings. jumpType is text, not a number, so callers compare
 * it as a string.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class PushDataBean implements Serializable {
    private String jumpType;
    private String jumpUrl;

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

}
