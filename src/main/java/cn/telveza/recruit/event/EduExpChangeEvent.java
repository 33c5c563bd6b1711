/*
 * Event with an optional cid: the no-argument constructor leaves it null, the other one sets it,
 * and setCid can change it later.
 */
package cn.telveza.recruit.event;

/**
 * @Descriptionm 编辑教育经历事件 类
 */
public class EduExpChangeEvent {
    private String cid;

    public EduExpChangeEvent() {
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public EduExpChangeEvent(String cid) {
        this.cid = cid;
    }
}
