/*
 * Carries one job position entry through private fields that are read and written only by paired
 * getters and setters. The entry holds city, district, degree, salary figures, welfare and label
 * lists, and a nested enterprise record. No method validates or derives anything, so every value
 * comes out exactly as it was set. The fields have no @SerializedName annotations, so a Gson-style
 * field-name mapping needs the incoming keys to match these capitalised names exactly.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.EnterpriseInfoBean;

import java.io.Serializable;
import java.util.List;

public class WorkPositionListBean implements Serializable {

    private String CityName;
    private String DegreeName;
    private String DistrictName;
    private String EnterpriseName;
    /**
     * MaxSalary and MinSalary are primitive ints, so a value that was never set reads as 0 and
     * cannot be told apart from a real 0. Salary is a separate string, and no code here builds it
     * from these two numbers.
     */
    private int MaxSalary;
    private int MinSalary;
    private String PK_WPID;
    private String PublishTime;
    private String Salary;
    /**
     * SalaryType is an int code stored exactly as given, and nothing here checks its range.
     */
    private int SalaryType;
    private String StatusText;
    private String WorkPositionName;
    private String WorkTime;
    private List<String> Welfare;
    private List<String> LabelList;
    private EnterpriseInfoBean Enterprise;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getDegreeName() {
        return DegreeName;
    }

    public void setDegreeName(String DegreeName) {
        this.DegreeName = DegreeName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public int getMaxSalary() {
        return MaxSalary;
    }

    public void setMaxSalary(int MaxSalary) {
        this.MaxSalary = MaxSalary;
    }

    public int getMinSalary() {
        return MinSalary;
    }

    public void setMinSalary(int MinSalary) {
        this.MinSalary = MinSalary;
    }

    public String getPK_WPID() {
        return PK_WPID;
    }

    public void setPK_WPID(String PK_WPID) {
        this.PK_WPID = PK_WPID;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String Salary) {
        this.Salary = Salary;
    }

    public int getSalaryType() {
        return SalaryType;
    }

    public void setSalaryType(int SalaryType) {
        this.SalaryType = SalaryType;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    public String getWorkPositionName() {
        return WorkPositionName;
    }

    public void setWorkPositionName(String WorkPositionName) {
        this.WorkPositionName = WorkPositionName;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String WorkTime) {
        this.WorkTime = WorkTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean. It is null unless a list was set or deserialized.
     */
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

    public EnterpriseInfoBean getEnterprise() {
        return Enterprise;
    }

    /**
     * Java serialization of this bean also needs the EnterpriseInfoBean given here, and each
     * list's implementation and elements, to be serializable; otherwise writing it fails with
     * NotSerializableException.
     */
    public void setEnterprise(EnterpriseInfoBean enterprise) {
        Enterprise = enterprise;
    }
}
