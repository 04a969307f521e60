package com.ralnozo.musician.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text. Server times come in seconds; the methods named milliseconds* and
 * date*, formatPlayTime and formatUpdateTime(long) take milliseconds, every other method
 * takes seconds. All text is in the device's time zone.
 */
public final class TimeUtils {

    /**
     * Format of milliseconds2String(long). Its first 11 characters are the date alone
     * ("2017年11月11日"), which callers cut out.
     */
    private static final String DEFAULT_PATTERN = "yyyy年MM月dd日 HH:mm";
    /**
     * Year and month as used by the show calendar: getCurrentYear gives "2017年", its month
     * cells add "01月", and the result must equal formatDateInYearMonth and be read back by
     * string2Milliseconds.
     */
    private static final String YEAR_MONTH_PATTERN = "yyyy年MM月";

    public static final SimpleDateFormat mYearMonthDayMinuteHourFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat mYearMonthDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static long date2Milliseconds(Date date) {
        return date.getTime();
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(date);
        }
    }

    /**
     * "yyyy年MM月dd日 HH:mm".
     */
    public static String milliseconds2String(long milliseconds) {
        return format(milliseconds, DEFAULT_PATTERN);
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(new Date(milliseconds));
        }
    }

    /**
     * Reads year-and-month text such as "2017年03月" as the first millisecond of that month.
     * Other text gives -1.
     */
    public static long string2Milliseconds(String time) {
        try {
            return new SimpleDateFormat(YEAR_MONTH_PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            LogUtils.e("TimeUtils", "string2Milliseconds " + time, e);
            return -1;
        }
    }

    /**
     * Income and withdraw times: "yyyy-MM-dd HH:mm".
     */
    public static String formatDateInCome(long seconds) {
        return format(seconds * SECOND, "yyyy-MM-dd HH:mm");
    }

    /**
     * Seconds given as text. Empty or non-numeric text gives "".
     */
    public static String formatDateInCome(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return formatDateInCome(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * "2017年03月".
     */
    public static String formatDateInYearMonth(long seconds) {
        return format(seconds * SECOND, YEAR_MONTH_PATTERN);
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String formatDateInmmNoHour(long seconds) {
        return format(seconds * SECOND, "yyyy-MM-dd");
    }

    /**
     * "yyyy.MM.dd".
     */
    public static String formatDateInmmNoHourWithAnotherStyle(long seconds) {
        return format(seconds * SECOND, "yyyy.MM.dd");
    }

    /**
     * "MM-dd HH:mm".
     */
    public static String formatDateInmmNoYear(int seconds) {
        return format(seconds * SECOND, "MM-dd HH:mm");
    }

    /**
     * Player position: 205000 ms gives "03:25". Minutes are not wrapped at an hour.
     */
    public static String formatPlayTime(int milliseconds) {
        if (milliseconds < 0) {
            milliseconds = 0;
        }
        int totalSeconds = milliseconds / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Comment and message times, from seconds.
     */
    public static String formatUpdateTime(int seconds) {
        return formatUpdateTime(seconds * SECOND);
    }

    /**
     * Comment and message times, from milliseconds: under a minute ago (or in the future)
     * "刚刚", under an hour "N分钟前", under a day "N小时前", then "MM-dd" within this year and
     * "yyyy-MM-dd" before it.
     */
    public static String formatUpdateTime(long milliseconds) {
        long diff = System.currentTimeMillis() - milliseconds;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (isSameYear(milliseconds, System.currentTimeMillis())) {
            return format(milliseconds, "MM-dd");
        } else {
            return format(milliseconds, "yyyy-MM-dd");
        }
    }

    /**
     * Feed times, from seconds: under a minute ago (or in the future) "刚刚", under an hour
     * "N分钟前", then "今天 HH:mm", "昨天 HH:mm", "MM月dd日 HH:mm" within this year and
     * "yyyy年MM月dd日" before it.
     */
    public static String formatDynamicUpdateTime(int seconds) {
        long millis = seconds * SECOND;
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        int days = daysBefore(millis, now);
        if (days == 0) {
            return "今天 " + format(millis, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + format(millis, "HH:mm");
        } else if (isSameYear(millis, now)) {
            return format(millis, "MM月dd日 HH:mm");
        } else {
            return format(millis, "yyyy年MM月dd日");
        }
    }

    /**
     * Heading of a day's photos, from seconds given as text: "今天", "昨天", else
     * "yyyy年MM月dd日". Non-numeric text gives "".
     */
    public static String photoTimeCaculate(String seconds) {
        long millis;
        try {
            millis = Long.parseLong(seconds.trim()) * SECOND;
        } catch (Exception e) {
            return "";
        }
        int days = daysBefore(millis, System.currentTimeMillis());
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        }
        return format(millis, "yyyy年MM月dd日");
    }

    /**
     * "2017年" for a time in 2017.
     */
    public static String getCurrentYear(long seconds) {
        return format(seconds * SECOND, "yyyy年");
    }

    /**
     * The year after getCurrentYear: "2018年" for a time in 2017.
     */
    public static String getNextYear(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * SECOND);
        return (calendar.get(Calendar.YEAR) + 1) + "年";
    }

    /**
     * The month holding the time, as {first second, last second} in seconds, for the show
     * list's start_time and end_time.
     */
    public static String[] sectionTime(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * SECOND);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis() / SECOND;
        calendar.add(Calendar.MONTH, 1);
        long end = calendar.getTimeInMillis() / SECOND - 1;
        return new String[]{String.valueOf(start), String.valueOf(end)};
    }

    private static boolean isSameYear(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    /**
     * Calendar days from the day of millis to the day of now: 0 for the same day, 1 for the day
     * before.
     */
    private static int daysBefore(long millis, long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        int days = 0;
        while (day.get(Calendar.YEAR) < today.get(Calendar.YEAR)
                || (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR))) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            days++;
            if (days > 1) {
                break;
            }
        }
        return days;
    }
}
