package cn.telveza.recruit.live.ui.room.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

/**
 * Answer of DateTime/Timestamp: Data.T is the server time in milliseconds, as a decimal string.
 */
public class ServerTimeStampBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String T;

        public String getT() {
            return T;
        }
    }
}
