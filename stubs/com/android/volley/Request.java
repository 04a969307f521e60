// Stand-in for the core Request class of the app's Volley fork (com.android.volley), which no
// registry serves. Written from the callers in com.android.volley.control and the passport/pay SDKs.
package com.android.volley;

import com.android.volley.json.JsonConvertFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request. Parameters set with setParams go into the query string for GET and into a
 * form-encoded body for the other methods; headers set with setHeaders are sent as they are.
 */
public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();
    private final Map<String, String> mHeaders = new LinkedHashMap<String, String>();
    private Object mTag;
    private volatile boolean mCanceled;
    private int mTimeoutMs = 15000;

    protected JsonConvertFactory jsonConvertFactory;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    /**
     * The URL that is opened: for GET the parameters are appended as a query string.
     */
    public String getUrl() {
        if (mMethod != Method.GET || mParams.isEmpty()) {
            return mUrl;
        }
        String query = encodeParameters(mParams);
        return mUrl + (mUrl.contains("?") ? "&" : "?") + query;
    }

    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    /** A null value is sent as an empty string. */
    public Request<?> setParams(String key, String value) {
        if (key != null) {
            mParams.put(key, value == null ? "" : value);
        }
        return this;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public Request<?> setHeaders(String key, String value) {
        if (key != null) {
            mHeaders.put(key, value == null ? "" : value);
        }
        return this;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setJsonConvertFactory(JsonConvertFactory factory) {
        jsonConvertFactory = factory;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** Only GET answers are kept in the cache. */
    public boolean shouldCache() {
        return mMethod == Method.GET;
    }

    /** The URL as given (without the query), which is what VolleyError.url carries. */
    public String getCacheKey() {
        return mUrl;
    }

    public int getTimeoutMs() {
        return mTimeoutMs;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + DEFAULT_PARAMS_ENCODING;
    }

    /** The form-encoded parameters, or null for GET or when there are none. */
    public byte[] getBody() {
        if (mMethod == Method.GET || mParams.isEmpty()) {
            return null;
        }
        try {
            return encodeParameters(mParams).getBytes(DEFAULT_PARAMS_ENCODING);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static String encodeParameters(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), DEFAULT_PARAMS_ENCODING));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), DEFAULT_PARAMS_ENCODING));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    /** Called on a worker thread with the raw answer. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Called on the main thread with the parsed answer. */
    protected abstract void deliverResponse(T response);

    /** Called on the main thread when the request failed. */
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    @Override
    public String toString() {
        return (mCanceled ? "[X] " : "[ ] ") + getUrl();
    }
}
