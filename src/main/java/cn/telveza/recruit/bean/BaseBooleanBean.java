/*
 * A response whose Data is a Boolean, which stays null, not false, when unset.
 */
package cn.telveza.recruit.bean;

public class BaseBooleanBean extends BaseBean {
    private Boolean Data;

    public Boolean getData() {
        return Data;
    }

    public void setData(Boolean data) {
        Data = data;
    }
}
