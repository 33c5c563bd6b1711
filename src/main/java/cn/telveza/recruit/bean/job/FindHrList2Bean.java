/*
 * Holds one page of an HR listing. The outer class wraps a DataBean with a page size, a total and
 * a list of RowsBean, and each row pairs an HRBean with a WorkPositionDTO. Nothing is computed or
 * checked: the classes only store what a setter or mapper puts in, so ints read 0 and objects read
 * null when unset. The nested classes implement Serializable, so a DataBean can go through Java
 * serialization as long as the WorkPositionDTO and list instances it reaches are serializable too.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FindHrList2Bean extends BaseBean {

    /**
     * Null until set, so callers check it before reading Rows.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The bean carries no page index or page count. A caller deriving a page count from Total and
     * PageSize must guard against a PageSize of 0. For example, Total 45 with PageSize 20 gives
     * (45 + 20 - 1) / 20 = 3 pages in integer arithmetic.
     */
    public static class DataBean implements Serializable {

        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list itself, or null if it was never set, so iterating without a null
         * check fails on a response lacking Rows.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

    }

    /**
     * Either half of a row can be null on its own; nothing requires HR and WorkPosition to be set
     * together.
     */
    public static class RowsBean implements Serializable {

        private HRBean HR;
        private WorkPositionDTO WorkPosition;

        public HRBean getHR() {
            return HR;
        }

        public void setHR(HRBean HR) {
            this.HR = HR;
        }

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public void setWorkPosition(WorkPositionDTO WorkPosition) {
            this.WorkPosition = WorkPosition;
        }

    }

    /**
     * A flat record that repeats company-level fields such as EntID, EntName, IsWellknown and
     * Welfare beside its other fields. Several values are plain ints whose meaning is not defined
     * in this code.
     */
    public static class HRBean implements Serializable {

        private String EntID;
        private String EntName;
        private String HeadPortrait;
        /**
         * An int rather than a boolean, so callers compare against a number. This differs from the
         * boolean IsWellknown in EnterpriseDetailBean2.EnterpriseBean.
         */
        private int IsWellknown;
        private String LatestPositionName;
        private String LoginName;
        private String Name;
        private String OnlineStatus;
        private String PK_EAID;
        private String Position;
        private int PositionCount;
        /**
         * Rate, Status and Visited are primitive ints, so each reads 0 when unset and a 0 cannot
         * be told apart from a missing value.
         */
        private int Rate;
        private String ReceiveMailbox;
        private String Reply;
        private int Status;
        private int Visited;
        private List<String> Tags;
        /**
         * Plain strings, unlike the WelfareBean objects in EnterpriseDetailBean2, so no logo or
         * sort value travels with each entry here.
         */
        private List<String> Welfare;

        public String getEntID() {
            return EntID;
        }

        public void setEntID(String EntID) {
            this.EntID = EntID;
        }

        public String getEntName() {
            return EntName;
        }

        public void setEntName(String EntName) {
            this.EntName = EntName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public int getIsWellknown() {
            return IsWellknown;
        }

        public void setIsWellknown(int IsWellknown) {
            this.IsWellknown = IsWellknown;
        }

        public String getLatestPositionName() {
            return LatestPositionName;
        }

        public void setLatestPositionName(String LatestPositionName) {
            this.LatestPositionName = LatestPositionName;
        }

        public String getLoginName() {
            return LoginName;
        }

        public void setLoginName(String LoginName) {
            this.LoginName = LoginName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOnlineStatus() {
            return OnlineStatus;
        }

        public void setOnlineStatus(String OnlineStatus) {
            this.OnlineStatus = OnlineStatus;
        }

        public String getPK_EAID() {
            return PK_EAID;
        }

        public void setPK_EAID(String PK_EAID) {
            this.PK_EAID = PK_EAID;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public int getPositionCount() {
            return PositionCount;
        }

        public void setPositionCount(int PositionCount) {
            this.PositionCount = PositionCount;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
        }

        public String getReceiveMailbox() {
            return ReceiveMailbox;
        }

        public void setReceiveMailbox(String ReceiveMailbox) {
            this.ReceiveMailbox = ReceiveMailbox;
        }

        public String getReply() {
            return Reply;
        }

        public void setReply(String Reply) {
            this.Reply = Reply;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getVisited() {
            return Visited;
        }

        public void setVisited(int Visited) {
            this.Visited = Visited;
        }

        public List<String> getTags() {
            return Tags;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }

        public List<String> getWelfare() {
            return Welfare;
        }

        public void setWelfare(List<String> Welfare) {
            this.Welfare = Welfare;
        }
    }
}
