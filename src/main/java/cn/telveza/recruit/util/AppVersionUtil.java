/*
 * Turns an integer version code into a dotted version name by splitting its decimal digits.
 */
package cn.telveza.recruit.util;

public class AppVersionUtil {

    /**
     * 1276 gives "1.2.76": major, minor, then the rest.
     */
    public static String versionCode2Name(int versionCode) {
        String code = String.valueOf(versionCode);
        // Strings shorter than three characters, such as "75", are returned unchanged.
        if (code.length() < 3) {
            return code;
        }
        return code.charAt(0) + "." + code.charAt(1) + "." + code.substring(2);
    }
}
