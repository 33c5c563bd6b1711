/*
 * Date, time and conversion helpers. They parse and format "yyyy-MM-dd HH:mm:ss" strings, build
 * relative display texts such as minutes ago or yesterday, and compute weekday and week numbers.
 * Others read streams into strings and convert strings to numbers or booleans. Three ThreadLocal
 * SimpleDateFormat fields give each thread its own formatter, because SimpleDateFormat keeps
 * mutable state during parse and format. Methods needing another pattern clone or build a fresh
 * formatter instead of altering the shared ones. The showTimeFriendly variants build on toDate,
 * isToday, isYesterday, isMorning and getWeekOfDate, and most failed parses fall back to null, 0
 * or the input string.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;
import android.text.format.Time;

import androidx.annotation.Nullable;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Used by toDate, getDateString, getCurTimeStr, getShortDate and calDateDifferent. Formatting
     * uses Locale.CHINA and the default time zone.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    };
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    };
    private static final ThreadLocal<SimpleDateFormat> monthFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {

            return new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        }
    };

    // 计算两个日期之间相差的秒数，解析失败时返回0
    public static long calDateDifferent(String date1, String date2) {

        // Both strings must be "yyyy-MM-dd HH:mm:ss". The result is date2 minus date1 in whole
        // seconds, truncated toward zero and negative when date2 is earlier; "10:00:00" to
        // "10:01:30" on the same day gives 90. Any failure, including a null string, is caught and
        // leaves 0.
        long diff = 0;
        try {
            Date date = dateTimeFormat.get().parse(date1);
            Date mydate = dateTimeFormat.get().parse(date2);
            diff = mydate.getTime() - date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return diff / 1000;
    }

    public static String getCurTimeStr() {
        SimpleDateFormat format = dateTimeFormat.get();
        Calendar calendar = Calendar.getInstance();
        return format.format(calendar.getTime());
    }

    public static int[] getCurrentDate() {
        // Returns {year, month, day} as printed, so the month is 1-based rather than Calendar's
        // 0-based value. Any part that fails to parse becomes 0.
        int[] values = new int[3];
        String time = getDataTime("yyyy-MM-dd");
        String[] dates = time.split("-");

        for (int i = 0; i < values.length; i++) {
            try {
                values[i] = Integer.parseInt(dates[i]);
            } catch (Exception e) {
                values[i] = 0;
            }
        }
        return values;
    }

    public static String getDataTime(String formatter) {
        // Builds a new formatter on every call, with the default locale and time zone. An invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatter);
        return dateFormat.format(new Date());
    }

    public static String getDateString(Date date) {
        SimpleDateFormat sdf = dateTimeFormat.get();
        return sdf.format(date);
    }

    public static String getNewString(String str) {
        // 需要过滤掉的特殊字符
        String regEx = "[`~!@$%^&*()+=|{}':;',\\[\\].<>/?~！@￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // 把正则表达式封装成一个模式对象
        Pattern p = Pattern.compile(regEx);
        // 通过模式对象得到匹配器对象
        Matcher m = p.matcher(str);
        // 通过匹配器对象的方法对字符串进行操作
        String str_new = m.replaceAll("").trim();
        // Every character in the class is removed wherever it appears, and the result is then
        // trimmed. Characters outside the class, such as '#', '-', '_', '"' and inner spaces, are
        // kept. The pattern is recompiled on each call.
        return str_new;
    }

    /**
     * 时间戳转日期，入口必须是yyyy-MM-dd HH:mm:ss 这样的格式
     */
    public static String getShortDate(@Nullable String timeStamp) {
        // Input must be "yyyy-MM-dd HH:mm:ss"; the output keeps only year and month. Null, empty
        // or unparseable input is returned unchanged, so null stays null.
        if (!TextUtils.isEmpty(timeStamp)) {
            SimpleDateFormat fa = dateTimeFormat.get(); //用上边提供的ThreadLocal<SimpleDateFormat>
            SimpleDateFormat fb = monthFormat.get(); //用上边提供的ThreadLocal<SimpleDateFormat>
            if (fa != null && fb != null) {
                try {
                    Date d = fa.parse(timeStamp);
                    if (d != null) {
                        return fb.format(d);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return timeStamp;
    }

    public static long getToday() {
        // Yields the local date as the number yyyyMMdd, so later days always compare larger.
        SimpleDateFormat format = dateFormat.get();
        Calendar calendar = Calendar.getInstance();
        String dateStr = format.format(calendar.getTime()).replace("-", "");
        return Long.parseLong(dateStr);
    }

    /**
     * 获得给定日期是星期几（0为星期日）
     */
    public static int getWeekOfDate(Date dt) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0–6, the index
        // into the week arrays of showTimeFriendly2.
        int number = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return number < 0 ? 0 : number;
    }

    /**
     * 获得每年的周次
     */
    public static int getWeekOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Monday is set as the first day before setTime, so WEEK_OF_YEAR follows that rule. The
        // result is the week number minus one: week 10 gives 9, and week 1, which would give 0, is
        // reported as 52.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);

        int number = calendar.get(Calendar.WEEK_OF_YEAR) - 1;
        if (number == 0) {
            number = 52;
        }
        return number > 0 ? number : 1;
    }

    /**
     * 获得当前周次
     */
    public static int getWeekOfYearNow() {
        Date date = new Date();
        return getWeekOfYear(date);
    }

    public static String inputStream2String(final InputStream is) {
        // Uses the platform default charset. Every line, the last included, is followed by "<br>"
        // in place of its terminator, so "a\nb" becomes "a<br>b<br>". A read error is logged and
        // the text read so far is returned. The reader and stream are closed in finally.
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line = "";
        try {
            line = reader.readLine();
            while (line != null) {
                sb.append(line);
                sb.append("<br>");
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStreamReader.close();
                reader.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static String inputStream2String2(final InputStream is) {
        String userConent = null;
        try {
            // Reads the whole stream as UTF-8, keeping line breaks as they are; null is returned
            // if reading fails.
            userConent = CharStreams.toString(new InputStreamReader(is, Charsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return userConent;
    }

    /**
     * 判断给定时间是否为今年*
     */
    public static boolean isCurrentYear(long time) {
        // One Time object is set first from the argument and then from the clock, comparing years
        // in the default time zone.
        Time t = new Time();
        t.set(time);

        int y = t.year;

        t.set(System.currentTimeMillis());
        return y == t.year;
    }

    /**
     * 判读是否是Email
     */
    private static final Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    public static boolean isEmail(String email) {
        // \w also allows '_', and the domain needs at least one '.' somewhere after '@'. Blank
        // input is rejected before matching.
        if (email == null || email.trim().length() == 0)
            return false;
        return emailPattern.matcher(email).matches();
    }

    /**
     * 判断是否为空字符,null也算空字符*
     */
    public static boolean isEmpty(String input) {

        // Counts only space, tab, CR and LF as blank. isSpace uses Character.isWhitespace, so it
        // also treats characters such as form feed as blank.
        if (input == null || "".equals(input))
            return true;

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否为图片格式的链接
     */
    private static final Pattern imgUrlPattern = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");

    public static boolean isImgUrl(String imgUrl) {
        // matches() needs the whole string to end with one of the extensions, lower case, with no
        // dot required. "a.png" and "xpng" pass, but "a.PNG" and "a.png?x=1" fail.
        if (imgUrl == null || imgUrl.trim().length() == 0)
            return false;
        return imgUrlPattern.matcher(imgUrl).matches();
    }

    /**
     * 判断是否在上午
     */
    public static boolean isMorning(long paramLong) {
        Time time = new Time();
        time.set(paramLong);

        int realHour = time.hour;
        // Uses the hour in the default time zone: 0–11 is morning, so noon onward counts as
        // afternoon.
        return (realHour >= 0) && (realHour < 12);
    }

    /**
     * 是否全是空白符，过滤掉所有Character.isWhitespace() == true 的字符
     */
    public static boolean isSpace(String str) {
        // Null and "" both count as all whitespace.
        if (str == null) {
            return true;
        }
        for (int i = 0, len = str.length(); i < len; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断给定的时间是否就是今天
     */
    public static boolean isToday(long millis) {
        Time day = new Time();
        // Compares year, month and day of the argument and of now, both in the default time zone.
        day.set(millis);

        int j = day.year;
        int k = day.month;
        int m = day.monthDay;
        day.set(System.currentTimeMillis());

        return j == day.year && k == day.month && m == day.monthDay;
    }

    /**
     * 判断给定的时间是否是昨天
     */
    public static boolean isYesterday(long millis) {
        Time day = new Time();
        // Yesterday comes from subtracting one day in Calendar, which crosses month and year ends
        // correctly. Time.month and Calendar.MONTH are both 0-based, so the fields compare
        // directly.
        day.set(millis);

        int j = day.year;
        int k = day.month;
        int m = day.monthDay;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return (j == cal.get(Calendar.YEAR)) && (k == cal.get(Calendar.MONTH)) && (m == cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * long型时间戳转字符串
     */
    public static String millisToStringDate(long millis, String pattern) {

        // Builds a new formatter on every call, with the default locale and zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String showTimeFriendly(String sdate) {
        final String unknown = "Unknown";

        Date date;
        // Both branches parse the same way. Outside the case tested by
        // TimeZoneUtil.isInEasternEightZones, the parsed time is passed to
        // TimeZoneUtil.transformTime with GMT+08 as the source zone and the default zone as the
        // target.
        if (TimeZoneUtil.isInEasternEightZones()) {
            date = toDate(sdate);
        } else {
            date = toDate(sdate);
            date = TimeZoneUtil.transformTime(date, TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());
        }

        if (date == null) {
            return unknown;
        }
        String ftime;
        Calendar cal = Calendar.getInstance();

        // 判断是否是同一天
        String curDate = dateFormat.get().format(cal.getTime());
        String paramDate = dateFormat.get().format(date);
        if (curDate.equals(paramDate)) {
            int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
            if (hour == 0) {
                long second = (cal.getTimeInMillis() - date.getTime()) / 60000;
                second = Math.max(second, 1);
                ftime = second + "分钟前";
            } else {
                ftime = hour + "小时前";
            }
            return ftime;
        }

        // Otherwise days are counted by dividing epoch milliseconds by 86400000, which uses UTC
        // day boundaries, not local ones. 5 days gives "5天前", 31 to 62 days one month, and over
        // 124 days the plain yyyy-MM-dd date. A count of 0 here still yields minutes or hours.
        long lt = date.getTime() / 86400000;
        long ct = cal.getTimeInMillis() / 86400000;
        int days = (int) (ct - lt);
        if (days == 0) {
            int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
            if (hour == 0) {
                long second = (cal.getTimeInMillis() - date.getTime()) / 60000;
                second = Math.max(second, 1);
                ftime = second + "分钟前";
            } else {
                ftime = hour + "小时前";
            }
        } else if (days == 1) {
            ftime = "昨天";
        } else if (days == 2) {
            ftime = "前天 ";
        } else if (days > 2 && days < 31) {
            ftime = days + "天前";
        } else if (days >= 31 && days <= 62) {
            ftime = "一个月前";
        } else if (days > 62 && days <= 93) {
            ftime = "2个月前";
        } else if (days > 93 && days <= 124) {
            ftime = "3个月前";
        } else {
            ftime = dateFormat.get().format(date);
        }
        return ftime;
    }

    public static String showTimeFriendly2(String date) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        // Characters 0–3, 5–6 and 8–9 must hold year, month and day, as in yyyy-MM-dd. Shorter
        // strings throw from substring, and parts that fail to parse become 0.
        int itemMonth = toInt(date.substring(5, 7));
        int itemDay = toInt(date.substring(8, 10));
        int itemYear = toInt(date.substring(0, 4));
        // Date(int, int, int) 的年份从1900起算
        Date day = new Date(itemYear - 1900, itemMonth - 1, itemDay);


        String ftime;

        // day is local midnight of that date. Today and yesterday show the weekday of now and of
        // the day before; (w + 6) % 7 turns Sunday 0 into Saturday 6. Other dates give "MM/dd /
        // weekday", so March 5 becomes "03/05 / " plus its weekday.
        if (isToday(day.getTime())) {
            ftime = "今天 / " + week[getWeekOfDate(new Date())];
        } else if (isYesterday(day.getTime())) {
            ftime = "昨天 / " + week[(getWeekOfDate(new Date()) + 6) % 7];
        } else {
            ftime = "";
            if (itemMonth < 10) {
                ftime += "0";
            }
            ftime += itemMonth + "/";
            if (itemDay < 10) {
                ftime += "0";
            }
            ftime += itemDay + " / " + week[getWeekOfDate(day)];
        }


        return ftime;
    }

    public static String showTimeFriendly3(String sdate) {
        if (StringUtils.isEmpty(sdate)) {
            return "";
        }
        Date time = toDate(sdate);
        if (time == null) {
            // Unparseable input is returned unchanged.
            return sdate;
        }

        String ftime;
        // 使用副本，避免修改共享的 yyyy-MM-dd 格式
        SimpleDateFormat fa = (SimpleDateFormat) dateFormat.get().clone();

        // hh is the 12-hour clock, and the 上午/下午 prefix from isMorning tells the two halves apart,
        // so 14:05 today gives "下午 02:05". Older times add 昨天, then MM-dd within the current year,
        // then the full yyyy-MM-dd.
        if (isToday(time.getTime())) {
            String format = "hh:mm";
            if (isMorning(time.getTime())) {
                fa.applyPattern("上午 " + format);
            } else {
                fa.applyPattern("下午 " + format);
            }
            ftime = fa.format(time);
        } else if (isYesterday(time.getTime())) {
            String format = "hh:mm";
            if (isMorning(time.getTime())) {
                fa.applyPattern("昨天 上午 " + format);
            } else {
                fa.applyPattern("昨天 下午 " + format);
            }
            ftime = fa.format(time);
        } else if (isCurrentYear(time.getTime())) {
            String format = "hh:mm";
            if (isMorning(time.getTime())) {
                fa.applyPattern("MM-dd 上午 " + format);
            } else {
                fa.applyPattern("MM-dd 下午 " + format);
            }
            ftime = fa.format(time);
        } else {
            String format = "hh:mm";
            if (isMorning(time.getTime())) {
                fa.applyPattern("yyyy-MM-dd 上午 " + format);
            } else {
                fa.applyPattern("yyyy-MM-dd 下午 " + format);
            }
            ftime = fa.format(time);
        }

        return ftime;
    }

    /**
     * 字符串转布尔值
     */
    public static boolean toBool(String b) {
        try {
            // Boolean.parseBoolean never throws. It returns true only for "true" in any letter
            // case, and false for null and everything else.
            return Boolean.parseBoolean(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将字符串转位日期类型
     */
    public static Date toDate(String sdate) {
        // Expects "yyyy-MM-dd HH:mm:ss" and returns null when parsing fails.
        return toDate(sdate, dateTimeFormat.get());
    }

    public static double toDouble(String str) {
        // Null gives 0, but other unparseable text throws NumberFormatException.
        if (str == null) {
            return 0;
        }
        return Double.parseDouble(str);
    }

    /**
     * 将字符串转为int
     */
    public static int toInt(String str, int defValue) {
        try {
            // Integer.parseInt reports null and non-numeric text alike as NumberFormatException,
            // so both return defValue.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static long toLong(String obj) {
        // Null or non-numeric text gives 0.
        try {
            return Long.parseLong(obj);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Date toDate(String sdate, SimpleDateFormat dateFormater) {
        try {
            // parse reads from the start and ignores trailing text, so characters after a complete
            // match are accepted. A mismatch returns null.
            return dateFormater.parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 将字符串转为int
     */
    public static int toInt(Object obj) {
        // Goes through toString, so the Integer 5 and the text "5" both give 5, while "5.0" gives
        // 0.
        if (obj == null) {
            return 0;
        }
        return toInt(obj.toString(), 0);
    }

    /**
     * 判断给定的时间字符串是否是今天
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        // Compares the yyyy-MM-dd renderings of the parsed time and of now. False when the string
        // does not parse.
        Date time = toDate(sdate);
        Date today = new Date();
        if (time != null) {
            String nowDate = dateFormat.get().format(today);
            String timeDate = dateFormat.get().format(time);
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    public static String getString(String s) {
        return (s == null) ? "" : s;
    }

}
