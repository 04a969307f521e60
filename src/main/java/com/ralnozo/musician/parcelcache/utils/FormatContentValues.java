/*
 * Reads typed values from ContentValues tolerantly, converting numbers, booleans and numeric
 * strings and falling back to null, 0 or false.
 */
package com.ralnozo.musician.parcelcache.utils;

import android.content.ContentValues;

/**
 * 从 ContentValues 中按类型取值,缺少或无法转换时返回默认值
 * (数据库中读出的值都是字符串)
 */
public class FormatContentValues {

    public static String getAsString(String key, ContentValues values) {
        Object value = values == null ? null : values.get(key);
        return value == null ? null : value.toString();
    }

    public static int getAsInt(String key, ContentValues values) {
        // Narrowing cast keeps the low 32 bits: 4294967297 becomes 1.
        return (int) getAsLong(key, values);
    }

    public static long getAsLong(String key, ContentValues values) {
        Object value = values == null ? null : values.get(key);
        if (value instanceof Number) {
            // Fractions are truncated: 2.9 gives 2.
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value != null) {
            String text = value.toString().trim();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                try {
                    // Fallback for decimal text: "3.9" gives 3, while "abc" fails both parses.
                    return (long) Double.parseDouble(text);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // Result for a missing key, a null map or unparsable text.
        return 0;
    }

    /**
     * "true" 或非 0 的数为 true
     */
    public static boolean getAsBoolean(String key, ContentValues values) {
        Object value = values == null ? null : values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Truncates before testing, so 0.5 counts as false.
            return ((Number) value).intValue() != 0;
        }
        if (value != null) {
            String text = value.toString().trim();
            // Other text is read as a number: "2" is true, while "yes" parses to 0 and is false.
            return "true".equalsIgnoreCase(text) || getAsLong(key, values) != 0;
        }
        return false;
    }
}
