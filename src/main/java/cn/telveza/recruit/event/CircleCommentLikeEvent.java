/*
 * Event carrying a ccid, a praise flag and a likeCount, each with a getter and a setter.
 */
package cn.telveza.recruit.event;

public class CircleCommentLikeEvent {
    private String ccid;
    private int likeCount;
    private boolean isPraise;

    /**
     * Arguments come in the order ccid, isPraise, likeCount, unlike the field order; since boolean
     * and int differ, swapping the last two does not compile.
     */
    public CircleCommentLikeEvent(String ccid, boolean isPraise, int likeCount) {
        this.ccid = ccid;
        this.isPraise = isPraise;
        this.likeCount = likeCount;
    }


    public String getCcid() {
        return ccid;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
