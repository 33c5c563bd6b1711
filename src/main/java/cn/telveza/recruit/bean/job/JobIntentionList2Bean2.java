/*
 * Carries the same row shape as JobIntentionList2Bean, but Data is a bare list of rows with no
 * page size or total. Each DataBean bundles an EnterpriseDetailBean2.EnterpriseBean, a
 * WorkPositionBean declared in this file and an HrDetailBean.HR, and every setter stores its value
 * as given.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JobIntentionList2Bean2 extends BaseBean {

    /**
     * Null until setData is called; an empty list means no rows, and there is no total count to
     * check it against.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Same three fields as JobIntentionList2Bean.RowsBean, but a distinct type, so values move
     * between the two only by copying each field.
     */
    public static class DataBean implements Serializable {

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
     * Field for field the same as JobIntentionList2Bean.WorkPositionBean, yet a separate type; all
     * values, salary and degree included, are Strings that nothing here parses.
     */
    public static class WorkPositionBean implements Serializable {

        private String City;
        private String Degree;
        private String Salary;
        private String District;
        private String Name;
        private String WorkTime;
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
