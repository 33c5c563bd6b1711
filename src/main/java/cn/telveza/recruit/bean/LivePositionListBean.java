/*
 * Holds one page of position rows: page size, total count and a list of RowsBean. RowsBean defines
 * equality and hashing on its position id alone, using Guava's Objects helpers. Collections of
 * rows therefore treat two entries with the same id as one, whatever their other fields hold. All
 * other members are plain accessors.
 */
package cn.telveza.recruit.bean;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.List;

public class LivePositionListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * PageSize and Total read 0 when unset, so a page count derived from them must guard a
         * PageSize of 0.
         */
        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

    }

    public static class RowsBean implements Serializable {

        private String CityName;
        private String Degree;
        private String PkWpid;
        private String Salary;
        private String WorkTime;
        private String WorkPositionName;
        /**
         * Accessors isOwner/setOwner name a bean property called owner. A field-based mapper would
         * still use the field name IsOwner.
         */
        private boolean IsOwner;

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getDegree() {
            return Degree;
        }

        public void setDegree(String Degree) {
            this.Degree = Degree;
        }

        public String getPkWpid() {
            return PkWpid;
        }

        public void setPkWpid(String PkWpid) {
            this.PkWpid = PkWpid;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }

        public boolean isOwner() {
            return IsOwner;
        }

        public void setOwner(boolean IsOwner) {
            this.IsOwner = IsOwner;
        }

        // Rows are identified by position id only
        @Override
        public boolean equals(Object o) {
            // Identity shortcut: an object always equals itself, even when PkWpid is null.
            if (this == o) return true;
            // Comparing exact classes rather than using instanceof means an instance of any
            // subclass never equals a plain RowsBean, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            RowsBean rowsBean = (RowsBean) o;
            // Only PkWpid is compared. Rows with id "a" but different Salary or IsOwner are equal,
            // and Objects.equal(null, null) is true, so two rows with null ids are also equal.
            return Objects.equal(PkWpid, rowsBean.PkWpid);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode hashes a one-element array, giving 31 + PkWpid.hashCode(), or 31
            // when the id is null. Equal ids therefore give equal hashes, as equals needs.
            // Changing PkWpid while the row sits in a HashSet or HashMap leaves it under its old
            // hash, where lookups no longer find it.
            return Objects.hashCode(PkWpid);
        }
    }
}
