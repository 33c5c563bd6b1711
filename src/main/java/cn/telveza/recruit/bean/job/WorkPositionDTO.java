/*
 * Holds one work position's details: name, place (province, city, district, address and
 * coordinates), degree, description, work time, work nature, salary, advantages, publish and
 * refresh times, and a speed-recruit flag. It is a Serializable holder with store-and-return
 * accessors. Times and salary are kept as Strings and are not parsed here.
 */
package cn.telveza.recruit.bean.job;

import java.io.Serializable;
import java.util.List;

public class WorkPositionDTO implements Serializable {

    private String Address;
    private String City;
    private String Degree;
    private String Description;
    private String District;
    private String Name;
    private String PK_WPID;
    private String Province;
    /**
     * PublishTime and RefreshTime are stored as text. No date parsing or ordering check happens
     * here, so their format is whatever the caller supplies.
     */
    private String PublishTime;
    private String RefreshTime;
    /**
     * WorkLat and WorkLng are boxed Doubles, so they can be null. Unboxing a null into a
     * primitive, as in double lat = dto.getWorkLat(), throws NullPointerException.
     */
    private Double WorkLat;
    private Double WorkLng;
    /**
     * WorkNature is an int, so an unset value reads as 0.
     */
    private int WorkNature;
    private String WorkTime;
    /**
     * setAdvantage keeps the caller's list itself, so later edits to that list show through
     * getAdvantage.
     */
    private List<String> Advantage;
    /**
     * Two getters, isSpeedRecruit and getSpeedRecruit, return this one field, and setSpeedRecruit
     * is its only setter. An unset flag reads as false.
     */
    private boolean IsSpeedRecruit;
    private String Salary;


    public String getSalary() {
        return Salary;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public boolean isSpeedRecruit() {
        return IsSpeedRecruit;
    }

    public void setSpeedRecruit(boolean speedRecruit) {
        IsSpeedRecruit = speedRecruit;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getDegree() {
        return Degree;
    }

    public void setDegree(String Degree) {
        this.Degree = Degree;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPK_WPID() {
        return PK_WPID;
    }

    public void setPK_WPID(String PK_WPID) {
        this.PK_WPID = PK_WPID;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getRefreshTime() {
        return RefreshTime;
    }

    public void setRefreshTime(String RefreshTime) {
        this.RefreshTime = RefreshTime;
    }

    /**
     * Returns the same value as isSpeedRecruit(), so either getter gives the same answer.
     */
    public boolean getSpeedRecruit() {
        return IsSpeedRecruit;
    }

    public Double getWorkLat() {
        return WorkLat;
    }

    public void setWorkLat(Double WorkLat) {
        this.WorkLat = WorkLat;
    }

    public Double getWorkLng() {
        return WorkLng;
    }

    public void setWorkLng(Double WorkLng) {
        this.WorkLng = WorkLng;
    }

    public int getWorkNature() {
        return WorkNature;
    }

    public void setWorkNature(int WorkNature) {
        this.WorkNature = WorkNature;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String WorkTime) {
        this.WorkTime = WorkTime;
    }

    public List<String> getAdvantage() {
        return Advantage;
    }

    public void setAdvantage(List<String> Advantage) {
        this.Advantage = Advantage;
    }
}
