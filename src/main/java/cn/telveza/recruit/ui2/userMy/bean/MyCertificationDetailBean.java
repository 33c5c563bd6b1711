/*
 * Holds the response for one certificate: the outer type adds a single Data field to what BaseBean
 * carries, and the nested DataBean holds the certificate number, issuing authority, holder name
 * and mobile, creation time, image, template name and validity text. All values are kept as given,
 * with no parsing or checks, so callers must handle nulls and read times as plain strings.
 */
package cn.telveza.recruit.ui2.userMy.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class MyCertificationDetailBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check getData() before reading any certificate
     * field.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so one certificate can be placed in an Intent or Bundle extra on its own,
     * without its outer wrapper.
     */
    public static class DataBean implements Serializable {

        private String PK_NCID;
        private String UserName;
        private String Mobile;
        private String CertificateNo;
        private String IssuingAuthority;
        private String CreateTime;
        /**
         * A primitive, so it reads false whenever it was never set; an unset value looks the same
         * as "not forever valid".
         */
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
         * The accessors use the name foreverValid while the field keeps IsForeverValid, so code
         * that maps by field name and code that maps by accessor name see different property
         * names.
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
