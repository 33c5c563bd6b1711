/*
 * Event carrying a cid, a praise flag, a likeCount and a commentFlag. The three-argument
 * constructor leaves commentFlag false, and the four-argument one calls it first and then sets the
 * flag.
 */
package cn.telveza.recruit.event;

public class CircleLikeEvent {

    private String cid;
    private int likeCount;
    private boolean isPraise;
    /** Set when the like was on a comment rather than on the post. */
    private boolean commentFlag;

    public CircleLikeEvent(String cid, boolean isPraise, int likeCount) {
        this.cid = cid;
        this.isPraise = isPraise;
        this.likeCount = likeCount;
    }

    public CircleLikeEvent(String cid, boolean isPraise, int likeCount, boolean commentFlag) {
        // Delegation keeps the three shared fields assigned in one place.
        this(cid, isPraise, likeCount);
        this.commentFlag = commentFlag;
    }

    /**
     * commentFlag has no setter, so it stays as constructed.
     */
    public boolean isCommentFlag() {
        return commentFlag;
    }


    public String getCid() {
        return cid;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
