package cn.telveza.recruit.umeng;

/**
 * 友盟推送 Const
 */
public class UmConst {

    /** push推送打印 TAG */
    public static final String TAG = "UMLog_app";

    /** Umeng appId */
    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    /** Umeng AppMasterSecret */
    public static final String UM_APP_MASTER_SECRET = "YOUR_UMENG_APP_MASTER_SECRET";
    /** Umeng message secret */
    public static final String UM_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /** 小米 Id */
    public static final String MI_ID = "YOUR_MI_APP_ID";
    /** 小米 key */
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    /** 魅族 ID */
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    /** 魅族 KEY */
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";

    /** oppo key */
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    /** oppo secret */
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /** Umeng渠道名 */
    public static final String CHANNEL = "Umeng";
}
