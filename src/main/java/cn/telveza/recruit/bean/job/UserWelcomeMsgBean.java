/*
 * Holds a flat set of profile fields for one user: age, sex, degree, working years, job situation,
 * head portrait, user ID, and intended city, province, position and salary. It extends BaseBean
 * and adds only stored fields with store-and-return accessors. No value is derived, checked or
 * converted.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

public class UserWelcomeMsgBean extends BaseBean {

    /**
     * Age, Sex and WorkingYears are ints, so an unset value reads as 0. A missing age or a missing
     * count of working years therefore looks the same as a real 0.
     */
    private int Age;
    private String DegreeName;
    private String HeadPortrait;
    private String JobSituation;
    private String Name;
    private String PurposeExperienceCity;
    private String PurposeExperiencePosition;
    private String PurposeExperienceProvince;
    /**
     * The intended salary is kept as text, so any range or number inside it is not parsed or
     * validated here.
     */
    private String PurposeExperienceSalary;
    /**
     * The field here is capitalised (Sex), while UserGetIMConnectBean.UserBean uses a lowercase
     * sex field. Both classes still expose getSex and setSex.
     */
    private int Sex;
    /**
     * UserID is a String with no format check. An empty string or null is stored as is.
     */
    private String UserID;
    private int WorkingYears;

    public int getAge() {
        return Age;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public String getDegreeName() {
        return DegreeName;
    }

    public void setDegreeName(String DegreeName) {
        this.DegreeName = DegreeName;
    }

    public String getHeadPortrait() {
        return HeadPortrait;
    }

    public void setHeadPortrait(String HeadPortrait) {
        this.HeadPortrait = HeadPortrait;
    }

    public String getJobSituation() {
        return JobSituation;
    }

    public void setJobSituation(String JobSituation) {
        this.JobSituation = JobSituation;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPurposeExperienceCity() {
        return PurposeExperienceCity;
    }

    public void setPurposeExperienceCity(String PurposeExperienceCity) {
        this.PurposeExperienceCity = PurposeExperienceCity;
    }

    public String getPurposeExperiencePosition() {
        return PurposeExperiencePosition;
    }

    public void setPurposeExperiencePosition(String PurposeExperiencePosition) {
        this.PurposeExperiencePosition = PurposeExperiencePosition;
    }

    public String getPurposeExperienceProvince() {
        return PurposeExperienceProvince;
    }

    public void setPurposeExperienceProvince(String PurposeExperienceProvince) {
        this.PurposeExperienceProvince = PurposeExperienceProvince;
    }

    public String getPurposeExperienceSalary() {
        return PurposeExperienceSalary;
    }

    public void setPurposeExperienceSalary(String PurposeExperienceSalary) {
        this.PurposeExperienceSalary = PurposeExperienceSalary;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public int getWorkingYears() {
        return WorkingYears;
    }

    public void setWorkingYears(int WorkingYears) {
        this.WorkingYears = WorkingYears;
    }
}
