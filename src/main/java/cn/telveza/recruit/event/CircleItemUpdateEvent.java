/*
 * Mutable event holding a zan flag, a zan count and a comment count; with only the default
 * constructor, they start as false, 0 and 0 until the setters run.
 */
package cn.telveza.recruit.event;

public class CircleItemUpdateEvent {
    private boolean isZan;
    private int commentCount;
    private int zanCount;

    public int getCommentCount() {
        return commentCount;
    }

    public int getZanCount() {
        return zanCount;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }
}
