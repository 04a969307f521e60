package com.ralnozo.musician.util;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Gson parsing of stored JSON.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Null or empty text, or text that is not JSON of the given class, gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.e("JsonUtil", "fromJson " + clazz.getSimpleName(), e);
            return null;
        }
    }
}
