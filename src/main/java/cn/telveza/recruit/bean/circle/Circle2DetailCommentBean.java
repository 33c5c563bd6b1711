/*
 * Holds one page of comments in Data: PageSize, Total and a Rows list of CommentListBean. Each
 * CommentListBean carries the comment's own fields, a ConsumerBean, an optional ToUser from
 * Circle2DetailBean and a Sub list of the same type, so replies form a tree. Circle2CommentSucBean
 * reuses CommentListBean to carry a single comment. All classes just store and return values, with
 * null, 0 or false for anything unset.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.ConsumerBean;

import java.io.Serializable;
import java.util.List;

public class Circle2DetailCommentBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * PageSize and Total are taken as given and never checked against Rows, which may be null,
         * so paging code using Total must not assume it equals Rows.size().
         */
        private int PageSize;
        private int Total;
        private List<CommentListBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public List<CommentListBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<CommentListBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

    }

    public static class CommentListBean implements Serializable {

        private String AccountNo;
        private int AccountType;
        private int Comment;
        private ConsumerBean Consumer;
        private String Content;
        /**
         * Read through isPraised and written through setPraised, so bean introspection sees a
         * property named praised, not IsPraised.
         */
        private boolean IsPraised;
        private String PK_CCID;
        /**
         * Praise and Comment are plain ints that nothing here updates when IsPraised changes or
         * Sub grows; for example, setPraised(true) leaves Praise at its old value.
         */
        private int Praise;
        private String PrincipalNo;
        private String PublishTime;
        /**
         * Null when unset; points at a Circle2DetailBean.ToUserBean, the same type
         * Circle2NewsCommentBean uses.
         */
        private Circle2DetailBean.ToUserBean ToUser;
        /**
         * Holds replies as further CommentListBean objects with their own Sub lists; code that
         * walks the thread recurses until Sub is null or empty, and the type sets no depth limit.
         */
        private List<CommentListBean> Sub;
        public String getAccountNo() {
            return AccountNo;
        }

        public int getAccountType() {
            return AccountType;
        }

        public int getComment() {
            return Comment;
        }

        public ConsumerBean getConsumer() {
            return Consumer;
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

        public String getPrincipalNo() {
            return PrincipalNo;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public Circle2DetailBean.ToUserBean getToUser() {
            return ToUser;
        }

        public List<CommentListBean> getSub() {
            return Sub;
        }

        public boolean isPraised() {
            return IsPraised;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }

        public void setConsumer(ConsumerBean Consumer) {
            this.Consumer = Consumer;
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

        public void setPraised(boolean praised) {
            IsPraised = praised;
        }

        public void setPrincipalNo(String PrincipalNo) {
            this.PrincipalNo = PrincipalNo;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public void setToUser(Circle2DetailBean.ToUserBean ToUser) {
            this.ToUser = ToUser;
        }

        public void setSub(List<CommentListBean> Sub) {
            this.Sub = Sub;
        }

    }
}
