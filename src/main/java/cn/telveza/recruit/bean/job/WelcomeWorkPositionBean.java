/*
 * Builds a flat work-position record by joining the position fields of
 * UserGetIMConnectBean.WorkPositionBean with enterprise details passed in separately. The static
 * convertTo copies fourteen position fields through the source's getters and fills EntId, LogoUrl,
 * Scale, Profession and Abbreviation from its arguments. The other methods are plain accessors.
 * Lists are not copied, so Welfare and LabelList stay shared with the source bean, and convertTo
 * leaves EntID and the deprecated EntHeadPortrait unset.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.util.List;

public class WelcomeWorkPositionBean extends BaseBean{

    private String PK_WPID;
    private String WorkPositionName;
    private String CityName;
    private String DistrictName;
    private String WorkTime;
    private String DegreeName;
    private int SalaryType;
    private String SalaryTypeText;
    private String Salary;
    private String EnterpriseName;
    private int ConnectStatus;
    private String ConnectStatusText;
    private List<String> Welfare;
    private List<String> LabelList;
    /**
     * Deprecated, and convertTo never fills it, so on a converted bean it stays null unless
     * setEntHeadPortrait is called. The logo passed to convertTo goes into LogoUrl instead.
     */
    @Deprecated
    private String EntHeadPortrait;
    private String Scale;
    private String Profession;
    /**
     * EntID and EntId are two separate fields with separate accessors. convertTo writes only
     * EntId, so a converted bean returns the passed id from getEntId() and null from getEntID().
     */
    private String EntID;
    private String Abbreviation;
    private String LogoUrl;
    private String EntId;

    /**
     * Arguments come in the order entId, logo, scale, abbreviation, profession, and all are
     * Strings, so the compiler cannot catch swapped values. For example, convertTo(src, "E1",
     * "logo", "S", "A", "P") gives EntId "E1", LogoUrl "logo", Scale "S", Abbreviation "A" and
     * Profession "P". A null workPositionBean throws NullPointerException at the first getter
     * call, before any field is set.
     */
    public static WelcomeWorkPositionBean convertTo(UserGetIMConnectBean.WorkPositionBean workPositionBean, String entId, String logo, String scale, String abbreviation, String profession){
        // Fields are assigned directly rather than through setters. This works because convertTo
        // is declared inside this class and can reach its private fields.
        WelcomeWorkPositionBean workPositionBean1 = new WelcomeWorkPositionBean();
        workPositionBean1.PK_WPID = workPositionBean.getPK_WPID();
        workPositionBean1.WorkPositionName = workPositionBean.getWorkPositionName();
        workPositionBean1.CityName = workPositionBean.getCityName();
        workPositionBean1.DistrictName = workPositionBean.getDistrictName();
        workPositionBean1.WorkTime = workPositionBean.getWorkTime();
        workPositionBean1.DegreeName = workPositionBean.getDegreeName();
        workPositionBean1.SalaryType = workPositionBean.getSalaryType();
        workPositionBean1.SalaryTypeText = workPositionBean.getSalaryTypeText();
        workPositionBean1.Salary = workPositionBean.getSalary();
        workPositionBean1.EnterpriseName = workPositionBean.getEnterpriseName();
        // The int and text forms of the connection status are copied together here, so a converted
        // bean keeps whatever pairing the source had.
        workPositionBean1.ConnectStatus = workPositionBean.getConnectStatus();
        workPositionBean1.ConnectStatusText = workPositionBean.getConnectStatusText();
        // Assigns the same list objects, not copies. Adding to src.getWelfare() afterwards also
        // changes this bean's Welfare, and the same holds for LabelList.
        workPositionBean1.Welfare = workPositionBean.getWelfare();
        workPositionBean1.LabelList = workPositionBean.getLabelList();
        // Written to EntId (lowercase d), not EntID.
        workPositionBean1.EntId = entId;
        workPositionBean1.LogoUrl = logo;
        workPositionBean1.Scale = scale;
        workPositionBean1.Profession = profession;
        // Abbreviation is assigned after Profession, although it comes before profession in the
        // parameter list. Each field takes its value from its own argument, so this order has no
        // effect on the result.
        workPositionBean1.Abbreviation = abbreviation;
        return workPositionBean1;
    }


    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getScale() {
        return Scale;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public void setScale(String scale) {
        Scale = scale;
    }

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

    @Deprecated
    public String getEntHeadPortrait() {
        return EntHeadPortrait;
    }

    @Deprecated
    public void setEntHeadPortrait(String entHeadPortrait) {
        EntHeadPortrait = entHeadPortrait;
    }

    /**
     * Set only through setEntID. convertTo leaves it null.
     */
    public String getEntID() {
        return EntID;
    }

    public void setEntID(String entID) {
        EntID = entID;
    }

    /**
     * On a converted bean, returns the entId argument that was given to convertTo.
     */
    public String getEntId() {
        return EntId;
    }

    public void setEntId(String entId) {
        EntId = entId;
    }
}
