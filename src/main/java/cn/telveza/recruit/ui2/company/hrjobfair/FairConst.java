/*
 * Integer codes for job-fair, recruiting, review, sign-up and stand states. Several groups reuse
 * the same small values, so a code only has meaning next to the field it is compared with.
 */
package cn.telveza.recruit.ui2.company.hrjobfair;

public class FairConst {

    /**
     * STATUS_OFFLINE, STATUS_PROCESSING and STATUS_NO_RECRUIT are all 0, so a bare 0 cannot tell
     * these states apart; compare only within one field's group.
     */
    public static final int STATUS_OFFLINE = 0;
    public static final int STATUS_RECRUITING = 1;
    public static final int STATUS_RECRUIT_OFFLINE = 2;
    /**
     * 审核中
     */
    public static final int STATUS_PROCESSING = 0;
    /**
     * STATUS_APPLYING shares the value 2 with STATUS_RECRUIT_OFFLINE and STATUS_END.
     */
    public static final int STATUS_APPLYING = 2;
    /**
     * 审核拒绝
     */
    public static final int STATUS_REJECTING = 3;
    public static final int STATUS_OPENING = 4;

    public static final int STATUS_RECRUIT_DRAFT = 9;
    public static final int STATUS_NO_RECRUIT = 0;
    public static final int STATUS_PAUSE = 1;
    /**
     * STATUS_PAUSE and STATUS_NORMAL are both 1.
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * Sign-up flags start at 1, not 0, so a default int field matches neither.
     */
    public static final int SIGN_UP_NO = 1;
    public static final int SIGN_UP_YES = 2;
    /**
     * 结束
     */
    public static final int STATUS_END = 2;
    /**
     * 关闭
     */
    public static final int STATUS_CLOSE = 3;
    /**
     * Stand states are numbered 1 to 5, with no 0 state.
     */
    public static final int STAND_STATE_1 = 1;
    public static final int STAND_STATE_2 = 2;
    public static final int STAND_STATE_3 = 3;
    public static final int STAND_STATE_4 = 4;
    public static final int STAND_STATE_5 = 5;

    /**
     * 未报名
     */
    public static final int SIGN_STATUS_NO_SIGN = -1;

    /**
     * 报名未开始
     */
    public static final int SIGN_STATUS_NOT_BEGIN = -2;

    /**
     * 报名已结束
     */
    public static final int SIGN_STATUS_SIGN_END = -3;

    /**
     * 待审核
     */
    public static final int SIGN_STATUS_WAITING = 0;

    /**
     * 审核通过
     */
    public static final int SIGN_STATUS_PASS = 1;

    /**
     * 审核未通过
     */
    public static final int SIGN_STATUS_REJECT = 2;
    /**
     * 线上招聘会
     */
    public static final int ONLINE_JOB_FAIR = 0;
    /**
     * 线上线下招聘会
     */
    public static final int ONLINE_OFFLINE_JOB_FAIR = 1;
}
