/*
 * Immutable event carrying a comment bean, a target id and a reply level; all three fields are
 * public and final, so they are fixed once constructed.
 */
package cn.telveza.recruit.event;

import cn.telveza.recruit.bean.circle.Circle2DetailCommentBean;

public class Circle2CommentEvent {
    public final Circle2DetailCommentBean.CommentListBean commentListBean;
    public final String targetId;
    public final int replyLevel;    // 回复层级；0：对动态的回复；1：对回复的回复

    public Circle2CommentEvent(Circle2DetailCommentBean.CommentListBean commentListBean, String targetId, int replyLevel) {
        this.commentListBean = commentListBean;
        this.targetId = targetId;
        this.replyLevel = replyLevel;
    }
}
