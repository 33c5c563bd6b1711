/*
 * Holds the parsed result for an HR detail view. The outer bean wraps one DataBean, which groups
 * three things: the HR profile (HR), the match statistics (Rate), and a list of MatchList entries
 * that each pair an enterprise with a work position. Every nested type only stores values through
 * plain getters and setters, with no checks. Unset references therefore stay null and unset
 * numbers stay zero. Callers reach everything through getData() and then the DataBean accessors.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2.EnterpriseBean;
import cn.telveza.recruit.bean.WorkPositionBean;

import java.io.Serializable;
import java.util.List;

public class HrDetailBean extends BaseBean {


    /**
     * Stays null until setData assigns it, so a chain such as getData().getHR() throws
     * NullPointerException on an empty response.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // Concatenating Data calls DataBean.toString, which DataBean does not override, so the
        // text shows a class name and hash code rather than the HR, Rate or MatchList values; a
        // null Data prints as "null".
        return "RecruitingListBean{" +
                "Data=" + Data +
                '}';
    }

    public static class Rate implements Serializable {

        private int MatchCount;
        /**
         * This float field shares its name with the enclosing class; inside Rate, the simple name
         * Rate used in an expression means this field, not the type.
         */
        private float Rate;
        private String Reply;
        private int Visited;
        private List<String> Tags;

        public int getMatchCount() {
            return MatchCount;
        }

        public float getRate() {
            return Rate;
        }

        public String getReply() {
            return Reply;
        }

        public List<String> getTags() {
            return Tags;
        }

        public int getVisited() {
            return Visited;
        }

        public void setMatchCount(int MatchCount) {
            this.MatchCount = MatchCount;
        }

        public void setRate(float Rate) {
            this.Rate = Rate;
        }

        public void setReply(String Reply) {
            this.Reply = Reply;
        }

        public void setTags(List<String> Tags) {
            this.Tags = Tags;
        }

        public void setVisited(int Visited) {
            this.Visited = Visited;
        }
    }

    public static class HR implements Serializable {

        private String EntName;
        private String HeadPortrait;
        private String Name;
        private String OnlineStatus;
        private String PK_EAID;
        private String Position;
        private int PositionCount;

        public String getEntName() {
            return EntName;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getName() {
            return Name;
        }

        public String getOnlineStatus() {
            return OnlineStatus;
        }

        public String getPK_EAID() {
            return PK_EAID;
        }

        public String getPosition() {
            return Position;
        }

        public int getPositionCount() {
            return PositionCount;
        }

        public void setEntName(String EntName) {
            this.EntName = EntName;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setOnlineStatus(String OnlineStatus) {
            this.OnlineStatus = OnlineStatus;
        }

        public void setPK_EAID(String PK_EAID) {
            this.PK_EAID = PK_EAID;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public void setPositionCount(int PositionCount) {
            this.PositionCount = PositionCount;
        }
    }

    public static class MatchList implements Serializable {

        /**
         * EnterpriseBean here is the type imported from EnterpriseDetailBean2, not the
         * EnterpriseBean nested in JobDetailBean, so objects of those two types cannot be swapped
         * for each other.
         */
        private EnterpriseBean Enterprise;
        private WorkPositionBean WorkPosition;

        public EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public WorkPositionBean getWorkPosition() {
            return WorkPosition;
        }

        public void setEnterprise(EnterpriseBean Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setWorkPosition(WorkPositionBean WorkPosition) {
            this.WorkPosition = WorkPosition;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * Each field here is named after its own type, and Java resolves an ambiguous simple name
         * such as HR or Rate in an expression to the field, so static use of the nested class
         * inside DataBean needs the HrDetailBean qualifier.
         */
        private HR HR;
        private Rate Rate;
        /**
         * Java serialization of a DataBean also writes each MatchList element, so the enterprise
         * and work position objects it holds must also be Serializable or writeObject throws
         * NotSerializableException.
         */
        private List<MatchList> MatchList;

        public HR getHR() {
            return HR;
        }

        public List<MatchList> getMatchList() {
            return MatchList;
        }

        public Rate getRate() {
            return Rate;
        }

        public void setHR(HR HR) {
            this.HR = HR;
        }

        public void setMatchList(List<MatchList> MatchList) {
            this.MatchList = MatchList;
        }

        public void setRate(Rate Rate) {
            this.Rate = Rate;
        }
    }
}
