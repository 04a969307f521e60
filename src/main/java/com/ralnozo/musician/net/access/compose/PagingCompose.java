/*
 * Turns a stream of paged responses into a stream of the plain item lists they carry, delivered on
 * the Android main thread.
 */
package com.ralnozo.musician.net.access.compose;

import com.ralnozo.musician.bean.PagingModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 用于支持分页的解析
 */
public class PagingCompose<T> implements Observable.Transformer<PagingModel<T>, List<T>> {

    private static final String TAG = "PagingCompose";

    @Override
    public Observable<List<T>> call(Observable<PagingModel<T>> pagingModelObservable) {
        return pagingModelObservable.flatMap(new Func1<PagingModel<T>, Observable<List<T>>>() {
            @Override
            public Observable<List<T>> call(PagingModel<T> pagingModel) {
                // Each page becomes a one-item Observable of its list, so this flatMap emits one
                // list per page. The page wrapper itself is dropped.
                return Observable.just(pagingModel.getList());
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
