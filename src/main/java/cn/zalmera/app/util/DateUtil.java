/*
 * Formats and reshapes time strings in the yyyy-MM-dd HH:mm:ss pattern, using the device clock and
 * the default time zone. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package cn.zalmera.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    public static String now() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date());
    }

    /** 当前是几点（0-23） */
    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** date 往前 hours 小时，yyyy-MM-dd HH:mm:ss */
    public static String minusHours(Date date, int hours) {
        // Writing 3600L × 1000L keeps the product in long: 2 hours subtracts 7,200,000 ms.
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA)
                .format(new Date(date.getTime() - hours * 3600L * 1000L));
    }

    /** yyyy-MM-dd HH:mm:ss 转成 yyyy-MM-dd HH */
    public static String toHourString(String time) {
        return reformat(time, "yyyy-MM-dd HH");
    }

    /** yyyy-MM-dd HH:mm:ss 转成 yyyy-MM-dd */
    public static String formatDate(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * Parses with the full pattern and reprints with the shorter one. Text that does not parse
     * comes back unchanged.
     */
    private static String reformat(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(time);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }
}
