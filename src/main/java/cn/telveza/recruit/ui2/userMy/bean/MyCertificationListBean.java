/*
 * Holds one page of certificate results: the outer type adds a Data field to what BaseBean
 * carries, and DataBean holds the Total and PageSize counters plus a Rows list of RowsBean items.
 * Each RowsBean has the same fields as MyCertificationDetailBean.DataBean but is a separate type.
 * Values are stored as given, with no checks, and the list is kept by reference.
 */
package cn.telveza.recruit.ui2.userMy.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyCertificationListBean extends BaseBean {

    /**
     * Null until setData is called, so a missing page must be handled before getRows() is reached.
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
         * Both counters are primitives that read 0 when never set, so any division by PageSize
         * must first check for zero.
         */
        private int Total;
        private int PageSize;
        /**
         * May be null as well as empty; check both before iterating or indexing.
         */
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getRows() and the reverse.
         */
        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }
    }

    /**
     * Matches MyCertificationDetailBean.DataBean field for field but is not that type, so moving a
     * row into the detail type means copying each field.
     */
    public static class RowsBean implements Serializable {

        private String PK_NCID;
        private String UserName;
        private String Mobile;
        private String CertificateNo;
        private String IssuingAuthority;
        private String CreateTime;
        private boolean IsForeverValid;
        private String CertificateImg;
        private String TemplateName;
        private String ValidityTimeText;

        public String getPK_NCID() {
            return PK_NCID;
        }

        public void setPK_NCID(String PK_NCID) {
            this.PK_NCID = PK_NCID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getCertificateNo() {
            return CertificateNo;
        }

        public void setCertificateNo(String CertificateNo) {
            this.CertificateNo = CertificateNo;
        }

        public String getIssuingAuthority() {
            return IssuingAuthority;
        }

        public void setIssuingAuthority(String IssuingAuthority) {
            this.IssuingAuthority = IssuingAuthority;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * The accessors use the name foreverValid while the field is IsForeverValid; an unset
         * value reads false.
         */
        public boolean isForeverValid() {
            return IsForeverValid;
        }

        public void setForeverValid(boolean foreverValid) {
            IsForeverValid = foreverValid;
        }

        public String getCertificateImg() {
            return CertificateImg;
        }

        public void setCertificateImg(String CertificateImg) {
            this.CertificateImg = CertificateImg;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public void setTemplateName(String TemplateName) {
            this.TemplateName = TemplateName;
        }

        public String getValidityTimeText() {
            return ValidityTimeText;
        }

        public void setValidityTimeText(String ValidityTimeText) {
            this.ValidityTimeText = ValidityTimeText;
        }
    }
}
