/*
 * Creates, on first use, a single shared OkHttpClient that adds HttpHeaderInterceptor headers and
 * uses a 15s connect timeout and 20s read and write timeouts. getDownloadOkHttpClient derives a
 * client from it with newBuilder, so the two share settings and connection pool. The derived
 * client adds a network interceptor that wraps each response body in ProgressResponseBody, whose
 * source reports the running byte count to the listener on every read.
 */
package com.ralnozo.musician.net.core;

import com.ralnozo.musician.download.ProgressResponseListener;
import com.ralnozo.musician.net.interceptor.HttpHeaderInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 提供接口请求和下载用的 OkHttpClient，每个请求都带上 HttpHeaderInterceptor 的公共请求头
 */
public class OKHttpFactory {
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;

    /**
     * Created once, on the first getInstance call; the synchronized method keeps two threads from
     * both creating it.
     */
    private static OKHttpFactory instance;
    private final OkHttpClient okHttpClient;

    private OKHttpFactory() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpHeaderInterceptor())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OKHttpFactory getInstance() {
        if (instance == null) {
            instance = new OKHttpFactory();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 下载用的 client：读取响应体时把进度回调给 listener
     */
    public OkHttpClient getDownloadOkHttpClient(final ProgressResponseListener listener) {
        // Each call builds a new client with its own listener, but it shares the base client's
        // connection pool and interceptors.
        return okHttpClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressResponseListener listener;
        /**
         * Cached so that repeated source() calls return the same wrapped stream and the running
         * total keeps counting.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressResponseListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // The running total for this one body.
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // The -1 returned at end of stream is not added. For example, reads of
                        // 8192 and 2000 bytes followed by -1 report 8192, 10192, and then 10192
                        // with done set to true.
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        // contentLength is -1 when the server sent no length, so the listener must
                        // handle an unknown total.
                        listener.onResponseProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}
