/*
 * Wraps the Data for a single comment: the comment itself, in the CommentListBean shape that
 * Circle2DetailCommentBean pages use, plus two plain strings, TargetID and TargetUser.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class Circle2CommentSucBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        public Circle2DetailCommentBean.CommentListBean getComment() {
            return Comment;
        }

        public String getTargetID() {
            return TargetID;
        }

        public String getTargetUser() {
            return TargetUser;
        }

        /**
         * Because this field reuses Circle2DetailCommentBean.CommentListBean, any change to that
         * class changes what this bean carries and serializes.
         */
        private Circle2DetailCommentBean.CommentListBean Comment;
        private String TargetID;
        private String TargetUser;

        public void setComment(Circle2DetailCommentBean.CommentListBean comment) {
            Comment = comment;
        }

        public void setTargetID(String targetID) {
            TargetID = targetID;
        }

        public void setTargetUser(String targetUser) {
            TargetUser = targetUser;
        }

    }
}
