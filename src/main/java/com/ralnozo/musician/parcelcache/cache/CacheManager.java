/*
 * Holds a single in-memory LRU pool of Cacheable objects and routes each type to a registered
 * CacheService or to a fallback simple service. Disk writes are queued onto a dedicated
 * HandlerThread. Reads go through the pool, whose misses may load from the database via loadData,
 * and an entry expires once its last access plus its expiration length has passed. Updates merge a
 * new object into the pooled one or insert it, then post a write keyed by sign. init must run
 * before any static accessor, since they all read the instance it stores.
 */
package com.ralnozo.musician.parcelcache.cache;

import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralnozo.musician.parcelcache.bean.CacheData;
import com.ralnozo.musician.parcelcache.db.DefaultCacheOpenHelper;
import com.ralnozo.musician.parcelcache.db.DefaultDBCallback;
import com.ralnozo.musician.parcelcache.exception.CacheExpiredException;
import com.ralnozo.musician.parcelcache.simple.SimpleCacheService;
import com.ralnozo.musician.parcelcache.utils.CacheUtils;
import com.ralnozo.musician.parcelcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CacheManager {
    public static final String TAG = CacheManager.class.getSimpleName();
    private final DefaultCacheOpenHelper mHelper;
    //最大使用池
    private CachePool mCachePool;
    /**
     * Static and assigned by the constructor, so a later init replaces the setting and the
     * instance that every static call sees.
     */
    private static CacheSetting sSetting;
    private static CacheManager sInstance;
    private List<CacheService> mServices;
    private HandlerThread mHandlerThread;
    private final CacheHandle mCacheHandle;
    private final SimpleCacheService mSimpleCacheService;
    private static final String THREAD_NAME = "ParcelCacheThread";

    /**
     * The setting is stored before the pool is built, because CachePool's constructor reads the
     * max size through getCacheMaxSize. The thread is started before its looper is taken for
     * CacheHandle.
     */
    private CacheManager(CacheSetting setting) {
        sSetting = setting;
        sInstance = this;
        mServices = new ArrayList<>();
        mCachePool = new CachePool(this);
        mHandlerThread = new HandlerThread(THREAD_NAME);
        mHandlerThread.start();
        mCacheHandle = new CacheHandle(mHandlerThread.getLooper(), this);
        mSimpleCacheService = new SimpleCacheService();
        mSimpleCacheService.onAttachManager(this);
        DefaultCacheOpenHelper.init(getCallback());
        mHelper = DefaultCacheOpenHelper.getInstance();

    }


    /**
     * Falls back to DefaultDBCallback when the setting supplies none.
     */
    private DefaultCacheOpenHelper.CacheDBCallback getCallback() {
        DefaultCacheOpenHelper.CacheDBCallback dbCallback = sSetting.getDBCallback();
        if (dbCallback == null) {
            dbCallback = new DefaultDBCallback();
        }
        return dbCallback;
    }

    /**
     * 获取数据库辅助对象
     *
     * @return 数据库辅助对象
     */
    public DefaultCacheOpenHelper getHelper() {
        return mHelper;
    }

    public static void init(CacheSetting setting) {
        new CacheManager(setting);
    }

    @NonNull
    public static Cacheable getCache(String type, String key) throws CacheExpiredException {
        // Throws CacheExpiredException when the entry is absent, cannot be loaded, or has expired.
        return sInstance.getCacheable(type, key);
    }

    @NonNull
    public static CacheService getService(String type) {
        return sInstance.getCacheService(type);
    }

    /**
     * update this {Cacheable} to cache
     *
     * @param cacheable {Cacheable}
     */
    public static Cacheable updateCache(Cacheable cacheable) {
        // Delegates to the service, whose base updateCache calls updateCachePool only while the
        // service is attached and otherwise yields null.
        CacheService service = getService(cacheable.getCacheType());
        return service.updateCache(cacheable);
    }

    public static CacheManager getInstance() {
        return sInstance;
    }

    /**
     * 获取内存中已经存在或者存在磁盘缓存中的Cacheable
     *
     * @param type {Cacheable#getCacheType()}
     * @param key  {Cacheable#getCacheKey()}
     * @return 缓存对象
     */
    @NonNull
    private Cacheable getCacheable(String type, String key) throws CacheExpiredException {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(key)) {
            CacheUtils.throwCacheExpiredException();
        }
        CacheSign cacheSign = new CacheSign(type, key);

        CacheData cacheData = getCacheData(cacheSign);
        Cacheable cacheable = cacheData.getCacheable();

        long lastAccess = cacheData.getCacheLastAccess();

        // Example: last access 10,000 ms, expiration length 5,000 ms and now 16,000 ms give 15,000
        // < 16,000, so the entry is removed and the call throws. Reads do not refresh the access
        // time; it comes from creation, loading or a sign-based disk write.
        long expire = lastAccess + cacheable.getCacheExpirationLength();

        if (expire < System.currentTimeMillis()) {
            //过期则清理缓存并报异常
            mCachePool.remove(cacheSign);
            CacheUtils.throwCacheExpiredException();
        }
        return cacheable;
    }

    public CacheData getCacheData(CacheSign sign) throws CacheExpiredException {
        // On a miss the pool may build the entry through CachePool.create, which loads it from
        // disk. An entry that cannot be produced, or that lacks a Cacheable, is reported as
        // CacheExpiredException.
        CacheData cacheData = mCachePool.get(sign);
        if (cacheData == null || cacheData.getCacheable() == null) {
            CacheUtils.throwCacheExpiredException();
        }
        return cacheData;
    }


    public CacheData getCacheDataWithMemory(CacheSign sign) throws CacheExpiredException {
        // Uses a snapshot, so the lookup never triggers a disk load. The cache thread calls it to
        // reach entries already in memory.
        Map<CacheSign, CacheData> snapshot = mCachePool.snapshot();
        CacheData cacheData = snapshot.get(sign);
        if (cacheData == null || cacheData.getCacheable() == null) {
            CacheUtils.throwCacheExpiredException();
        }
        return cacheData;
    }


    @NonNull
    private CacheService getCacheService(String type) {
        //先找到其他的
        for (CacheService service : mServices) {
            // Registered services are checked in the order they were added, and the first that
            // claims the type wins. Unclaimed types fall to the simple service, so the result is
            // never null.
            if (service.hasSupportType(type)) {
                return service;
            }
        }
        //否则找简单实现
        return mSimpleCacheService;
    }

    /**
     * @param cacheService 缓存服务管理
     * @return this
     */
    public CacheManager addCacheService(CacheService cacheService) {
        if (cacheService != null) {
            mServices.add(cacheService);
            cacheService.onAttachManager(this);
        }
        return this;
    }

    /**
     * Returns the instance the pool now holds: the old object after the new one is merged into it,
     * or the new object itself when nothing valid was cached. The returned reference, not the
     * argument, is therefore the pooled one.
     */
    Cacheable updateCachePool(Cacheable cacheable) {
        if (cacheable == null) return null;
        CacheService cacheService = getCacheService(cacheable.getCacheType());
        Cacheable oldCache;
        try {
            // May itself load a disk copy through the pool, so an update can merge into data read
            // back from the database.
            oldCache = getCacheable(cacheable.getCacheType(), cacheable.getCacheKey());
            oldCache.update(cacheable);
            //释放资源
            cacheable.onUpdateComplete();
            LogUtils.log(1, TAG, "缓存更新 type=" + cacheable.getCacheType() + " key= " + cacheable.getCacheKey());
            cacheable = oldCache;
        } catch (CacheExpiredException e) {
            // On a miss or expiry, the new object becomes the entry, and the CacheData constructor
            // sets its access time to now.
            CacheSign sign = CacheUtils.getSign(cacheable);
            LogUtils.log(1, TAG, "缓存未命中" + sign.toString());
            //取不到,放在内存缓存中
            cacheService.onLoadToMemory(cacheable);
            mCachePool.put(sign, new CacheData(cacheable));
            //整理出新的
            cacheable.update(cacheable);
        }
        StringBuilder counts = new StringBuilder();
        counts.append("updateCachePool");
        counts.append(" hitCount = ").append(mCachePool.hitCount());
        counts.append(" missCount = ").append(mCachePool.missCount());
        counts.append(" size = ").append(mCachePool.size());
        counts.append(" maxSize = ").append(mCachePool.maxSize());
        LogUtils.log(1, TAG, counts.toString());
        //写到磁盘中
        try {
            // The write is queued by sign, so the cache thread uses whatever entry is in the pool
            // when the message runs and refreshes its access time.
            CacheSign sign = new CacheSign(cacheable.getCacheType(), cacheable.getCacheKey());
            sendWriteToDiskMsg(sign);
        } catch (CacheExpiredException e) {
            LogUtils.log(1, TAG, "CacheExpiredException" + cacheable);
            e.printStackTrace();
        }
        return cacheable;
    }

    private void sendWriteToDiskMsg(CacheSign sign) throws CacheExpiredException {
        LogUtils.log(1, TAG, " sendMessage sendWriteToDiskMsg " + sign);
        Message message = mCacheHandle.obtainMessage(CacheHandle.WRITE_TO_DISK_WITH_SIGN, sign);
        mCacheHandle.sendMessage(message);
    }

    @NonNull
    public static CacheSetting getSetting() {
        return sSetting;
    }

    /**
     * 从磁盘写到内存
     *
     * @param sign 当前对象的签名
     * @return 缓存数据
     */
    CacheData loadData(CacheSign sign) {
        // Returns null when the service disables the database for this sign, or when loading or
        // the post-load hook yields nothing. CachePool.create passes this result on.
        CacheData data = null;
        CacheService cacheService = getCacheService(sign.getType());
        //默认放弃对disk读写
        if (cacheService.isEnableDBCache(sign)) {
            Cacheable cache = cacheService.loadCache(sign);
            if (cache != null) {
                cache = cacheService.onLoadFromCache(cache);
                if (cache != null) {
                    data = new CacheData(cache);
                    data.setCacheLastAccess(System.currentTimeMillis());
                    cacheService.onLoadToMemory(cache);
                }
            }
        }
        return data;
    }

    /**
     * 从内存写到磁盘数据库
     *
     * @param cacheData 缓存数据
     */
    void onDataRemoved(CacheData cacheData) {
        // Invoked from CachePool.entryRemoved. The service hook runs first, then the removed data
        // is queued for writing as it is, so it can be persisted after it has left the pool.
        CacheService cacheService = getCacheService(cacheData.getCacheType());
        cacheService.onRemoveFromMemory(cacheData.getCacheable());
        if (cacheService.isEnableDBCache(cacheData.getCacheSign())) {
            writeToDisk(cacheData);
        }
    }


    /**
     * write to disk
     *
     * @param cacheData {CacheData}
     */
    void writeToDisk(CacheData cacheData) {
        LogUtils.log(1, TAG, " sendMessage writeToDisk " + cacheData);
        // The CacheData object itself goes to the cache thread, which writes its Cacheable without
        // consulting the pool.
        Message message = mCacheHandle.obtainMessage(CacheHandle.WRITE_TO_DISK, cacheData);
        mCacheHandle.sendMessage(message);
    }


    /**
     * 重新设置缓存数量
     */
    public static void resizeCache() {
        if (sInstance != null && sSetting != null) {
            // Posted at the front of the queue, so the resize runs on the cache thread ahead of
            // pending writes. The max size is read when the task runs, not when it is posted.
            sInstance.mCacheHandle.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log(1, TAG, " resizeCache " + sSetting.getMaxSize());
                    sInstance.mCachePool.resize(sSetting.getMaxSize());
                }
            });

        }
    }

    public int getCacheMaxSize() {
        return sSetting.getMaxSize();
    }

    /**
     * Called from CachePool.onCreated for entries the pool builds itself, so the service learns
     * that a loaded object is now in memory.
     */
    public void onDataAddedPool(CacheSign key, CacheData createdValue) {
        CacheService service = getCacheService(key.getType());
        service.onLoadedToMemory(createdValue.getCacheable());
    }
}
