/*
 * Holds one boxed Boolean in a public field, so the value can also be null.
 */
package cn.telveza.recruit.event;

public class ReCreateLiveEvent {
    public Boolean IsReset;
    public ReCreateLiveEvent(Boolean isReset) {
        IsReset=isReset;
    }

    public Boolean getReset() {
        return IsReset;
    }

    public void setReset(Boolean reset) {
        IsReset = reset;
    }
}
