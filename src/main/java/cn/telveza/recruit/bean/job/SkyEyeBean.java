/*
 * Holds a company record as a plain data holder. The outer bean carries one nested DataBean, and
 * that DataBean carries one private field per attribute, each reached through its own getter and
 * setter pair. No method computes, converts or validates anything: every setter stores its
 * argument as given and every getter returns the stored value. Whatever fills the bean therefore
 * decides all of its content. Text attributes stay null until set, while int and long attributes
 * start at 0, so an unset number reads the same as a stored zero.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

/**
 * Adds only the Data slot to whatever BaseBean supplies. Data is null until setData is called, so
 * callers should check getData before reading the record.
 */
public class SkyEyeBean extends BaseBean {

    /**
     * Holds one record per bean. Replacing it through setData drops the previous reference, and
     * because no copy is made, the same DataBean object can be shared by several holders.
     */
    private DataBean Data;

    /**
     * Returns the stored reference itself, so changes made through it also show up in this bean.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Being static nested, a DataBean keeps no hidden link to an outer instance and can be created
     * and serialized on its own. No serialVersionUID is declared, so the runtime derives one from
     * the class shape; adding, removing or retyping a field changes it, and earlier serialized
     * forms will no longer read back.
     */
    public static class DataBean implements Serializable {

        /**
         * Capital amounts are kept as raw text rather than numbers. Any arithmetic or comparison
         * needs the caller to parse them first and to handle null or non-numeric text there.
         */
        private String ActualCapital;
        private String Alias;
        /**
         * The time-like attributes are longs, and nothing here fixes a unit or epoch for them. A
         * value of 0 is also what an unset field reads as.
         */
        private long ApprovedTime;
        private String Base;
        private String BusinessScope;
        /**
         * Scores, flags and counts are plain ints with no range check, so the setters accept any
         * value, including negatives.
         */
        private int CategoryScore;
        private long CompanyId;
        private String CompanyOrgType;
        private int CompanyType;
        /**
         * CorrectCompanyId is text while CompanyId is a long, so the two cannot be compared
         * directly without a conversion.
         */
        private String CorrectCompanyId;
        private String CreditCode;
        private long EstiblishTime;
        private int Flag;
        private long FromTime;
        private long Id;
        private String Industry;
        private int IsMicroEnt;
        private long LegalPersonId;
        private String LegalPersonName;
        private String Logo;
        private String Name;
        private String OrgApprovedInstitute;
        private String OrgNumber;
        private int PercentileScore;
        private String RegCapital;
        private String RegInstitute;
        private String RegLocation;
        private String RegNumber;
        private String RegStatus;
        private int SocialStaffNum;
        private String SourceFlag;
        /**
         * StaffNumRange is a single text value, separate from the numeric SocialStaffNum. Nothing
         * keeps the two consistent with each other.
         */
        private String StaffNumRange;
        private String TaxNumber;
        private long ToTime;
        private int Type;
        /**
         * UpdateTimes and Updatetime are two independent fields with their own accessors. Setting
         * one leaves the other untouched, so use the right pair when reading or writing.
         */
        private long UpdateTimes;
        private long Updatetime;

        /**
         * Getters apply no defaults or fallbacks. A String getter can return null, and a numeric
         * getter returns 0 until its setter runs.
         */
        public String getActualCapital() {
            return ActualCapital;
        }

        public String getAlias() {
            return Alias;
        }

        public long getApprovedTime() {
            return ApprovedTime;
        }

        public String getBase() {
            return Base;
        }

        public String getBusinessScope() {
            return BusinessScope;
        }

        public int getCategoryScore() {
            return CategoryScore;
        }

        public long getCompanyId() {
            return CompanyId;
        }

        public String getCompanyOrgType() {
            return CompanyOrgType;
        }

        public int getCompanyType() {
            return CompanyType;
        }

        public String getCorrectCompanyId() {
            return CorrectCompanyId;
        }

        public String getCreditCode() {
            return CreditCode;
        }

        public long getEstiblishTime() {
            return EstiblishTime;
        }

        public int getFlag() {
            return Flag;
        }

        public long getFromTime() {
            return FromTime;
        }

        public long getId() {
            return Id;
        }

        public String getIndustry() {
            return Industry;
        }

        public int getIsMicroEnt() {
            return IsMicroEnt;
        }

        public long getLegalPersonId() {
            return LegalPersonId;
        }

        public String getLegalPersonName() {
            return LegalPersonName;
        }

        public String getLogo() {
            return Logo;
        }

        public String getName() {
            return Name;
        }

        public String getOrgApprovedInstitute() {
            return OrgApprovedInstitute;
        }

        public String getOrgNumber() {
            return OrgNumber;
        }

        public int getPercentileScore() {
            return PercentileScore;
        }

        public String getRegCapital() {
            return RegCapital;
        }

        public String getRegInstitute() {
            return RegInstitute;
        }

        public String getRegLocation() {
            return RegLocation;
        }

        public String getRegNumber() {
            return RegNumber;
        }

        public String getRegStatus() {
            return RegStatus;
        }

        public int getSocialStaffNum() {
            return SocialStaffNum;
        }

        public String getSourceFlag() {
            return SourceFlag;
        }

        public String getStaffNumRange() {
            return StaffNumRange;
        }

        public String getTaxNumber() {
            return TaxNumber;
        }

        public long getToTime() {
            return ToTime;
        }

        public int getType() {
            return Type;
        }

        public long getUpdateTimes() {
            return UpdateTimes;
        }

        public long getUpdatetime() {
            return Updatetime;
        }

        /**
         * Setters take the value exactly as passed, including null or empty text. They do no
         * trimming, parsing or bounds checks.
         */
        public void setActualCapital(String ActualCapital) {
            this.ActualCapital = ActualCapital;
        }

        public void setAlias(String Alias) {
            this.Alias = Alias;
        }

        public void setApprovedTime(long ApprovedTime) {
            this.ApprovedTime = ApprovedTime;
        }

        public void setBase(String Base) {
            this.Base = Base;
        }

        public void setBusinessScope(String BusinessScope) {
            this.BusinessScope = BusinessScope;
        }

        public void setCategoryScore(int CategoryScore) {
            this.CategoryScore = CategoryScore;
        }

        public void setCompanyId(long CompanyId) {
            this.CompanyId = CompanyId;
        }

        public void setCompanyOrgType(String CompanyOrgType) {
            this.CompanyOrgType = CompanyOrgType;
        }

        public void setCompanyType(int CompanyType) {
            this.CompanyType = CompanyType;
        }

        public void setCorrectCompanyId(String CorrectCompanyId) {
            this.CorrectCompanyId = CorrectCompanyId;
        }

        public void setCreditCode(String CreditCode) {
            this.CreditCode = CreditCode;
        }

        public void setEstiblishTime(long EstiblishTime) {
            this.EstiblishTime = EstiblishTime;
        }

        public void setFlag(int Flag) {
            this.Flag = Flag;
        }

        public void setFromTime(long FromTime) {
            this.FromTime = FromTime;
        }

        /**
         * Id and CompanyId are separate longs; setting one does not fill the other.
         */
        public void setId(long Id) {
            this.Id = Id;
        }

        public void setIndustry(String Industry) {
            this.Industry = Industry;
        }

        public void setIsMicroEnt(int IsMicroEnt) {
            this.IsMicroEnt = IsMicroEnt;
        }

        public void setLegalPersonId(long LegalPersonId) {
            this.LegalPersonId = LegalPersonId;
        }

        public void setLegalPersonName(String LegalPersonName) {
            this.LegalPersonName = LegalPersonName;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOrgApprovedInstitute(String OrgApprovedInstitute) {
            this.OrgApprovedInstitute = OrgApprovedInstitute;
        }

        public void setOrgNumber(String OrgNumber) {
            this.OrgNumber = OrgNumber;
        }

        public void setPercentileScore(int PercentileScore) {
            this.PercentileScore = PercentileScore;
        }

        public void setRegCapital(String RegCapital) {
            this.RegCapital = RegCapital;
        }

        public void setRegInstitute(String RegInstitute) {
            this.RegInstitute = RegInstitute;
        }

        public void setRegLocation(String RegLocation) {
            this.RegLocation = RegLocation;
        }

        public void setRegNumber(String RegNumber) {
            this.RegNumber = RegNumber;
        }

        public void setRegStatus(String RegStatus) {
            this.RegStatus = RegStatus;
        }

        public void setSocialStaffNum(int SocialStaffNum) {
            this.SocialStaffNum = SocialStaffNum;
        }

        public void setSourceFlag(String SourceFlag) {
            this.SourceFlag = SourceFlag;
        }

        public void setStaffNumRange(String StaffNumRange) {
            this.StaffNumRange = StaffNumRange;
        }

        public void setTaxNumber(String TaxNumber) {
            this.TaxNumber = TaxNumber;
        }

        public void setToTime(long ToTime) {
            this.ToTime = ToTime;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setUpdateTimes(long UpdateTimes) {
            this.UpdateTimes = UpdateTimes;
        }

        /**
         * The fields are private, so any attribute added to this record needs a matching getter
         * and setter pair to be readable or writable from outside.
         */
        public void setUpdatetime(long Updatetime) {
            this.Updatetime = Updatetime;
        }
    }
}
