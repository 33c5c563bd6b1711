/*
 * Holds one page of comments: Data wraps PageSize, Total and a Rows list, and each RowsBean keeps
 * its replies as another RowsBean list in Sub, so a full thread is a tree of one type. User
 * details for each row sit in a UserConsumerBean. Every class here is a plain holder with no
 * validation, so fields start at null or 0 until their setter runs.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Circle2CommentBean extends BaseBean {

    /**
     * Null until setData runs, so code reading getData().getRows() must check both levels for
     * null.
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
         * PageSize and Total are stored as given; nothing here checks that Rows holds at most
         * PageSize items or that Total is at least its size.
         */
        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

    }

    /**
     * RowsBean serves both for top-level rows and for the replies in Sub, so one class describes
     * every level of the thread.
     */
    public static class RowsBean implements Serializable {

        private int Comment;
        private String Content;
        private String PK_CCID;
        private int Praise;
        private String PublishTime;
        private String UserAccountID;
        /**
         * Typed as UserConsumerBean rather than the ConsumerBean used by the other comment beans,
         * so the two user shapes are not interchangeable.
         */
        private UserConsumerBean UserConsumer;
        private String UserID;
        /**
         * Null or empty for a row without replies; because it holds RowsBean again, walking a
         * thread means recursing until Sub is null or empty, and the type sets no depth limit.
         */
        private List<RowsBean> Sub;

        public int getComment() {
            return Comment;
        }

        public String getContent() {
            return Content;
        }

        public String getPK_CCID() {
            return PK_CCID;
        }

        public int getPraise() {
            return Praise;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public List<RowsBean> getSub() {
            return Sub;
        }

        public String getUserAccountID() {
            return UserAccountID;
        }

        public UserConsumerBean getUserConsumer() {
            return UserConsumer;
        }

        public String getUserID() {
            return UserID;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setPK_CCID(String PK_CCID) {
            this.PK_CCID = PK_CCID;
        }

        public void setPraise(int Praise) {
            this.Praise = Praise;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setSub(List<RowsBean> sub) {
            Sub = sub;
        }

        public void setUserAccountID(String UserAccountID) {
            this.UserAccountID = UserAccountID;
        }

        public void setUserConsumer(UserConsumerBean UserConsumer) {
            this.UserConsumer = UserConsumer;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

    }

    /**
     * Serializable like the other nested beans; Java serialization of a RowsBean writes this
     * object too, along with every reply in Sub.
     */
    public static class UserConsumerBean implements Serializable{

        private String AgeTag;
        private String HeadPortrait;
        private String Name;
        private String WorkCompanyName;
        private String WorkPositionName;

        public String getAgeTag() {
            return AgeTag;
        }

        public String getHeadPortrait() {
            return HeadPortrait;
        }

        public String getName() {
            return Name;
        }

        public String getWorkCompanyName() {
            return WorkCompanyName;
        }

        public String getWorkPositionName() {
            return WorkPositionName;
        }

        public void setAgeTag(String AgeTag) {
            this.AgeTag = AgeTag;
        }

        public void setHeadPortrait(String HeadPortrait) {
            this.HeadPortrait = HeadPortrait;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setWorkCompanyName(String WorkCompanyName) {
            this.WorkCompanyName = WorkCompanyName;
        }

        public void setWorkPositionName(String WorkPositionName) {
            this.WorkPositionName = WorkPositionName;
        }
    }
}
