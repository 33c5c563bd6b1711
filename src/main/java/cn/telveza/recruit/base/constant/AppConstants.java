/*
 * Collects app-wide constants in nested holder classes: request codes, list-type codes, status
 * values, key names and page sizes. It also holds a password pattern and a live-state enum that
 * maps server codes back to states. Values in different groups overlap; for example, 101 appears
 * in both Home and ReqCode. So each group is its own code space.
 */
package cn.telveza.recruit.base.constant;

import cn.telveza.recruit.BuildConfig;

public class AppConstants {

  /**
   * Accepts 8 to 24 ASCII letters and digits. The two lookaheads reject strings made only of
   * digits or only of letters, so abc12345 passes while 12345678 and abcdefgh fail, and any symbol
   * fails.
   */
  public static final String PATTERN_OF_PASS = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,24}$";

  public static final String SEARCH_HISTORY_DB_NAME = "search_history_db";

  public static final String MY_INVITE_URL = "https://invite.example/#/record?appType=C";

  /**
   * Page sizes of list requests: normal, small (home suggestions) and tiny (match cards).
   */
  public static final int PAGE_COUNT = 20;
  public static final int MICRO_PAGE_COUNT = 10;
  public static final int LITTLE_PAGE_COUNT = 5;

  /**
   * Fixed at build time from BuildConfig, so it can differ per build variant but never changes at
   * run time.
   */
  public static final boolean isDebug = BuildConfig.IS_DEBUG;

  /**
   * WeChat open platform app id.
   */
  public static final String APP_ID = BuildConfig.WX_APP_ID;

  /**
   * Live room states by the server's Status code; unknown codes give STATE_INVALID.
   */
  public enum LiveStateEnum {
    STATE_INVALID(0),
    STATE_APPLYING(1),
    STATE_APPLIED(2),
    STATE_APPLY_BACK(3),
    STATE_WAITING(4),
    STATE_LIVING(5),
    STATE_LIVE_ENDED(6),
    STATE_LIVE_TERMINAL(7);

    private final int code;

    LiveStateEnum(int code) {
      this.code = code;
    }

    /**
     * Scans values() in declaration order. The eight codes 0 to 7 are distinct, so get(5) returns
     * STATE_LIVING, while get(0) and any unlisted code both give STATE_INVALID.
     */
    public static LiveStateEnum get(int code) {
      for (LiveStateEnum state : values()) {
        if (state.code == code) {
          return state;
        }
      }
      return STATE_INVALID;
    }
  }

  public static class Job {
    //1001/1002为岗位类型， 1004为人才推荐职位
    public static final int TYPE_JOB_POST_1 = 1001;
    public static final int TYPE_JOB_POST_2 = 1002;
    public static final int TYPE_PUBLISH_NOW_JOB = 1004;
  }

  /**
   * The text, not the constant name, is the key: LOCATION_REGION_ID holds the string
   * last_region_id.
   */
  public static class SpKey {

    public static final String LOCATION_REGION_ID = "last_region_id";
    public static final String AD_PIC_EM = "ad_pic_em";
    public static final String AD_PIC_EM_LINK_URL = "ad_pic_em_link_url";
    public static final String AD_PIC_UM = "ad_pic_um";
    public static final String AD_PIC_UM_LINK_URL = "ad_pic_um_link_url";
  }

  public enum Platform {
    //求职端
    PLATFORM_C,
    //招聘端
    PLATFORM_B
  }

  public static class Home {

    public static final int TYPE_NO_DATA = 100;
    public static final int TYPE_NO_NET = 101;
    public static final int TYPE_INDEX_SEARCH_PERSON_LOCATION = 102;
    public static final int TYPE_INDEX_SELECT_CITY_NORMAL = 103;
    public static final int TYPE_INDEX_SELECT_CITY_COMPANY = 104;
  }

  public static class EnterpriseStatus {

    /**
     * 待完善信息
     */
    public static final int STATUS_UNCOMPLETED_INFO = 0;
    /**
     * 待审核
     */

    public static final int STATUS_WAITING_CHECK = 1;
    /**
     * 审核驳回
     */
    public static final int STATUS_CHECK_BACK = 2;
    /**
     * 审核通过
     */

    public static final int STATUS_CHECK = 3;
    /**
     * 禁用
     */
    public static final int STATUS_FORBIDDEN = 4;
  }

  /**
   * Report sources number circle content 1 and comment 2, while CircleReportType numbers them 0
   * and 1, so the two groups cannot be swapped.
   */
  public static class ReportFrom {
    public static final int REPORT_FROM_WORK_POSITION = 0;
    public static final int REPORT_FROM_CIRCLE_CONTENT= 1;
    public static final int REPORT_FROM_CIRCLE_COMMENT = 2;
  }

  /**
   * Circle types 0 and 1, anonymity flags 1 and 0, and publish types 2 and 3 share one class but
   * are separate fields. IS_ANONYMOUS equals CIRCLE_TYPE_USER_PUBLISHED by value only.
   */
  public static class DynamicAdapterConstants {

    public static final int CIRCLE_TYPE_ARTICLE = 0;
    public static final int CIRCLE_TYPE_USER_PUBLISHED = 1;
    public static final int IS_ANONYMOUS = 1;
    public static final int IS_NOT_ANONYMOUS = 0;
    public static final int PUBLISH_TYPE_PERSONAL = 2;
    public static final int PUBLISH_TYPE_COMPANY = 3;
  }

  /**
   * Request codes: 101 for the filter, then 500 to 511 in one run for edit screens. A new code
   * needs a value outside these so results stay distinguishable.
   */
  public static class ReqCode {

    public static final int INDEX_NORMAL_FILTER_CODE = 101;

    public static final int EDIT_USE_CV_CODE = 500;

    public static final int EDIT_USE_INTENT_CODE = 501;

    public static final int EDIT_JOB_INTENT = 502;

    public static final int EDIT_JOB_INFO = 503;

    public static final int EDIT_PROJECT_INFO = 504;

    public static final int EDIT_EDUCATION_INFO = 505;

    public static final int EDIT_WORK_POSITION = 506;

    public static final int EDIT_PERSON_RESUME = 507;

    public static final int EDIT_PERSON_RESUME_NEXT = 508;

    public static final int EDIT_PERSON_CIRCLE_RED_DOT = 509;

    public static final int EDIT_CERTIFICATE = 510;

    public static final int EDIT_B_PERSON_INFO = 511;
  }

  /**
   * Codes lie in the 300s. PUBLISH_FROM_IGNORE is the negative -300, so it can never equal a
   * screen or data-type code in this group.
   */
  public static class Circle {

    public static final int TYPE_PUBLIC_CIRCLE = 300;

    public static final int TYPE_CIRCLE_DETAIL = 301;

    public static final int TYPE_CIRCLE_PERSON_PUBLISHED = 302;

    public static final int PUBLISH_FROM_HOME = 303;

    public static final int PUBLISH_FROM_HOT = 304;

    public static final int PUBLISH_FROM_IGNORE = -300;

    public static final int CIRCLE_DATA_TYPE_NORMAL = 310;

    public static final int CIRCLE_DATA_TYPE_HOT_SUBJECT = 311;

    public static final int CIRCLE_DATA_TYPE_PERSON = 312;

    public static final int CIRCLE_DATA_TYPE_COMPANY_DETAIL = 313;

    public static final int CIRCLE_DATA_TYPE_MINE_CIRCLE_LIST = 314;

    public static final int CIRCLE_DATA_TYPE_MINE_LIKE_LIST = 315;

    public static final int CIRCLE_DATA_TYPE_MINE_VIEW_LIST = 316;

    public static final int CIRCLE_DATA_TYPE_HOT_SUBJECT_TOP = 317;
  }

  public static class SearchRecordFrom {

    //首页
    public static final int SEARCH_RECORD_FROM_INDEX = 0;
    //动态
    public static final int SEARCH_RECORD_FROM_CIRCLE = 1;

  }

  public static class CircleReportType {

    public static final int CIRCLE_CONTENT = 0;

    public static final int CIRCLE_COMMENT = 1;
  }
}
