/*
 * Wraps one process-wide Volley RequestQueue behind a lazily created singleton. init stores a
 * configuration and builds the queue from its HTTP stack, cache path and size. Every other call
 * reaches the queue through getRequestQueue, which needs that configuration, so init must come
 * first. Both loadData overloads tag a request with its URL, let the caller's IHelperAction and
 * the global executeParams adjust it, enqueue it, and report through onDataLoaded. When
 * VolleyConfiguration.hasNoHttpConnectCache is set, a failed load falls back to the queue's cached
 * body.
 */
package com.android.volley.control;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.core.VolleyConfiguration;
import com.android.volley.json.JsonConvertFactory;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;

public class VolleyHelper {


	/**
	 * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
	 * other threads.
	 */
	private volatile static VolleyHelper 	mInstance;

	private RequestQueue 			mRequestQueue;

	private VolleyConfiguration 	mConfiguration;

	private VolleyHelper() {

	}

	public static VolleyHelper getInstance() {

		if (mInstance == null) {

			synchronized (VolleyHelper.class) {

				if (mInstance == null) mInstance = new VolleyHelper();

			}

		}

		return mInstance;

	}

	/**
	 * A second init replaces mConfiguration but keeps any queue already built, since
	 * getRequestQueue creates one only while the field is null.
	 */
	public synchronized void init(Context context) {

		if (context == null) throw new RuntimeException("context is null!~~");

		mConfiguration = new VolleyConfiguration.Builder(context).build();

		mRequestQueue = getRequestQueue();
	}

	public synchronized void init(VolleyConfiguration configuration) {

		if (configuration == null) throw new RuntimeException("configuration is null!~~");

		mConfiguration = configuration;

		mRequestQueue = getRequestQueue();
	}

	/**
	 * Builds the queue on first use from mConfiguration; if init has not run, mConfiguration is
	 * null and this throws NullPointerException.
	 */
	public RequestQueue getRequestQueue() {

		if (mRequestQueue == null) {
			L.d("mRequestQueue onCreate.......");
			mRequestQueue = Volley.newRequestQueue(mConfiguration.httpStack,
															mConfiguration.cachePath,
															mConfiguration.cacheSize);
		}
		return mRequestQueue;
	}


	public <T> void addToRequestQueue(Request<T> req) {

		getRequestQueue().add(req);

	}

	/**
	 * Delivers the body as a raw string; netWorkNum is handed back unchanged in every callback so
	 * one action can tell its requests apart.
	 */
	@SuppressWarnings("rawtypes")
	public StringRequest loadData(int method, final IHelperAction action, String urlString, final int netWorkNum) {
		
		L.d("url is : " + urlString);
		
		StringRequest stringRequest = new StringRequest(method, urlString, new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				
				L.d("Loading data is succeed , data is :" + response);
				
				action.onDataLoaded(true, response, netWorkNum,null);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				L.e(error);
				// With the fallback on, success is true only when getCache returns a non-empty
				// body; a cached "[]" comes back as "" and so yields false. The VolleyError is
				// passed either way.
				if (VolleyConfiguration.hasNoHttpConnectCache) {

					String cache = VolleyHelper.this.getCache(error.url);

					action.onDataLoaded(!TextUtils.isEmpty(cache), cache, netWorkNum,error);

				} else {
					action.onDataLoaded(false, null, netWorkNum, error);
				}
			}

		});
		// Tagging with the URL lets cancel(urlString) drop this request.
		stringRequest.setTag(urlString);

		// Both hooks run before enqueueing, so whatever they change on the request is in place
		// when it is dispatched.
		action.setLoadParams(stringRequest, netWorkNum);

		if (VolleyConfiguration.executeParams != null) {
			VolleyConfiguration.executeParams.setParams(stringRequest);
		}

		addToRequestQueue(stringRequest);

		return stringRequest;
	}

	/**
	 * Same flow as the string overload, but the body is mapped to cls by JsonConvertRequest and
	 * the configured factory is reused for the cached fallback.
	 */
	public <T>JsonConvertRequest loadData(int method, final IHelperAction action, String urlString,final Class<T> cls, final int netWorkNum){

		L.d("url is : " + urlString);

		JsonConvertRequest<T> jsonConvertRequest = new JsonConvertRequest<T>(method, urlString, cls,new Response.Listener<T>() {
			@Override
			public void onResponse(T response) {

				L.d("Loading data is succeed , data is :" + response.toString());

				action.onDataLoaded(true, response, netWorkNum,null);

			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				L.e(error);

				if (VolleyConfiguration.hasNoHttpConnectCache) {

					String cache = VolleyHelper.this.getCache(error.url);
					Object data = null;
					boolean success = false;

					if(!TextUtils.isEmpty(cache)){
						success = true;
						try{
							// A cached body is cut to its outermost JSON object and parsed with the
							// same factory, as JsonConvertRequest does online. If that fails, the
							// result is success false with data null.
							cache = cache.substring(cache.indexOf("{"), cache.lastIndexOf("}") + 1);
							data = VolleyHelper.this.mConfiguration.jsonConvertFactory.fromJson(cache,cls);
						}catch (Exception e){
							L.e(e);
							success = false;
						}
					}else{
						success = false;
					}

					action.onDataLoaded(success, data, netWorkNum,error);

				} else {
					action.onDataLoaded(false, null, netWorkNum, error);
				}

			}
		});
		jsonConvertRequest.setTag(urlString);
		// Hands over the configured factory before the request is queued, since parsing can start
		// as soon as add runs.
		jsonConvertRequest.setJsonConvertFactory(VolleyHelper.this.mConfiguration.jsonConvertFactory);

		action.setLoadParams(jsonConvertRequest, netWorkNum);

		if (VolleyConfiguration.executeParams != null) {
			VolleyConfiguration.executeParams.setParams(jsonConvertRequest);
		}

		this.addToRequestQueue(jsonConvertRequest);

		return jsonConvertRequest;
	}


	/**
	 * Returns the cached body for the URL, or an empty string if none (or an empty JSON array) is cached.
	 */
	public String getCache(String urlString) {

		// The URL is used as the cache key, matching Volley's default cache key for a request;
		// removeCache relies on the same key.
		Cache volleyCache = getRequestQueue().getCache();

		Cache.Entry entry = volleyCache.get(urlString);

		if (entry != null) {
			try {

				// Cached bytes are decoded as UTF-8 whatever charset the stored response declared.
				String cache = new String(entry.data, "UTF-8");

				L.d("have Data in the cache ");

				if (cache.equals("[]")) {
					return "";
				}
				return cache;

			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			}
		} else {
			L.d("no Data in the cache");
		}
		return "";
	}

	public void removeCache(String urlString) {

		Cache volleyCache = getRequestQueue().getCache();

		volleyCache.remove(urlString);

	}

	public void clearCache() {

		Cache volleyCache = getRequestQueue().getCache();

		volleyCache.clear();
	}

	/**
	 * Matches the URL tags set by loadData, so passing a URL cancels every queued request loaded
	 * from it.
	 */
	public void cancel(String tag) {
		getRequestQueue().cancelAll(tag);
	}

	/**
	 * Callbacks supplied per load: setLoadParams runs synchronously inside loadData before
	 * queuing, and onDataLoaded reports success, the network or cached data, and the error if any.
	 */
	public interface IHelperAction {
		void setLoadParams(Request<?> request, int netWorkNum);
		
		<T> void onDataLoaded(boolean success, T data, int netWorkNum,VolleyError error);
	}

	/**
	 * Like getRequestQueue, this needs init to have run first.
	 */
	public JsonConvertFactory getJsonConvertFactory(){
		return mConfiguration.jsonConvertFactory;
	}
}
