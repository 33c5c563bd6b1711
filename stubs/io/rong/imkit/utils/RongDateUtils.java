// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the conversation list and the message list show them. */
public class RongDateUtils {
    /** Today: HH:mm; yesterday: 昨天; this year: M月d日; older: yyyy/M/d. */
    public static String getConversationListFormatDate(long time, Context context) {
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        int days = dayIndex(now) - dayIndex(then);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && days == 0) {
            return format("HH:mm", time);
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && days == 1) {
            return "昨天";
        }
        return format(now.get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "M月d日" : "yyyy/M/d", time);
    }

    /** The separator above a message: the list date, with the time of day after it when not today. */
    public static String getConversationFormatDate(long time, Context context) {
        String day = getConversationListFormatDate(time, context);
        return day.contains(":") ? day : day + " " + format("HH:mm", time);
    }

    private static int dayIndex(Calendar c) {
        return c.get(Calendar.YEAR) * 400 + c.get(Calendar.DAY_OF_YEAR);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
