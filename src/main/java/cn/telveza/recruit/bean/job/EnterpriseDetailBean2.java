/*
 * Holds one company's detail response as a tree of plain data objects. The outer class wraps a
 * single DataBean, which holds a BusinessInfoBean, an EnterpriseBean with its list of WelfareBean
 * entries, and a list of TopBossBean entries. Every class only stores and returns values through
 * get/set pairs, with no parsing, checks or computed values, so counts, dates and capital figures
 * stay in whatever type the field declares. Each nested class implements Serializable because Java
 * serialization requires this of every object reachable from a DataBean.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/***
 * 企业详情
 */
public class EnterpriseDetailBean2 extends BaseBean {

    /**
     * Stays null until setData is called or a mapper fills it, so a response that carried no Data
     * object yields null from getData. Check for null before walking into the nested beans.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

  /**
   * Java serialization of an instance walks into BusinessInfo, Enterprise and each TopBoss entry.
   * Any field added here must hold a Serializable type or be transient, or writing the bean throws
   * NotSerializableException. The List fields also rely on the runtime list class being
   * serializable. No serialVersionUID is declared, so the JVM derives one from the class shape,
   * and a field change makes instances written before it fail to read with InvalidClassException.
   */
  public static class DataBean implements Serializable {

        private String AwardsText;
        private BusinessInfoBean BusinessInfo;
        private EnterpriseBean Enterprise;
        /**
         * Follower figure kept as text, unlike the int FollowerCount in EnterpriseBean. No
         * conversion happens here, so a caller doing arithmetic must parse it and handle null or
         * non-numeric content itself.
         */
        private String Followers;
        /**
         * Primitive flag: when the source never sets it, it reads false, so "not followed" and
         * "not reported" look the same.
         */
        private boolean IsFollowed;
        /**
         * Primitive int, so an absent value reads 0 rather than null.
         */
        private int ItemCount;
        /**
         * Null until set. getTopBoss hands back this same list object rather than a copy, so a
         * caller that adds or removes entries changes the bean's own contents.
         */
        private List<TopBossBean> TopBoss;
        /**
         * Same ownership rule as TopBoss: null when never set, and the getter returns the stored
         * list itself.
         */
        private List<String> HRHeadPortraits;

        public String getAwardsText() {
            return AwardsText;
        }

        public void setAwardsText(String AwardsText) {
            this.AwardsText = AwardsText;
        }

        public BusinessInfoBean getBusinessInfo() {
            return BusinessInfo;
        }

        public void setBusinessInfo(BusinessInfoBean BusinessInfo) {
            this.BusinessInfo = BusinessInfo;
        }

        public EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(EnterpriseBean Enterprise) {
            this.Enterprise = Enterprise;
        }

        public String getFollowers() {
            return Followers;
        }

        public void setFollowers(String Followers) {
            this.Followers = Followers;
        }

        /**
         * This accessor pair drops the Is prefix of the field. The JavaBeans property name is
         * therefore "followed" while the field stays IsFollowed, so tools that read fields and
         * tools that read accessors see different names.
         */
        public boolean isFollowed() {
            return IsFollowed;
        }

        public void setFollowed(boolean Followed) {
            IsFollowed = Followed;
        }

        public int getItemCount() {
            return ItemCount;
        }

        public void setItemCount(int ItemCount) {
            this.ItemCount = ItemCount;
        }

        public List<TopBossBean> getTopBoss() {
            return TopBoss;
        }

        public void setTopBoss(List<TopBossBean> TopBoss) {
            this.TopBoss = TopBoss;
        }

        public List<String> getHRHeadPortraits() {
            return HRHeadPortraits;
        }

        public void setHRHeadPortraits(List<String> HRHeadPortraits) {
            this.HRHeadPortraits = HRHeadPortraits;
        }
    }

    /**
     * Registration data held entirely as strings, apart from the Labels list. Age, RegCapital,
     * StaffNum and StartDate are not parsed, so their format is whatever the source supplied, and
     * any numeric or date use needs its own parsing with null handling.
     */
    public static class BusinessInfoBean implements Serializable {

        private String Age;
        private String AqcSource;
        private String AqcUrl;
        private String EntType;
        private String IndustryOne;
        private String IndustryTwo;
        private String LegalPerson;
        private String LicenseNumber;
        private String OpenStatus;
        private String QDID;
        private String RegAddr;
        private String RegCapital;
        private String Scope;
        private String StaffNum;
        private String StartDate;
        private String TaxNo;
        private String UnifiedCode;
        /**
         * Null when never set; getLabels returns this list itself, so edits by a caller are edits
         * to the bean.
         */
        private List<String> Labels;

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getAqcSource() {
            return AqcSource;
        }

        public void setAqcSource(String AqcSource) {
            this.AqcSource = AqcSource;
        }

        public String getAqcUrl() {
            return AqcUrl;
        }

        public void setAqcUrl(String AqcUrl) {
            this.AqcUrl = AqcUrl;
        }

        public String getEntType() {
            return EntType;
        }

        public void setEntType(String EntType) {
            this.EntType = EntType;
        }

        public String getIndustryOne() {
            return IndustryOne;
        }

        public void setIndustryOne(String IndustryOne) {
            this.IndustryOne = IndustryOne;
        }

        public String getIndustryTwo() {
            return IndustryTwo;
        }

        public void setIndustryTwo(String IndustryTwo) {
            this.IndustryTwo = IndustryTwo;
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

        public String getOpenStatus() {
            return OpenStatus;
        }

        public void setOpenStatus(String OpenStatus) {
            this.OpenStatus = OpenStatus;
        }

        public String getQDID() {
            return QDID;
        }

        public void setQDID(String QDID) {
            this.QDID = QDID;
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

        public String getScope() {
            return Scope;
        }

        public void setScope(String Scope) {
            this.Scope = Scope;
        }

        public String getStaffNum() {
            return StaffNum;
        }

        public void setStaffNum(String StaffNum) {
            this.StaffNum = StaffNum;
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

        public String getUnifiedCode() {
            return UnifiedCode;
        }

        public void setUnifiedCode(String UnifiedCode) {
            this.UnifiedCode = UnifiedCode;
        }

        public List<String> getLabels() {
            return Labels;
        }

        public void setLabels(List<String> Labels) {
            this.Labels = Labels;
        }
    }

    /**
     * Company profile that mixes primitives with object fields. The counts, the flag and the
     * coordinates read 0, false or 0.0 when unset, while the strings and lists read null.
     */
    public static class EnterpriseBean implements Serializable {

        private String Abbreviation;
        private String Address;
        private String Capital;
        private String City;
        private String District;
        /**
         * A single image string kept alongside the EnvImages list. The two are set independently,
         * and nothing here keeps one in step with the other.
         */
        private String EnvImage;
        /**
         * An int, separate from the text Followers field in DataBean. The two values are not
         * synchronized by this code.
         */
        private int FollowerCount;
        private int HRCount;
        /**
         * Boolean here, whereas HRBean in FindHrList2Bean stores its IsWellknown as an int, so
         * code moving the value between them must convert explicitly.
         */
        private boolean IsWellknown;
        /**
         * Unset coordinates read 0.0, which is also a real position (latitude 0, longitude 0 lies
         * on the equator at the prime meridian). A 0.0 therefore cannot on its own mark a missing
         * location.
         */
        private double Latitude;
        private String Logo;
        private double Longitude;
        private String Name;
        private String Nature;
        private String PK_EID;
        private String Profession;
        private String Province;
        private String Recommend;
        private String Scale;
        /**
         * A stored count; it is not derived from any list in this bean.
         */
        private int WorkPositionCount;
        /**
         * List form of environment images, null until set and returned by reference like the other
         * lists.
         */
        private List<String> EnvImages;
        private List<String> EnvVideos;
        /**
         * Entries are WelfareBean objects carrying a name, logo, id and sort value, whereas HRBean
         * in FindHrList2Bean keeps welfare as plain strings.
         */
        private List<WelfareBean> Welfare;

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String Abbreviation) {
            this.Abbreviation = Abbreviation;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCapital() {
            return Capital;
        }

        public void setCapital(String Capital) {
            this.Capital = Capital;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String District) {
            this.District = District;
        }

        public String getEnvImage() {
            return EnvImage;
        }

        public void setEnvImage(String EnvImage) {
            this.EnvImage = EnvImage;
        }

        public int getFollowerCount() {
            return FollowerCount;
        }

        public void setFollowerCount(int FollowerCount) {
            this.FollowerCount = FollowerCount;
        }

        public int getHRCount() {
            return HRCount;
        }

        public void setHRCount(int HRCount) {
            this.HRCount = HRCount;
        }

        public boolean isWellknown() {
            return IsWellknown;
        }

        /**
         * Like setFollowed, the accessor drops the Is prefix, so accessor-based tools see a
         * property named "wellknown".
         */
        public void setWellknown(boolean Wellknown) {
            IsWellknown = Wellknown;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNature() {
            return Nature;
        }

        public void setNature(String Nature) {
            this.Nature = Nature;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String Profession) {
            this.Profession = Profession;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String Recommend) {
            this.Recommend = Recommend;
        }

        public String getScale() {
            return Scale;
        }

        public void setScale(String Scale) {
            this.Scale = Scale;
        }

        public int getWorkPositionCount() {
            return WorkPositionCount;
        }

        public void setWorkPositionCount(int WorkPositionCount) {
            this.WorkPositionCount = WorkPositionCount;
        }

        public List<String> getEnvImages() {
            return EnvImages;
        }

        public void setEnvImages(List<String> EnvImages) {
            this.EnvImages = EnvImages;
        }

        public List<String> getEnvVideos() {
            return EnvVideos;
        }

        public void setEnvVideos(List<String> EnvVideos) {
            this.EnvVideos = EnvVideos;
        }

        public List<WelfareBean> getWelfare() {
            return Welfare;
        }

        public void setWelfare(List<WelfareBean> Welfare) {
            this.Welfare = Welfare;
        }
    }

    /**
     * A single welfare item. Sort carries an ordering value, but nothing here applies it, so the
     * Welfare list stays in the order it was filled. To display by Sort a caller must sort the
     * list itself; for example, entries with Sort 3, 1, 2 come out 1, 2, 3 under
     * Comparator.comparingInt(WelfareBean::getSort).
     */
    public static class WelfareBean implements Serializable {

        private String LogoUrl;
        private String PK_WID;
        /**
         * Reads 0 when unset, so under an ascending sort, unset entries land ahead of any positive
         * Sort value.
         */
        private int Sort;
        private String WelfareName;

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getPK_WID() {
            return PK_WID;
        }

        public void setPK_WID(String PK_WID) {
            this.PK_WID = PK_WID;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getWelfareName() {
            return WelfareName;
        }

        public void setWelfareName(String WelfareName) {
            this.WelfareName = WelfareName;
        }
    }

    /**
     * One entry of DataBean.TopBoss. Its strings read null and its flag reads false until set, and
     * Tags follows the same by-reference rule as the other lists.
     */
    public static class TopBossBean implements Serializable {

        private String ID;
        private String Intro;
        private String Logo;
        private String Name;
        /**
         * Kept as text, not as a number, so comparing or adding these values needs a parse with a
         * null check.
         */
        private String RelateCompanyNum;
        private boolean HasDetail;
        private List<String> Tags;


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRelateCompanyNum() {
            return RelateCompanyNum;
        }

        public void setRelateCompanyNum(String RelateCompanyNum) {
            this.RelateCompanyNum = RelateCompanyNum;
        }

        public boolean isHasDetail() {
            return HasDetail;
        }

        /**
         * The parameter differs from the field only in the case of its first letter. Java treats
         * these as distinct names, so the plain assignment writes the field without needing this.
         */
        public void setHasDetail(boolean hasDetail) {
            HasDetail = hasDetail;
        }

        public List<String> getTags() {
            return Tags;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }
    }
}
