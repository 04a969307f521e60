/*
 * Base for tagging a Cacheable object with update info. update tags the object and then returns
 * whatever the cache gives back, while dispatch only tags it. Both ignore null.
 */
package com.ralnozo.musician.net.access.compose.update.helper;

import com.ralnozo.musician.net.access.filter.FilterUtils;
import com.ralnozo.musician.parcelcache.cache.Cacheable;

public abstract class UpdateHelper<T extends Cacheable> {
    public T update(T data) {
        if (data != null) {
            dispatchUpdateInfo(data);
            // Callers must use the returned object, since this is the cache's result rather than
            // necessarily the argument.
            data = (T) FilterUtils.updateCache(data);
        }
        return data;
    }

    public void dispatch(T data) {
        if (data != null) {
            dispatchUpdateInfo(data);
        }
    }


    protected abstract void dispatchUpdateInfo(T t);
}
