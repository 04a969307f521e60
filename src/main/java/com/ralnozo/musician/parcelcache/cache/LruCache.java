/*
 * A thread-safe, size-bounded cache that evicts least recently used entries and builds missing
 * values through an overridable create hook. A single LinkedHashMap in access order holds the
 * entries; a running size total is kept in step with it by calling sizeOf on every insert and
 * removal. All map and counter changes happen under the instance lock, while create, onCreated and
 * entryRemoved run outside it, so subclasses may do slow work there. Every put and every
 * successful create ends with trimToSize, which pops the oldest entries until the total fits
 * maxSize.
 */
package com.ralnozo.musician.parcelcache.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 缓存池基类: 按访问顺序淘汰最久未使用的条目
 * <p>
 * 未命中时通过 {@link #create(Object)} 生成数据(在锁外执行,可以读磁盘),
 * 生成的数据放入池中后回调 {@link #onCreated(Object, Object)}。
 */
public class LruCache<K, V> {
    /**
     * Built with accessOrder true, so every get or put moves the entry to the tail and the
     * iterator's first entry is always the least recently used one, which trimToSize relies on.
     */
    private final LinkedHashMap<K, V> map;

    /**
     * 当前大小,单位与 {@link #sizeOf(Object, Object)} 相同
     */
    private int size;
    private int maxSize;

    /**
     * Counted only in get: a hit when the key is present, a miss otherwise, even when create then
     * returns null.
     */
    private int hitCount;
    private int missCount;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * 重新设置缓存池大小,超出部分立即淘汰
     *
     * @param maxSize 新的最大值
     */
    public void resize(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        synchronized (this) {
            this.maxSize = maxSize;
        }
        // Runs outside the lock with the new limit, so shrinking from 10 to 4 entries evicts the 6
        // oldest at once.
        trimToSize(maxSize);
    }

    /**
     * 获取数据,未命中时调用 {@link #create(Object)}
     */
    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        V mapValue;
        synchronized (this) {
            mapValue = map.get(key);
            if (mapValue != null) {
                hitCount++;
                return mapValue;
            }
            missCount++;
        }

        // Called without the lock, so another thread may put the same key meanwhile, and several
        // threads missing together may each call create.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            // The put both inserts and reveals a concurrent value; if one existed it is put back,
            // the size stays unchanged and the created value is dropped.
            mapValue = map.put(key, createdValue);
            if (mapValue != null) {
                // 生成期间已有其他线程放入,保留已有的数据
                map.put(key, mapValue);
            } else {
                // Size grows only when the created value actually entered the map.
                size += safeSizeOf(key, createdValue);
            }
        }

        if (mapValue != null) {
            // Reports the discarded created value as replaced by the one already present, and
            // returns the present value instead.
            entryRemoved(false, key, createdValue, mapValue);
            return mapValue;
        } else {
            onCreated(key, createdValue);
            // onCreated runs before trimming, so a freshly created value may be evicted straight
            // away when the pool is over its limit.
            trimToSize(maxSize);
            return createdValue;
        }
    }

    /**
     * 放入数据,返回被替换的旧数据
     */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        V previous;
        synchronized (this) {
            // Adding before the put and subtracting the old value after keeps the total right on
            // replacement: size 3, replacing a size-1 entry with a size-1 entry goes 4 then back
            // to 3.
            size += safeSizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }

        trimToSize(maxSize);
        return previous;
    }

    /**
     * 淘汰最久未使用的条目,直到大小不超过 maxSize
     */
    public void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                // sizeOf must give the same result for an entry when it is added and when it is
                // removed; otherwise the total drifts negative or stays nonzero on an empty map.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + ".sizeOf() is reporting inconsistent results!");
                }

                // Example with the default sizeOf and maxSize 2: after a third put, size 3 evicts
                // one entry, then size 2 stops the loop.
                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size -= safeSizeOf(key, value);
            }

            // The lock is released before the callback, and the loop rechecks size afterwards
            // because other threads may have changed it.
            entryRemoved(true, key, value, null);
        }
    }

    /**
     * 移除数据,返回被移除的数据
     */
    public final V remove(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        V previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }

        return previous;
    }

    /**
     * 条目被淘汰、移除或替换时回调(锁外执行)
     *
     * @param evicted true 为空间不足被淘汰
     */
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    /**
     * 未命中时生成数据,返回 null 表示不生成
     */
    protected V create(K key) {
        return null;
    }

    /**
     * {@link #create(Object)} 生成的数据放入池中后回调(锁外执行)
     */
    protected void onCreated(K key, V createdValue) {
    }

    /**
     * Every size added to or subtracted from the total passes through here, so a negative sizeOf
     * fails fast instead of corrupting the total.
     */
    private int safeSizeOf(K key, V value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    /**
     * 条目大小,默认每个条目为 1
     */
    protected int sizeOf(K key, V value) {
        // With the default of 1 per entry, maxSize is a count of entries.
        return 1;
    }

    public synchronized final int size() {
        return size;
    }

    public synchronized final int maxSize() {
        return maxSize;
    }

    public synchronized final int hitCount() {
        return hitCount;
    }

    public synchronized final int missCount() {
        return missCount;
    }

    /**
     * 当前内容的副本,按最久未使用到最近使用排序
     */
    public synchronized final Map<K, V> snapshot() {
        // Copying through the constructor reads the entries without touching their access order.
        return new LinkedHashMap<>(map);
    }

    @Override
    public synchronized final String toString() {
        return "LruCache[maxSize=" + maxSize + ",hits=" + hitCount + ",misses=" + missCount + "]";
    }
}
