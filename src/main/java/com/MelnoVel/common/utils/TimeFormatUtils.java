/*
 * Time formatting helpers for display. They cover duration strings from milliseconds or seconds,
 * 10- or 13-digit timestamp strings turned into dates, and signed differences between two second
 * timestamps shown in days, hours and minutes. They also give an expiry countdown and chat-style
 * relative dates. formatTimestamp uses isNumeric to choose between formatUnixSeconds and
 * formatUnixMillis, and padTwoDigits backs both second formatters. Nothing is shared between
 * calls.
 */
package com.melnovel.common.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class TimeFormatUtils {

    public static String formatDuration(int durationMs) {

        // Behaves like DateUtils2.formatDuration: 3,725,000 ms prints "62:05", with minutes
        // uncapped.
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


    public static String formatTimestamp(String timestamp, String dateFormat) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        // Digit strings are sorted by length: 13 digits are read as milliseconds, 10 as seconds,
        // and any other length returns an empty string; non-numeric input, such as an already
        // formatted date, is returned unchanged.
        if (isNumeric(timestamp)) {
            if (timestamp.length() == 13) {
                return formatUnixMillis(timestamp, dateFormat);
            } else if (timestamp.length() == 10) {
                return formatUnixSeconds(timestamp, dateFormat);
            } else {
                return "";
            }
        } else {
            return timestamp;
        }
    }


    /**
     * 将秒时间差格式化,精确到分钟
     *
     * @param unixdate1 时间戳(秒)
     * @param unixdate2 时间戳(秒)
     * @return 相差的天、小时、分钟
     */
    public static String formatTimeDiff(long unixdate1, long unixdate2) {
        // Seconds are scaled to milliseconds before subtracting, and each unit is what remains
        // after the larger ones, so a difference of 90,061 s gives day 1, hour 1, min 1, s 1.
        long diffDate = unixdate1 * 1000 - unixdate2 * 1000;
        long day = diffDate / (24 * 60 * 60 * 1000);
        long hour = (diffDate / (60 * 60 * 1000) - day * 24);
        long min = ((diffDate / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (diffDate / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Division truncates toward zero, so only a past difference of a day or more gives a
        // negative day, and then only the day count is returned: -90,061 s gives "1天".
        if (day < 0) {
            return Math.abs(day) + "天";
        }
        String result = "";
        // Under an hour only minutes are shown, so 59 s gives "0分".
        if (day == 0 && hour == 0) {
            if (min == 0) {
                result = Math.abs(min) + "分";
            } else {
                result = Math.abs(min) + "分";
            }
        } else if (day == 0) {
            // With day 0 and a nonzero hour, hours and minutes are shown: 3,720 s gives "1小时2分".
            result = Math.abs(hour) + "小时" + Math.abs(min) + "分";
        } else {
            // 天数不为0时days没有正负符号
            if (day > 0 && hour == 0) {
                // With whole days and hour 0 the hours are skipped: 86,460 s gives "1天1分".
                result = Math.abs(day) + "天" + Math.abs(min) + "分";
            } else if (hour == 0) {
                // 分钟之间相差不超过一分钟显示为1分
                if (Math.abs(min) != 0 || min != 0) {
                    result = Math.abs(min) + "分";
                } else {
                    result = "1分";
                }
            } else {
                // All three units are shown: 90,061 s gives "1天1小时1分".
                result = Math.abs(day) + "天" + Math.abs(hour) + "小时" + Math.abs(min) + "分";
            }
        }
        return result;
    }

    /**
     * 将秒时间差格式化, 粗度到天或者小时
     *
     * @param unixdate1 时间戳(秒)
     * @param unixdate2 时间戳(秒)
     * @return 相差的天数、小时数或分钟数
     */
    public static String formatTimeDiffCoarse(long unixdate1, long unixdate2) {
        // Uses the same breakdown but returns only the largest nonzero unit of day and hour, or
        // minutes when both are zero: 90,061 s gives "1天" and 3,720 s gives "1小时".
        long diffDate = unixdate1 * 1000 - unixdate2 * 1000;
        long day = diffDate / (24 * 60 * 60 * 1000);
        long hour = (diffDate / (60 * 60 * 1000) - day * 24);
        long min = ((diffDate / (60 * 1000)) - day * 24 * 60 - hour * 60);
        if (day < 0) {
            return Math.abs(day) + "天";
        }
        String result = "";
        if (day == 0 && hour == 0) {
            if (min == 0) {
                result = Math.abs(min) + "分";
            } else {
                result = Math.abs(min) + "分";
            }
        } else {
            if (day == 0) {
                result = Math.abs(hour) + "小时";
            } else {
                result = Math.abs(day) + "天";
            }
        }
        return result;
    }

    public static String formatMinuteSecond(long time) {
        // Minutes and seconds are read from a Date in the default time zone and any hours are
        // dropped, so 3,725,000 ms prints "02:05".
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.US);
        return sdf.format(new Date(time));
    }

    public static String formatExpireCountdown(long createTime, long now) {
        // The arithmetic treats createTime as milliseconds and now as seconds. The seconds are
        // then split into days and leftover hours, so 90,000 s gives "1天1小时到期".
        long detla = now - createTime / 1000;
        long day = detla / (24 * 60 * 60);
        long hour = detla / (60 * 60) - day * 24;
        // Any difference whose days and hours both truncate to zero, including small negative
        // ones, gets the under-an-hour message.
        if (day == 0 && hour == 0) {
            return "不足一小时到期";
        } else {
            return day + "天" + hour + "小时" + "到期";
        }
    }


    public static String formatChatTime(long time) {
        Calendar mCurrentDate = Calendar.getInstance();
        Calendar videoDate = Calendar.getInstance();
        videoDate.setTimeInMillis(time);
        // Today is matched by year plus DAY_OF_YEAR. Yesterday is checked against a calendar moved
        // back one day, so the check also holds across January 1.
        if (mCurrentDate.get(Calendar.YEAR) == videoDate.get(Calendar.YEAR) && mCurrentDate.get(Calendar.DAY_OF_YEAR) == videoDate.get(Calendar.DAY_OF_YEAR)) {
            //今天
            return new SimpleDateFormat("a HH:mm", Locale.CHINA).format(new Date(time));
        }
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        if (videoDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && videoDate.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
            //昨天
            return new SimpleDateFormat("'昨天' HH:mm", Locale.CHINA).format(new Date(time));
        }
        // Other dates in the current year leave out the year; dates in any other year print it in
        // full.
        if (mCurrentDate.get(Calendar.YEAR) == videoDate.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 正则表达式判断
     */
    public static boolean isNumeric(String str) {
        // The * quantifier also matches an empty string; formatTimestamp returns early on empty
        // input before calling this.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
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
        // Unlike DateUtils2.formatDateTime, this formatter uses the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(new Date(timeMillis));
    }

    public static String formatSecondsShort(int seconds) {
        //格式化秒数为00.00 或0分钟以上00:00
        // 小于等于0秒
        if (seconds <= 0) {
            // Zero and negative inputs both return "00:00".
            return "00:00";
        }
        int minutes = seconds / 60;
        if (minutes < 60) {
            // 不到1小时
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds % 60);
        }
        // 超过1小时
        int hours = minutes / 60;
        // Anything of 24 hours or more is clamped to "23:59:59".
        if (hours > 23) {
            return "23:59:59";
        }
        int hourMinutes = minutes % 60;

        // Hours are folded back into the minutes field, so 3,725 s prints "62:05" with no separate
        // hour field.
        return padTwoDigits(hourMinutes + hours * 60) + ":" + padTwoDigits(seconds - hours * 3600 - hourMinutes * 60);
    }

    public static String formatSecondsHms(int seconds) {
        //格式化秒数为00.00 或0分钟以上00:00
        // 小于等于0秒
        if (seconds <= 0) {
            return "00:00";
        }
        int minutes = seconds / 60;
        if (minutes < 60) {
            // 不到1小时
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds % 60);
        }
        // 超过1小时
        int hours = minutes / 60;
        if (hours > 23) {
            return "23:59:59";
        }
        int hourMinutes = minutes % 60;

        // Here the hour is kept separate, so 3,725 s prints "01:02:05", while under an hour the
        // output stays in minutes and seconds.
        return padTwoDigits(hours) + ":" + padTwoDigits(hourMinutes) + ":" + padTwoDigits(seconds - hours * 3600 - hourMinutes * 60);
    }


    /**
     * 将秒时间戳格式化为 "yyyy-MM-dd HH:mm:ss"或其他自定义字符串
     */
    public static String formatUnixSeconds(String timeStamp, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        String s = null;
        if (null != timeStamp) {
            // The string is parsed as a long and multiplied by 1000 to give milliseconds. A null
            // timestamp returns null, and non-numeric text throws NumberFormatException from the
            // parse.
            Long time = new Long(timeStamp);
            time = time * 1000;
            Date date = new Date(time);
            s = dateFormat.format(date);
        }
        return s;
    }

    /**
     * 将毫秒时间戳格式化为 "yyyy-MM-dd HH:mm:ss"或其他自定义字符串
     */
    public static String formatUnixMillis(String timeStamp, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        String s = null;
        if (null != timeStamp) {
            // Parsed directly as milliseconds, with the same null handling as formatUnixSeconds.
            Long millis = new Long(timeStamp);
            Date date = new Date(millis);
            s = dateFormat.format(date);
        }
        return s;
    }


    /**
     * 默认格式为 yyyy-MM-dd HH:mm:ss
     *
     * @param timeMillis 毫秒时间戳
     */
    public static String formatDateTimeSafe(long timeMillis, String pattern) {
//        注意，秒后面没有毫秒
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(new Date(timeMillis));
    }

    /**
     * 补齐两位数字，不足两位补0
     */
    public static String padTwoDigits(int num) {
        String s = null;
        try {
            // Only 0 to 9 get a leading zero; negative numbers and values of 10 or more print as
            // they are, so 7 gives "07" and 123 gives "123".
            if (num >= 0 && num < 10) {
                s = "0" + Integer.toString(num);
            } else {
                s = num + "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

}
