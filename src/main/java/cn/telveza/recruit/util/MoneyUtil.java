/*
 * Formats money for display: a double as a two-decimal string, and amounts or "low-high" ranges
 * divided by 1000 with the 千 unit appended. Parse failures are printed, sent to BuglyHelper and
 * turned into an empty string.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;

import cn.telveza.recruit.base.BuglyHelper;

import java.text.DecimalFormat;

public class MoneyUtil {

    //保留两位小数点，覆盖0
    public static String double2String(double num){
        // Always two decimals, so 5 gives "5.00" and 3.456 gives "3.46".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }
    /**
     * 金额单位去掉3个0，单位改为千，也就是除以1000
     * @param money 比如：10000
     * @return 10
     */
    public static String moneyDivideThou(String money){
        if (!TextUtils.isEmpty(money)){
            try {
                // Integer division drops the remainder: "12500" gives "12"; a non-integer such as
                // "1.5" throws NumberFormatException and ends in "".
                int m = Integer.parseInt(money)/1000;
                return String.valueOf(m);
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
                return "";
            }
        }
        return "";
    }

    public static String moneyDivideThou(int money){
        // Truncates toward zero, so -1500 gives "-1".
        return String.valueOf(money/1000);
    }

    public static String moneyRangeDivideThou(String money){

        if (!TextUtils.isEmpty(money)) {
            // "8000-12000" gives "8千-12千"; any other number of parts returns the input unchanged.
            // A bad half becomes "" inside moneyDivideThou, so "abc-9000" gives "千-9千".
            String [] ms = money.split("-");
            if (ms.length != 2) {
                return money;
            }
            try {
                return moneyDivideThou(ms[0]) + "千-" + moneyDivideThou(ms[1]) + "千";
            } catch (Exception e) {
                e.printStackTrace();
                return money;
            }
        }
        return money;
    }
}
