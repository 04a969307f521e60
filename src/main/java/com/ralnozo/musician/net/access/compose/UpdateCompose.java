/*
 * Base Rx transformer that rewrites each emitted response on the computation scheduler and then
 * hands it to the main thread. updateData offers two hooks. A non-null result from updateRootData
 * replaces the whole value. Otherwise dispatchCacheable changes nested objects in place, and
 * subclasses call update on each object they have tagged.
 */
package com.ralnozo.musician.net.access.compose;

import com.ralnozo.musician.net.access.filter.FilterUtils;
import com.ralnozo.musician.parcelcache.cache.Cacheable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * update数据
 */
public abstract class UpdateCompose<T> implements Observable.Transformer<T, T> {
    @Override
    public Observable<T> call(Observable<T> observable) {
        // Emissions after this point move to a computation thread. Only the final observeOn puts
        // results back on the main thread for subscribers.
        return observable.observeOn(Schedulers.computation())
                .map(new Func1<T, T>() {
                    @Override
                    public T call(T t) {
                        return checkAndUpdate(t);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    private T checkAndUpdate(T t) {
        // A throwing update is logged and swallowed, so the stream keeps going. t still holds the
        // input reference, and any changes dispatchCacheable made before the failure remain.
        try {
            t = updateData(t);
        }catch (Throwable e){
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Null passes straight through. If updateRootData returns an object, it is used and
     * dispatchCacheable is skipped. Otherwise the same t is returned after being changed in place.
     */
    public final T updateData(T t) {
        if (null == t) {
            return null;
        }
        T data = updateRootData(t);
        if (data != null) {
            return data;
        }
        dispatchCacheable(t);
        return t;
    }

    protected T updateRootData(T t) {
        return null;
    }

    protected void dispatchCacheable(T t) {
    }

    public <C extends Cacheable> C update(C cacheable){
        // Returns whatever FilterUtils.updateCache gives back for the tagged object. Callers store
        // that return value in place of their own reference.
        return FilterUtils.updateCache(cacheable);
    }

}
