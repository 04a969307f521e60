package com.ralnozo.musician.parcelcache.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralnozo.musician.parcelcache.dao.CacheTranscoding;

/**
 * 缓存服务
 */

public abstract class CacheService<T extends Cacheable> implements CacheTranscoding<T> {
    /**
     * Null until attached. updateCacheable returns null while it is null.
     */
    private CacheManager mManager;

    /**
     * 参与时
     *
     * @param manager 缓存管理器
     */
    public void onAttachManager(CacheManager manager) {
        this.mManager = manager;
    }

    /**
     * 脱离时
     */
    public void onDetachManager(CacheManager manager) {
        // Clears the manager whichever manager is passed.
        this.mManager = null;
    }

    /**
     * 是否支持该{Cacheable} type的缓存
     *
     * @param type {Cacheable}的类型
     * @return 是否支持该{Cacheable}的缓存
     */
    protected boolean hasSupportType(String type) {
        // Defaults to false, so the base service is reached only as the manager's fallback.
        return false;
    }


    /**
     * 从{@link CachePool}中移除时
     *
     * @param cacheable {Cacheable}
     */
    protected void onRemoveFromMemory(Cacheable cacheable) {
    }

    /**
     * 加入到{@link CachePool}中
     *
     * @param cacheable {Cacheable}
     */
    protected void onLoadedToMemory(Cacheable cacheable) {

    }

    /**
     * 是否使用磁盘数据库缓存
     *
     * @param sign 签名
     * @return 是否支持磁盘数据缓存
     */
    protected boolean isEnableDBCache(CacheSign sign) {
        // Defaults to false: nothing is loaded from disk, and removals and queued writes do not
        // reach writeCache.
        return false;
    }

    /**
     * 从磁盘缓存中加载
     *
     * @param sign 签名
     * @return {Cacheable}
     */
    protected Cacheable loadCache(CacheSign sign) {
        // Returning null is a miss.
        return null;
    }

    /**
     * 从磁盘读取时回调
     *
     * @param cacheable {Cacheable}
     * @return 读取后操作
     */
    protected Cacheable onLoadFromCache(Cacheable cacheable) {
        // Returning null discards the loaded value, and no pool entry is created.
        return cacheable;
    }

    /**
     * 在磁盘数据加载到内存中时
     *
     * @param cacheable {Cacheable}
     */
    protected void onLoadToMemory(Cacheable cacheable) {
    }

    /**
     * 写入硬盘前的预操作
     *
     * @param cacheable {Cacheable}
     * @return 准备写入的数据
     */
    protected Cacheable onPreWriteToCache(Cacheable cacheable) {
        // Returning null skips both writeCache and onWriteToCacheComplete.
        return cacheable;
    }

    /**
     * 写入硬盘(异步线程)
     *
     * @param cacheable 符合条件的对象
     */
    protected void writeCache(Cacheable cacheable) {
    }

    /**
     * 写入硬盘成功后执行(异步线程)
     *
     * @param cacheable 符合条件的对象
     */
    protected void onWriteToCacheComplete(Cacheable cacheable) {
    }


    /**
     * update the {Cacheable} to cache , and check the memory cache , if exist the cache , combined the cache
     *
     * @param cacheable {Cacheable}
     */
    protected Cacheable updateCache(Cacheable cacheable) {
        return updateCacheable(cacheable);
    }

    /**
     * update the {Cacheable} to cache , and check the memory cache , if exist the cache , combined the cache
     *
     * @param cacheable {Cacheable}
     */
    protected final Cacheable updateCacheable(Cacheable cacheable) {
        // May return the previously cached instance with the update merged in, not the argument.
        return mManager == null ? null : mManager.updateCachePool(cacheable);
    }

    /**
     * 获取主键字段
     *
     * @param cacheSign 签名
     */
    public String getKeyColumn(CacheSign cacheSign) {
        // Default name of the primary key column.
        return "CACHE_KEY";
    }


    @Override
    public ContentValues encode(T data) {
        // These defaults return null. A service that stores to disk supplies real ones.
        return null;
    }

    @Override
    public T decode(ContentValues data) {
        return null;
    }

    @Override
    public ContentValues parseCursor(Cursor cursor) {
        return null;
    }


}
