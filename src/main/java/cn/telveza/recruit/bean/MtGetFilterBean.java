/*
 * Holds named option lists, one per filter category, each made of name and value entries. DataBean
 * gathers ten lists. Region uses the local RegionBean, which adds coordinates, and IsOffline and
 * JobFairType use the local CommIntBean with an int value. The rest reuse entry types declared in
 * JobFilterConditionBean. The beans only store the lists, so order, duplicates and empty lists
 * pass through unchanged.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.JobFilterConditionBean;

import java.io.Serializable;
import java.util.List;

public class MtGetFilterBean extends BaseBean {

    /**
     * Data : {"Region":[{"Name":"string","Value":"string","Lng":0,"Lat":0}],"Nature":[{"Name":"string","Value":"string"}],"Scale":[{"Name":"string","Value":"string"}],"DegreeList":[{"Name":"string","Value":"string"}],"Profession":[{"Name":"string","Value":"string"}],"WorkTime":[{"Name":"string","Value":"string"}],"Salary":[{"Name":"string","Value":"string"}],"TimeSearchType":[{"Name":"string","Value":"string"}],"IsOffline":[{"Name":"string","Value":1}],"JobFairType":[{"Name":"string","Value":1}]}
     */

    private DataBean Data;

    /**
     * Null until setData runs, so every chained read of a list needs a null check first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * NatureBean and ProfessionBean are nested directly in JobFilterConditionBean, while Scale,
     * DegreeList, WorkTime, Salary and TimeSearchType use types nested in
     * JobFilterConditionBean.DataBean. Moving any of those classes changes these field types.
     */
    public static class DataBean implements Serializable {
        private List<RegionBean> Region;
        private List<JobFilterConditionBean.NatureBean> Nature;
        private List<JobFilterConditionBean.DataBean.ScaleBean> Scale;
        private List<JobFilterConditionBean.DataBean.DegreeListBean> DegreeList;
        private List<JobFilterConditionBean.ProfessionBean> Profession;
        private List<JobFilterConditionBean.DataBean.WorkTimeBean> WorkTime;
        private List<JobFilterConditionBean.DataBean.SalaryBean> Salary;
        private List<JobFilterConditionBean.DataBean.TimeSearchTypeBean> TimeSearchType;
        /**
         * IsOffline and JobFairType use CommIntBean, which matches the numeric Value in the
         * sample. The other lists hold string values.
         */
        private List<CommIntBean> IsOffline;
        private List<CommIntBean> JobFairType;

        public List<JobFilterConditionBean.DataBean.DegreeListBean> getDegreeList() {
            return DegreeList;
        }

        public List<CommIntBean> getIsOffline() {
            return IsOffline;
        }

        public List<CommIntBean> getJobFairType() {
            return JobFairType;
        }

        public List<JobFilterConditionBean.NatureBean> getNature() {
            return Nature;
        }

        public List<JobFilterConditionBean.ProfessionBean> getProfession() {
            return Profession;
        }

        public List<RegionBean> getRegion() {
            return Region;
        }

        public List<JobFilterConditionBean.DataBean.SalaryBean> getSalary() {
            return Salary;
        }

        public List<JobFilterConditionBean.DataBean.ScaleBean> getScale() {
            return Scale;
        }

        public List<JobFilterConditionBean.DataBean.TimeSearchTypeBean> getTimeSearchType() {
            return TimeSearchType;
        }

        public List<JobFilterConditionBean.DataBean.WorkTimeBean> getWorkTime() {
            return WorkTime;
        }

        public void setDegreeList(List<JobFilterConditionBean.DataBean.DegreeListBean> degreeList) {
            DegreeList = degreeList;
        }

        public void setIsOffline(List<CommIntBean> isOffline) {
            IsOffline = isOffline;
        }

        public void setJobFairType(List<CommIntBean> jobFairType) {
            JobFairType = jobFairType;
        }

        public void setNature(List<JobFilterConditionBean.NatureBean> nature) {
            Nature = nature;
        }

        public void setProfession(List<JobFilterConditionBean.ProfessionBean> profession) {
            Profession = profession;
        }

        public void setRegion(List<RegionBean> region) {
            Region = region;
        }

        public void setSalary(List<JobFilterConditionBean.DataBean.SalaryBean> salary) {
            Salary = salary;
        }

        public void setScale(List<JobFilterConditionBean.DataBean.ScaleBean> scale) {
            Scale = scale;
        }

        public void setTimeSearchType(List<JobFilterConditionBean.DataBean.TimeSearchTypeBean> timeSearchType) {
            TimeSearchType = timeSearchType;
        }

        public void setWorkTime(List<JobFilterConditionBean.DataBean.WorkTimeBean> workTime) {
            WorkTime = workTime;
        }

    }

    /**
     * Region entries add Lng and Lat as doubles. Unset coordinates read 0.0, which is also a valid
     * coordinate, so 0.0 alone does not show that a region lacks a position.
     */
    public static class RegionBean implements Serializable {
        /**
         * Name : string
         * Value : string
         * Lng : 0
         * Lat : 0
         */

        private String Name;
        private String Value;
        private double Lng;
        private double Lat;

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

        public void setLat(double lat) {
            Lat = lat;
        }

        public void setLng(double lng) {
            Lng = lng;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setValue(String value) {
            Value = value;
        }

    }

    /**
     * Mirrors CommIntBean, but with a String Value instead of an int.
     */
    public static class CommStrBean implements Serializable {
        /**
         * Name : string
         * Value : string
         */

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /**
     * Value is an int that defaults to 0, so an entry whose Value was never set cannot be told
     * apart from one whose Value is 0.
     */
    public static class CommIntBean implements Serializable {
        /**
         * Name : string
         * Value : 1
         */

        private String Name;
        private int Value;

        public String getName() {
            return Name;
        }

        public int getValue() {
            return Value;
        }

        /**
         * These setters assign through this, because the parameters share the field names.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }
    }



}
