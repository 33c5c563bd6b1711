package cn.telveza.recruit.util;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtil {

    /**
     * True when the device zone has the same offset as GMT+8 now.
     */
    public static boolean isInEasternEightZones() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) == 8 * 3600 * 1000;
    }

    /**
     * The date whose wall time in oldZone equals the wall time of date in newZone.
     */
    public static Date transformTime(Date date, TimeZone oldZone, TimeZone newZone) {
        if (date == null) {
            return null;
        }
        long time = date.getTime();
        return new Date(time - oldZone.getOffset(time) + newZone.getOffset(time));
    }
}
