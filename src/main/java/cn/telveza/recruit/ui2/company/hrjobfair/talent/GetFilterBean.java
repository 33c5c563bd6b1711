/*
 * Holds a response whose Data carries the lists of filter options. Each list is a plain
 * Serializable bean. CommIntBean, ProfessionBean, RegionBean, SalaryBean and CommStrBean each pair
 * a Name with a Value of a different shape. Every accessor only stores or returns a reference, so
 * the lists stay null until they are set, and callers share the same list objects.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;

import java.io.Serializable;
import java.util.List;

public class GetFilterBean extends BaseBean {

    /**
     * Stays null until setData is called. Callers must check it before they read any of the option
     * lists.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Each list holds one group of options. They are independent, and no list is required to be
     * present or non-empty.
     */
    public static class DataBean implements Serializable {

        /**
         * The field names keep their capitalised spelling. Renaming one changes the name that Java
         * serialization records for that field.
         */
        private List<CommIntBean> DegreeList;
        private List<CommIntBean> JobFairType;
        private List<CommIntBean> Nature;
        private List<ProfessionBean> Profession;
        private List<RegionBean> Region;
        private List<SalaryBean> Salary;
        private List<CommIntBean> Scale;
        private List<CommIntBean> IsOffline;
        private List<CommIntBean> TimeSearchType;
        private List<CommIntBean> WorkTime;

        /**
         * Returns the stored reference without copying it, so a change made through the returned
         * list also changes this bean.
         */
        public List<CommIntBean> getDegreeList() {
            return DegreeList;
        }

        public List<CommIntBean> getIsOffline() {
            return IsOffline;
        }

        public List<CommIntBean> getJobFairType() {
            return JobFairType;
        }

        public List<CommIntBean> getNature() {
            return Nature;
        }

        public List<ProfessionBean> getProfession() {
            return Profession;
        }

        public List<RegionBean> getRegion() {
            return Region;
        }

        public List<SalaryBean> getSalary() {
            return Salary;
        }

        public List<CommIntBean> getScale() {
            return Scale;
        }

        public List<CommIntBean> getTimeSearchType() {
            return TimeSearchType;
        }

        public List<CommIntBean> getWorkTime() {
            return WorkTime;
        }

        public void setDegreeList(
                List<CommIntBean> DegreeList) {
            this.DegreeList = DegreeList;
        }

        public void setIsOffline(
                List<CommIntBean> IsOffline) {
            this.IsOffline = IsOffline;
        }

        public void setJobFairType(
                List<CommIntBean> JobFairType) {
            this.JobFairType = JobFairType;
        }

        public void setNature(
                List<CommIntBean> Nature) {
            this.Nature = Nature;
        }

        public void setProfession(
                List<ProfessionBean> Profession) {
            this.Profession = Profession;
        }

        public void setRegion(
                List<RegionBean> Region) {
            this.Region = Region;
        }

        public void setSalary(
                List<SalaryBean> Salary) {
            this.Salary = Salary;
        }

        public void setScale(
                List<CommIntBean> Scale) {
            this.Scale = Scale;
        }

        public void setTimeSearchType(
                List<CommIntBean> TimeSearchType) {
            this.TimeSearchType = TimeSearchType;
        }

        public void setWorkTime(List<CommIntBean> WorkTime) {
            this.WorkTime = WorkTime;
        }
    }

    /**
     * Pairs a Name string with an int Value. If no value is set, Value defaults to 0, so a 0
     * cannot be told apart from a missing value.
     */
    public static class CommIntBean implements Serializable {

        private String Name;
        private int Value;

        public String getName() {
            return Name;
        }

        public int getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }
    }

    /**
     * Holds three strings: Name, ParentValue and Value. No link between entries through
     * ParentValue is checked or enforced here.
     */
    public static class ProfessionBean implements Serializable {

        private String Name;
        private String ParentValue;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getParentValue() {
            return ParentValue;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setParentValue(String ParentValue) {
            this.ParentValue = ParentValue;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * Lat and Lng are doubles that default to 0.0 when unset. Code that reads them cannot tell an
     * unset coordinate from a real 0.0.
     */
    public static class RegionBean implements Serializable {

        private double Lat;
        private double Lng;
        private String Name;
        private String Value;

        public double getLat() {
            return Lat;
        }

        public double getLng() {
            return Lng;
        }

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public void setLng(double Lng) {
            this.Lng = Lng;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * The getter and setter for Value use JobFilterConditionBean's salary ValueBean type. Any
     * value passed in must be of that class, not of the ValueBean nested below.
     */
    public static class SalaryBean implements Serializable {

        private String Name;
        /**
         * This field is typed with the ValueBean from JobFilterConditionBean.
         */
        private JobFilterConditionBean.DataBean.SalaryBean.ValueBean Value;

        public String getName() {
            return Name;
        }

        public JobFilterConditionBean.DataBean.SalaryBean.ValueBean getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(JobFilterConditionBean.DataBean.SalaryBean.ValueBean Value) {
            this.Value = Value;
        }

        /**
         * Holds a minimum and a maximum salary as ints, both 0 when unset. Nothing here checks
         * that MinSalary is not greater than MaxSalary.
         */
        public static class ValueBean implements Serializable {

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

    /**
     * Pairs a Name string with a Value string. It differs from CommIntBean only in the type of
     * Value.
     */
    public static class CommStrBean implements Serializable {

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
