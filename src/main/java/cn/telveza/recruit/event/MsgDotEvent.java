/*
 * Serializable holder for one int count, which starts at 0 until the setter is called.
 */
package cn.telveza.recruit.event;

import java.io.Serializable;

public class MsgDotEvent implements Serializable {
    private int bottomDotCount;

    public int getBottomDotCount() {
        return bottomDotCount;
    }

    public void setBottomDotCount(int bottomDotCount) {
        this.bottomDotCount = bottomDotCount;
    }
}
