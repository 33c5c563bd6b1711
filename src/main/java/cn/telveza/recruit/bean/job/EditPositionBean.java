/*
 * Holds one position record as plain mutable data: the outer bean, which extends BaseBean, carries
 * a single DataBean through getData and setData. DataBean keeps the position's location, salary
 * range, degree, work terms and counters in private fields, with one getter and one setter for
 * each. No method computes or validates anything: each setter stores its argument as given and
 * each getter returns the stored value. A new DataBean has null strings and zero numbers until its
 * setters run, so a reader cannot tell an unset counter from a real zero.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class EditPositionBean extends BaseBean {

    /**
     * Null until setData is called, and getData then returns null, so callers have to check it
     * before reading any position field.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable with no declared serialVersionUID, so Java computes one from the class shape.
     * Adding, removing or retyping a field changes that value, and DataBean objects serialized
     * before the change then fail to read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String Address;
        /**
         * BrowseNumber, ConnectNumber, DeliverNumber and MarkerNumber are primitive ints: an unset
         * one reads 0, and a negative value is stored the same as any other.
         */
        private int    BrowseNumber;
        /**
         * CityName/CityNo, DistrictName/DistrictNo and ProvinceName/ProvinceNo are independent
         * fields; setting a name never updates its paired number, or the other way round.
         */
        private String CityName;
        private String CityNo;
        private int    ConnectNumber;
        /**
         * DegreeID, DegreeLevel and DegreeName are three separate values, and nothing here derives
         * one from another.
         */
        private String DegreeID;
        private int    DegreeLevel;
        private String DegreeName;
        private int    DeliverNumber;
        private String DistrictName;
        private String DistrictNo;
        /**
         * Kept as raw text with no parsing or format check, so getEndTime returns exactly the
         * string last passed to setEndTime.
         */
        private String EndTime;
        private String EnterpriseAccountID;
        private String EnterpriseID;
        private int    MarkerNumber;
        /**
         * MaxSalary and MinSalary are set independently with no ordering check. For example,
         * setMinSalary(8000) followed by setMaxSalary(5000) is kept exactly as given, with the
         * minimum above the maximum.
         */
        private int    MaxSalary;
        private int    MinSalary;
        /**
         * PK_WPID and PositionID are two distinct identifier strings; neither is derived from or
         * checked against the other here.
         */
        private String PK_WPID;
        private String PositionID;
        private String PositionName;
        private String ProvinceName;
        private String ProvinceNo;
        private int    RecruitNumber;
        /**
         * SalaryType, WorkNature, WorkSex and WorkTime each pair an int code with a separate Text
         * string. The class never maps a code to its text, so code that changes a code has to set
         * the matching text too, or the two disagree.
         */
        private int    SalaryType;
        private String SalaryTypeText;
        /**
         * Primitive int, so a record whose status was never set reads 0.
         */
        private int    Status;
        private String WorkDescription;
        /**
         * Unset coordinates read as 0.0 and 0.0, which is itself a valid point, so missing
         * coordinates cannot be detected from these two values alone.
         */
        private double WorkLat;
        private double WorkLng;
        private int    WorkNature;
        private String WorkNatureText;
        private String WorkPositionName;
        private int    WorkSex;
        private String WorkSexText;
        private int    WorkTime;
        private String WorkTimeText;
        /**
         * Separate from the int WorkTime and from WorkTimeText; setting one of the three leaves
         * the other two unchanged.
         */
        private String WorkTimeVerify;

        public String getAddress() {
            return Address;
        }

        public int getBrowseNumber() {
            return BrowseNumber;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCityNo() {
            return CityNo;
        }

        public int getConnectNumber() {
            return ConnectNumber;
        }

        public String getDegreeID() {
            return DegreeID;
        }

        public int getDegreeLevel() {
            return DegreeLevel;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public int getDeliverNumber() {
            return DeliverNumber;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public String getDistrictNo() {
            return DistrictNo;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getEnterpriseAccountID() {
            return EnterpriseAccountID;
        }

        public String getEnterpriseID() {
            return EnterpriseID;
        }

        public int getMarkerNumber() {
            return MarkerNumber;
        }

        public int getMaxSalary() {
            return MaxSalary;
        }

        public int getMinSalary() {
            return MinSalary;
        }

        public String getPK_WPID() {
            return PK_WPID;
        }

        public String getPositionID() {
            return PositionID;
        }

        public String getPositionName() {
            return PositionName;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public String getProvinceNo() {
            return ProvinceNo;
        }

        public int getRecruitNumber() {
            return RecruitNumber;
        }

        public int getSalaryType() {
            return SalaryType;
        }

        public String getSalaryTypeText() {
            return SalaryTypeText;
        }

        public int getStatus() {
            return Status;
        }

        public String getWorkDescription() {
            return WorkDescription;
        }

        public double getWorkLat() {
            return WorkLat;
        }

        public double getWorkLng() {
            return WorkLng;
        }

        public int getWorkNature() {
            return WorkNature;
        }

        public String getWorkNatureText() {
            return WorkNatureText;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public int getWorkSex() {
            return WorkSex;
        }

        public String getWorkSexText() {
            return WorkSexText;
        }

        public int getWorkTime() {
            return WorkTime;
        }

        public String getWorkTimeText() {
            return WorkTimeText;
        }

        public String getWorkTimeVerify() {
            return WorkTimeVerify;
        }

        /**
         * Each setter below assigns its argument directly, with no null, range or format check and
         * no effect on any other field.
         */
        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setBrowseNumber(int BrowseNumber) {
            this.BrowseNumber = BrowseNumber;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setCityNo(String CityNo) {
            this.CityNo = CityNo;
        }

        public void setConnectNumber(int ConnectNumber) {
            this.ConnectNumber = ConnectNumber;
        }

        public void setDegreeID(String DegreeID) {
            this.DegreeID = DegreeID;
        }

        public void setDegreeLevel(int DegreeLevel) {
            this.DegreeLevel = DegreeLevel;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public void setDeliverNumber(int DeliverNumber) {
            this.DeliverNumber = DeliverNumber;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public void setDistrictNo(String DistrictNo) {
            this.DistrictNo = DistrictNo;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setEnterpriseAccountID(String EnterpriseAccountID) {
            this.EnterpriseAccountID = EnterpriseAccountID;
        }

        public void setEnterpriseID(String EnterpriseID) {
            this.EnterpriseID = EnterpriseID;
        }

        public void setMarkerNumber(int MarkerNumber) {
            this.MarkerNumber = MarkerNumber;
        }

        /**
         * Accepts any int, including one below the current MinSalary; see the ordering note on the
         * fields.
         */
        public void setMaxSalary(int MaxSalary) {
            this.MaxSalary = MaxSalary;
        }

        public void setMinSalary(int MinSalary) {
            this.MinSalary = MinSalary;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public void setPositionID(String PositionID) {
            this.PositionID = PositionID;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setProvinceNo(String ProvinceNo) {
            this.ProvinceNo = ProvinceNo;
        }

        public void setRecruitNumber(int RecruitNumber) {
            this.RecruitNumber = RecruitNumber;
        }

        public void setSalaryType(int SalaryType) {
            this.SalaryType = SalaryType;
        }

        public void setSalaryTypeText(String SalaryTypeText) {
            this.SalaryTypeText = SalaryTypeText;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setWorkDescription(String WorkDescription) {
            this.WorkDescription = WorkDescription;
        }

        /**
         * Accepts any double, including NaN or a value outside the usual latitude range, since
         * nothing here checks it.
         */
        public void setWorkLat(double WorkLat) {
            this.WorkLat = WorkLat;
        }

        public void setWorkLng(double WorkLng) {
            this.WorkLng = WorkLng;
        }

        public void setWorkNature(int WorkNature) {
            this.WorkNature = WorkNature;
        }

        public void setWorkNatureText(String WorkNatureText) {
            this.WorkNatureText = WorkNatureText;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }

        public void setWorkSex(int WorkSex) {
            this.WorkSex = WorkSex;
        }

        public void setWorkSexText(String WorkSexText) {
            this.WorkSexText = WorkSexText;
        }

        public void setWorkTime(int WorkTime) {
            this.WorkTime = WorkTime;
        }

        public void setWorkTimeText(String WorkTimeText) {
            this.WorkTimeText = WorkTimeText;
        }

        /**
         * Stores the string as given; WorkTime and WorkTimeText keep their previous values.
         */
        public void setWorkTimeVerify(String WorkTimeVerify) {
            this.WorkTimeVerify = WorkTimeVerify;
        }
    }
}
