/*
 * Models a response that carries filter options as NameValueBean lists, reached through getData.
 * DataBean holds seven option lists, and ScaleWrapper holds a single Scale list. Both nested
 * classes are Serializable, so they can be put into extras. Each getter returns the stored list
 * itself, and every list stays null until it is set.
 */
package cn.telveza.recruit.filter.filter4;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.filter.filter.NameValueBean;

import java.io.Serializable;
import java.util.List;

public class MultiFilterBean4 extends BaseBean {

    /**
     * Null until set. getData returns it as is, so callers must handle a null DataBean.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Java serialization writes the fields under their declared names, so renaming one breaks
     * reading data serialized under the old name. The NameValueBean elements must also be
     * serializable, or writing this object fails at runtime.
     */
    public static class DataBean implements Serializable {

        private List<NameValueBean> EnterpriseCapital;
        private List<NameValueBean> WorkTime;
        private List<NameValueBean> WorkNature;
        private List<NameValueBean> EnterpriseRegCapital;
        private List<NameValueBean> EnterpriseRegAge;
        private List<NameValueBean> EnterpriseScale;
        private List<NameValueBean> EnterpriseNature;

        /**
         * Getters hand back the stored list rather than a copy, so changes made through one
         * reference are seen by every holder of this DataBean.
         */
        public List<NameValueBean> getEnterpriseCapital() {
            return EnterpriseCapital;
        }

        public List<NameValueBean> getEnterpriseNature() {
            return EnterpriseNature;
        }

        public void setEnterpriseNature(List<NameValueBean> enterpriseNature) {
            EnterpriseNature = enterpriseNature;
        }

        public List<NameValueBean> getWorkTime() {
            return WorkTime;
        }
        public List<NameValueBean> getWorkNature() {
            return WorkNature;
        }
        public List<NameValueBean> getEnterpriseRegCapital() {
            return EnterpriseRegCapital;
        }
        public List<NameValueBean> getEnterpriseRegAge() {
            return EnterpriseRegAge;
        }

        public List<NameValueBean> getEnterpriseScale() {
            return EnterpriseScale;
        }

        public void setEnterpriseCapital(List<NameValueBean> enterpriseCapital) {
            EnterpriseCapital = enterpriseCapital;
        }

        public void setWorkTime(List<NameValueBean> workTime) {
            WorkTime = workTime;
        }

        public void setWorkNature(List<NameValueBean> workNature) {
            WorkNature = workNature;
        }

        public void setEnterpriseRegCapital(List<NameValueBean> enterpriseRegCapital) {
            EnterpriseRegCapital = enterpriseRegCapital;
        }
        public void setEnterpriseRegAge(List<NameValueBean> enterpriseRegAge) {
            EnterpriseRegAge = enterpriseRegAge;
        }
        public void setEnterpriseScale(List<NameValueBean> enterpriseScale) {
            EnterpriseScale = enterpriseScale;
        }

    }

    /**
     * A separate holder for one Scale list. Neither MultiFilterBean4 nor DataBean references it.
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
