/*
 * Holds four totals for a job fair, wrapped in one DataBean: enterprises, jobs, joined users and
 * recruits.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class GetJobFairStatisticsBean extends BaseBean {

    /**
     * Null until set, so getData().getJobCount() needs a check first.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * EnterpriseCount : 6
         * JobCount : 13
         * JoinUserCount : 757
         * RecruitsCount : 0
         */

        private int EnterpriseCount;
        /**
         * All four counts are primitive ints, so a missing value reads 0, the same as a real zero
         * such as the sample RecruitsCount.
         */
        private int JobCount;
        private int JoinUserCount;
        private int RecruitsCount;

        public int getEnterpriseCount() {
            return EnterpriseCount;
        }

        public void setEnterpriseCount(int EnterpriseCount) {
            this.EnterpriseCount = EnterpriseCount;
        }

        public int getJobCount() {
            return JobCount;
        }

        public void setJobCount(int JobCount) {
            this.JobCount = JobCount;
        }

        public int getJoinUserCount() {
            return JoinUserCount;
        }

        public void setJoinUserCount(int JoinUserCount) {
            this.JoinUserCount = JoinUserCount;
        }

        public int getRecruitsCount() {
            return RecruitsCount;
        }

        public void setRecruitsCount(int RecruitsCount) {
            this.RecruitsCount = RecruitsCount;
        }
    }
}
