/*
 * Serializable holder of a region choice at three levels, each with an id, a code and a name
 * string. Every setter stores its argument unchanged and every getter returns it. No check links
 * the levels, so a city can be set without its province, and any field may stay null. Filling a
 * consistent set is up to the caller.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

/**
 * A picked region: id, code (No) and name of its province, city and district.
 */
public class SelectedCityInfoBean implements Serializable {
    /**
     * The fields keep capitalised names, while their getters and setters use camel case.
     */
    private String ProvinceId;
    private String ProvinceNo;
    private String ProvinceName;
    private String CityId;
    private String CityNo;
    private String CityName;
    /**
     * The district fields stay null when no district was set, even if province and city are
     * filled.
     */
    private String DistrictId;
    private String DistrictNo;
    private String DistrictName;

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        this.ProvinceId = provinceId;
    }

    public String getProvinceNo() {
        return ProvinceNo;
    }

    public void setProvinceNo(String provinceNo) {
        this.ProvinceNo = provinceNo;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        this.ProvinceName = provinceName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        this.CityId = cityId;
    }

    public String getCityNo() {
        return CityNo;
    }

    public void setCityNo(String cityNo) {
        this.CityNo = cityNo;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        this.DistrictId = districtId;
    }

    public String getDistrictNo() {
        return DistrictNo;
    }

    public void setDistrictNo(String districtNo) {
        this.DistrictNo = districtNo;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        this.DistrictName = districtName;
    }
}
