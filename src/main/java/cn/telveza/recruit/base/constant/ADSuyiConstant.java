package cn.telveza.recruit.base.constant;

/**
 * Native ad request settings.
 */
public class ADSuyiConstant {
    /**
     * Native video ads start muted.
     */
    public static final boolean NATIVE_AD_PLAY_WITH_MUTE = true;
    /**
     * Ads asked for per native ad request.
     */
    public static final int NATIVE_AD_COUNT = 1;
}
