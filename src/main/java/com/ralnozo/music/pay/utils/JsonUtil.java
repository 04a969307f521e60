/*
 * Thin wrappers around one shared Gson instance that parse JSON into beans or lists and write a
 * map as JSON, plus a converter from an org.json object to a string map.
 */
package com.ralnozo.music.pay.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Gson 解析工具（Passport SDK 与 Pay SDK 共用）
 */
public class JsonUtil {

    /**
     * Gson is thread-safe, so one static instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    /**
     * 把json解析为对象；json为空时返回null，格式错误时抛出JsonSyntaxException
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * 把json数组解析为列表，type为List的泛型类型（如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()）
     */
    public static List<?> parseJsonToList(String json, Type type) {
        // The result is cast to List here, so a type that is not a list type fails with
        // ClassCastException.
        return GSON.fromJson(json, type);
    }

    /**
     * 把map转为json对象字符串
     */
    public static String parseMapToJson(HashMap<String, String> map) {
        return GSON.toJson(map);
    }

    /**
     * 把json对象的第一层键值转为map，值一律转为字符串
     */
    public static HashMap<String, String> jsonObjectToHashMap(JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers into text and nested objects into their JSON string, e.g.
            // {"a":1,"b":{"c":2}} maps a to "1" and b to {"c":2}.
            map.put(key, jsonObject.optString(key));
        }
        return map;
    }
}
