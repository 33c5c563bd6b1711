/*
 * Holds a DataBean that pairs one comment, typed as Circle2NewsCommentBean.CommentListBean, with
 * TargetID and TargetUser strings, all stored and returned as given.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CommentNewsBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reuses the comment row type of Circle2NewsCommentBean, so the value here is the same
         * type as that bean's comment entries and needs no conversion between them; it is null
         * until set.
         */
        private Circle2NewsCommentBean.CommentListBean Comment;
        private String TargetID;
        private String TargetUser;

        public Circle2NewsCommentBean.CommentListBean getComment() {
            return Comment;
        }

        public void setComment(Circle2NewsCommentBean.CommentListBean Comment) {
            this.Comment = Comment;
        }

        public String getTargetID() {
            return TargetID;
        }

        public void setTargetID(String TargetID) {
            this.TargetID = TargetID;
        }

        public String getTargetUser() {
            return TargetUser;
        }

        public void setTargetUser(String TargetUser) {
            this.TargetUser = TargetUser;
        }

    }
}
