/*
 * Holds a company summary as plain data. The outer object wraps one DataBean, which pairs an
 * EnterpriseBean of identity and HR contact fields with a WorkPositionNumberBean of int counters.
 * Every accessor only stores or returns a field, so all counts arrive already computed, and
 * nothing here adds, checks or refreshes them. Both nested parts stay null until their setters
 * run, so a caller reading counters must check getWorkPositionNumber() first.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CompanyBaseInfoBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private EnterpriseBean Enterprise;
        private WorkPositionNumberBean WorkPositionNumber;

        public EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(EnterpriseBean Enterprise) {
            this.Enterprise = Enterprise;
        }

        public WorkPositionNumberBean getWorkPositionNumber() {
            return WorkPositionNumber;
        }

        public void setWorkPositionNumber(WorkPositionNumberBean WorkPositionNumber) {
            this.WorkPositionNumber = WorkPositionNumber;
        }

        /**
         * Status and StatusText are kept separately, and the text's accessors are named
         * getStatusName and setStatusName. JavaBeans-style tools therefore see a property named
         * statusName, while anything that binds by field name sees StatusText.
         */
        public static class EnterpriseBean implements Serializable {

            private String HRHeadPortrait;
            private String HRName;
            private String HRPositionName;
            private String LogoUrl;
            private String Name;
            private int Status;
            private String StatusText;
            /**
             * UsableIntegral is an int stored as given and 0 when unset. This class neither adds
             * to it nor deducts from it.
             */
            private int UsableIntegral;

            public String getHRHeadPortrait() {
                return HRHeadPortrait;
            }

            public void setHRHeadPortrait(String HRHeadPortrait) {
                this.HRHeadPortrait = HRHeadPortrait;
            }

            public String getHRName() {
                return HRName;
            }

            public void setHRName(String HRName) {
                this.HRName = HRName;
            }

            public String getHRPositionName() {
                return HRPositionName;
            }

            public void setHRPositionName(String HRPositionName) {
                this.HRPositionName = HRPositionName;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public void setLogoUrl(String LogoUrl) {
                this.LogoUrl = LogoUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * Reads the StatusText field despite its name. There is no getStatusText, so code
             * looking for that getter will not find one.
             */
            public String getStatusName() {
                return StatusText;
            }

            public void setStatusName(String StatusName) {
                this.StatusText = StatusName;
            }

            public int getUsableIntegral() {
                return UsableIntegral;
            }

            public void setUsableIntegral(int UsableIntegral) {
                this.UsableIntegral = UsableIntegral;
            }
        }

        /**
         * Nine independent int counters, each 0 until set and each limited to 2,147,483,647. No
         * counter is derived from or checked against another, so a caller that needs a sum or
         * ratio across them computes it itself.
         */
        public static class WorkPositionNumberBean implements Serializable {

            private int ArrangeInterview;
            private int BrowseNumber;
            private int CollectionNumber;
            private int DeliveryNumber;
            private int MarkerResumeCount;
            private int NoSuitableNumber;
            private int UndeterminedNumber;
            private int WorkPositionConnectNumber;
            private int FansCount;

            public int getArrangeInterview() {
                return ArrangeInterview;
            }

            /**
             * Like several setters in this class, this one assigns without this. because the
             * parameter starts with a lower-case letter. Java names are case-sensitive, so giving
             * the parameter the field's exact name would make the line a self-assignment and leave
             * the counter at 0.
             */
            public void setArrangeInterview(int arrangeInterview) {
                ArrangeInterview = arrangeInterview;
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

            public int getDeliveryNumber() {
                return DeliveryNumber;
            }

            public void setDeliveryNumber(int DeliveryNumber) {
                this.DeliveryNumber = DeliveryNumber;
            }

            public int getMarkerResumeCount() {
                return MarkerResumeCount;
            }

            public void setMarkerResumeCount(int markerResumeCount) {
                MarkerResumeCount = markerResumeCount;
            }

            public int getNoSuitableNumber() {
                return NoSuitableNumber;
            }

            public void setNoSuitableNumber(int noSuitableNumber) {
                NoSuitableNumber = noSuitableNumber;
            }

            public int getUndeterminedNumber() {
                return UndeterminedNumber;
            }

            public void setUndeterminedNumber(int undeterminedNumber) {
                UndeterminedNumber = undeterminedNumber;
            }

            public int getWorkPositionConnectNumber() {
                return WorkPositionConnectNumber;
            }

            public void setWorkPositionConnectNumber(int WorkPositionConnectNumber) {
                this.WorkPositionConnectNumber = WorkPositionConnectNumber;
            }

            public int getFansCount() {
                return FansCount;
            }

            public void setFansCount(int fansCount) {
                FansCount = fansCount;
            }
        }
    }
}
