package com.ralnozo.musician.parcelcache.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 缓存对象
 */

public interface Cacheable extends Parcelable {

    /**
     * 默认深层缓存数量
     */
    int DEFAULT_LEVEL_DEEP_LIMIT = 3;

    /**
     * 获取某个字段是否需要更新
     *
     * @param contentField 某个字段名
     * @return 是否需要执行更新动作 true 执行更新;false 不更新
     */
    boolean canNeedUpdate(String contentField);

    /**
     * 缓存保持有效期,从最后访问时间起算,超出后缓存失效
     *
     * @return return long ms
     */
    long getCacheExpirationLength();

    ContentValues getContentValues();

    /**
     * Called on the incoming object after its data has been merged into the cached instance.
     * CacheManager then returns the cached instance instead.
     */
    void onUpdateComplete();

    void readContentValues(ContentValues contentValues);

    /**
     * 获取安全对象值
     *
     * @return {Cacheable}
     */
    @NonNull
    Cacheable getSafeCacheable(int limit);


    /**
     * 获取缓存类型,可以为某一value,也可以为某一name
     *
     * @return 缓存类型
     */
    @NonNull
    String getCacheType();

    /**
     * 获取Cacheable对象的索引(主键)
     *
     * @return 缓存主键
     */
    @NonNull
    String getCacheKey();

    /**
     * 对象占用内存总大小
     *
     * @return {Cacheable}
     */
    int getMemorySize();

    /**
     * 获取{@link Cacheable} 缓存版本号
     *
     * @return 版本号
     */
    int getCacheVersion();


    /**
     * 缓存更新
     *
     * @param oldCacheable @see {@link #onUpdateComplete}
     */
    void update(Cacheable oldCacheable);

    /**
     * parse data from cursor
     *
     * @param cursor input
     * @return outValues
     */
    ContentValues parseCursor(Cursor cursor);
}
