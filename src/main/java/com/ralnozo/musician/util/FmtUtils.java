/*
 * Formats numbers, list indexes, timestamps, prices and countdowns into display strings, using
 * Chinese unit words. Every method is static and stands alone, except that fmtTimeWithSecond
 * converts to milliseconds and delegates to fmtTime. The only shared state is the threshold table
 * read by fmtNumberShow.
 */
package com.ralnozo.musician.util;

import android.util.SparseArray;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class FmtUtils {
    /**
     * Maps each threshold to its unit suffix. SparseArray keeps its keys sorted ascending, so
     * index size-1 holds the largest threshold (100000000) and fmtNumberShow checks it first.
     */
    static SparseArray<String> sFmts = new SparseArray<>();

    static {
        sFmts.put(100000000, "亿");
        sFmts.put(10000, "万");
    }

    /**
     * Any parse failure (null, non-numeric text, or a value outside int range) leaves i at 0, so
     * the result is "0".
     */
    public static String fmtNumberShow(String num) {
        int i = 0;
        try {
            i = Integer.parseInt(num);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return fmtNumberShow(i);
    }

    /**
     * Values below 10000, including negatives, are returned as plain digits. Larger values are
     * divided by the largest threshold they reach and rounded to one decimal by "#.#", which drops
     * a trailing ".0": 10000 gives "1万", 123456 gives "12.3万" and 150000000 gives "1.5亿".
     */
    public static String fmtNumberShow(int num) {
        String result = null;
        if (num >= 10000) {
            DecimalFormat f = new DecimalFormat("#.#");
            int size = sFmts.size();

            for (int i = size - 1; i >= 0; i--) {
                int fmtSize = sFmts.keyAt(i);
                if (num >= fmtSize) {
                    String unit = sFmts.valueAt(i);

                    double step = (double) num / (double) fmtSize;

                    result = f.format(step) + unit;
                    return result;
                }
            }

            result = "∞";
        } else {
            result = num + "";
        }
        return result;
    }

    /**
     * 格式化索引
     * @param index
     * @return
     */
    public static String fmtIndex(int index) {
        // Converts the 0-based index to 1-based and pads it to at least two digits: 0 gives "01",
        // 9 gives "10" and 99 gives "100".
        String fmted = String.valueOf(index + 1);
        if (fmted.length() < 2) {
            fmted = "0" + fmted;
        }
        return fmted;
    }

    /**
     * 格式化时间
     *
     * @param time 秒数
     * @return yyyy年MM月dd日 HH:mm
     */
    public static String fmtTimeWithSecond(long time) {
        // Seconds are scaled to milliseconds, so 1 becomes 1000 before fmtTime formats it in the
        // device's default time zone.
        return fmtTime(time * 1000);
    }

    /**
     * 格式化时间
     *
     * @param time 毫秒数
     * @return yyyy-MM-dd
     */
    public static String fmtTimeWithDay(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        String fmted = "";
        try {
            // DateFormat.format accepts a Number as epoch milliseconds. Any failure yields an
            // empty string instead of an exception.
            fmted = formatter.format(time);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return fmted;
    }

    public static String fmtTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm");
        String fmted = "";
        try {
            fmted = formatter.format(time);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return fmted;
    }

    /**
     * The pattern is parsed by the constructor before the try block, so only errors raised while
     * formatting are turned into an empty result.
     */
    public static String fmtTime(long time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                format);
        String fmted = "";
        try {
            fmted = formatter.format(time);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return fmted;
    }

    public static String fmtPrice(double price) {
        // Rounds half-up to two decimals using the default locale, so 3.456 gives "3.46" and the
        // decimal separator follows the device locale.
        return String.format("%.2f", price);
    }

    public static String fmtPriceInt(double price){
        // The int cast truncates toward zero: 9.99 gives "9" and -1.5 gives "-1".
        return String.valueOf((int)price);
    }

    public static CharSequence fmtCountDown(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // The value is a duration, not a date, so UTC stops the local offset from shifting it.
        // Minutes wrap at 60: 3725000 ms (62 min 5 s) gives "02:05".
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(time);
    }

    public static CharSequence fmtReceivedCountDown(long time) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Each step subtracts the larger units already taken. For example, 90061000 ms splits into
        // 1 day, 1 hour, 1 minute and 1 second.
        long day = time / dd;
        long hour = (time - day * dd) / hh;
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = time - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;


        // Only the two largest non-zero units are shown: 90061000 gives "01天01小时", 3725000 gives
        // "01小时02分" and 65000 gives "01分05秒".
        if (day > 0) {
            return strDay + "天" + strHour + "小时";
        }
        else if (hour > 0) {
            return strHour + "小时" + strMinute + "分";
        }
        else {
            return strMinute + "分" + strSecond + "秒";
        }


    }
}
