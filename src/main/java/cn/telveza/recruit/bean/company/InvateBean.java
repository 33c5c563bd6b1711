/*
 * Carries two counts, EenterpriseCount and UserCount, inside a nested serializable DataBean that
 * this BaseBean subclass exposes through getData and setData.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class InvateBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * Both counts are primitive ints, so any count never set reads as zero rather than null.
         */
        private int EenterpriseCount;
        private int UserCount;

        public int getEenterpriseCount() {
            return EenterpriseCount;
        }

        public void setEenterpriseCount(int EenterpriseCount) {
            this.EenterpriseCount = EenterpriseCount;
        }

        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int UserCount) {
            this.UserCount = UserCount;
        }
    }
}
