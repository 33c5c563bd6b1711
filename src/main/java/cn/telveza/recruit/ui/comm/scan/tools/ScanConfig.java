/*
 * Holds one static flag, isDetectBlackNum, which detectBlackNum sets for every caller.
 */
package cn.telveza.recruit.ui.comm.scan.tools;

public final class ScanConfig {

    public static boolean isDetectBlackNum;

    public static void detectBlackNum(boolean isDetectBlackNum) {
        ScanConfig.isDetectBlackNum = isDetectBlackNum;
    }


}
