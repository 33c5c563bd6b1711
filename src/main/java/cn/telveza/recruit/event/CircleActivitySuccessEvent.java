/*
 * Event carrying a popCount and a PublishCircleBean, each set by the constructor and read or
 * replaced through getters and setters.
 */
package cn.telveza.recruit.event;

import cn.telveza.recruit.ui.normal.circle.model.PublishCircleBean;

public class CircleActivitySuccessEvent {

    private int popCount;

    /**
     * Package-private, so classes in this package can reach it without getPcb.
     */
    PublishCircleBean circleBean;

    public CircleActivitySuccessEvent(int popCount, PublishCircleBean pcb) {
        this.popCount = popCount;
        this.circleBean = pcb;
    }

    public PublishCircleBean getPcb() {
        return circleBean;
    }

    public int getPopCount() {
        return popCount;
    }

    public void setPcb(PublishCircleBean pcb) {
        this.circleBean = pcb;
    }

    public void setPopCount(int popCount) {
        this.popCount = popCount;
    }
}
