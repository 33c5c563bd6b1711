/*
 * Models a nested record tree: an outer BaseBean subclass holds one DataBean, and that DataBean
 * holds one EnterpriseBean and two lists of option entries (NatureEnumBean and ScaleEnumBean).
 * EnterpriseBean is the largest part. It has string, int, double and untyped Object fields, two
 * string lists, a wildcard list, and lists of ProfessionBean and WelfareBean pairs. Every method
 * in every class is a plain getter or setter, with no validation, copying or defaulting beyond
 * Java's own. Values go in through setters and come out through getters, and no call order is
 * enforced.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single Data slot to whatever BaseBean already declares; nothing here reads or changes the
 * inherited state.
 */
public class EditCompanyInfoBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers must null-check getData() before walking into
     * Enterprise or the option lists.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Being static, it can be built without an outer instance, and it gets Java's implicit public
     * no-argument constructor. It is Serializable with no serialVersionUID, so the runtime derives
     * one from its members. Adding, removing or renaming a field then makes older serialized
     * copies fail to load with InvalidClassException.
     */
    public static class DataBean implements Serializable{

        private EnterpriseBean Enterprise;
        /**
         * List is only an interface, so serializing DataBean works only if the list object
         * actually stored here, and every element in it, is serializable.
         */
        private List<NatureEnumBean> NatureEnum;
        private List<ScaleEnumBean> ScaleEnum;

        public EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public List<NatureEnumBean> getNatureEnum() {
            return NatureEnum;
        }

        public List<ScaleEnumBean> getScaleEnum() {
            return ScaleEnum;
        }

        public void setEnterprise(EnterpriseBean Enterprise) {
            this.Enterprise = Enterprise;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later changes made through either
         * reference show up on both sides; every list setter in this file behaves the same way.
         */
        public void setNatureEnum(List<NatureEnumBean> NatureEnum) {
            this.NatureEnum = NatureEnum;
        }

        public void setScaleEnum(List<ScaleEnumBean> ScaleEnum) {
            this.ScaleEnum = ScaleEnum;
        }

        /**
         * Flat holder of one enterprise record; no field has an initializer, so anything never set
         * reads as null, 0 or 0.0.
         */
        public static class EnterpriseBean implements Serializable{

            private String Address;
            private String BusinessLicense;
            private String BusinessLicenseNo;
            private String CityName;
            private String CityNo;
            private String CreateTime;
            private String DistrictName;
            private String DistrictNo;
            /**
             * The int fields are primitives, so an absent value and a real 0 look identical, and
             * code that needs to tell them apart cannot do so from this bean alone.
             */
            private int EnterpriseType;
            private int FromType;
            private int IsRemove;
            /**
             * Latitude and Longitude are primitive doubles, so an unset pair reads as 0.0, 0.0,
             * which is a valid coordinate rather than a missing one.
             */
            private double Latitude;
            private String LogoUrl;
            private double Longitude;
            /**
             * Typed as Object, so it holds whatever value is assigned; callers must check the
             * runtime type before casting. Java serialization of this bean fails with
             * NotSerializableException if the held value is not serializable, and ParentID and
             * ParentInviteCode follow the same rule.
             */
            private Object MemberExpireTime;
            private int MemberLevel;
            private String Name;
            private int Nature;
            private String PK_EID;
            private Object ParentID;
            private Object ParentInviteCode;
            private int ParentType;
            private String ProvinceName;
            private String ProvinceNo;
            private String Recommend;
            private int Scale;
            private int Sort;
            private int Status;
            private String TagTimeStamp;
            private int TotalIntegral;
            private String UpdateTime;
            private int UsableIntegral;
            private List<String> EnvironmentImage;
            private List<String> EnvironmentVideo;
            /**
             * The unbounded wildcard means elements come out only as Object and, through this
             * declared type, nothing but null can be added to the list.
             */
            private List<?> Label;
            /**
             * Elements are ProfessionBean instances declared further down, each an ID string
             * paired with a name string; Welfare below is built the same way from WelfareBean.
             */
            private List<ProfessionBean> Profession;
            private List<WelfareBean> Welfare;

            public String getAddress() {
                return Address;
            }

            public String getBusinessLicense() {
                return BusinessLicense;
            }

            public String getBusinessLicenseNo() {
                return BusinessLicenseNo;
            }

            public String getCityName() {
                return CityName;
            }

            public String getCityNo() {
                return CityNo;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDistrictName() {
                return DistrictName;
            }

            public String getDistrictNo() {
                return DistrictNo;
            }

            public int getEnterpriseType() {
                return EnterpriseType;
            }

            public int getFromType() {
                return FromType;
            }

            public int getIsRemove() {
                return IsRemove;
            }

            public double getLatitude() {
                return Latitude;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public double getLongitude() {
                return Longitude;
            }

            public Object getMemberExpireTime() {
                return MemberExpireTime;
            }

            public int getMemberLevel() {
                return MemberLevel;
            }

            public String getName() {
                return Name;
            }

            public int getNature() {
                return Nature;
            }

            public String getPK_EID() {
                return PK_EID;
            }

            public Object getParentID() {
                return ParentID;
            }

            public Object getParentInviteCode() {
                return ParentInviteCode;
            }

            public int getParentType() {
                return ParentType;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public String getProvinceNo() {
                return ProvinceNo;
            }

            public String getRecommend() {
                return Recommend;
            }

            public int getScale() {
                return Scale;
            }

            public int getSort() {
                return Sort;
            }

            public int getStatus() {
                return Status;
            }

            public String getTagTimeStamp() {
                return TagTimeStamp;
            }

            public int getTotalIntegral() {
                return TotalIntegral;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public int getUsableIntegral() {
                return UsableIntegral;
            }

            public List<String> getEnvironmentImage() {
                return EnvironmentImage;
            }

            public List<String> getEnvironmentVideo() {
                return EnvironmentVideo;
            }

            public List<?> getLabel() {
                return Label;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes entries changes
             * this bean's state directly.
             */
            public List<ProfessionBean> getProfession() {
                return Profession;
            }

            public List<WelfareBean> getWelfare() {
                return Welfare;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setBusinessLicense(String BusinessLicense) {
                this.BusinessLicense = BusinessLicense;
            }

            public void setBusinessLicenseNo(String BusinessLicenseNo) {
                this.BusinessLicenseNo = BusinessLicenseNo;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setCityNo(String CityNo) {
                this.CityNo = CityNo;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDistrictName(String DistrictName) {
                this.DistrictName = DistrictName;
            }

            public void setDistrictNo(String DistrictNo) {
                this.DistrictNo = DistrictNo;
            }

            public void setEnterpriseType(int EnterpriseType) {
                this.EnterpriseType = EnterpriseType;
            }

            public void setFromType(int FromType) {
                this.FromType = FromType;
            }

            public void setIsRemove(int IsRemove) {
                this.IsRemove = IsRemove;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public void setLogoUrl(String LogoUrl) {
                this.LogoUrl = LogoUrl;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            /**
             * Accepts any object, including null, with no type check, so a later cast by a reader
             * can throw ClassCastException.
             */
            public void setMemberExpireTime(Object MemberExpireTime) {
                this.MemberExpireTime = MemberExpireTime;
            }

            public void setMemberLevel(int MemberLevel) {
                this.MemberLevel = MemberLevel;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setNature(int Nature) {
                this.Nature = Nature;
            }

            public void setPK_EID(String PK_EID) {
                this.PK_EID = PK_EID;
            }

            public void setParentID(Object ParentID) {
                this.ParentID = ParentID;
            }

            public void setParentInviteCode(Object ParentInviteCode) {
                this.ParentInviteCode = ParentInviteCode;
            }

            public void setParentType(int ParentType) {
                this.ParentType = ParentType;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public void setProvinceNo(String ProvinceNo) {
                this.ProvinceNo = ProvinceNo;
            }

            public void setRecommend(String Recommend) {
                this.Recommend = Recommend;
            }

            public void setScale(int Scale) {
                this.Scale = Scale;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public void setTagTimeStamp(String TagTimeStamp) {
                this.TagTimeStamp = TagTimeStamp;
            }

            public void setTotalIntegral(int TotalIntegral) {
                this.TotalIntegral = TotalIntegral;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUsableIntegral(int UsableIntegral) {
                this.UsableIntegral = UsableIntegral;
            }

            public void setEnvironmentImage(List<String> EnvironmentImage) {
                this.EnvironmentImage = EnvironmentImage;
            }

            public void setEnvironmentVideo(List<String> EnvironmentVideo) {
                this.EnvironmentVideo = EnvironmentVideo;
            }

            /**
             * Takes List<?>, so a list of any element type is accepted and kept as-is.
             */
            public void setLabel(List<?> Label) {
                this.Label = Label;
            }

            public void setProfession(List<ProfessionBean> Profession) {
                this.Profession = Profession;
            }

            public void setWelfare(List<WelfareBean> Welfare) {
                this.Welfare = Welfare;
            }
            /**
             * Two-string pair nested inside EnterpriseBean; being static it needs no
             * EnterpriseBean instance to exist, and it is Serializable so that lists of it can be
             * serialized along with their parent.
             */
            public static class ProfessionBean implements Serializable{
                private String ProfessionID;
                private String ProfessionName;

                public String getProfessionID() {
                    return ProfessionID;
                }

                public String getProfessionName() {
                    return ProfessionName;
                }

                public void setProfessionID(String ProfessionID) {
                    this.ProfessionID = ProfessionID;
                }

                public void setProfessionName(String ProfessionName) {
                    this.ProfessionName = ProfessionName;
                }
            }
            /**
             * Same shape as ProfessionBean but a separate type, so a WelfareBean list and a
             * ProfessionBean list cannot be swapped through the typed setters.
             */
            public static class WelfareBean implements Serializable{
                private String WelfareID;
                private String WelfareName;

                public String getWelfareID() {
                    return WelfareID;
                }

                public String getWelfareName() {
                    return WelfareName;
                }

                public void setWelfareID(String WelfareID) {
                    this.WelfareID = WelfareID;
                }

                public void setWelfareName(String WelfareName) {
                    this.WelfareName = WelfareName;
                }
            }
        }

        /**
         * One option entry holding a name string, an int value and a boolean flag. It has the same
         * fields as ScaleEnumBean but is a distinct type, so the two lists in DataBean are not
         * interchangeable.
         */
        public static class NatureEnumBean implements Serializable{

            private String Name;
            private boolean Selected;
            private int Value;

            public String getName() {
                return Name;
            }

            public int getValue() {
                return Value;
            }

            /**
             * JavaBeans naming turns this boolean getter into the property selected, which pairs
             * with setSelected.
             */
            public boolean isSelected() {
                return Selected;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSelected(boolean Selected) {
                this.Selected = Selected;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }
        }

        /**
         * Shares NatureEnumBean's layout. Nothing in either class ties Value or Selected to the
         * enterprise's Scale or Nature ints, so any matching between them is not made here.
         */
        public static class ScaleEnumBean implements Serializable{

            private String Name;
            private boolean Selected;
            private int Value;

            public String getName() {
                return Name;
            }

            public int getValue() {
                return Value;
            }

            public boolean isSelected() {
                return Selected;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setSelected(boolean Selected) {
                this.Selected = Selected;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }
        }
    }
}
