/*
 * Formats numbers as text: a double by any DecimalFormat pattern, a float with one or two
 * decimals, and a minute count as hours and minutes in Chinese units.
 */
package cn.telveza.recruit.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {
    /**
     * 小数格式化
     *
     * @param srcDouble 原始值
     * @param pattern 匹配规则
     *    String.valueOf(NumberUtil.decimalFormatToStr(8.2111, "##0.00"));
     */
    public  static  String decimalFormatToStr(double srcDouble, String pattern) {
        DecimalFormat decimalFormat=new DecimalFormat(pattern);
        return decimalFormat.format(srcDouble);
    }

    /**
     * @param number 3.111111
     * @return 3.11
     */
    public static String getNumber2AfDot(float number){
        // At least one and at most two decimals: 3.0 gives "3.0", 3.111111 gives "3.11", and 2.345
        // rounds half up.
        DecimalFormat decimalFormat=new DecimalFormat("0.0#");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    public static String minToHour(int m) {
        // Negative input is clamped to 0, giving "0分钟".
        m = Math.max(m, 0);
        if (m < 60) {
            return m + "分钟";
        } else {
            // 135 minutes gives "2小时15分钟"; an exact hour such as 60 still prints "1小时0分钟".
            int h = m / 60;
            int min = m % 60;
            return h + "小时" + min + "分钟";
        }
    }
}
