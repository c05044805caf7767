/*
 * Date and duration helpers that read the device's default calendar and time zone. They build a
 * minutes-and-seconds string from milliseconds and check whether a millisecond timestamp falls in
 * the current year or on the current day. Two date formatters fall back to a fixed pattern when
 * none is given; each builds its own Calendar or SimpleDateFormat per call.
 */
package com.melnovel.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    public static String formatDuration(int durationMs) {

        // Integer division drops leftover milliseconds, and minutes are not capped, so 3,725,000
        // ms gives 62 minutes and 5 seconds, printed "62:05".
        final int duration = durationMs / 1000;

        final int minute = duration / 60;

        final int second = duration % 60;

        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append(0);
        }
        sb.append(minute);
        sb.append(':');
        if (second < 10) {
            sb.append(0);
        }
        sb.append(second);

        return sb.toString();
    }

    /**
     * 只比较年份
     */
    public static boolean isSameYear(long time) {
        Calendar mCurrentDate = Calendar.getInstance();
        Calendar videoDate = Calendar.getInstance();
        videoDate.setTimeInMillis(time);
        // Compares only the year field, so any moment of the current calendar year counts, whether
        // past or future.
        if (mCurrentDate.get(Calendar.YEAR) == videoDate.get(Calendar.YEAR)) {
            return true;
        }
        return false;
    }

    public static boolean isSameDay(long time) {
        Calendar mCurrentDate = Calendar.getInstance();
        Calendar videoDate = Calendar.getInstance();
        videoDate.setTimeInMillis(time);
        // All three fields must match, since comparing DAY_OF_MONTH alone would accept the same
        // date in another month or year.
        if (mCurrentDate.get(Calendar.YEAR) == videoDate.get(Calendar.YEAR) && mCurrentDate.get(Calendar.MONTH) == videoDate.get(Calendar.MONTH) && mCurrentDate.get(Calendar.DAY_OF_MONTH) == videoDate.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    /**
     * 默认格式为 yyyy-MM-dd HH:mm:ss
     *
     * @param timeMillis 毫秒时间戳
     */
    public static String formatDateTime(long timeMillis, String pattern) {
//        注意，秒后面没有毫秒
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is made on every call, with the Chinese locale used for localized text
        // such as the am/pm marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return dateFormat.format(new Date(timeMillis));
    }

    /**
     * 默认格式为 yyyy-MM-dd HH:mm:ss
     *
     * @param timeMillis 毫秒时间戳
     */
    public static String formatDateTimeSafe(long timeMillis, String pattern) {
//        注意，秒后面没有毫秒
        if (pattern == null || pattern.isEmpty()) {
            // Checks for null and empty directly rather than through TextUtils and falls back to
            // the same default pattern.
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return dateFormat.format(new Date(timeMillis));
    }

}
