/*
 * Holds a response whose Data carries a single unread count. It is a string, so callers must parse
 * it before comparing or adding.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

/**
 * 系统通知未读数（Notice/GetEnterpriseUnReadNumber）
 */
public class SystemUnreadCountBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        /**
         * The count as text, "0" when nothing is unread.
         */
        private String UnReadNumber;

        public String getUnReadNumber() {
            return UnReadNumber;
        }
    }
}
