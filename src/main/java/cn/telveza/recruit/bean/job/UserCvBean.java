/*
 * Models a résumé as nested plain data holders. The outer bean carries one DataBean, which groups
 * a base profile with lists of certificate, education, job-intention, project and work entries,
 * plus a completion figure. Each entry type is its own static nested class with private fields and
 * one getter and setter each; none of them computes, validates or converts anything. Lists and
 * nested objects are held by reference and never copied, so a list taken from a getter and changed
 * afterwards changes the bean itself. Unset text, list and object fields read as null, and unset
 * numbers read as 0.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the résumé in a single Data slot, which stays null until setData runs. Check that getData
 * is non-null before reaching any section.
 */
public class UserCvBean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    
    /**
     * Being static nested and Serializable, the whole résumé graph can be serialized without the
     * outer bean. Every nested entry type also implements Serializable, and the runtime type of
     * each List field must be serializable too, or writing fails with NotSerializableException. No
     * serialVersionUID is declared here either, so changing the fields changes the derived one.
     */
    public static class DataBean implements Serializable {

        private List<CertificateExperienceBean> CertificateExperience; //证书
        private List<EducationExperienceBean> EducationExperience;    //教育
        /**
         * This section is typed as ArrayList, unlike the others, which use List. Its setter
         * therefore rejects any other List implementation at compile time, and callers holding a
         * plain List must copy it into an ArrayList first.
         */
        private ArrayList<PositionPurposeExperienceBean> PositionPurposeExperience; // 求职意向
        private List<ProjectExperienceBean> ProjectExperience;    //项目
        /**
         * No bounds are enforced on this int; the setter stores whatever it receives, so any range
         * must be kept by the code that fills it.
         */
        private int ResumePerfect;  //简历完成度
        /**
         * This is a single object rather than a list, so it is null until setUserBase runs,
         * whereas a section list may simply be empty.
         */
        private UserBaseBean UserBase;    //用户基本信息
        private List<WorkExperienceBean> WorkExperience;      //工作经历

        /**
         * Section getters return the stored list itself, which may be null if never set. Adding or
         * removing entries through it edits this bean in place.
         */
        public List<CertificateExperienceBean> getCertificateExperience() {
            return CertificateExperience;
        }

        public List<EducationExperienceBean> getEducationExperience() {
            return EducationExperience;
        }

        public ArrayList<PositionPurposeExperienceBean> getPositionPurposeExperience() {
            return PositionPurposeExperience;
        }

        public List<ProjectExperienceBean> getProjectExperience() {
            return ProjectExperience;
        }

        public int getResumePerfect() {
            return ResumePerfect;
        }

        public UserBaseBean getUserBase() {
            return UserBase;
        }

        public List<WorkExperienceBean> getWorkExperience() {
            return WorkExperience;
        }

        /**
         * Setters keep the caller's list reference, so later changes the caller makes to that list
         * also appear here. Pass a copy if that sharing is unwanted.
         */
        public void setCertificateExperience(List<CertificateExperienceBean> CertificateExperience) {
            this.CertificateExperience = CertificateExperience;
        }

        public void setEducationExperience(List<EducationExperienceBean> EducationExperience) {
            this.EducationExperience = EducationExperience;
        }

        public void setPositionPurposeExperience(ArrayList<PositionPurposeExperienceBean> PositionPurposeExperience) {
            this.PositionPurposeExperience = PositionPurposeExperience;
        }

        public void setProjectExperience(List<ProjectExperienceBean> ProjectExperience) {
            this.ProjectExperience = ProjectExperience;
        }

        public void setResumePerfect(int ResumePerfect) {
            this.ResumePerfect = ResumePerfect;
        }

        public void setUserBase(UserBaseBean UserBase) {
            this.UserBase = UserBase;
        }

        public void setWorkExperience(List<WorkExperienceBean> WorkExperience) {
            this.WorkExperience = WorkExperience;
        }

        /**
         * Holds one project entry. BeginTime, EndTime and ProjectTime are three independent
         * strings; nothing derives ProjectTime from the other two or checks their order.
         */
        public static class ProjectExperienceBean implements Serializable{

            private String BeginTime;
            private String EndTime;
            /**
             * PositionPurposeExperienceBean also has a field named PK_PEID, but the two are
             * separate fields on separate classes and share no value.
             */
            private String PK_PEID;
            private String PositionName;
            private String ProjectDescribe;
            private String ProjectName;
            private String ProjectTime;
            /**
             * The skill list is held by reference and may be null, so an entry with no skills can
             * arrive either as null or as an empty list, depending on what set it.
             */
            private List<String> Skill;

            public String getBeginTime() {
                return BeginTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getPK_PEID() {
                return PK_PEID;
            }

            public String getPositionName() {
                return PositionName;
            }

            public String getProjectDescribe() {
                return ProjectDescribe;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public String getProjectTime() {
                return ProjectTime;
            }

            public List<String> getSkill() {
                return Skill;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setPK_PEID(String PK_PEID) {
                this.PK_PEID = PK_PEID;
            }

            public void setPositionName(String PositionName) {
                this.PositionName = PositionName;
            }

            public void setProjectDescribe(String ProjectDescribe) {
                this.ProjectDescribe = ProjectDescribe;
            }

            public void setProjectName(String ProjectName) {
                this.ProjectName = ProjectName;
            }

            public void setProjectTime(String ProjectTime) {
                this.ProjectTime = ProjectTime;
            }

            public void setSkill(List<String> Skill) {
                this.Skill = Skill;
            }
        }

        /**
         * Holds one work entry. The times are strings with no format check, and WorkTime is stored
         * apart from BeginTime and EndTime, with nothing keeping them consistent.
         */
        public static class WorkExperienceBean implements Serializable {

            private String BeginTime;
            private String CompanyName;
            private String Department;
            private String EndTime;
            /**
             * IsHidden is an int rather than a boolean, so any value can be stored; which values
             * count as hidden is not decided here.
             */
            private int IsHidden;
            private String PK_WEID;
            private String PositionName;
            /**
             * ProfessionID and ProfessionName are independent; neither is looked up from the
             * other.
             */
            private String ProfessionID;
            private String ProfessionName;
            private List<String> Tags;
            private String WorkDescribe;
            /**
             * WorkNature and WorkNatureText are stored separately. Setting the number does not
             * update the text, so both must be set together to stay in step.
             */
            private int WorkNature;
            private String WorkNatureText;
            private String WorkTime;

            public String getBeginTime() {
                return BeginTime;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getDepartment() {
                return Department;
            }

            public String getEndTime() {
                return EndTime;
            }

            public int getIsHidden() {
                return IsHidden;
            }

            public String getPK_WEID() {
                return PK_WEID;
            }

            public String getPositionName() {
                return PositionName;
            }

            public String getProfessionID() {
                return ProfessionID;
            }

            public String getProfessionName() {
                return ProfessionName;
            }

            public List<String> getTags() {
                return Tags;
            }

            public String getWorkDescribe() {
                return WorkDescribe;
            }

            public int getWorkNature() {
                return WorkNature;
            }

            public String getWorkNatureText() {
                return WorkNatureText;
            }

            public String getWorkTime() {
                return WorkTime;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setDepartment(String Department) {
                this.Department = Department;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setIsHidden(int IsHidden) {
                this.IsHidden = IsHidden;
            }

            public void setPK_WEID(String PK_WEID) {
                this.PK_WEID = PK_WEID;
            }

            public void setPositionName(String PositionName) {
                this.PositionName = PositionName;
            }

            public void setProfessionID(String ProfessionID) {
                this.ProfessionID = ProfessionID;
            }

            public void setProfessionName(String ProfessionName) {
                this.ProfessionName = ProfessionName;
            }

            public void setTags(List<String> Tags) {
                this.Tags = Tags;
            }

            public void setWorkDescribe(String WorkDescribe) {
                this.WorkDescribe = WorkDescribe;
            }

            public void setWorkNature(int WorkNature) {
                this.WorkNature = WorkNature;
            }

            public void setWorkNatureText(String WorkNatureText) {
                this.WorkNatureText = WorkNatureText;
            }

            public void setWorkTime(String WorkTime) {
                this.WorkTime = WorkTime;
            }
        }

        /**
         * The smallest entry type: three strings, any of which may be null.
         */
        public static class CertificateExperienceBean implements Serializable{

            private String AccessoryFile;
            private String CertificateName;
            private String PK_CEID;

            public String getAccessoryFile() {
                return AccessoryFile;
            }

            public String getCertificateName() {
                return CertificateName;
            }

            public String getPK_CEID() {
                return PK_CEID;
            }

            public void setAccessoryFile(String AccessoryFile) {
                this.AccessoryFile = AccessoryFile;
            }

            public void setCertificateName(String CertificateName) {
                this.CertificateName = CertificateName;
            }

            public void setPK_CEID(String PK_CEID) {
                this.PK_CEID = PK_CEID;
            }
        }

        /**
         * Holds one education entry. Several attributes come as a number or ID next to a text:
         * DegreeID, DegreeLevel and DegreeName; NewHighest and NewHighestText; SchoolID and
         * SchoolName; SpecialityID and SpecialityName. Each is set on its own, so the pairs agree
         * only if the code that fills them keeps them in step.
         */
        public static class EducationExperienceBean implements Serializable{

            private String BeginTime;
            private String DegreeID;
            private int DegreeLevel;
            private String DegreeName;
            private String Describe;
            private String EducationTime;
            private String EndTime;
            /**
             * IsFullTime and NewHighest are ints rather than booleans. An unset value reads as 0,
             * and no value is rejected.
             */
            private int IsFullTime;
            private int NewHighest;
            private String NewHighestText;
            private String PK_EID;
            private String SchoolID;
            private String SchoolName;
            private String SpecialityID;
            private String SpecialityName;
            /**
             * This Tags list is separate from the Tags field of WorkExperienceBean; each class
             * owns its own.
             */
            private List<String> Tags;

            public String getBeginTime() {
                return BeginTime;
            }

            public String getDegreeID() {
                return DegreeID;
            }

            public int getDegreeLevel() {
                return DegreeLevel;
            }

            public String getDegreeName() {
                return DegreeName;
            }

            public String getDescribe() {
                return Describe;
            }

            public String getEducationTime() {
                return EducationTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public int getIsFullTime() {
                return IsFullTime;
            }

            public int getNewHighest() {
                return NewHighest;
            }

            public String getNewHighestText() {
                return NewHighestText;
            }

            public String getPK_EID() {
                return PK_EID;
            }

            public String getSchoolID() {
                return SchoolID;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public String getSpecialityID() {
                return SpecialityID;
            }

            public String getSpecialityName() {
                return SpecialityName;
            }

            public List<String> getTags() {
                return Tags;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public void setDegreeID(String DegreeID) {
                this.DegreeID = DegreeID;
            }

            public void setDegreeLevel(int DegreeLevel) {
                this.DegreeLevel = DegreeLevel;
            }

            public void setDegreeName(String DegreeName) {
                this.DegreeName = DegreeName;
            }

            public void setDescribe(String Describe) {
                this.Describe = Describe;
            }

            public void setEducationTime(String EducationTime) {
                this.EducationTime = EducationTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setIsFullTime(int IsFullTime) {
                this.IsFullTime = IsFullTime;
            }

            public void setNewHighest(int NewHighest) {
                this.NewHighest = NewHighest;
            }

            public void setNewHighestText(String NewHighestText) {
                this.NewHighestText = NewHighestText;
            }

            public void setPK_EID(String PK_EID) {
                this.PK_EID = PK_EID;
            }

            public void setSchoolID(String SchoolID) {
                this.SchoolID = SchoolID;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public void setSpecialityID(String SpecialityID) {
                this.SpecialityID = SpecialityID;
            }

            public void setSpecialityName(String SpecialityName) {
                this.SpecialityName = SpecialityName;
            }

            public void setTags(List<String> Tags) {
                this.Tags = Tags;
            }
        }

        /**
         * Holds the profile part of the résumé. Age and Birthday are independent strings, so
         * nothing recomputes the age when the birthday changes.
         */
        public static class UserBaseBean implements Serializable {

            private String Age;
            /**
             * Status-style values come as an int plus a text (ApplyStatus, InSchool, OpenStatus,
             * Sex), each with its own setter. Changing the int leaves the text as it was.
             */
            private int ApplyStatus;
            private String ApplyStatusText;
            private String Birthday;
            private String ContactPhone;
            private String DegreeName;
            private String Email;
            private String HeadBadgeUrl;
            private String HeadPortrait;
            private int InSchool;
            private String InSchoolText;
            private String Name;
            private int OpenStatus;
            private String OpenStatusText;
            private String ParentInviteCode;
            private String Present;
            /**
             * RefreshDays and WorkEmpirical are plain ints with no bounds check.
             */
            private int RefreshDays;
            /**
             * The explicit 0 is the value an int field gets anyway, so removing the initializer
             * changes nothing. Any different default must be set here.
             */
            private int Sex = 0;
            private String SexText;
            private String WeChatName;
            private int WorkEmpirical;
            /**
             * This WorkTime is a profile-level string, separate from the WorkTime of each
             * WorkExperienceBean. Nothing sums or copies the entry values into it.
             */
            private String WorkTime;

            public String getAge() {
                return Age;
            }

            public int getApplyStatus() {
                return ApplyStatus;
            }

            public String getApplyStatusText() {
                return ApplyStatusText;
            }

            public String getBirthday() {
                return Birthday;
            }

            public String getContactPhone() {
                return ContactPhone;
            }

            public String getDegreeName() {
                return DegreeName;
            }

            public String getEmail() {
                return Email;
            }

            public String getHeadBadgeUrl() {
                return HeadBadgeUrl;
            }

            public String getHeadPortrait() {
                return HeadPortrait;
            }

            public int getInSchool() {
                return InSchool;
            }

            public String getInSchoolText() {
                return InSchoolText;
            }

            public String getName() {
                return Name;
            }

            public int getOpenStatus() {
                return OpenStatus;
            }

            public String getOpenStatusText() {
                return OpenStatusText;
            }

            public String getParentInviteCode() {
                return ParentInviteCode;
            }

            public String getPresent() {
                return Present;
            }

            public int getRefreshDays() {
                return RefreshDays;
            }

            public int getSex() {
                return Sex;
            }

            public String getSexText() {
                return SexText;
            }

            public String getWeChatName() {
                return WeChatName;
            }

            public int getWorkEmpirical() {
                return WorkEmpirical;
            }

            public String getWorkTime() {
                return WorkTime;
            }

            /**
             * Profile setters store the value as given, so null and empty strings are both kept as
             * they arrive.
             */
            public void setAge(String Age) {
                this.Age = Age;
            }

            public void setApplyStatus(int ApplyStatus) {
                this.ApplyStatus = ApplyStatus;
            }

            public void setApplyStatusText(String ApplyStatusText) {
                this.ApplyStatusText = ApplyStatusText;
            }

            public void setBirthday(String Birthday) {
                this.Birthday = Birthday;
            }

            public void setContactPhone(String ContactPhone) {
                this.ContactPhone = ContactPhone;
            }

            public void setDegreeName(String DegreeName) {
                this.DegreeName = DegreeName;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public void setHeadBadgeUrl(String HeadBadgeUrl) {
                this.HeadBadgeUrl = HeadBadgeUrl;
            }

            public void setHeadPortrait(String HeadPortrait) {
                this.HeadPortrait = HeadPortrait;
            }

            public void setInSchool(int InSchool) {
                this.InSchool = InSchool;
            }

            public void setInSchoolText(String InSchoolText) {
                this.InSchoolText = InSchoolText;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOpenStatus(int OpenStatus) {
                this.OpenStatus = OpenStatus;
            }

            public void setOpenStatusText(String OpenStatusText) {
                this.OpenStatusText = OpenStatusText;
            }

            public void setParentInviteCode(String ParentInviteCode) {
                this.ParentInviteCode = ParentInviteCode;
            }

            public void setPresent(String Present) {
                this.Present = Present;
            }

            public void setRefreshDays(int RefreshDays) {
                this.RefreshDays = RefreshDays;
            }

            /**
             * Accepts any int. No mapping to SexText happens here.
             */
            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public void setSexText(String SexText) {
                this.SexText = SexText;
            }

            public void setWeChatName(String WeChatName) {
                this.WeChatName = WeChatName;
            }

            public void setWorkEmpirical(int WorkEmpirical) {
                this.WorkEmpirical = WorkEmpirical;
            }

            public void setWorkTime(String WorkTime) {
                this.WorkTime = WorkTime;
            }
        }


        /**
         * Holds one job-intention entry, all as text. Salary is a string, so any numeric use needs
         * parsing by the caller, and an entry whose fields are null is accepted.
         */
        public static class PositionPurposeExperienceBean implements Serializable{

            private String CityName;
            private String PK_PEID;
            private String PositionName;
            private String ProfessionName;
            private String Salary;

            public String getCityName() {
                return CityName;
            }

            public String getPK_PEID() {
                return PK_PEID;
            }

            public String getPositionName() {
                return PositionName;
            }

            public String getProfessionName() {
                return ProfessionName;
            }

            public String getSalary() {
                return Salary;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setPK_PEID(String PK_PEID) {
                this.PK_PEID = PK_PEID;
            }

            public void setPositionName(String PositionName) {
                this.PositionName = PositionName;
            }

            public void setProfessionName(String ProfessionName) {
                this.ProfessionName = ProfessionName;
            }

            /**
             * The DataBean list of these entries is typed ArrayList, so code that builds a list of
             * them for setPositionPurposeExperience must create an ArrayList.
             */
            public void setSalary(String Salary) {
                this.Salary = Salary;
            }
        }


    }
}
