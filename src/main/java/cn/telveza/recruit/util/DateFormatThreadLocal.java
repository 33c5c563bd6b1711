/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, because that class keeps mutable parsing
 * state and is not meant for concurrent use.
 */
package cn.telveza.recruit.util;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
