/*
 * Mutable holder for one set of job preferences: location names and codes at province, city and
 * district level, profession and position fields, salary text, a work coordinate, and a list of
 * selected position entries. There is no logic beyond plain getters and setters over public
 * fields. Values pass through unchanged, and nothing ties a name to its code.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.JobPositionBean;

import java.io.Serializable;
import java.util.ArrayList;

public class JobIntentionBean implements Serializable {
    /**
     * Every field is public, so callers can read or overwrite it directly without the setters. The
     * accessors add no checks or conversion, so both paths behave the same.
     */
    public String CityName;

    public String getCityName() {
        return CityName;
    }

    public String getCityNo() {
        return CityNo;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getDistrictNo() {
        return DistrictNo;
    }

    public ArrayList<JobPositionBean.ChildrenBean> getPosition() {
        return Position;
    }

    public String getPositionName() {
        return PositionName;
    }

    public String getProfessionID() {
        return ProfessionID;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getProvinceNo() {
        return ProvinceNo;
    }

    public String getSalary() {
        return Salary;
    }

    public String getSalaryMax() {
        return SalaryMax;
    }

    public String getSalaryMin() {
        return SalaryMin;
    }

    public Double getWorkLat() {
        return WorkLat;
    }

    public Double getWorkLng() {
        return WorkLng;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setCityNo(String cityNo) {
        CityNo = cityNo;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setDistrictNo(String districtNo) {
        DistrictNo = districtNo;
    }



    public void setPosition(ArrayList<JobPositionBean.ChildrenBean> position) {
        Position = position;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    public void setProfessionID(String professionID) {
        ProfessionID = professionID;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public void setProvinceNo(String provinceNo) {
        ProvinceNo = provinceNo;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public void setSalaryMax(String salaryMax) {
        SalaryMax = salaryMax;
    }

    public void setSalaryMin(String salaryMin) {
        SalaryMin = salaryMin;
    }

    public void setWorkLat(Double workLat) {
        WorkLat = workLat;
    }

    public void setWorkLng(Double workLng) {
        WorkLng = workLng;
    }

    public String CityNo;
    public String DistrictName;
    public String DistrictNo;
    /**
     * Starts as an empty list, so getPosition() on a new instance returns an empty list rather
     * than null. setPosition stores the given reference itself, so passing null makes the getter
     * return null, and later changes to the caller's list show through here.
     */
    public ArrayList<JobPositionBean.ChildrenBean> Position =  new ArrayList<>();
    public String PositionName;
    public String ProfessionID;
    public String ProfessionName;
    public String ProvinceName;
    public String ProvinceNo;
    /**
     * Salary, SalaryMin and SalaryMax are independent Strings. Nothing here keeps SalaryMin at or
     * below SalaryMax, or derives Salary from them.
     */
    public String Salary;
    public String SalaryMax;
    public String SalaryMin;
    /**
     * Boxed Double, so an unset coordinate is null. Unboxing it, as in double lat = getWorkLat(),
     * then throws NullPointerException.
     */
    public Double WorkLat;
    public Double WorkLng;
}
