/*
 * Holds one float offset value, set at construction and replaceable through the setter.
 */
package cn.telveza.recruit.event;

public class QuickRecruitMsgEvent {
    private float offsetY;

    public QuickRecruitMsgEvent(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
