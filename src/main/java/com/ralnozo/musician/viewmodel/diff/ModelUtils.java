/*
 * Static helpers that merge Diffable lists and compute DiffUtil results with RxJava 1. mergeList
 * removes old items whose key matches an incoming item and then appends the new items, so a
 * reloaded item ends up at its new position. rxMergeList and notifyListChangeToAdapter wrap the
 * merge and the diff in Observables that work on the computation scheduler and deliver on the
 * Android main thread.
 */
package com.ralnozo.musician.viewmodel.diff;

import android.support.v7.util.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ModelUtils {

    /**
     * Example: old [A,B,C] and new [B,D] give [A,C,B,D]. A null oldList yields a copy of newList,
     * while a null newList throws.
     */
    public static <T extends Diffable> List<T> mergeList(List<T> oldList, List<T> newList) {
        List<T> resultList = new ArrayList<>();
        if (oldList != null) {
            resultList.addAll(oldList);
            deleteRepeatObject(resultList, newList);
        }
        resultList.addAll(newList);
        return resultList;
    }

    /**
     * 在计算线程合并两个list并去除重复对象，结果在主线程发出
     */
    public static <T extends Diffable> Observable<List<T>> rxMergeList(List<T> oldList, List<T> newList) {
        return Observable.create(new Observable.OnSubscribe<List<T>>() {
            @Override
            public void call(Subscriber<? super List<T>> subscriber) {
                subscriber.onStart();
                // Runs on a computation thread because of subscribeOn, and each subscription
                // redoes the merge.
                List<T> list = mergeList(oldList, newList);
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除目标list中值等于参考list的值的元素
     */
    public static <T extends Diffable> void deleteRepeatObject(List<T> target, List<T> refer) {
        // Nothing is removed when either list is empty; a null list throws here.
        if (target.isEmpty() || refer.isEmpty()) {
            return;
        }
        for (int i = 0; i < refer.size(); i++) {
            // For each reference item, target is scanned from its end and only the last match is
            // removed, so a key repeated in target loses one copy per matching reference item.
            for (int j = target.size() - 1; j >= 0; j--) {
                T object = refer.get(i);
                T object1 = target.get(j);
                if (object1.isPrimaryKeyEquals(object)) {
                    target.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    public static <T extends Diffable> Observable<DiffUtil.DiffResult> notifyListChangeToAdapter(List<T> oldList, List<T> dataList, boolean enableLoadMore) {
        // The callback built here has no adapter, so its own update callbacks only log.
        return notifyListChangeToAdapter(new BaseDiffCallback(oldList, dataList), enableLoadMore);
    }


    /**
     * 刷新列表
     */
    public static <T extends Diffable> Observable<DiffUtil.DiffResult> notifyListChangeToAdapter(BaseDiffCallback diffCallback, boolean enableLoadMore) {
        // This runs on the calling thread before the Observable is built, so the trailing entry is
        // in both lists before the diff starts.
        if (enableLoadMore) {
            diffCallback.enableLoadMore();
        }
        return Observable.just(diffCallback).subscribeOn(Schedulers.computation()).map(new Func1<BaseDiffCallback, DiffUtil.DiffResult>() {
            @Override
            public DiffUtil.DiffResult call(BaseDiffCallback tBaseDiffCallback) {
                // The one-argument calculateDiff also detects moves; the result is delivered on
                // the main thread for dispatch.
                return DiffUtil.calculateDiff(tBaseDiffCallback);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


}
