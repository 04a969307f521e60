// Stand-in for com.android.volley.RequestQueue of the app's Volley fork (not served by any registry).
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.HttpStack;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs each added request on a worker thread through the HTTP stack, parses it there, keeps GET
 * answers in the cache and delivers the result or the error on the main thread.
 */
public class RequestQueue {

    private static final int THREAD_POOL_SIZE = 4;

    private final Cache mCache;
    private final HttpStack mStack;
    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();

    public RequestQueue(Cache cache, HttpStack stack) {
        mCache = cache;
        mStack = stack;
        // Requests start running as soon as they are added and are never retried; Volley's
        // RequestQueue runs nothing until start() and retries through each request's RetryPolicy.
        mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "volley-network");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public Cache getCache() {
        return mCache;
    }

    public <T> Request<T> add(final Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    public void cancelAll(Object tag) {
        // A null tag is silently ignored here, where Volley's cancelAll throws
        // IllegalArgumentException.
        if (tag == null) {
            return;
        }
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    private <T> void perform(final Request<T> request) {
        if (request.isCanceled()) {
            finish(request);
            return;
        }
        Response<T> response;
        try {
            // The cache is only written, never read, so every request goes to the network; Volley
            // first answers from a fresh cache entry.
            NetworkResponse networkResponse = mStack.performRequest(request);
            if (networkResponse.statusCode < 200 || networkResponse.statusCode > 299) {
                response = Response.error(new VolleyError(networkResponse));
            } else {
                response = request.parseNetworkResponse(networkResponse);
                if (response == null) {
                    response = Response.error(new ParseError(networkResponse));
                } else if (response.isSuccess() && request.shouldCache() && response.cacheEntry != null) {
                    mCache.put(request.getCacheKey(), response.cacheEntry);
                }
            }
        } catch (Exception e) {
            response = Response.error(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
        }
        if (response.error != null) {
            response.error.url = request.getCacheKey();
        }
        final Response<T> result = response;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                finish(request);
                if (request.isCanceled()) {
                    return;
                }
                if (result.isSuccess()) {
                    request.deliverResponse(result.result);
                } else {
                    request.deliverError(result.error);
                }
            }
        });
    }

    private void finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }
}
