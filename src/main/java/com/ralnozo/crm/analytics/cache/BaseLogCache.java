/*
 * LogCache that keeps actions in an SQLite table: each method passes straight to one CacheDao,
 * whose methods are synchronized and handle opening and closing the database.
 */
package com.ralnozo.crm.analytics.cache;

import android.content.Context;

import com.ralnozo.crm.analytics.action.LogAction;
import com.ralnozo.crm.analytics.cache.db.CacheDao;

import java.util.List;

/**
 * 日志缓存基类
 */
public class BaseLogCache implements LogCache {
    private final Context mContext;
    private final CacheDao mCacheDao;

    public BaseLogCache(Context context) {
        // Only the application context is kept, so an activity passed in is not held after
        // construction.
        mContext = context.getApplicationContext();
        mCacheDao = new CacheDao(context);
    }

    @Override
    public void add(LogAction logAction) {
        mCacheDao.add(logAction);
    }


    @Override
    public List<LogAction> getActionList() {
        return mCacheDao.getActionList();
    }

    @Override
    public void remove(int cacheId) {
        mCacheDao.remove(cacheId);
    }
}
