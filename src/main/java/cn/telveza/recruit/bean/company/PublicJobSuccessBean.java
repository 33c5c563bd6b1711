/*
 * Wraps a single string identifier, PK_WPID, in a nested serializable DataBean reached through
 * getData and setData on this BaseBean subclass.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class PublicJobSuccessBean extends BaseBean{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * Stays null until setPK_WPID is called.
         */
        private String PK_WPID;

        public String getPK_WPID() {
            return PK_WPID;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }
    }
}
