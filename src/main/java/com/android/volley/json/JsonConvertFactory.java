package com.android.volley.json;

public interface JsonConvertFactory {

    public <T> String toJson(T src);

    /**
     * fromJson may throw any Exception, so callers catch Exception broadly.
     */
    public <T> T fromJson(String json, Class<T> classOfT) throws Exception;
}
