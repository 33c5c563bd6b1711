/*
 * Holds the outcome of an identity information submission. Data gives a status code and a message,
 * and the class constants name the four known status values.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class IdentityInfoBean extends BaseBean {
    /**
     * These are plain int constants rather than an enum, so Status can hold other values, and code
     * comparing against them needs a fallback case.
     */
    public static final int RESULT_VERIFY_FAIL = 11;//校验失败
    public static final int RESULT_OTHER_USED = 12;//已被他人使用
    public static final int RESULT_OK = 1;//成功
    public static final int RESULT_REPETITION = 2;//重复提交

    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {
        private String Msg;
        private int Status;//11校验失败 12已被他人使用  1:成功,2重复提交


        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }

}
