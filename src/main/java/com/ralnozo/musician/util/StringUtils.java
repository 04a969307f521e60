/*
 * String helpers for blank checks, null-safe comparison, rounding and price formatting,
 * display-width counting, count abbreviation, and an InputFilter that strips chars outside the
 * accepted ranges. isEmpty, trim and isSongIdEmpty treat the literal text null as empty.
 * stringToInt and formatPrice(String) turn bad input into 0 instead of throwing. The price
 * formatters share one path: keepPrecision rounds to two decimals, then trailing zeros are
 * trimmed.
 */
package com.ralnozo.musician.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtils {

    /**
     * True for null, text that is blank after trim, or the word null in any case, e.g. " " or
     * "NULL".
     */
    public static boolean isEmpty(String value) {
        return value == null || TextUtils.isEmpty(value.trim())
                || value.equalsIgnoreCase("null");
    }

    /**
     * Null-safe: two nulls are equal, and one null never equals a string.
     */
    public static boolean equals(String value, String anotherValue) {
        if (value != null && anotherValue != null) {
            return anotherValue.equals(value);
        } else {
            return value == anotherValue;
        }
    }

    /**
     * Returns null for anything isEmpty accepts, e.g. "  " or "null", else the trimmed text.
     */
    public static String trim(String value) {
        return isEmpty(value) ? null : value.trim();
    }

    /**
     * Rounds half up to precision decimals and prints without an exponent, e.g. ("2.345", 2) gives
     * "2.35"; value must parse as a BigDecimal or NumberFormatException is thrown.
     */
    public static String keepPrecision(String value, int precision) {
        return new BigDecimal(value).setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int length(String return_string) {
        int valueLength = 0;
        if (null != return_string && 0 != return_string.length()) {
            String chinese = "[\u4e00-\u9fa5]";
            for (int i = 0; i < return_string.length(); i++) {
                String temp = return_string.substring(i, i + 1);
                if (temp.matches(chinese)) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
            }
            return valueLength;
        } else {
            return valueLength;
        }
    }
    /**
     * Like isEmpty, but the id "0" also counts as empty.
     */
    public static boolean isSongIdEmpty(String value) {
        return value == null || TextUtils.isEmpty(value.trim())
                || value.equalsIgnoreCase("null") || value.equals("0");
    }

    /**
     * Removes rejected chars from typed or pasted text and calls the listener once per rejected
     * char. Spans from the source range are copied onto the result when no char was removed.
     */
    public static InputFilter getInputFilterProhibitEmoji(final OnUnLegalStringListener listener) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();
                for (int i = start; i < end; i++) {
                    // A surrogate lies outside the accepted ranges, so a pair such as an emoji is
                    // removed: the high half is rejected, its low half skipped, and the listener
                    // is called once for the pair.
                    char codePoint = source.charAt(i);
                    if (!getIsEmoji(codePoint))
                        buffer.append(codePoint);
                    else {
                        // also skip the following char (second half of the pair)
                        if (Character.isHighSurrogate(codePoint) && i + 1 < end
                                && Character.isLowSurrogate(source.charAt(i + 1)))
                            i++;
                        if (listener != null)
                            listener.onUnLegalString();
                    }
                }
                // Spans are copied only when nothing was removed, so span offsets still match the
                // text.
                if (source instanceof Spanned && buffer.length() == end - start) {
                    SpannableString sp = new SpannableString(buffer);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null,
                            sp, 0);
                    return sp;
                } else {
                    return buffer;
                }
            }
        };
        return filter;
    }

    /**
     * Accepted set is 0x0, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to 0xFFFD;
     * other control chars, surrogates, 0xFFFE and 0xFFFF return true.
     */
    private static boolean getIsEmoji(char codePoint) {
        return !(codePoint == 0x0 ||
                codePoint == 0x9 ||
                codePoint == 0xA ||
                codePoint == 0xD ||
                (codePoint >= 0x20 && codePoint <= 0xD7FF) ||
                (codePoint >= 0xE000 && codePoint <= 0xFFFD) ||
                (codePoint >= 0x10000 && codePoint <= 0x10FFFF));
    }

    /**
     * Called once for each rejected char or surrogate pair.
     */
    public interface OnUnLegalStringListener {
        void onUnLegalString();
    }


    /**
     * Returns 0 when the text is null or not a plain int, e.g. "12a" gives 0, after printing the
     * stack trace.
     */
    public static int stringToInt(String string) {
        int i = 0;
        try {
            i = Integer.valueOf(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Rounds to 2 decimals, then drops ".00" or a single trailing 0, e.g. 3.0 gives "3", 12.5
     * gives "12.5" and 12.345 gives "12.35".
     */
    public static String formatPrice(double price) {
        String priceString = keepPrecision(String.valueOf(price), 2);

        if (priceString.substring(priceString.indexOf('.')).equals(".00")) {
            priceString = priceString.substring(0, priceString.indexOf("."));
        } else if (priceString.substring(priceString.length() - 1).equals("0")) {
            priceString = priceString.substring(0, priceString.length() - 1);
        }
        return priceString;
    }

    public static String formatPrice(int price) {
        // price is in hundredths, e.g. 1250 becomes 12.5f, then "12.50", then "12.5"; 300 gives
        // "3".
        String priceString = keepPrecision(String.valueOf(price / 100.00f), 2);

        if (priceString.substring(priceString.indexOf('.')).equals(".00")) {
            priceString = priceString.substring(0, priceString.indexOf("."));
        } else if (priceString.substring(priceString.length() - 1).equals("0")) {
            priceString = priceString.substring(0, priceString.length() - 1);
        }
        return priceString;
    }


    /**
     * Parses hundredths as an int; unparsable text, including decimals, becomes 0 and yields "0".
     */
    public static String formatPrice(String price) {
        int value = 0;

        try {
            value = Integer.valueOf(price);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }

        return formatPrice(value);
    }

    /**
     * Negative gives "0" and values below 10000 print as is; larger values are divided by 10000
     * and printed with at most one decimal plus a suffix char, e.g. 12345 gives 1.2 and 10000
     * gives 1.
     */
    public static String formatNumToStringForUgc(long param) {
        if (param < 0) {
            return "0";
        } else if (param >= 0 && param < 10000) {
            return param + "";
        } else {
            float formatParam = param / 10000.0f;
            DecimalFormat showFormat = new DecimalFormat("#.#");
            return showFormat.format(formatParam) + "万";
        }
    }

}
