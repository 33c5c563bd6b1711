/*
 * Response model for the filter-options request. MultiFilterFragment5 names this class as the
 * parse target and feeds Data's IsOffline list into its first menu and Region into its third.
 * DataBean holds one option list per filter category, and each entry is a NameValueBean, except
 * Region, which uses NameValueBean2. Any list, and Data itself, can be null when the response
 * leaves it out, so readers check before use. ScaleWrapper carries a single Scale list of the same
 * entry type.
 */
package cn.telveza.recruit.filter.filter5;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.filter.filter.NameValueBean;
import cn.telveza.recruit.filter.filter.NameValueBean2;

import java.io.Serializable;
import java.util.List;

public class MultiFilterBean5 extends BaseBean {
    /**
     * May be null when the response carries no data; the fragment then loads nothing into its
     * menus.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so an instance can travel inside an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable{

        /**
         * Each list is the set of choices for one filter category, shown by name and identified by
         * value.
         */
        private List<NameValueBean> EnterpriseCapital;
        private List<NameValueBean> EnterpriseNature;
        private List<NameValueBean> EnterpriseRegAge;
        private List<NameValueBean> EnterpriseRegCapital;
        private List<NameValueBean> EnterpriseScale;
        /**
         * Options for the fragment's first menu; a null list leaves that menu unchanged.
         */
        private List<NameValueBean> IsOffline;
        /**
         * Nature of the job fair.
         */
        private List<NameValueBean> JobFairType; //双选会性质
        /**
         * Nature of the work.
         */
        private List<NameValueBean> WorkNature; //工作性质
        /**
         * Working time.
         */
        private List<NameValueBean> WorkTime; //工作时间
        /**
         * Options for the fragment's third menu, used to place the country or region; its
         * NameValueBean2 entries are also what MultiItemMenu2 displays.
         */
        private List<NameValueBean2> Region;//国家地区的定位

        public List<NameValueBean> getEnterpriseCapital() {
            return EnterpriseCapital;
        }

        public void setEnterpriseCapital(List<NameValueBean> enterpriseCapital) {
            EnterpriseCapital = enterpriseCapital;
        }

        public List<NameValueBean> getEnterpriseNature() {
            return EnterpriseNature;
        }

        public void setEnterpriseNature(List<NameValueBean> enterpriseNature) {
            EnterpriseNature = enterpriseNature;
        }

        public List<NameValueBean> getEnterpriseRegAge() {
            return EnterpriseRegAge;
        }

        public void setEnterpriseRegAge(List<NameValueBean> enterpriseRegAge) {
            EnterpriseRegAge = enterpriseRegAge;
        }

        public List<NameValueBean> getEnterpriseRegCapital() {
            return EnterpriseRegCapital;
        }

        public void setEnterpriseRegCapital(List<NameValueBean> enterpriseRegCapital) {
            EnterpriseRegCapital = enterpriseRegCapital;
        }

        public List<NameValueBean> getEnterpriseScale() {
            return EnterpriseScale;
        }

        public void setEnterpriseScale(List<NameValueBean> enterpriseScale) {
            EnterpriseScale = enterpriseScale;
        }

        public List<NameValueBean> getIsOffline() {
            return IsOffline;
        }

        public void setIsOffline(List<NameValueBean> isOffline) {
            IsOffline = isOffline;
        }

        public List<NameValueBean> getJobFairType() {
            return JobFairType;
        }

        public void setJobFairType(List<NameValueBean> jobFairType) {
            JobFairType = jobFairType;
        }

        public List<NameValueBean> getWorkNature() {
            return WorkNature;
        }

        public void setWorkNature(List<NameValueBean> workNature) {
            WorkNature = workNature;
        }

        public List<NameValueBean> getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(List<NameValueBean> workTime) {
            WorkTime = workTime;
        }

        public List<NameValueBean2> getRegion() {
            return Region;
        }

        public void setRegion(List<NameValueBean2> region) {
            Region = region;
        }
    }

    /**
     * Wraps one Scale option list in its own serializable container.
     */
    public static class ScaleWrapper implements Serializable {
        private List<NameValueBean> Scale;

        public List<NameValueBean> getScale() {
            return Scale;
        }

        public void setScale(List<NameValueBean> scale) {
            Scale = scale;
        }
    }

}
