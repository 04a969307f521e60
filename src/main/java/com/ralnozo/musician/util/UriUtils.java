/*
 * Small URI helpers: scheme checks against the web and file schemes and against the app's
 * JumpScheme.SCHEME, UTF-8 URL encode and decode wrappers that return null, and a query-parameter
 * merge.
 */
package com.ralnozo.musician.util;

import android.net.Uri;
import android.text.TextUtils;

import com.ralnozo.musician.jump.JumpScheme;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * uri助手
 *
 */
public class UriUtils {

    private static final String ENC = "UTF-8";

    /**
     * is http, https or file schema uri
     *
     * @param uri uri
     * @return true: http, https or file schema uri; otherwise false
     */
    public static boolean isHttpUrl(Uri uri) {
        // The scheme match ignores case; a null uri, or a relative one whose getScheme() is null,
        // gives false.
        boolean isHttpUrl = false;
        if (uri != null) {
            String uriScheme = uri.getScheme();
            LogUtils.i("imageScheme = " + uriScheme + " ---  " + uri);
            isHttpUrl = uriScheme != null && (uriScheme.equalsIgnoreCase("http")
                    || uriScheme.equalsIgnoreCase("https")
                    || uriScheme.equalsIgnoreCase("file"));
        }
        return isHttpUrl;
    }

    /**
     * isMusicianScheme
     *
     * @param uri uri
     * @return true: musician schema uri; otherwise false
     */
    public static boolean isMusicianScheme(Uri uri) {
        boolean isHttpUrl = false;
        if (uri != null) {
            String uriScheme = uri.getScheme();
            LogUtils.i("imageScheme = " + uriScheme + " ---  " + uri);
            isHttpUrl = uriScheme != null && (uriScheme.equalsIgnoreCase(JumpScheme.SCHEME));
        }
        return isHttpUrl;
    }

    /**
     * Returns null for null or empty input and when the encoding is rejected. URLEncoder uses form
     * encoding, so "a b" becomes "a+b".
     */
    public static String encode(String src) {
        String des = null;
        try {
            if (!TextUtils.isEmpty(src)) {
                des = URLEncoder.encode(src, ENC);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return des;
    }

    /**
     * Follows the same null rules as encode; "+" decodes back to a space.
     */
    public static String decode(String src) {
        String des = null;
        try {
            if (!TextUtils.isEmpty(src)) {
                des = URLDecoder.decode(src, ENC);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return des;
    }

    /**
     * Merges params into the query: keys in params replace existing values, and other existing
     * keys keep theirs. For example, "p?x=1&y=2" with {y=3, z=4} gives x=1, y=3 and z=4, in
     * HashSet iteration order rather than the original order. Null or empty params return oldUrl
     * unchanged.
     */
    private String addParamsWithUrl(String oldUrl, Map<String, String> params) {
        String newUrl = oldUrl;
        if (!TextUtils.isEmpty(oldUrl)) {
            Uri uri = Uri.parse(oldUrl);
            if (uri != null) {
                if (params != null) {
                    Set<String> newParamsKeys = params.keySet();
                    if (!newParamsKeys.isEmpty()) {
                        Set<String> oldParamsKeys = new HashSet<String>(uri.getQueryParameterNames());
                        oldParamsKeys.addAll(newParamsKeys);
                        Uri.Builder builder = uri.buildUpon();
                        builder.clearQuery();
                        for (String paramsKey : oldParamsKeys) {
                            if (!newParamsKeys.contains(paramsKey)) {
                                // getQueryParameter yields only the first decoded value, so a key
                                // repeated in the old query appears once in the result.
                                builder.appendQueryParameter(paramsKey, uri.getQueryParameter(paramsKey));
                            } else {
                                builder.appendQueryParameter(paramsKey, params.get(paramsKey));
                            }
                        }
                        newUrl = builder.toString();
                    }

                }
            }
        }
        return newUrl;
    }
}
