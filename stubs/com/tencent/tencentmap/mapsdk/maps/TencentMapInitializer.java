// Stand-in for the Tencent map SDK's TencentMapInitializer (missing from the served 4.3.9.9, which has no privacy
// gate): holds the user's privacy agreement for the app's own checks.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
