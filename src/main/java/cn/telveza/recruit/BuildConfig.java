package cn.telveza.recruit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.telveza.recruit";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1276;
  public static final String VERSION_NAME = "1.2.76";
  public static final String RONG_CLOUD_APP_KEY = "YOUR_RONG_CLOUD_APP_KEY";
  public static final int TENCENT_IM_APP_ID = 0;
  public static final String TENCENT_SDK_LICENCE = "YOUR_TENCENT_SDK_LICENCE";
  public static final String ONE_KEY_SECRET = "YOUR_ONE_KEY_SECRET";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
  public static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
  public static final String OPPO_PUSH_APP_KEY = "YOUR_OPPO_PUSH_APP_KEY";
  public static final String OPPO_PUSH_APP_SECRET = "YOUR_OPPO_PUSH_APP_SECRET";
  public static final String FLYME_PUSH_APP_ID = "YOUR_FLYME_PUSH_APP_ID";
  public static final String FLYME_PUSH_APP_KEY = "YOUR_FLYME_PUSH_APP_KEY";
  public static final String TENCENT_FACE_APP_ID = "YOUR_TENCENT_FACE_APP_ID";
  public static final String TENCENT_MAP_SDK = "YOUR_TENCENT_MAP_SDK_KEY";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final boolean IS_DEBUG = false;
}
