/*
 * Holds one detailed enterprise record inside a BaseBean subclass: Data holds a single DataBean
 * with registration text, contact fields, a logo and a large group of values typed as Object. Each
 * accessor reads or writes one field with no conversion or checks, so values pass through exactly
 * as populated, and an unset field reads as null.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class SkyEye2Bean extends BaseBean {

    /**
     * Null until setData runs, so getData returns null for an empty response and callers must test
     * it before reading any field.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * The parameter name is lowercase, so the bare assignment reaches the field without this; a
     * parameter named Data would shadow the field and the assignment would do nothing.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Java serialization of a DataBean succeeds only if each value held in an Object field is
     * itself serializable at runtime; the String fields always are.
     */
    public static class DataBean implements Serializable{

        private String Addr;
        /**
         * Typed Object, like Boss, City, CompanyOrgType and the rest, so it can hold a String, a
         * number, a map or a list, whatever was stored; no getter converts it, and a caller must
         * check with instanceof before casting.
         */
        private Object Base;
        private Object Boss;
        private Object City;
        private Object CompanyOrgType;
        private String Describe;
        private Object District;
        /**
         * Email and EmailList are independent fields; setting one leaves the other untouched, so
         * they can disagree or be null separately.
         */
        private String Email;
        private Object EmailList;
        private Object EnName;
        /**
         * EntLogo and EntLogoWord are stored side by side, and nothing here derives one from the
         * other or falls back when either is null.
         */
        private String EntLogo;
        private String EntLogoWord;
        private String EntName;
        /**
         * Id and Pid are kept as Strings and never parsed, so comparing them is by text.
         */
        private String Id;
        private Object IndustryTyc;
        /**
         * Typed Object rather than boolean, so an absent value is null instead of false and must
         * be checked before any cast.
         */
        private Object JobExists;
        private Object Lagou;
        private String LegalPerson;
        private String LicenseNumber;
        private Object Liepin;
        private String OpenStatus;
        private String OrgNumber;
        /**
         * The score fields (PercentileScore, TycOrginalScore, TycScore) are Object, not numeric,
         * so a held Double of 87.5 must be cast to Number and read with doubleValue before any
         * arithmetic.
         */
        private Object PercentileScore;
        /**
         * Typed Object even though it may hold several entries; a caller expecting a List must
         * verify that type first.
         */
        private Object PhoneInfoList;
        private String Pid;
        private String RegAddr;
        /**
         * RegCapital is plain text, so it cannot be summed or compared numerically without
         * parsing.
         */
        private String RegCapital;
        private Object RegInstitute;
        /**
         * Both risk counts are Object rather than int, so a missing count reads null instead of 0,
         * unlike the int fields in the other beans.
         */
        private Object RelatedRiskCount;
        private String Scope;
        private Object SelfRiskCount;
        private String ShareLogo;
        private Object SocialStaffNum;
        private Object StaffNumRange;
        /**
         * StartDate is kept as a String with no date parsing or format check.
         */
        private String StartDate;
        private String TaxNo;
        private Object TaxQualification;
        private String Telephone;
        private Object TycId;
        private Object TycOrginalScore;
        private Object TycScore;
        /**
         * UnifiedCode, TaxNo, OrgNumber and LicenseNumber are separate Strings; nothing here
         * checks that they refer to the same entity.
         */
        private String UnifiedCode;
        private String Website;
        private Object Zhilian;

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }

        /**
         * Returns the stored reference itself, so if it holds a mutable object such as a map,
         * changes made by the caller show up in this record.
         */
        public Object getBase() {
            return Base;
        }

        /**
         * Accepts any object, including null, with no type check, so a later cast in a getter
         * caller can fail at run time.
         */
        public void setBase(Object Base) {
            this.Base = Base;
        }

        public Object getBoss() {
            return Boss;
        }

        public void setBoss(Object Boss) {
            this.Boss = Boss;
        }

        public Object getCity() {
            return City;
        }

        public void setCity(Object City) {
            this.City = City;
        }

        public Object getCompanyOrgType() {
            return CompanyOrgType;
        }

        public void setCompanyOrgType(Object CompanyOrgType) {
            this.CompanyOrgType = CompanyOrgType;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public Object getDistrict() {
            return District;
        }

        public void setDistrict(Object District) {
            this.District = District;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public Object getEmailList() {
            return EmailList;
        }

        public void setEmailList(Object EmailList) {
            this.EmailList = EmailList;
        }

        public Object getEnName() {
            return EnName;
        }

        public void setEnName(Object EnName) {
            this.EnName = EnName;
        }

        public String getEntLogo() {
            return EntLogo;
        }

        public void setEntLogo(String EntLogo) {
            this.EntLogo = EntLogo;
        }

        public String getEntLogoWord() {
            return EntLogoWord;
        }

        public void setEntLogoWord(String EntLogoWord) {
            this.EntLogoWord = EntLogoWord;
        }

        public String getEntName() {
            return EntName;
        }

        public void setEntName(String EntName) {
            this.EntName = EntName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public Object getIndustryTyc() {
            return IndustryTyc;
        }

        public void setIndustryTyc(Object IndustryTyc) {
            this.IndustryTyc = IndustryTyc;
        }

        public Object getJobExists() {
            return JobExists;
        }

        public void setJobExists(Object JobExists) {
            this.JobExists = JobExists;
        }

        public Object getLagou() {
            return Lagou;
        }

        public void setLagou(Object Lagou) {
            this.Lagou = Lagou;
        }

        public String getLegalPerson() {
            return LegalPerson;
        }

        public void setLegalPerson(String LegalPerson) {
            this.LegalPerson = LegalPerson;
        }

        public String getLicenseNumber() {
            return LicenseNumber;
        }

        public void setLicenseNumber(String LicenseNumber) {
            this.LicenseNumber = LicenseNumber;
        }

        public Object getLiepin() {
            return Liepin;
        }

        public void setLiepin(Object Liepin) {
            this.Liepin = Liepin;
        }

        /**
         * Returned as raw text, so any status test has to compare strings, and a null status must
         * be handled first.
         */
        public String getOpenStatus() {
            return OpenStatus;
        }

        public void setOpenStatus(String OpenStatus) {
            this.OpenStatus = OpenStatus;
        }

        public String getOrgNumber() {
            return OrgNumber;
        }

        public void setOrgNumber(String OrgNumber) {
            this.OrgNumber = OrgNumber;
        }

        public Object getPercentileScore() {
            return PercentileScore;
        }

        public void setPercentileScore(Object PercentileScore) {
            this.PercentileScore = PercentileScore;
        }

        public Object getPhoneInfoList() {
            return PhoneInfoList;
        }

        public void setPhoneInfoList(Object PhoneInfoList) {
            this.PhoneInfoList = PhoneInfoList;
        }

        public String getPid() {
            return Pid;
        }

        public void setPid(String Pid) {
            this.Pid = Pid;
        }

        public String getRegAddr() {
            return RegAddr;
        }

        public void setRegAddr(String RegAddr) {
            this.RegAddr = RegAddr;
        }

        public String getRegCapital() {
            return RegCapital;
        }

        public void setRegCapital(String RegCapital) {
            this.RegCapital = RegCapital;
        }

        public Object getRegInstitute() {
            return RegInstitute;
        }

        public void setRegInstitute(Object RegInstitute) {
            this.RegInstitute = RegInstitute;
        }

        /**
         * A reader that wants a number has to handle null and check for a Number before calling
         * intValue.
         */
        public Object getRelatedRiskCount() {
            return RelatedRiskCount;
        }

        public void setRelatedRiskCount(Object RelatedRiskCount) {
            this.RelatedRiskCount = RelatedRiskCount;
        }

        public String getScope() {
            return Scope;
        }

        public void setScope(String Scope) {
            this.Scope = Scope;
        }

        public Object getSelfRiskCount() {
            return SelfRiskCount;
        }

        public void setSelfRiskCount(Object SelfRiskCount) {
            this.SelfRiskCount = SelfRiskCount;
        }

        public String getShareLogo() {
            return ShareLogo;
        }

        public void setShareLogo(String ShareLogo) {
            this.ShareLogo = ShareLogo;
        }

        /**
         * SocialStaffNum and StaffNumRange are stored separately as Object, and nothing here
         * relates a count to a range.
         */
        public Object getSocialStaffNum() {
            return SocialStaffNum;
        }

        public void setSocialStaffNum(Object SocialStaffNum) {
            this.SocialStaffNum = SocialStaffNum;
        }

        public Object getStaffNumRange() {
            return StaffNumRange;
        }

        public void setStaffNumRange(Object StaffNumRange) {
            this.StaffNumRange = StaffNumRange;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getTaxNo() {
            return TaxNo;
        }

        public void setTaxNo(String TaxNo) {
            this.TaxNo = TaxNo;
        }

        public Object getTaxQualification() {
            return TaxQualification;
        }

        public void setTaxQualification(Object TaxQualification) {
            this.TaxQualification = TaxQualification;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public Object getTycId() {
            return TycId;
        }

        public void setTycId(Object TycId) {
            this.TycId = TycId;
        }

        public Object getTycOrginalScore() {
            return TycOrginalScore;
        }

        public void setTycOrginalScore(Object TycOrginalScore) {
            this.TycOrginalScore = TycOrginalScore;
        }

        public Object getTycScore() {
            return TycScore;
        }

        public void setTycScore(Object TycScore) {
            this.TycScore = TycScore;
        }

        public String getUnifiedCode() {
            return UnifiedCode;
        }

        public void setUnifiedCode(String UnifiedCode) {
            this.UnifiedCode = UnifiedCode;
        }

        public String getWebsite() {
            return Website;
        }

        public void setWebsite(String Website) {
            this.Website = Website;
        }

        /**
         * The last Object-typed accessor; like the others it returns null when unset and performs
         * no conversion.
         */
        public Object getZhilian() {
            return Zhilian;
        }

        public void setZhilian(Object Zhilian) {
            this.Zhilian = Zhilian;
        }


    }
}
