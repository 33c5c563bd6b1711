/*
 * Holds a talent-pool list response in a wrapper. Its Data carries a resume count and two lists,
 * TalentList and ResumeList, and both lists hold the same entry type. Each entry is a flat record
 * that reports its own row type through getItemType. That lets entries from either list be mixed
 * in one multi-type adapter from the com.chad.library package. Nothing here fills or checks the
 * lists, so callers must allow for null when a list was never set.
 */
package cn.telveza.recruit.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SelectTalentPoolListForAppBean2 extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * ResumeCount is an int that stays 0 when never set. It is stored apart from the lists, so it
     * need not match the size of either one.
     */
    public static class DataBean implements Serializable {

        private int ResumeCount;
        private List<TalentResumeBean> TalentList;

        public int getResumeCount() {
            return ResumeCount;
        }

        public void setResumeCount(int ResumeCount) {
            this.ResumeCount = ResumeCount;
        }

        /**
         * ResumeList and TalentList are separate references of the same element type, and setting
         * one leaves the other unchanged. Each getter returns the stored list itself, so changes
         * made through it show in this object.
         */
        public List<TalentResumeBean> getResumeList() {
            return ResumeList;
        }

        public void setResumeList(List<TalentResumeBean> ResumeList) {
            this.ResumeList = ResumeList;
        }

        private List<TalentResumeBean> ResumeList;
        public List<TalentResumeBean> getTalentList() {
            return TalentList;
        }

        public void setTalentList(List<TalentResumeBean> TalentList) {
            this.TalentList = TalentList;
        }

    }

    /**
     * The int fields Age, Education, Sex, TalentResumeCount and WorkingYear default to 0, so a
     * real 0 cannot be told apart from a value never set. Education and Sex sit beside the text
     * fields EducationName and SexName, and nothing here keeps each pair in step.
     */
    public static class TalentResumeBean implements MultiItemEntity, Serializable {

        private int Age;
        private int Education;
        private String EducationName;
        private String HeadPortrait;
        private String HopeWork;
        private String Name;
        private String PK_TPID;
        private String PK_TPRID;
        private int Sex;
        private String SexName;
        private String TalentPoolName;
        private int TalentResumeCount;
        private String UpdateTime;
        private String UserId;
        private int WorkingYear;

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public int getEducation() {
            return Education;
        }

        public void setEducation(int Education) {
            this.Education = Education;
        }

        public String getEducationName() {
            return EducationName;
        }

        public void setEducationName(String EducationName) {
            this.EducationName = EducationName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getHopeWork() {
            return HopeWork;
        }

        public void setHopeWork(String HopeWork) {
            this.HopeWork = HopeWork;
        }

        // 1 for a talent pool entry (has PK_TPID), 2 for a resume entry
        @Override
        public int getItemType() {
            // TextUtils.isEmpty treats null and a zero-length string alike, so an entry whose
            // PK_TPID was never set also gets type 2. For example, a PK_TPID of "" gives 2 and any
            // non-empty value gives 1. PK_TPRID plays no part in the choice.
            return !TextUtils.isEmpty(PK_TPID) ? 1 : 2;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPK_TPID() {
            return PK_TPID;
        }

        public void setPK_TPID(String PK_TPID) {
            this.PK_TPID = PK_TPID;
        }

        public String getPK_TPRID() {
            return PK_TPRID;
        }

        public void setPK_TPRID(String PK_TPRID) {
            this.PK_TPRID = PK_TPRID;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getSexName() {
            return SexName;
        }

        public void setSexName(String SexName) {
            this.SexName = SexName;
        }

        public String getTalentPoolName() {
            return TalentPoolName;
        }

        public void setTalentPoolName(String TalentPoolName) {
            this.TalentPoolName = TalentPoolName;
        }

        public int getTalentResumeCount() {
            return TalentResumeCount;
        }

        public void setTalentResumeCount(int TalentResumeCount) {
            this.TalentResumeCount = TalentResumeCount;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public int getWorkingYear() {
            return WorkingYear;
        }

        public void setWorkingYear(int WorkingYear) {
            this.WorkingYear = WorkingYear;
        }

    }
}
