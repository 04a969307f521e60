/*
 * Small string helpers: a lenient emptiness test, an MD5 shortcut, and a builder that appends map
 * entries to a URL as query parameters.
 */
package com.ralnozo.music.pay.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only text and the literal word null in any case also count as empty, so "  "
        // and "NULL" both return true.
        return str == null
                || TextUtils.isEmpty(str.trim())
                || str.equalsIgnoreCase("null");
    }

    public static String md5(String origin) {
        return MD5Util.encode(origin);
    }

    public static String getUrlString(String url, HashMap<String, String> map) {
        if (map == null || map.size() <= 0) {
            return url;
        }

        // With map {b=2, a=1}, url x becomes x?a=1&b=2.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();

        // query parameters are appended in sorted key order
        Object[] keys = map.keySet().toArray();
        Arrays.sort(keys);
        for (Object str : keys) {
            builder.appendQueryParameter((String) str, map.get(str));
        }
        return builder.build().toString();

    }

}
