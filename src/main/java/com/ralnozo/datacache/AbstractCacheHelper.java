/*
 * Tracks which numbered fields of a cached object have changed and copies fields by number onto
 * another object's helper. Changed field numbers are kept as bits in a BitSet. The subclass
 * supplies getAvailableCaches and getField, and the target helper supplies updateField.
 */
package com.ralnozo.datacache;

import java.util.BitSet;

/**
 * 字段缓存辅助类基类: 记录被修改过的字段 id,按 id 在对象之间复制字段。
 * 子类(XXX_CacheHelper)给出字段 id 与字段的对应关系。
 */
public abstract class AbstractCacheHelper<T extends Cacheable> implements CacheHelper {

    protected T data;

    private final BitSet mChangedCaches = new BitSet();

    public AbstractCacheHelper(T data) {
        this.data = data;
    }

    /**
     * 自上次 resetCache() 以来修改过的字段 id,从小到大
     */
    @Override
    public synchronized int[] getChangedCaches() {
        int[] result = new int[mChangedCaches.cardinality()];
        int index = 0;
        // Walks the set bits in ascending order; for example, changes to fields 5 and then 2 give
        // [2, 5].
        for (int id = mChangedCaches.nextSetBit(0); id >= 0; id = mChangedCaches.nextSetBit(id + 1)) {
            result[index++] = id;
        }
        return result;
    }

    @Override
    public boolean isAvailableField(int typeId) {
        // A linear scan; a null list means no field is available.
        int[] available = getAvailableCaches();
        if (available != null) {
            for (int id : available) {
                if (id == typeId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 把本对象的这些字段写到另一个对象上,两边都有的字段才复制
     */
    @Override
    public void updateTo(int[] cacheIds, Cacheable to) {
        if (cacheIds == null || to == null || to.getHelper() == null) {
            return;
        }
        CacheHelper target = to.getHelper();
        for (int id : cacheIds) {
            if (isAvailableField(id) && target.isAvailableField(id)) {
                target.updateField(id, getField(id));
            }
        }
    }

    @Override
    public synchronized void resetCache() {
        mChangedCaches.clear();
    }

    @Override
    public synchronized void notifyCacheChanged(int cacheType) {
        // Negative ids are ignored, since BitSet.set rejects negative indices.
        if (cacheType >= 0) {
            mChangedCaches.set(cacheType);
        }
    }

}
