/*
 * Small string helpers. One is a blank test that also treats the literal text "null" as empty, one
 * passes MD5 through to MD5Util, and one appends a map of query parameters to a URL in sorted key
 * order.
 */
package com.ralnozo.music.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import com.ralnozo.music.pay.utils.MD5Util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        // Strings made only of whitespace, and "null" in any letter case (for example "NULL"),
        // also count as empty.
        return str == null || TextUtils.isEmpty(str.trim()) || str.equalsIgnoreCase("null");
    }

    public static String md5(String str){
        return MD5Util.encode(str);
    }

    public static String getUrlString(String url, HashMap<String, String> params){
        String newUrl = url;
        if(params != null && params.size() > 0){
            Uri parseUrl = Uri.parse(url);
            Uri.Builder builder = parseUrl.buildUpon();

            Object[] keys = params.keySet().toArray();

            Arrays.sort(keys);
            for (Object key : keys) {
                builder.appendQueryParameter((String) key, params.get(key));
            }
            parseUrl = builder.build();

            newUrl = parseUrl.toString();
        }

        return newUrl;
    }
}
