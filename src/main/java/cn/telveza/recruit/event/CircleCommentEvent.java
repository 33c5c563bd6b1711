/*
 * Event pairing a cid with a commentCount, both given to the constructor and changeable through
 * setters.
 */
package cn.telveza.recruit.event;

public class CircleCommentEvent {

    private String cid;
    /**
     * Stored as given; nothing keeps it non-negative.
     */
    private int commentCount;

    public CircleCommentEvent(String cid, int commentCount) {
        this.cid = cid;
        this.commentCount = commentCount;
    }

    public String getCid() {
        return cid;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
