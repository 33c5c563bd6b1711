/*
 * Holds one account's profile as a plain data holder: CompanyBaseUserInfoBean extends BaseBean and
 * adds a single Data reference to a nested DataBean, which carries the account, enterprise,
 * region, location and person fields. Nothing here computes or checks a value, and each getter
 * returns exactly what the matching setter last stored. Callers read getData() first and then the
 * DataBean getters. getData() returns null until setData is called, so callers must test for null
 * before reading any field. Until set, DataBean fields keep Java defaults: null strings, 0 ints,
 * 0.0 coordinates and false flags.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

/**
 * Describe:基本账号信息
 */
public class CompanyBaseUserInfoBean extends BaseBean {

    /**
     * The only state this class adds to BaseBean; it stays null until setData runs, and
     * setData(null) clears it again.
     */
    private DataBean Data;


    /**
     * Returns the stored DataBean reference itself, not a copy, so changes made through it are
     * seen by every other holder of this bean.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an outer instance. Every field is a primitive or
     * a String, so Java serialization of a DataBean needs nothing beyond this Serializable marker.
     */
    public static class DataBean implements Serializable {

        private int AccountType;
        /**
         * Each int status here sits beside a String text field: AccountStatus with
         * AccountStatusText, Status with StatusText, and HRAuthStatus with HRAuthStatusText. No
         * code derives one from the other, so setting one leaves its partner unchanged and the two
         * can disagree.
         */
        private int AccountStatus;
        private String AccountStatusText;
        private String AuthReason;
        private String LoginName;
        private String ReceiveMailbox;
        private String EnterpriseName;
        /**
         * Primitive boolean, so it reads false until set, and an unset value cannot be told apart
         * from a real false.
         */
        private boolean EnterprisePerfect;
        private int Status;
        private String UMengID;
        private int HRAuthStatus;
        private String PK_EAID;
        private String PK_EID;

        /**
         * Region is stored as name and number string pairs at three levels: province, city and
         * district. The setters are independent, so changing ProvinceNo neither clears nor updates
         * CityNo or DistrictNo, and a name can disagree with its number if only one half is set.
         */
        private String ProvinceName;
        private String ProvinceNo;

        private String CityName;
        private String CityNo;

        private String DistrictName;
        private String DistrictNo;

        private String Address;

        /**
         * Primitive int, so an unset value reads 0.
         */
        private int RegDays;
        //人脸识别
        private boolean FaceIdVerify;
        private String IMToken;
        /**
         * Sex is a raw int with no text partner in this class, and no mapping of its values
         * appears here.
         */
        private int Sex;
        private String Name;
        /**
         * Both coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 rather
         * than null. Callers cannot tell a missing location from one at that exact point.
         */
        private double Longitude;
        private double Latitude;
        private String StatusText;
        private String PositionName;
        private String HeadPortrait;
        private String HRAuthStatusText;
        private String LogoUrl;
        private String ParentInviteCode;
        public int getAccountStatus() {
            return AccountStatus;
        }

        public String getAccountStatusText() {
            return AccountStatusText;
        }

        public int getAccountType() {
            return AccountType;
        }

        public String getAddress() {
            return Address;
        }

        public String getAuthReason() {
            return AuthReason;
        }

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

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public int getHRAuthStatus() {
            return HRAuthStatus;
        }

        public String getHRAuthStatusText() {
            return HRAuthStatusText;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getIMToken() {
            return IMToken;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getLoginName() {
            return LoginName;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public double getLongitude() {
            return Longitude;
        }

        public String getName() {
            return Name;
        }

        public String getPK_EAID() {
            return PK_EAID;
        }

        public String getPK_EID() {
            return PK_EID;
        }

        public String getParentInviteCode() {
            return ParentInviteCode;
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

        public String getReceiveMailbox() {
            return ReceiveMailbox;
        }

        public int getRegDays() {
            return RegDays;
        }

        public int getSex() {
            return Sex;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getUMengID() {
            return UMengID;
        }

        /**
         * The boolean getters use the is prefix, as in isEnterprisePerfect and isFaceIdVerify,
         * following the JavaBeans convention for primitive booleans. Renaming these fields changes
         * the accessor names that callers use.
         */
        public boolean isEnterprisePerfect() {
            return EnterprisePerfect;
        }

        public boolean isFaceIdVerify() {
            return FaceIdVerify;
        }

        /**
         * No setter validates its input. Any value is accepted, including null strings and
         * negative or out-of-range ints.
         */
        public void setAccountStatus(int AccountStatus) {
            this.AccountStatus = AccountStatus;
        }

        public void setAccountStatusText(String AccountStatusText) {
            this.AccountStatusText = AccountStatusText;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAuthReason(String AuthReason) {
            this.AuthReason = AuthReason;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setCityNo(String CityNo) {
            this.CityNo = CityNo;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public void setDistrictNo(String DistrictNo) {
            this.DistrictNo = DistrictNo;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setEnterprisePerfect(boolean EnterprisePerfect) {
            this.EnterprisePerfect = EnterprisePerfect;
        }

        public void setFaceIdVerify(boolean FaceIdVerify) {
            this.FaceIdVerify = FaceIdVerify;
        }

        public void setHRAuthStatus(int HRAuthStatus) {
            this.HRAuthStatus = HRAuthStatus;
        }

        public void setHRAuthStatusText(String HRAuthStatusText) {
            this.HRAuthStatusText = HRAuthStatusText;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setIMToken(String IMToken) {
            this.IMToken = IMToken;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPK_EAID(String PK_EAID) {
            this.PK_EAID = PK_EAID;
        }

        public void setPK_EID(String PK_EID) {
            this.PK_EID = PK_EID;
        }

        public void setParentInviteCode(String ParentInviteCode) {
            this.ParentInviteCode = ParentInviteCode;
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

        public void setReceiveMailbox(String ReceiveMailbox) {
            this.ReceiveMailbox = ReceiveMailbox;
        }

        public void setRegDays(int RegDays) {
            this.RegDays = RegDays;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public void setUMengID(String UMengID) {
            this.UMengID = UMengID;
        }
    }
}
