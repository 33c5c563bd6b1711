/*
 * Result of a one-time subscribe message. It mirrors the request fields and adds the user's
 * openId, and toString formats all four into one debug string.
 */
package cn.telveza.recruit.share.model;

/**
 * 本类用于：一次性订阅消息返回实体类。
 */

public class SubscribeMessageRespModel {

    //订阅消息模板Id
    private String templateId;
    //订阅消息场景值ID
    private int scene;
    //开发者自定义字段
    private String reserved;
    //用户openId
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public String getReserved() {
        return reserved;
    }

    /**
     * Returns 0 when the scene was never set, because the field is an int.
     */
    public int getScene() {
        return scene;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        // Prints openId first, then templateId, scene and reserved. The string fields are quoted,
        // and string concatenation prints a null as the word null, for example
        // SubscribeMessageRespModel{openId='null', templateId='t1', scene=1, reserved='null'}.
        return "SubscribeMessageRespModel{" +
                "openId='" + openId + '\'' +
                ", templateId='" + templateId + '\'' +
                ", scene=" + scene +
                ", reserved='" + reserved + '\'' +
                '}';
    }
}
