/*
 * Models a reply that groups a user, a work position and an enterprise record with a connection
 * flag and an identifier, all inside one DataBean held by a subclass of BaseBean. The nested beans
 * are plain holders: every setter stores its argument as given and every getter returns the stored
 * reference, so lists and nested beans are shared between whoever sets them and whoever reads
 * them. Nothing here checks or derives a value. An unset object field reads as null and an unset
 * int field reads as 0. WelcomeWorkPositionBean.convertTo reads WorkPositionBean through its
 * getters, so it depends on the getters kept here.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper: it adds only the Data field, and every other member comes from BaseBean.
 */
public class UserGetIMConnectBean extends BaseBean {

    /**
     * Holds 1. DataBean.isConnected starts at 0, so a DataBean whose setIsConnected was never
     * called compares unequal to this constant. getIsConnected() == ISCONNECT becomes true only
     * after setIsConnected(1).
     */
    public static final int ISCONNECT = 1;

    /**
     * Stays null until setData runs, so a reader must check getData() before reaching User,
     * WorkPosition or Enterprise, or it gets a NullPointerException.
     */
    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    /**
     * The class implements Serializable, but its Accessory field is typed Object. For Java
     * serialization of this bean to succeed, any non-null value stored there must itself be
     * serializable, or writing the bean throws NotSerializableException.
     */
    public static class UserBean implements Serializable{

        private String UserID;
        private String UserAccountID;
        private String Name;
        /**
         * sex, Age, WorkingYears, workTime and ResumePerfect are ints, so a value that was never
         * set reads as 0 and cannot be told apart from a real 0.
         */
        private int sex;
        private int Age;
        private String HeadPortrait;
        private String ContactPhone;
        private String WeChatNo;
        private String DegreeName;
        private int WorkingYears;
        /**
         * workTime is an int here, while WorkPositionBean.WorkTime is a String. Nothing in this
         * file converts one into the other.
         */
        private int workTime;
        private int ResumePerfect;
        /**
         * Two accessor pairs reach this one field: isIsAccessory with setIsAccessory, and
         * isAccessory with setAccessory(boolean). Both pairs read and write the same flag.
         */
        private boolean IsAccessory;
        /**
         * Because it is typed Object it accepts any value. It is separate from the IsAccessory
         * flag, and nothing here keeps the two consistent.
         */
        private Object Accessory;
        private String IMConnectID;
        private String OnlineStatus;
        private String RmarkName;
        /**
         * setSkills keeps the caller's list itself, so later changes to that list show through
         * getSkills. A null argument leaves Skills null.
         */
        private List<String> Skills;

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getUserAccountID() {
            return UserAccountID;
        }

        public void setUserAccountID(String UserAccountID) {
            this.UserAccountID = UserAccountID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getWeChatNo() {
            return WeChatNo;
        }

        public void setWeChatNo(String weChatNo) {
            WeChatNo = weChatNo;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public int getWorkingYears() {
            return WorkingYears;
        }

        public void setWorkingYears(int WorkingYears) {
            this.WorkingYears = WorkingYears;
        }

        public int getWorkTime() {
            return workTime;
        }

        public void setWorkTime(int workTime) {
            this.workTime = workTime;
        }

        public int getResumePerfect() {
            return ResumePerfect;
        }

        public void setResumePerfect(int ResumePerfect) {
            this.ResumePerfect = ResumePerfect;
        }

        public boolean isIsAccessory() {
            return IsAccessory;
        }

        public void setIsAccessory(boolean IsAccessory) {
            this.IsAccessory = IsAccessory;
        }

        public Object getAccessory() {
            return Accessory;
        }

        /**
         * Overload rule: setAccessory(true) with a primitive argument picks setAccessory(boolean)
         * and sets IsAccessory. A Boolean object matches this Object overload first, because no
         * unboxing is needed. So setAccessory(Boolean.TRUE) stores the Boolean into Accessory and
         * leaves IsAccessory unchanged.
         */
        public void setAccessory(Object Accessory) {
            this.Accessory = Accessory;
        }

        public String getIMConnectID() {
            return IMConnectID;
        }

        public void setIMConnectID(String IMConnectID) {
            this.IMConnectID = IMConnectID;
        }

        public String getOnlineStatus() {
            return OnlineStatus;
        }

        public void setOnlineStatus(String OnlineStatus) {
            this.OnlineStatus = OnlineStatus;
        }

        public String getRmarkName() {
            return RmarkName;
        }

        public void setRmarkName(String RmarkName) {
            this.RmarkName = RmarkName;
        }

        public List<String> getSkills() {
            return Skills;
        }

        public void setSkills(List<String> skills) {
            Skills = skills;
        }

        public boolean isAccessory() {
            return IsAccessory;
        }

        /**
         * Writes IsAccessory, not Accessory. Which of the two setAccessory overloads runs depends
         * on the argument's static type, as noted at setAccessory(Object).
         */
        public void setAccessory(boolean accessory) {
            IsAccessory = accessory;
        }
    }

    /**
     * WelcomeWorkPositionBean.convertTo copies fourteen of these fields into its own bean and
     * skips only EntHeadPortrait. A field added here is therefore not carried over unless
     * convertTo also assigns it.
     */
    public static class WorkPositionBean implements Serializable{

        private String PK_WPID;
        private String WorkPositionName;
        private String CityName;
        private String DistrictName;
        private String WorkTime;
        private String DegreeName;
        /**
         * Each number is stored beside its text: SalaryType with SalaryTypeText, and ConnectStatus
         * with ConnectStatusText. Each setter writes only its own field, so a number and its text
         * agree only if the caller sets both.
         */
        private int SalaryType;
        private String SalaryTypeText;
        private String Salary;
        private String EnterpriseName;
        private int ConnectStatus;
        private String ConnectStatusText;
        /**
         * Welfare and LabelList are kept by reference, and convertTo hands these same list objects
         * to the new bean. Adding to one afterwards therefore shows in both beans.
         */
        private List<String> Welfare;
        private List<String> LabelList;
        private String EntHeadPortrait;

        public String getPK_WPID() {
            return PK_WPID;
        }

        public void setPK_WPID(String PK_WPID) {
            this.PK_WPID = PK_WPID;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public String getWorkTime() {
            return WorkTime;
        }

        public void setWorkTime(String WorkTime) {
            this.WorkTime = WorkTime;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public int getSalaryType() {
            return SalaryType;
        }

        public void setSalaryType(int SalaryType) {
            this.SalaryType = SalaryType;
        }

        public String getSalaryTypeText() {
            return SalaryTypeText;
        }

        public void setSalaryTypeText(String SalaryTypeText) {
            this.SalaryTypeText = SalaryTypeText;
        }

        public String getSalary() {
            return Salary;
        }

        public void setSalary(String Salary) {
            this.Salary = Salary;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public int getConnectStatus() {
            return ConnectStatus;
        }

        public void setConnectStatus(int ConnectStatus) {
            this.ConnectStatus = ConnectStatus;
        }

        public String getConnectStatusText() {
            return ConnectStatusText;
        }

        public void setConnectStatusText(String ConnectStatusText) {
            this.ConnectStatusText = ConnectStatusText;
        }

        public List<String> getWelfare() {
            return Welfare;
        }

        public void setWelfare(List<String> Welfare) {
            this.Welfare = Welfare;
        }

        public List<String> getLabelList() {
            return LabelList;
        }

        public void setLabelList(List<String> LabelList) {
            this.LabelList = LabelList;
        }

        public String getEntHeadPortrait() {
            return EntHeadPortrait;
        }

        public void setEntHeadPortrait(String entHeadPortrait) {
            EntHeadPortrait = entHeadPortrait;
        }
    }

    /**
     * Holds an enterprise's names, contact details and profile fields. Each field has its own
     * store-and-return accessor pair, and the setters for HRRmarkName, Scale and Profession sit
     * apart from their getters.
     */
    public static class EnterpriseBean implements Serializable{

        private String EnterpriseAccountID;
        private String EnterpriseID;
        private String Name;
        private String EnterpriseName;
        private String HeadPortrait;
        private String ContactPhone;
        private String ReceiveMailbox;
        private String PositionName;
        private String WeChatNo;
        /**
         * RmarkName and HRRmarkName are two independent fields. Setting one never changes the
         * other.
         */
        private String RmarkName;
        private String IMConnectID;
        /**
         * sex is an int, so an unset value reads as 0.
         */
        private int sex;
        private String Abbreviation;
        private String EntLogo;
        private String Profession;
        private String Scale;
        private String HRRmarkName;

        public void setHRRmarkName(String HRRmarkName) {
            this.HRRmarkName = HRRmarkName;
        }

        public void setScale(String scale) {
            Scale = scale;
        }

        public void setProfession(String profession) {
            Profession = profession;
        }

        public String getEnterpriseAccountID() {
            return EnterpriseAccountID;
        }

        public void setEnterpriseAccountID(String EnterpriseAccountID) {
            this.EnterpriseAccountID = EnterpriseAccountID;
        }

        public String getEnterpriseID() {
            return EnterpriseID;
        }

        public void setEnterpriseID(String enterpriseID) {
            EnterpriseID = enterpriseID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getReceiveMailbox() {
            return ReceiveMailbox;
        }

        public void setReceiveMailbox(String ReceiveMailbox) {
            this.ReceiveMailbox = ReceiveMailbox;
        }

        public String getPositionName() {
            return PositionName;
        }

        public void setPositionName(String PositionName) {
            this.PositionName = PositionName;
        }

        public String getWeChatNo() {
            return WeChatNo;
        }

        public void setWeChatNo(String WeChatNo) {
            this.WeChatNo = WeChatNo;
        }

        public String getRmarkName() {
            return RmarkName;
        }

        public void setRmarkName(String RmarkName) {
            this.RmarkName = RmarkName;
        }

        public String getIMConnectID() {
            return IMConnectID;
        }

        public void setIMConnectID(String IMConnectID) {
            this.IMConnectID = IMConnectID;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAbbreviation() {
            return Abbreviation;
        }

        public void setAbbreviation(String Abbreviation) {
            this.Abbreviation = Abbreviation;
        }

        public String getEntLogo() {
            return EntLogo;
        }

        public void setEntLogo(String EntLogo) {
            this.EntLogo = EntLogo;
        }

        public String getProfession() {
            return Profession;
        }

        public String getScale() {
            return Scale;
        }

        public String getHRRmarkName() {
            return HRRmarkName;
        }
    }

    /**
     * Groups one user, one work position and one enterprise with PK_WPCID and the isConnected
     * flag. Any of the three beans is null if it was never set, so each needs a null check before
     * use.
     */
    public static class DataBean implements Serializable{

        /**
         * The explicit 0 equals the int default. A DataBean therefore reads as not matching
         * ISCONNECT until a caller stores 1.
         */
        private int isConnected = 0;
        private UserBean User;
        private WorkPositionBean WorkPosition;
        private EnterpriseBean Enterprise;
        /**
         * A String identifier kept separate from WorkPositionBean.PK_WPID. The two are never
         * compared or copied into each other in this file.
         */
        private String PK_WPCID;

        public int getIsConnected() {
            return isConnected;
        }

        public void setIsConnected(int isConnected) {
            this.isConnected = isConnected;
        }

        public UserBean getUser() {
            return User;
        }

        public void setUser(UserBean User) {
            this.User = User;
        }

        public WorkPositionBean getWorkPosition() {
            return WorkPosition;
        }

        public void setWorkPosition(WorkPositionBean WorkPosition) {
            this.WorkPosition = WorkPosition;
        }

        public EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(EnterpriseBean Enterprise) {
            this.Enterprise = Enterprise;
        }

        public String getPK_WPCID() {
            return PK_WPCID;
        }

        public void setPK_WPCID(String PK_WPCID) {
            this.PK_WPCID = PK_WPCID;
        }
    }
}
