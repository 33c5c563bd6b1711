/*
 * Holds a user summary: one DataBean with profile images and name, a balance, several counters and
 * status codes, and an apply status given both as text and as a number. Every member is a plain
 * getter or setter with no checks or derived values, so absent ints read as 0, Balance as 0.0 and
 * Strings as null. Neither class defines its own toString.
 */
package cn.telveza.recruit.bean.me;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class MineNormalUserCenterBean extends BaseBean {

    /**
     * Null until setData is called; callers reading Data fields must check it first.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * HeadPortrait
         * HeadBadgeUrl
         * Name
         * Balance : 26.57
         * OpenStatus : 1
         * BrowseNumber : 241
         * CollectionNumber : 4
         * InviteCode
         * StudensTag : 2
         * SyncStatus : 未完成
         * CircleMessageNumber : 10
         * ResumePerfect : 4 简历完成度（百分比）
         * TaskNumber : 0       任务数量，暂时无用直接过滤掉
         * PresentOpenStatus : 0 是否有待领取奖励，
         */

        private String HeadPortrait;
        private String HeadBadgeUrl;
        private String Name;
        /**
         * A double, so an amount like the sample 26.57 is held as the nearest binary value, and
         * showing it with two decimals depends on rounding when it is formatted.
         */
        private double Balance;
        /**
         * OpenStatus, StudensTag and PresentOpenStatus are int codes; this class defines no
         * constants for them, so callers compare against raw numbers such as the sample 1 or 2.
         */
        private int OpenStatus;
        /**
         * Counters such as BrowseNumber and CollectionNumber default to 0, so a missing count
         * cannot be told apart from a real zero.
         */
        private int BrowseNumber;
        private int CollectionNumber;
        private String InviteCode;
        private int StudensTag;
        /**
         * SyncStatus is text, as in the sample value, not a numeric code, so checks on it are
         * string comparisons.
         */
        private String SyncStatus;
        private int CircleMessageNumber;
        /**
         * An int, so the completion percentage has no fractional part; nothing clamps it to the
         * range 0 to 100.
         */
        private int ResumePerfect;
        private int TaskNumber;
        /**
         * ResumeIncompleteCount, InterviewCount, ApplyStatusText, ApplyStatus and DeliveryNumber
         * are absent from the sample comment above, so only these declarations show their types.
         */
        private int  ResumeIncompleteCount;
        private int PresentOpenStatus;
        private int InterviewCount;//面试数
        /**
         * ApplyStatusText and ApplyStatus are set separately, and nothing keeps the text matching
         * the number.
         */
        private String ApplyStatusText;
        private int ApplyStatus ;
        private int DeliveryNumber; // 投递数量

        public String getApplyStatusText() {
            return ApplyStatusText;
        }

        public void setApplyStatusText(String applyStatusText) {
            ApplyStatusText = applyStatusText;
        }

        public int getApplyStatus() {
            return ApplyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            ApplyStatus = applyStatus;
        }

        public int getInterviewCount() {
            return InterviewCount;
        }

        public void setInterviewCount(int interviewCount) {
            InterviewCount = interviewCount;
        }

        public int getPresentOpenStatus() {
            return PresentOpenStatus;
        }

        public void setPresentOpenStatus(int presentOpenStatus) {
            PresentOpenStatus = presentOpenStatus;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public String getHeadBadgeUrl() {
            return HeadBadgeUrl;
        }

        public void setHeadBadgeUrl(String headBadgeUrl) {
            HeadBadgeUrl = headBadgeUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public int getOpenStatus() {
            return OpenStatus;
        }

        public void setOpenStatus(int OpenStatus) {
            this.OpenStatus = OpenStatus;
        }

        public int getBrowseNumber() {
            return BrowseNumber;
        }

        public void setBrowseNumber(int BrowseNumber) {
            this.BrowseNumber = BrowseNumber;
        }

        public int getCollectionNumber() {
            return CollectionNumber;
        }

        public void setCollectionNumber(int CollectionNumber) {
            this.CollectionNumber = CollectionNumber;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String InviteCode) {
            this.InviteCode = InviteCode;
        }

        public int getStudensTag() {
            return StudensTag;
        }

        public void setStudensTag(int StudensTag) {
            this.StudensTag = StudensTag;
        }

        public String getSyncStatus() {
            return SyncStatus;
        }

        public void setSyncStatus(String SyncStatus) {
            this.SyncStatus = SyncStatus;
        }

        public int getCircleMessageNumber() {
            return CircleMessageNumber;
        }

        public void setCircleMessageNumber(int CircleMessageNumber) {
            this.CircleMessageNumber = CircleMessageNumber;
        }

        public int getResumePerfect() {
            return ResumePerfect;
        }

        public void setResumePerfect(int ResumePerfect) {
            this.ResumePerfect = ResumePerfect;
        }

        public int getTaskNumber() {
            return TaskNumber;
        }

        public void setTaskNumber(int TaskNumber) {
            this.TaskNumber = TaskNumber;
        }

        public int getResumeIncompleteCount() {
            return ResumeIncompleteCount;
        }

        public void setResumeIncompleteCount(int resumeIncompleteCount) {
            ResumeIncompleteCount = resumeIncompleteCount;
        }

        public int getDeliveryNumber() {
            return DeliveryNumber;
        }

        public void setDeliveryNumber(int deliveryNumber) {
            DeliveryNumber = deliveryNumber;
        }
    }
}
