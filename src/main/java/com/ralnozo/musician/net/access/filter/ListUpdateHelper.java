/*
 * Tags each element of a list and runs it through the cache, returning a new ArrayList of the
 * cache results in the same order. A null or empty list is returned as the same reference.
 */
package com.ralnozo.musician.net.access.filter;

import com.ralnozo.musician.parcelcache.cache.Cacheable;

import java.util.ArrayList;
import java.util.List;

public abstract class ListUpdateHelper<T extends Cacheable> {
    public List<T> update(List<T> data) {
        List<T> list = data;
        if (data != null && !data.isEmpty()) {
            list = new ArrayList<>();
            for (T t : data) {
                // A null element is not skipped: it reaches the subclass, and updateCache returns
                // null, so it stays null in the result.
                dispatchUpdateInfo(t);
                list.add((T) FilterUtils.updateCache(t));
            }
        }
        return list;
    }

    protected abstract void dispatchUpdateInfo(T t);
}
