/*
 * Turns durations into zero-padded clock strings, either colon-separated or with Chinese 时/分/秒
 * units. formatHourMinuteSecondCn and formatMinuteSecond take milliseconds and truncate to whole
 * seconds, formatHourMinute takes seconds, and formatHourMinuteCn rewrites the output of
 * DateUtils.getStrTime_hm. Padding adds a single leading zero below ten, so larger hour or minute
 * values can be wider than two digits.
 */
package ixvidor;

import com.raltedor.toolkit.date.DateUtils;

public class TimeFormatter {

    public static String formatHourMinuteSecondCn(long duration) {
        // Anything under one second, negative input included, collapses to the zero string.
        if (duration < 1000) {
            return "00分00秒";
        } else {
            duration = duration / 1000;
        }
        String hour;
        String minute;
        String second;
        long secondD = duration % 60;
        duration = duration / 60;
        long minuteD = duration;
        long hourD = duration / 60;
        // Minutes are wrapped into 0–59 only after hours are taken from them. For example,
        // 3,725,000 ms gives 3725 s, so secondD is 5, there are 62 minutes, hourD is 1 and minuteD
        // becomes 2.
        if (minuteD >= 60) {
            minuteD = minuteD % 60;
        }
        if (hourD < 10) {
            hour = String.format("0%s", hourD);
        } else {
            hour = String.format("%s", hourD);
        }
        if (minuteD < 10) {
            minute = String.format("0%s", minuteD);
        } else {
            minute = String.format("%s", minuteD);
        }
        // When hours are non-zero the seconds are dropped, so the example yields "01时02分".
        // Otherwise the result is minutes and seconds, such as "02分05秒".
        if (!"00".equals(hour)) {
            return hour + "时" + minute + "分";
        } else {
            if (secondD < 10) {
                second = String.format("0%s", secondD);
            } else {
                second = String.format("%s", secondD);
            }
            return minute + "分" + second + "秒";
        }
    }

    public static String formatHourMinuteCn(long duration) {
        String timeStr = DateUtils.getStrTime_hm(duration);
        return timeStr.replace(":", "时") + "分";
    }

    public static String formatMinuteSecond(long duration) {
        if (duration < 1000) {
            return "00:00";
        } else {
            duration = duration / 1000;
        }
        String minute;
        String second;
        long secondD = duration % 60;
        // Minutes are never folded into hours here, so 3,725,000 ms becomes "62:05".
        long minuteD = duration / 60;
        if (secondD < 10) {
            second = String.format("0%s", secondD);
        } else {
            second = String.format("%s", secondD);
        }
        if (minuteD < 10) {
            minute = String.format("0%s", minuteD);
        } else {
            minute = String.format("%s", minuteD);
        }
        return minute + ":" + second;
    }

    public static String formatHourMinute(long duration) {
        if (duration < 1) {
            return "00:00";
        }
        String hour;
        String minute;
        // The input is already in seconds, not milliseconds. For example, 3725 gives 62 minutes
        // and hour 1, which wraps to "01:02".
        long s = duration;
        long minuteD = s / 60;
        long hourD = minuteD / 60;
        if (minuteD >= 60) {
            minuteD = minuteD % 60;
        }
        if (hourD < 10) {
            hour = String.format("0%s", hourD);
        } else {
            hour = String.format("%s", hourD);
        }
        if (minuteD < 10) {
            minute = String.format("0%s", minuteD);
        } else {
            minute = String.format("%s", minuteD);
        }
        return hour + ":" + minute;
    }
}
