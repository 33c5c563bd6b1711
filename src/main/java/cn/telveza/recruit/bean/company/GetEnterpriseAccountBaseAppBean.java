/*
 * Wraps a DataBean holding a name, an int audit status, a verification flag and a Certification
 * object with four boolean flags. Certification is nested in the outer bean rather than in
 * DataBean, and DataBean refers to it by that shared name. All members are plain stores and reads.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class GetEnterpriseAccountBaseAppBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String EnterpriseName;
        /**
         * The field has the same name as its type. Inside DataBean a bare Certification in an
         * expression resolves to this field rather than the class, so static access to the class
         * there needs the qualified GetEnterpriseAccountBaseAppBean.Certification.
         */
        private Certification Certification;
        private int AuditStatus;
        private boolean IsVerification;

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public Certification getCertification() {
            return Certification;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        /**
         * The accessor pair names the JavaBeans property verification while the field is
         * IsVerification, so property-based and field-based tools see different names for the same
         * value.
         */
        public boolean isVerification() {
            return IsVerification;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setCertification(Certification Certification) {
            this.Certification = Certification;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public void setVerification(boolean IsVerification) {
            this.IsVerification = IsVerification;
        }
    }

    /**
     * Each flag is a primitive boolean, so an unset flag reads false, the same as an explicit
     * false.
     */
    public static class Certification implements Serializable{

        private boolean AuthorizationCertification;
        private boolean LicenseCertification;
        private boolean JobCertification;
        private boolean SocialSecurityCertification;

        public boolean isAuthorizationCertification() {
            return AuthorizationCertification;
        }

        public boolean isLicenseCertification() {
            return LicenseCertification;
        }

        public boolean isJobCertification() {
            return JobCertification;
        }

        public boolean isSocialSecurityCertification() {
            return SocialSecurityCertification;
        }

        public void setAuthorizationCertification(boolean AuthorizationCertification) {
            this.AuthorizationCertification = AuthorizationCertification;
        }

        public void setLicenseCertification(boolean LicenseCertification) {
            this.LicenseCertification = LicenseCertification;
        }

        public void setJobCertification(boolean JobCertification) {
            this.JobCertification = JobCertification;
        }

        public void setSocialSecurityCertification(boolean SocialSecurityCertification) {
            this.SocialSecurityCertification = SocialSecurityCertification;
        }
    }
}
