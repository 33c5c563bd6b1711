/*
 * Converts between date text, Date and Calendar using one shared SimpleDateFormat per pattern, and
 * renders millisecond durations as hours, minutes and seconds. Parsers give null on empty or
 * unparsable input, or -1 for the timestamp variant, after printing the stack trace.
 * String-to-string converters return the input unchanged when it cannot be parsed. Most formatters
 * map a null argument to an empty string, so optional values can be passed straight through.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Each instance is reused by every call. Locale.CHINA keeps output independent of the device
     * language, while the time zone is the device default taken when the class loads.
     */
    private static final DateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final DateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private static final DateFormat yearMonthSlashFormat = new SimpleDateFormat("yyyy/MM", Locale.CHINA);

    private static final DateFormat ymdHmsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final DateFormat hmsFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private static final DateFormat hmsSpacedFormat = new SimpleDateFormat("HH mm ss", Locale.CHINA);
    private static final DateFormat hmFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final DateFormat ymdHmFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Same pattern as yearMonthSlashFormat; formatDateYmWithSlash uses this one and yMdHms2Ym2 the
     * other.
     */
    private static final DateFormat ymSlashFormat = new SimpleDateFormat("yyyy/MM", Locale.CHINA);

    private static final DateFormat monthDayChineseFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private static final DateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

    /**
     * Filled by millisTime2Hms with hours, minutes and seconds, in that order.
     */
    private static final String durationFormat = "%d 小时 %d 分 %d 秒";


    /**
     * Backs the *2Calendar parsers. Returns null for null or empty text or a failed parse;
     * otherwise returns a default-zone Calendar set to the parsed instant.
     */
    private static Calendar parseCalendar(String timeStr, DateFormat dateFormat) {
        if (TextUtils.isEmpty(timeStr)) return null;
        Date date = null;
        Calendar calendar = null;
        try {
            date = dateFormat.parse(timeStr);
        } catch (ParseException e) {
            // A failure is only logged; date stays null, so null is returned.
            e.printStackTrace();
        }
        if (date != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        return calendar;
    }

    public static Date calendar2Date(Calendar calendar) {
        return calendar == null ? null : calendar.getTime();
    }

    /**
     * A null calendar gives an empty string rather than an exception, as in the date2* formatters
     * below.
     */
    public static String calendar2yMdHmsStr(Calendar calendar) {
        return calendar == null ? "" : ymdHmsFormat.format(calendar.getTime());
    }

    public static String calendar2yyyyMMStr(Calendar calendar) {
        return calendar == null ? "" : yearMonthFormat.format(calendar.getTime());
    }

    public static String calendar2yyyyMMddStr(Calendar calendar) {
        return calendar == null ? "" : ymdFormat.format(calendar.getTime());
    }

    public static Calendar date2Calendar(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String date2HHmmss1(Date date) {
        return date == null ? "" : hmsFormat.format(date);
    }

    public static String date2HHmmss2(Date date) {
        return date == null ? "" : hmsSpacedFormat.format(date);
    }

    public static String date2MMdd(Date date) {
        return date == null ? "" : monthDayFormat.format(date);
    }

    public static String date2MMdd1(@Nullable Date date) {
        return date == null ? "" : monthDayChineseFormat.format(date);
    }

    public static String date2YmdHm(Date date) {
        return date == null ? "" : ymdHmFormat.format(date);
    }

    public static String date2YmdHms(Date date) {
        return date == null ? "" : ymdHmsFormat.format(date);
    }

    public static String date2yyyyMMStr(Date date) {
        return date == null ? "" : yearMonthFormat.format(date);
    }

    public static String date2yyyyMMddStr(Date date) {
        // Passing the long works because DateFormat.format(Object) treats a Number as epoch
        // milliseconds, so the text matches formatting the Date itself.
        return date == null ? "" : ymdFormat.format(date.getTime());
    }

    /**
     * yyyy/MM
     */
    public static String formatDateYmWithSlash(Date date) {
        if (date == null) return "";
        return ymSlashFormat.format(date);
    }

    /**
     * The caller must pass a non-null calendar, since getTime() is called without a guard.
     */
    public static String formatMMDDOfCalendar(Calendar calendar) {
        return monthDayChineseFormat.format(calendar.getTime());
    }

    /**
     * Requires a non-null date; for non-null input the output equals date2MMdd1.
     */
    public static String formatMMDDOfDay(Date date) {
        return monthDayChineseFormat.format(date);
    }

    /**
     * Builds a fresh formatter with the device default locale, not Locale.CHINA. An invalid
     * pattern makes the constructor throw IllegalArgumentException.
     */
    public static String formattedTodayDate(String pattern) {
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(now);
    }

    /**
     * Returns false if either argument is null, so false does not mean first is not later.
     * Otherwise it returns true only when first is strictly later.
     */
    public static boolean isAfter(Calendar first, Calendar second) {
        if (first != null && second != null) {
            return first.after(second);
        }
        return false;
    }

    /**
     * Unlike isAfter, a null argument throws. "Now" is read at call time.
     */
    public static boolean isAfterNow(Calendar calendar) {
        if (calendar == null) {
            throw new RuntimeException("calendar cannot be null");
        }
        return calendar.after(Calendar.getInstance());
    }

    /**
     * Null-tolerant like isAfter: a null on either side yields false.
     */
    public static boolean isBefore(Calendar first, Calendar second) {
        if (first != null && second != null) {
            return first.before(second);
        }
        return false;
    }

    public static boolean isBeforeNow(Calendar calendar) {
        if (calendar == null) {
            throw new RuntimeException("calendar cannot be null");
        }
        return calendar.before(Calendar.getInstance());
    }


    /**
     * Drops the sub-second remainder, then splits the rest into hours, minutes and seconds. For
     * 3,725,000 ms: 3725 s gives hour 3725/3600 = 1, minute (3725 % 3600)/60 = 2 and second 5, so
     * the text is "1 小时 2 分 5 秒".
     */
    public static String millisTime2Hms(long millis) {
        Integer zeroInt = 0;
        // Zero and negative durations both print all zeros.
        if (millis <= 0) {
            return String.format(Locale.getDefault(), durationFormat,
                    zeroInt, zeroInt, zeroInt);
        } else {
            long seconds = millis / 1000;
            // Also covers 1 to 999 ms, which truncate to 0 s.
            if (seconds < 60) {
                return String.format(Locale.getDefault(), durationFormat,
                        zeroInt, zeroInt, seconds);
            } else if (seconds < 60 * 60) {
                long minute = seconds / 60;
                long lastSecond = seconds % 60;
                return String.format(Locale.getDefault(), durationFormat,
                        zeroInt, minute, lastSecond);
            } else {
                // Hours are not capped at 24, so 90,000 s prints 25 hours.
                long hour = seconds / (60 * 60);
                long minute = (seconds % (60 * 60)) / 60;
                long lastSecond = (seconds % (60 * 60)) % 60;
                return String.format(Locale.getDefault(), durationFormat,
                        hour, minute, lastSecond);
            }
        }
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss. It catches any Exception, whereas yyyyMMddHHmmss2Date catches
     * only ParseException.
     */
    public static Date parseDateStr(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                return ymdHmsFormat.parse(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects yyyy-MM-dd; empty or unparsable text gives null.
     */
    public static Date parseDateStrYmd(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                return ymdFormat.parse(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * yyyy-MM-dd HH:mm:ss  -->  yyyy-MM-dd HH:mm
     */
    public static String str2YmdHm(String src) {
        // Empty input becomes an empty string. Unparsable non-empty input is returned as given, so
        // the caller still has text to show.
        if (TextUtils.isEmpty(src)) return "";
        try {
            Date date = ymdHmsFormat.parse(src);
            if (date != null) return ymdHmFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * Empty or unparsable text yields null through parseCalendar.
     */
    public static Calendar yMdHms2Calendar(String yyyyMMddHHmmss) {
        return parseCalendar(yyyyMMddHHmmss, ymdHmsFormat);
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> HH:mm
     */
    public static String yMdHms2Hm(String yMdHms) {
        if (TextUtils.isEmpty(yMdHms)) return "";
        try {
            Date date = ymdHmsFormat.parse(yMdHms);
            if (date != null) return hmFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached when parsing fails, so the original text is shown instead.
        return yMdHms;
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> yyyy/MM
     */
    public static String yMdHms2Ym2(String yMdHms) {
        if (TextUtils.isEmpty(yMdHms)) return "";
        try {
            Date date = ymdHmsFormat.parse(yMdHms);
            if (date != null) return yearMonthSlashFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return yMdHms;
    }

    /**
     * yyyy-MM-dd -> yyyy-MM
     *
     * @param src yyyy-MM-dd
     * @return yyyy-MM
     */
    public static String yearMonthFormatting(String src) {
        // There is no empty check: empty or null input fails inside the try, and the catch leaves
        // src unchanged for the return.
        try {
            Date date = ymdFormat.parse(src);
            // On success src is overwritten, so a single return serves both outcomes.
            src = yearMonthFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * yyyy-MM -> date
     */
    public static Date yearMonthToDate(String yyyyMM) {
        Date date = null;
        if (!TextUtils.isEmpty(yyyyMM)) {
            try {
                // Since only year and month are given, the result falls on the first day of that
                // month at midnight in the default zone.
                date = yearMonthFormat.parse(yyyyMM);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> time stamp
     *
     * @param yMdHms yyyy-MM-dd HH:mm:ss
     * @return time stamp, or -1 if it cannot be parsed
     */
    public static long ymdHms2TimeStamp(String yMdHms) {
        // Reuses the nullable parser, so empty or bad input maps to the -1 sentinel.
        Date date = yyyyMMddHHmmss2Date(yMdHms);
        if (date != null) return date.getTime();
        return -1;
    }

    public static Calendar yyyyMM2Calendar(String yyyyMM) {
        return parseCalendar(yyyyMM, yearMonthFormat);
    }

    /**
     * Expects yyyy-MM-dd; failures yield null via parseCalendar.
     */
    public static Calendar yyyyMMdd2Calendar(String time) {
        return parseCalendar(time, ymdFormat);
    }

    /**
     * yyyy-MM-dd -> date.
     * Return null if dateStr is empty or throws exception while parsing.
     *
     * @param dateStr yyyy-MM-dd
     * @return date.
     */
    @Nullable
    public static Date yyyyMMdd2Date(String dateStr) {
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                return ymdFormat.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> date
     * Return null if dateStr is empty or throws exception while parsing.
     *
     * @param dateStr yyyy-MM-dd HH:mm:ss
     * @return date.
     */
    @Nullable
    public static Date yyyyMMddHHmmss2Date(String dateStr) {
        // Only ParseException is caught here.
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                return ymdHmsFormat.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
