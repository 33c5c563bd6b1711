/*
 * Plain serializable holder of a coordinate pair and the address parts around it, with a getter
 * and setter per field and no logic. No serialVersionUID is declared, so the JVM derives one from
 * the class shape and adding or removing fields makes older serialized copies unreadable.
 */
package cn.telveza.recruit.global.location;

import java.io.Serializable;

/**
 * One location: coordinates and the address parts of a fix, or a city chosen by hand.
 */
public class LocationInfoBean implements Serializable {
    /**
     * Primitive doubles read 0.0 when never set, which can't be told apart from a real 0.0
     * coordinate; the String fields read null instead.
     */
    private double latitude;
    private double longitude;
    private String name;
    /**
     * Each address part is set on its own; nothing here keeps address consistent with province,
     * city, district or street.
     */
    private String address;
    private String nation;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String town;
    private String street;
    private String streetNo;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }
}
