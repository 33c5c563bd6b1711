/*
 * Carries one page of results: a page size, a total count and a list of rows. Each row bundles
 * three separately typed parts: an EnterpriseDetailBean2.EnterpriseBean, a WorkPositionBean
 * declared here and an HrDetailBean.HR. RowsBean sits beside DataBean rather than inside it, so
 * outside code names it JobIntentionList2Bean.RowsBean. Setters store values unchecked and getters
 * return the stored objects and lists themselves.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JobIntentionList2Bean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * PageSize and Total are stored independently of Rows; a page may hold 10 rows with a
         * Total of 43, and nothing here computes a page count from them.
         */
        private int PageSize;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        /**
         * Null until setRows is called; the element type is the sibling RowsBean of the outer
         * class, not a type nested in DataBean.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

    }

    /**
     * Any of the three parts is null if its setter was never called; each getter just returns the
     * stored reference.
     */
    public static class RowsBean implements Serializable {

        private EnterpriseDetailBean2.EnterpriseBean Enterprise;
        private WorkPositionBean WorkPosition;
        private HrDetailBean.HR HR;

        public EnterpriseDetailBean2.EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public WorkPositionBean getWorkPosition() {
            return WorkPosition;
        }

        public HrDetailBean.HR getHR() {
            return HR;
        }

        public void setEnterprise(EnterpriseDetailBean2.EnterpriseBean enterprise) {
            Enterprise = enterprise;
        }

        public void setWorkPosition(WorkPositionBean workPosition) {
            WorkPosition = workPosition;
        }

        public void setHR(HrDetailBean.HR HR) {
            this.HR = HR;
        }

    }

    /**
     * Every field, Salary, Degree and WorkTime included, is a String, so values stay as text and
     * are not parsed here, unlike the int Value entries in JobFilterConditionBean.
     */
    public static class WorkPositionBean implements Serializable { //求职意向的职位

        private String City;
        private String Degree;
        private String Salary;
        private String District;
        private String Name;
        private String WorkTime;
        /**
         * PK_WPID is a plain String with no format check.
         */
        private String PK_WPID;
        private String Province;

        public String getCity() {
            return City;
        }

        public String getDegree() {
            return Degree;
        }

        public String getSalary() {
            return Salary;
        }

        public String getDistrict() {
            return District;
        }

        public String getName() {
            return Name;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public String getPK_WPID() {
            return PK_WPID;
        }

        public String getProvince() {
            return Province;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public void setDegree(String Degree) {
            this.Degree = Degree;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }
    }
}
