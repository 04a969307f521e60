/*
 * Transformers applied with compose() to API observables. baseApi unwraps an ApiResponse into its
 * data, turns non-success codes into exceptions, retries once after a token refresh, and switches
 * threads. pagingApi is composed after baseApi and turns a PagingModel into its list through
 * PagingCompose.
 */
package com.ralnozo.musician.net.access;

import com.ralnozo.musician.bean.ApiResponse;
import com.ralnozo.musician.bean.PagingModel;
import com.ralnozo.musician.common.HttpConstants;
import com.ralnozo.musician.exception.ApiException;
import com.ralnozo.musician.exception.TokenExpireApiException;
import com.ralnozo.musician.net.access.api.UserAccess;
import com.ralnozo.musician.net.access.compose.PagingCompose;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 接口返回结果的统一转换
 */
public final class RetrofitCompose {

    /**
     * Holds only static factories and is never instantiated.
     */
    private RetrofitCompose() {
    }

    /**
     * 拆开 ApiResponse：errno 为 HttpConstants.SUCCESS 时发出 data，否则以 ApiException 结束，
     * token 失效（HttpConstants.TOKEN_EXPIRED）时为 TokenExpireApiException：先刷新 token 重试一次。
     * 请求在 io 线程执行，结果在主线程回调。
     */
    public static <T> Observable.Transformer<ApiResponse<? extends T>, T> baseApi() {
        return new Observable.Transformer<ApiResponse<? extends T>, T>() {
            @Override
            public Observable<T> call(Observable<ApiResponse<? extends T>> observable) {
                return observable.map(new Func1<ApiResponse<? extends T>, T>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public T call(ApiResponse<? extends T> response) {
                        if (response.getErrno() == HttpConstants.SUCCESS) {
                            return (T) response.getData();
                        }
                        // Any code other than success becomes an exception with the server's code
                        // and message. TOKEN_EXPIRED gets the subclass so retryWhen below can
                        // recognize it.
                        ApiException e = response.getErrno() == HttpConstants.TOKEN_EXPIRED
                                ? new TokenExpireApiException() : new ApiException();
                        e.setErrorCode(response.getErrno());
                        e.setErrorMessage(response.getErrmsg());
                        // Throwing inside map makes Rx deliver the exception to onError.
                        throw e;
                    }
                })
                        .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                            @Override
                            public Observable<?> call(Observable<? extends Throwable> errors) {
                                // token 失效时经 UserAccess.getAccessToken 刷新 token 后重试一次；刷新失败时以原异常结束
                                final boolean[] retried = new boolean[1];
                                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Throwable e) {
                                        // A second token error after the retry, or any other
                                        // error, ends the stream with that error.
                                        if (e instanceof TokenExpireApiException && !retried[0]) {
                                            retried[0] = true;
                                            // When this observable emits, retryWhen subscribes
                                            // upstream again, which resends the original request.
                                            return UserAccess.getAccessToken(e);
                                        }
                                        return Observable.error(e);
                                    }
                                });
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 同 baseApi()，clazz 只用来确定 data 的类型
     */
    public static <T> Observable.Transformer<ApiResponse<? extends T>, T> baseApi(Class<T> clazz) {
        // clazz is ignored; it only fixes T at the call site.
        return baseApi();
    }

    /**
     * 接在 baseApi 之后，把分页实体 PagingModel 换成它的列表
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<Object, T> pagingApi() {
        return new Observable.Transformer<Object, T>() {
            @Override
            public Observable<T> call(Observable<Object> observable) {
                // Generic types cannot be cast directly, so the cast goes through Observable<?>.
                // If the upstream does not emit a PagingModel, it fails at runtime inside
                // PagingCompose.
                Observable<PagingModel<Object>> paging = (Observable<PagingModel<Object>>) (Observable<?>) observable;
                return (Observable<T>) (Observable<?>) paging.compose(new PagingCompose<Object>());
            }
        };
    }
}
