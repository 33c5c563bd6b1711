/*
 * Holds a paged search result of enterprises. The outer class wraps a DataBean with Total,
 * PageSize and a Rows list. Each RowsBean combines one EnterpriseDTO with a list of related
 * enterprises and a list of position entries, and each position entry pairs an HRDTO with a
 * WorkPositionDTO. EnterpriseDTO, HRDTO and WorkPositionDTO are used without an import, so by
 * Java's rules they resolve to types in this same package.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CommSearchEnterpriseBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Primitives, so both counts read 0 when absent, while Rows reads null.
         */
        private int Total;
        private int PageSize;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }

    /**
     * A static member of the outer class, not of DataBean, even though DataBean's Rows list is
     * what holds it.
     */
    public static class RowsBean implements Serializable {

        private EnterpriseDTO Enterprise;
        private List<RelatedEnterpriseBean> RelatedEnterprise;
        /**
         * The field and its getter are named WorkPosition but hold WorkPositionListBean entries,
         * not WorkPositionBean; each entry's own WorkPosition field is a WorkPositionDTO.
         */
        private List<WorkPositionListBean> WorkPosition;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public List<RelatedEnterpriseBean> getRelatedEnterprise() {
            return RelatedEnterprise;
        }

        public List<WorkPositionListBean> getWorkPosition() {
            return WorkPosition;
        }

        public void setEnterprise(EnterpriseDTO Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setRelatedEnterprise(List<RelatedEnterpriseBean> RelatedEnterprise) {
            this.RelatedEnterprise = RelatedEnterprise;
        }

        public void setWorkPosition(List<WorkPositionListBean> WorkPosition) {
            this.WorkPosition = WorkPosition;
        }

    }

    /**
     * Pairs an HR contact with a position; either part is null if its setter was never called.
     */
    public static class WorkPositionListBean implements Serializable {

        private HRDTO HR;
        private WorkPositionDTO WorkPosition;

        public HRDTO getHR() {
            return HR;
        }

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public void setHR(HRDTO HR) {
            this.HR = HR;
        }

        public void setWorkPosition(WorkPositionDTO WorkPosition) {
            this.WorkPosition = WorkPosition;
        }
    }


    /**
     * Carries only an ID, a short name and a logo string for each related enterprise.
     */
    public static class RelatedEnterpriseBean implements Serializable {

        private String PK_EID;
        private String Abbreviation;
        private String Logo;


        public String getAbbreviation() {
            return Abbreviation;
        }

        public String getLogo() {
            return Logo;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public void setAbbreviation(String Abbreviation) {
            this.Abbreviation = Abbreviation;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

    }

    /**
     * A flat position record in which every field, including Salary, WorkTime and Degree, is a
     * String, so any numeric use needs parsing first.
     */
    public static class WorkPositionBean implements Serializable {

        private String PK_WPID;
        private String Name;
        private String WorkTime;
        private String Degree;
        private String Salary;
        private String Province;
        private String City;
        private String District;

        public String getCity() {
            return City;
        }

        public String getDegree() {
            return Degree;
        }

        public String getDistrict() {
            return District;
        }

        public String getName() {
            return Name;
        }

        public String getPK_WPID() {
            return PK_WPID;
        }

        public String getProvince() {
            return Province;
        }

        public String getSalary() {
            return Salary;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public void setDegree(String Degree) {
            this.Degree = Degree;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }
    }
}
