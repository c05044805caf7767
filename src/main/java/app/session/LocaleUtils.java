/*
 * Locale and time helpers: a timestamp prefix for log lines that includes the default zone's raw
 * UTC offset, and conversion of the device's current locale into a language-region tag.
 * getLanguageTag chains getCurrentLocale, toLanguageTag and getLanguageCode, and a null locale
 * becomes an empty string along the way.
 */
package app.session;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LocaleUtils {
    /**
     * SimpleDateFormat is not thread-safe, so this single shared instance is only used inside a
     * block synchronized on it. The trailing space in the pattern separates the time from the zone
     * text.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.US);

    public static String getLogTimestamp() {
        Date date = new Date();
        String strDate;
        synchronized (dateFormat) {
            strDate = dateFormat.format(date);
        }
        TimeZone timeZone = TimeZone.getDefault();
        String timeZoneName = null;
        if (timeZone != null) {
            // The raw offset excludes daylight saving. For +5:30 it is 19800000 ms: hours are
            // 19800000/3600000 = 5 and minutes are |330 % 60| = 30, giving "UTC+5:30 ". Minutes
            // below 10 get a leading zero; hours never do.
            int timeZoneRawOffset = timeZone.getRawOffset();
            int timeZoneRawOffsetHours = timeZoneRawOffset / 3600000;
            int timeZoneRawOffsetMinutes = Math.abs((timeZoneRawOffset / 60000) % 60);
            String timeRawOffSet = timeZoneRawOffsetHours >= 0 ? "+" : "-";
            timeZoneName = "UTC" + timeRawOffSet + Math.abs(timeZoneRawOffsetHours) + ":" + (timeZoneRawOffsetMinutes < 10 ? "0" : "") + timeZoneRawOffsetMinutes + " ";
        }
        return strDate + timeZoneName;
    }

    public static String getLanguageTag(Context context) {
        Locale locale = getCurrentLocale(context);
        return toLanguageTag(locale);
    }

    /**
     * From Android N the first entry of the configuration's locale list is used, and earlier
     * versions read the single locale field. Any exception is printed and yields null.
     */
    public static Locale getCurrentLocale(Context context) {
        Locale locale;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return locale;
    }

    public static String toLanguageTag(Locale locale) {
        if (null == locale) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            String languageCode = getLanguageCode(locale);
            sb.append(languageCode);
            String country = locale.getCountry();
            // A default region is picked per language only when the locale has no country. A
            // locale with a country keeps it, so zh with TW gives "zh-TW", bare zh gives "zh-CN",
            // and an unlisted language such as fr gives just "fr".
            if (TextUtils.isEmpty(country)) {
                switch (languageCode) {
                    case "en":
                        sb.append("-").append("US");
                        break;
                    case "zh":
                        sb.append("-").append("CN");
                        break;
                    case "ja":
                        sb.append("-").append("JP");
                        break;
                    case "ko":
                        sb.append("-").append("KR");
                        break;
                    case "id":
                    case "in":
                        sb.append("-").append("ID");
                        break;
                    case "vi":
                        sb.append("-").append("VN");
                        break;
                    case "th":
                        sb.append("-").append("TH");
                        break;
                    case "ar":
                        sb.append("-").append("SA");
                        break;
                    case "es":
                        sb.append("-").append("ES");
                        break;
                    case "ms":
                        sb.append("-").append("MY");
                        break;
                    default:
                        break;
                }
            } else {
                sb.append("-").append(country);
            }
            return sb.toString();
        }
    }

    /**
     * @return language code，参见Locale-ISO639
     */
    public static String getLanguageCode(Locale locale) {
        if (null == locale) {
            return "";
        } else {
            // Java's Locale may report Indonesian under the older code "in"; it is rewritten to
            // "id" so that callers and the region table see one code.
            String lang = locale.getLanguage();
            if (lang.length() > 0) {
                if ("in".equals(lang)) {
                    lang = "id";
                }
            }
            return lang;
        }
    }
}
