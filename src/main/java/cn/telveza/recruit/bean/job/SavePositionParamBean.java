/*
 * Carries the fields of one position being saved as a Serializable parameter object, pairing each
 * display name with a code (province, city, district, degree) plus salary, location, headcount and
 * description values. The code holds no logic that ties the pairs together, so a caller filling it
 * must set each name and its code consistently. Unset Strings read as null and unset numbers as 0
 * or 0.0.
 */
package cn.telveza.recruit.bean.job;

import java.io.Serializable;

public class SavePositionParamBean implements Serializable {

    /**
     * Free-text address stored apart from the WorkLat and WorkLng coordinates; changing one does
     * not update the others.
     */
    private String Address;
    private String CityName;
    /**
     * CityName and CityNo are independent fields; a mismatch, such as a new code with an old name,
     * is kept as given.
     */
    private String CityNo;
    /**
     * Degree data is held three ways (DegreeID, DegreeLevel, DegreeName), and none of the setters
     * derives one from another.
     */
    private String DegreeID;
    private int DegreeLevel;
    private String DegreeName;
    private String DistrictName;
    private String DistrictNo;
    /**
     * Kept as text; no date format is enforced here, so any value set is passed through unchanged.
     */
    private String EndTime;
    /**
     * Both salary bounds are Strings here while RecruitingBean uses ints, so a value such as
     * "8000" has to be parsed by whoever compares it with a listing's MinSalary.
     */
    private String MaxSalary;
    private String MinSalary;
    /**
     * PK_WPID and PositionID are separate identifiers, and both stay null unless set.
     */
    private String PK_WPID;
    private String PositionID;
    private String ProvinceName;
    private String ProvinceNo;
    /**
     * Defaults to 0 when unset, which cannot be told apart from a headcount explicitly set to 0.
     */
    private int RecruitNumber;
    /**
     * The int code fields SalaryType, WorkNature, WorkSex and WorkTime default to 0; the meaning
     * of each code value is not defined in this class.
     */
    private int SalaryType;
    private String WorkDescription;
    /**
     * Both coordinates default to 0.0, which is itself a valid latitude and longitude, so an unset
     * location is indistinguishable from one at 0.0, 0.0.
     */
    private double WorkLat;
    private double WorkLng;
    private int WorkNature;
    private String WorkPositionName;
    private int WorkSex;
    /**
     * An int here, while RecruitingBean stores WorkTime as a String, so moving a value between the
     * two types needs conversion.
     */
    private int WorkTime;

    public String getAddress() {
        return Address;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCityNo() {
        return CityNo;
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

    public String getDistrictName() {
        return DistrictName;
    }

    public String getDistrictNo() {
        return DistrictNo;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getMaxSalary() {
        return MaxSalary;
    }

    public String getMinSalary() {
        return MinSalary;
    }

    public String getPK_WPID() {
        return PK_WPID;
    }

    public String getPositionID() {
        return PositionID;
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

    public String getWorkPositionName() {
        return WorkPositionName;
    }

    public int getWorkSex() {
        return WorkSex;
    }

    public int getWorkTime() {
        return WorkTime;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public void setCityNo(String CityNo) {
        this.CityNo = CityNo;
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

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public void setDistrictNo(String DistrictNo) {
        this.DistrictNo = DistrictNo;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setMaxSalary(String MaxSalary) {
        this.MaxSalary = MaxSalary;
    }

    public void setMinSalary(String MinSalary) {
        this.MinSalary = MinSalary;
    }

    public void setPK_WPID(String PK_WPID) {
        this.PK_WPID = PK_WPID;
    }

    public void setPositionID(String PositionID) {
        this.PositionID = PositionID;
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

    public void setWorkDescription(String WorkDescription) {
        this.WorkDescription = WorkDescription;
    }

    public void setWorkLat(double WorkLat) {
        this.WorkLat = WorkLat;
    }

    public void setWorkLng(double WorkLng) {
        this.WorkLng = WorkLng;
    }

    public void setWorkNature(int WorkNature) {
        this.WorkNature = WorkNature;
    }

    public void setWorkPositionName(String WorkPositionName) {
        this.WorkPositionName = WorkPositionName;
    }

    public void setWorkSex(int WorkSex) {
        this.WorkSex = WorkSex;
    }

    public void setWorkTime(int WorkTime) {
        this.WorkTime = WorkTime;
    }
}
