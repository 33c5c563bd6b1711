/*
 * Describes an enterprise as a serializable set of plain fields, with two nested value types,
 * BillboardBean and WelfareDTO, held in lists. Getters return the stored values, boxed where the
 * return type is Integer or Boolean, and setters store their arguments unchanged. The lists are
 * kept by reference, so changing a list after setting it, or changing the one a getter returns,
 * changes this object. Three counters and the well-known flag are primitive fields with boxed
 * getters and overloaded primitive and boxed setters, which adds an unboxing step on the boxed
 * path.
 */
package cn.telveza.recruit.bean.job;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes the List fields with the objects they hold. The List interface
 * is not Serializable, so the actual list objects must be, or writeObject throws
 * NotSerializableException.
 */
public class EnterpriseDTO implements Serializable {

    private String    Abbreviation;
    private String    Address;
    private String    BusinessLicense;
    private String    BusinessLicenseNo;
    /**
     * Capital is free text and RegCapital is an int; they are set separately and never reconciled.
     */
    private String    Capital;
    private String    City;
    private String    District;
    private String    EnvImage;
    /**
     * The single EnvImage string and the EnvImages list are independent; setting one leaves the
     * other unchanged.
     */
    private String    Logo;
    private String    Name;
    private String    Nature;
    private String    PK_EID;
    private String    Profession;
    private String    Province;
    private String    Recommend;
    private int       RegCapital;
    private String    RegistrationTime;
    private String    Scale;
    /**
     * Primitive booleans, so both flags read false until set.
     */
    private boolean IsHot;
    private boolean IsWellknown;
    private double            Latitude;
    private double            Longitude;
    /**
     * Primitive ints that read 0 until set; their getters box them, so callers never receive null.
     */
    private int               WorkPositionCount;
    private int               FollowerCount;
    private int               HRCount;
    /**
     * All four lists stay null until their setters run.
     */
    private List<BillboardBean> Billboard;
    private List<String> EnvImages;
    private List<String> EnvVideos;
    private List<WelfareDTO> Welfare;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if setBillboard was never called.
     */
    public List<BillboardBean> getBillboard() {
        return Billboard;
    }

    public String getBusinessLicense() {
        return BusinessLicense;
    }

    public String getBusinessLicenseNo() {
        return BusinessLicenseNo;
    }

    public String getCapital() {
        return Capital;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getEnvImage() {
        return EnvImage;
    }

    public List<String> getEnvImages() {
        return EnvImages;
    }

    public List<String> getEnvVideos() {
        return EnvVideos;
    }

    /**
     * Autoboxes the int field, so the Integer returned is never null; an unset count comes back as
     * 0.
     */
    public Integer getFollowerCount() {
        return FollowerCount;
    }

    public Integer getHRCount() {
        return HRCount;
    }

    public double getLatitude() {
        return Latitude;
    }

    public String getLogo() {
        return Logo;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public String getNature() {
        return Nature;
    }

    public String getPK_EID() {
        return PK_EID;
    }

    public String getProfession() {
        return Profession;
    }

    public String getProvince() {
        return Province;
    }

    public String getRecommend() {
        return Recommend;
    }

    public int getRegCapital() {
        return RegCapital;
    }

    public String getRegistrationTime() {
        return RegistrationTime;
    }

    public String getScale() {
        return Scale;
    }

    public List<WelfareDTO> getWelfare() {
        return Welfare;
    }

    /**
     * Reads the same field as isWellknown, only boxed: both return false when unset and true after
     * setWellknown(true).
     */
    public Boolean getWellknown() {
        return IsWellknown;
    }

    public Integer getWorkPositionCount() {
        return WorkPositionCount;
    }

    public boolean isHot() {
        return IsHot;
    }

    public boolean isWellknown() {
        return IsWellknown;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBillboard(List<BillboardBean> billboard) {
        Billboard = billboard;
    }

    public void setBusinessLicense(String businessLicense) {
        BusinessLicense = businessLicense;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        BusinessLicenseNo = businessLicenseNo;
    }

    public void setCapital(String capital) {
        Capital = capital;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setEnvImage(String envImage) {
        EnvImage = envImage;
    }

    public void setEnvImages(List<String> envImages) {
        EnvImages = envImages;
    }

    public void setEnvVideos(List<String> envVideos) {
        EnvVideos = envVideos;
    }

    /**
     * The int overload. It writes the same field as setFollowerCount(Integer), and a call with a
     * plain int argument resolves to this one.
     */
    public void setFollowerCount(int followerCount) {
        FollowerCount = followerCount;
    }

    public void setHRCount(int HRCount) {
        this.HRCount = HRCount;
    }

    public void setHot(boolean hot) {
        IsHot = hot;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNature(String nature) {
        Nature = nature;
    }

    public void setPK_EID(String PK_EID) {
        this.PK_EID = PK_EID;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setRecommend(String recommend) {
        Recommend = recommend;
    }

    public void setRegCapital(int regCapital) {
        RegCapital = regCapital;
    }

    public void setRegistrationTime(String registrationTime) {
        RegistrationTime = registrationTime;
    }

    public void setScale(String scale) {
        Scale = scale;
    }

    public void setWelfare(List<WelfareDTO> welfare) {
        Welfare = welfare;
    }

    public void setWellknown(boolean wellknown) {
        IsWellknown = wellknown;
    }

    public void setWorkPositionCount(int workPositionCount) {
        WorkPositionCount = workPositionCount;
    }

    /**
     * Unboxes into the int field: setFollowerCount(5) and setFollowerCount(Integer.valueOf(5))
     * both store 5. setFollowerCount(null) compiles against this overload only and throws
     * NullPointerException, because null cannot be unboxed to int.
     */
    public void setFollowerCount(Integer followerCount) {
        FollowerCount = followerCount;
    }

    public void setHRCount(Integer HRCount) {
        this.HRCount = HRCount;
    }

    /**
     * Unboxes into the primitive field, so setWellknown(Boolean.TRUE) makes both isWellknown and
     * getWellknown return true, while a null argument throws NullPointerException.
     */
    public void setWellknown(Boolean wellknown) {
        IsWellknown = wellknown;
    }

    /**
     * Same unboxing as the other Integer setters: a null argument throws NullPointerException
     * instead of clearing the count.
     */
    public void setWorkPositionCount(Integer workPositionCount) {
        WorkPositionCount = workPositionCount;
    }

    /**
     * Static and Serializable, so entries exist without an EnterpriseDTO and serialize with the
     * Billboard list; Id and Name are set separately.
     */
    public static class BillboardBean implements Serializable {

        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * Static and Serializable like BillboardBean, so its entries serialize as part of the Welfare
     * list.
     */
    public static class WelfareDTO implements Serializable {

        private String LogoUrl;
        private String pkWid;
        /**
         * A boxed Integer, unlike the outer counters, so it can be null. Comparing entries by
         * unboxed Sort values throws NullPointerException when one of them is null.
         */
        private Integer Sort;
        private String WelfareName;

        public String getLogoUrl() {
            return LogoUrl;
        }

        public String getPkWid() {
            return pkWid;
        }

        public Integer getSort() {
            return Sort;
        }

        public String getWelfareName() {
            return WelfareName;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public void setPkWid(String pkWid) {
            this.pkWid = pkWid;
        }

        public void setSort(Integer Sort) {
            this.Sort = Sort;
        }

        public void setWelfareName(String WelfareName) {
            this.WelfareName = WelfareName;
        }
    }
}
