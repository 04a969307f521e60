/*
 * Runs cache writes on the looper it is built with, which CacheManager supplies from its own
 * background thread. A message carries either a CacheData to write directly or a CacheSign whose
 * entry is first read from the pool snapshot. Both paths end in the owning service's pre-write,
 * write and completion hooks.
 */
package com.ralnozo.musician.parcelcache.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralnozo.musician.parcelcache.bean.CacheData;
import com.ralnozo.musician.parcelcache.utils.LogUtils;

/**
 * 缓存Handle
 */

public class CacheHandle extends Handler {
    private static final String TAG = "CacheHandle";
    public static final int WRITE_TO_DISK = 233;
    public static final int WRITE_TO_DISK_WITH_SIGN = 234;
    private final CacheManager mManager;

    public CacheHandle(Looper looper, CacheManager manager) {
        super(looper);
        mManager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case WRITE_TO_DISK: {
                CacheData cacheData = (CacheData) msg.obj;
                writeToDisk(cacheData);
                break;
            }
            case WRITE_TO_DISK_WITH_SIGN: {
                CacheSign sign = (CacheSign) msg.obj;
                writeToDiskWithSign(sign);
                break;
            }
        }
    }

    private void writeToDisk(CacheData cacheData) {
        LogUtils.log(1, TAG, "call writeToDisk " + cacheData);
        Cacheable cache = cacheData.getCacheable();
        CacheService service = CacheManager.getService(cache.getCacheType());
        // The service may return a replacement or null; null skips both the write and the
        // completion hook.
        cache = service.onPreWriteToCache(cache);
        if (cache != null) {
            //在缓存线程中执行
            service.writeCache(cache);
            service.onWriteToCacheComplete(cache);
        }
    }

    private void writeToDiskWithSign(CacheSign sign) {
        try {
            CacheService service = CacheManager.getService(sign.getType());
            // Reads the pool snapshot, so a missing entry is not loaded from disk. Instead it
            // raises CacheExpiredException, which the catch below prints and drops.
            CacheData cacheData = CacheManager.getInstance().getCacheDataWithMemory(sign);
            if (cacheData!=null){
                // Refreshing the access time here restarts the expiry window checked in
                // CacheManager.getCacheable.
                cacheData.setCacheLastAccess(System.currentTimeMillis());
            }else {
                LogUtils.log(1, TAG, "getCacheData(sign) == null"+sign);
            }
            //能够写入磁盘的在内存中的一定是有的
            if (service.isEnableDBCache(sign)) {
                // The write happens only when the service enables the database cache for this
                // sign.
                writeToDisk(cacheData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
