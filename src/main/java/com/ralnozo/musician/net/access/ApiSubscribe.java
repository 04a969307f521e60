/*
 * Default RxJava Subscriber for API calls: onStart, onCompleted and onNext do nothing, and onError
 * only logs. Subclasses override only what they need and call super.onError to keep the log.
 */
package com.ralnozo.musician.net.access;

import com.ralnozo.musician.util.LogUtils;

import rx.Subscriber;

/**
 * 接口请求的默认订阅者。子类按需覆盖 onNext / onError，出错时 e 为 ApiException（服务端返回的
 * errno 不是成功，token 失效时为 TokenExpireApiException）或网络、解析异常。
 */
public class ApiSubscribe<T> extends Subscriber<T> {
    private static final String TAG = "ApiSubscribe";

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Logs every error, including ApiException, and does not rethrow it.
        LogUtils.e(TAG, e);
    }

    @Override
    public void onNext(T t) {
    }
}
