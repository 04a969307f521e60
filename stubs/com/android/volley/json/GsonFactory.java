// Stand-in for com.android.volley.json.GsonFactory of the app's Volley fork (not served by any
// registry): JSON conversion handed on to Gson.
package com.android.volley.json;

import com.google.gson.Gson;

public class GsonFactory implements JsonConvertFactory {

    private final Gson mGson = new Gson();

    @Override
    public <T> String toJson(T src) {
        return mGson.toJson(src);
    }

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) throws Exception {
        return mGson.fromJson(json, classOfT);
    }
}
