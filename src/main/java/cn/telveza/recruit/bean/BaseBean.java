/*
 * Holds ErrCode and ErrMsg for every response bean that extends it; each subclass adds its own
 * Data field.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
    /**
     * Reads 0 when never set.
     */
    private int ErrCode;
    private String ErrMsg;

    public int getErrCode() {
        return this.ErrCode;
    }

    public String getErrMsg() {
        return this.ErrMsg;
    }

    public void setErrCode(int ErrCode) {
        this.ErrCode = ErrCode;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }
}
