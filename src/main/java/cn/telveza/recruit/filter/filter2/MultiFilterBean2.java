/*
 * Plain data holders for the filter screen's option lists. MultiFilterBean2 wraps a DataBean of
 * seven name/value option lists. SalaryBeanWrapper pairs a degree list with salary buckets, each a
 * name plus a minimum and maximum. The fragment shows WorkNature and WorkTime from DataBean and
 * both lists from SalaryBeanWrapper, and a chosen SalaryBean or NameValueBean is stored as is in
 * MultiFilterParamHolder2.
 */
package cn.telveza.recruit.filter.filter2;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.filter.filter.NameValueBean;

import java.io.Serializable;
import java.util.List;

public class MultiFilterBean2 extends BaseBean {

    /**
     * May be null; the fragment checks both this bean and getData before loading any list.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Any list may be null when absent; the fragment passes WorkNature and WorkTime straight to
     * loadNewData without checking them.
     */
    public static class DataBean implements Serializable {
        private List<NameValueBean> EnterpriseCapital;
        private List<NameValueBean> EnterpriseNature;
        private List<NameValueBean> EnterpriseRegAge;
        private List<NameValueBean> EnterpriseRegCapital;
        private List<NameValueBean> EnterpriseScale;
        private List<NameValueBean> WorkNature;
        private List<NameValueBean> WorkTime;

        public List<NameValueBean> getEnterpriseCapital() {
            return EnterpriseCapital;
        }

        public List<NameValueBean> getEnterpriseNature() {
            return EnterpriseNature;
        }

        public List<NameValueBean> getEnterpriseRegAge() {
            return EnterpriseRegAge;
        }

        public List<NameValueBean> getEnterpriseRegCapital() {
            return EnterpriseRegCapital;
        }

        public List<NameValueBean> getEnterpriseScale() {
            return EnterpriseScale;
        }

        public List<NameValueBean> getWorkNature() {
            return WorkNature;
        }

        public List<NameValueBean> getWorkTime() {
            return WorkTime;
        }

        public void setEnterpriseCapital(List<NameValueBean> enterpriseCapital) {
            EnterpriseCapital = enterpriseCapital;
        }

        public void setEnterpriseNature(List<NameValueBean> enterpriseNature) {
            EnterpriseNature = enterpriseNature;
        }

        public void setEnterpriseRegAge(List<NameValueBean> enterpriseRegAge) {
            EnterpriseRegAge = enterpriseRegAge;
        }

        public void setEnterpriseRegCapital(List<NameValueBean> enterpriseRegCapital) {
            EnterpriseRegCapital = enterpriseRegCapital;
        }

        public void setEnterpriseScale(List<NameValueBean> enterpriseScale) {
            EnterpriseScale = enterpriseScale;
        }

        public void setWorkNature(List<NameValueBean> workNature) {
            WorkNature = workNature;
        }

        public void setWorkTime(List<NameValueBean> workTime) {
            WorkTime = workTime;
        }
    }

    /**
     * Source of two menus: the fragment loads getSalary into the salary menu and getDegreeList
     * into the degree menu.
     */
    public static class SalaryBeanWrapper implements Serializable{
        private List<NameValueBean> DegreeList;
        private List<SalaryBean> Salary;

        public List<NameValueBean> getDegreeList() {
            return DegreeList;
        }

        public List<SalaryBean> getSalary() {
            return Salary;
        }

        public void setDegreeList(List<NameValueBean> degreeList) {
            DegreeList = degreeList;
        }

        public void setSalary(List<SalaryBean> salary) {
            Salary = salary;
        }
    }

    /**
     * Serializable because a chosen SalaryBean is stored in MultiFilterParamHolder2.salary, which
     * goes into intent extras and fragment arguments as a Serializable. That also requires its
     * ValueBean field to be Serializable.
     */
    public static class SalaryBean implements Serializable{

        private String Name;
        private ValueBean Value;

        /**
         * Label shown in the salary menu row.
         */
        public String getName() {
            return Name;
        }

        public ValueBean getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(ValueBean Value) {
            this.Value = Value;
        }

        /**
         * Both bounds are plain ints, so a bucket whose values were never set reads 0 for each.
         */
        public static class ValueBean implements Serializable{

            private int MaxSalary;
            private int MinSalary;

            public int getMaxSalary() {
                return MaxSalary;
            }

            public int getMinSalary() {
                return MinSalary;
            }

            public void setMaxSalary(int MaxSalary) {
                this.MaxSalary = MaxSalary;
            }

            public void setMinSalary(int MinSalary) {
                this.MinSalary = MinSalary;
            }
        }
    }
}
