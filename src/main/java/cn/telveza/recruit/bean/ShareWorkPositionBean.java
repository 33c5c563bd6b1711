/*
 * Holds a response whose Data carries one TraceId string, read through getTraceId and null until
 * set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class ShareWorkPositionBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String TraceId;

        public String getTraceId() {
            return TraceId;
        }
    }
}
