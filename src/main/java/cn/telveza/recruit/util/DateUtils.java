/*
 * Formats and parses date strings through shared static DateFormat instances built with the
 * default locale; the parse helpers return null or the original text instead of throwing.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static DateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static DateFormat ymFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static DateFormat ymSlashFormat = new SimpleDateFormat("yyyy/MM", Locale.getDefault());

    public static String formatDateYmWithSlash(Date date){
        if(date == null) return "";
        return ymSlashFormat.format(date);
    }

    public static String formattedTodayDate(String pattren) {
        Date currentTime = new Date();
        // A fresh formatter is built from the caller's pattern on each call, so an invalid pattern
        // throws IllegalArgumentException here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattren);
        return simpleDateFormat.format(currentTime);
    }

    /**
     * Null or empty input and any parse failure all yield null; the text must start with the
     * "yyyy-MM-dd HH:mm:ss" shape.
     */
    public static Date parseDateStr(String dateStr) {
        Date date = null;
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                date = dateTimeFormat.parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Reformats "yyyy-MM-dd" text as "yyyy-MM"; trailing text is ignored by parse, so a full
     * date-time also works. Unparseable input comes back unchanged.
     */
    public static String yearMonthFormatting(String registTime) {
        try {
            Date ymdDate = ymdFormat.parse(registTime);
            return ymFormat.format(ymdDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return registTime;
    }
}
