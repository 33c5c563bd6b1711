/*
 * Holds a company activity count as one int inside the nested serializable DataBean, reached
 * through the Data field that this subclass adds to BaseBean.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

/**
 * 活跃度
 */
public class CompanyLiveBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Defaults to 0 until setLivelyNumber runs, so a zero here looks the same as a value that
         * was never set.
         */
        private int LivelyNumber;

        public int getLivelyNumber() {
            return LivelyNumber;
        }

        public void setLivelyNumber(int LivelyNumber) {
            this.LivelyNumber = LivelyNumber;
        }
    }
}
