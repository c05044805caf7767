/*
 * Converts between epoch milliseconds, Date objects and text, and builds labels such as
 * elapsed-time phrases, second counts split into days through seconds, and time-of-day words. Each
 * method creates its own SimpleDateFormat in the default locale and time zone, so no formatter is
 * shared between calls. Patterns come from the public static fields at the top. They are not
 * final, so reassigning one changes the output of every method that uses it, including
 * getDateMMDD, which Cons uses for APK names. Most single-timestamp formatters treat 0 as "no
 * time" and return an empty string.
 */
package com.raltedor.toolkit.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：日期相关
 */
public class DateUtils {


    public static String YMD_CN = "yyyy年MM月dd日";
    public static String MM_DD = "MMdd";
    public static String HM = "HH:mm";
    public static String HMS = "HH:mm:ss";
    public static String YMD_EN = "yyyy-MM-dd";
    public static String YMD_P = "yyyy.MM.dd";

    /**
     * Uses the pattern yyyy-MM-dd HH:mm:ss on a 24-hour clock.
     */
    public static String getTime(long time) {
        return getTime(time, new SimpleDateFormat(YMD_EN + " " + HMS, Locale.getDefault()));
    }

    /**
     * SimpleDateFormat is not thread-safe, so a formatter passed in must not be used by another
     * thread at the same time.
     */
    public static String getTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /**
     * The caller's formatter decides both the pattern and the time zone.
     */
    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTime(getCurrentTimeInLong(), format);
    }

    /**
     * Wall-clock milliseconds, so the value moves if the device clock is changed.
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 秒转天时分秒
     *
     * @return 如：3天11时20分5秒
     */
    public static String convertSecond2Day(int time) {
        // Example, 299405 seconds: day = 3 (259200 s), hour = 83 - 72 = 11, minute = 4990 - 4320 -
        // 660 = 10, second = 299405 - 259200 - 39600 - 600 = 5, giving "3天11时10分5秒"; integer
        // division makes a negative input give negative parts.
        int day = time / 60 / 60 / 24;
        int hour = time / 60 / 60 - (day * 24);
        int minute = time / 60 - (day * 24 * 60) - (hour * 60);
        int second = time - (day * 24 * 60 * 60) - (hour * 60 * 60) - (minute * 60);
        return day + "天" + hour + "时" + minute + "分" + second + "秒";
    }

    public static String getCrashTime(long time) {
        // Produces text made only of digits and hyphens, which CrashHandler uses as log file
        // names.
        return getTime(time, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));
    }

    public static Date long2Date(long time, String format) throws ParseException {
        // Formats and then re-parses with the same pattern, which drops every field the pattern
        // lacks: with "yyyy-MM-dd" the result is midnight of that day in the default time zone.
        return string2Date(date2String(new Date(time), format), format);
    }

    public static Date string2Date(String time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
    }

    public static String long2String(long time, String format) {
        // Stays null, and null is returned, when parsing fails.
        String timeString = null;
        try {
            timeString = date2String(long2Date(time, format), format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeString;
    }

    public static String date2String(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static int daysBetween(Date date1, Date date2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        // Counts whole 24-hour spans of elapsed time, truncated toward zero: 23:00 to 01:00 the
        // next day is 2 hours and returns 0, and a date2 before date1 gives a negative value;
        // parseInt throws NumberFormatException if the count leaves the int range.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 是否是时间格式
     *
     * @param str 时间字符串
     * @return 是否为 yyyy-MM-dd HH:mm:ss
     */
    public static boolean isTimeStr(String str) {
        Boolean state = false;
        // A null str throws here; any length other than 19 returns false without running the
        // regex.
        if (19 == str.length()) {
            // Accepts years 1000-9999, months 01-12, days 01-31 with no per-month check, hours
            // 00-23, and minutes and seconds 00-59; \s also admits a tab in place of the space.
            String regex = "^[1-9]\\d{3}-(?:0[1-9]|1[012])-(?:0[1-9]|[12]\\d|3[01])\\s(?:[01]\\d|2[0123]):(?:[0-4]\\d|5[0-9]):(?:[0-4]\\d|5[0-9])$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(str);
            state = matcher.find();
        }
        return state;
    }

    //读取当前月日时分
    public static String getCustomDate() {
        String str = "MM-dd " + HM;
        SimpleDateFormat df = new SimpleDateFormat(str, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    //读取当前时间
    public static String getDate() {
        // Returns only hour and minute, in 24-hour form.
        SimpleDateFormat df = new SimpleDateFormat(HM, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    //读取中文当前时间
    public static String getDateCN() {
        SimpleDateFormat df = new SimpleDateFormat(YMD_CN + " " + HMS, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    //美国当前时间
    public static String getDateEN() {
        // Same pattern and output as getCurrentTimeInString().
        SimpleDateFormat df = new SimpleDateFormat(YMD_EN + " " + HMS, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    //读取当前月日时分秒
    public static String getDateCustom() {
        SimpleDateFormat df = new SimpleDateFormat("MM-dd " + HMS, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    //读取当前月日
    public static String getDateMMDD() {
        SimpleDateFormat df = new SimpleDateFormat(MM_DD, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    //读取美国当前时间
    public static String getENDate() {
        // Like getDateEN but without seconds.
        SimpleDateFormat df = new SimpleDateFormat(YMD_EN + " " + HM, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    //读取美国当前年月日
    public static String getEN_YMD() {
        SimpleDateFormat df = new SimpleDateFormat(YMD_EN, Locale.getDefault());//设置日期格式
        Date date = new Date(System.currentTimeMillis());
        String dateStr = df.format(date);//获取当前时间
        return dateStr;
    }

    public static String getTime_ymd(long ts_one) {
        // 0 is read as "no time" and gives an empty string; negative values are still formatted,
        // as instants before 1970.
        if (0 == ts_one) {
            return "";
        }
        // Dotted year-month-day, such as "yyyy.MM.dd".
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_P, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getCNTime_ymd(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_CN, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getSpaceTime(long diffTime) {
        String t = "";
        long one = 1000;
        // Kept because diffTime is divided in place below, and the fallback date needs the
        // original difference.
        long spaceTime = diffTime;

        // Less than one second, including any negative difference, reads as "刚刚".
        if (diffTime - one < 0) {
            t = "刚刚";
        } else {
            diffTime = diffTime / one;
            if (diffTime < 60) {
                t = "刚刚";
            } else {
                // Each step divides by whole units with long division, so Math.floor changes
                // nothing: 5,400,000 ms becomes 5,400 s, then 90 min, then 1 h, giving "1小时前".
                diffTime = diffTime / 60;
                if (diffTime < 60) {
                    t = (int) Math.floor(diffTime) + "分钟前";
                } else {
                    diffTime = diffTime / 60;
                    if (diffTime < 24) {
                        t = (int) Math.floor(diffTime) + "小时前";
                    } else {
                        diffTime = diffTime / 24;
                        if (diffTime < 7) {
                            t = (int) Math.floor(diffTime) + "天前";
                        } else {
                            // From seven days on, the text is the date of now minus the original
                            // difference, so 8 days gives the date eight days ago.
                            t = formatDate("yyyy-MM-dd", new Date(new Date().getTime() - spaceTime));
                        }
                    }
                }
            }
        }
        return t;
    }

    public static String formatDate(String pattern, Date d) {
        // A null date gives an empty string, and a null or blank pattern falls back to yyyy-MM-dd.
        if (d == null) {
            return "";
        }

        if (pattern == null || pattern.trim().equals("")) {
            pattern = YMD_EN;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(d);
    }

    public static String getCNTime_ymd_hm(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_CN + " " + HM, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getStrTime_ymd_hm(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_EN + " " + HM, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getSection(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        // EEEE appends the full weekday name in the default locale's language.
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_P + " EEEE", Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getNewsDetailsDate(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        // Month, day and time with seconds, without a year.
        SimpleDateFormat CurrentTime = new SimpleDateFormat("MM-dd " + HMS, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getStrTime_ymd(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_EN, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getCNTime_ymd_hms(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_CN + " " + HMS, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getStrTime_ymd_hms(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(YMD_EN + " " + HMS, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    public static String getStrTime_y(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    // md
    public static String getStrTime_md(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    // hm
    public static String getStrTime_hm(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(HM, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    // hms
    public static String getStrTime_hms(long ts_one) {
        if (0 == ts_one) {
            return "";
        }
        SimpleDateFormat CurrentTime = new SimpleDateFormat(HMS, Locale.getDefault());
        Date currenttime = new Date(ts_one);
        return CurrentTime.format(currenttime);
    }

    // 转换时间上午/下午
    public static String convertNowHour2CN(Date now) {
        // Buckets the 24-hour value: 0-5 凌晨, 6-11 早上, exactly 12 中午, 13-18 下午 (18 included), 19-23
        // 晚上.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.getDefault());
        String hour = dateFormat.format(now);
        if (Integer.parseInt(hour) < 6) {
            return "凌晨";
        } else if (Integer.parseInt(hour) < 12) {
            return "早上";
        } else if (Integer.parseInt(hour) == 12) {
            return "中午";
        } else if (Integer.parseInt(hour) <= 18) {
            return "下午";
        } else {
            return "晚上";
        }

    }
}
