/*
 * Request parameters for calling up a one-time subscribe message: the template ID, a scene value
 * and a developer-defined reserved string.
 */
package cn.telveza.recruit.share.model;

/**
 * 本类用于：唤起一次性订阅消息的实体类。
 */

public class SubscribeMessageReqModel {
    // 订阅消息模板Id
    private String templateId;
    // 订阅消息场景值ID
    private int scene;
    // 开发者自定义字段
    private String reserved;

    public String getReserved() {
        return reserved;
    }

    /**
     * Returns 0 if setScene was never called, because scene is a primitive int.
     */
    public int getScene() {
        return scene;
    }

    public String getTemplateId() {
        return templateId;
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
}
