/*
 * Reads and writes an object's fields by int type id, maps names to ids, and copies chosen ids
 * into another Cacheable.
 */
package com.ralnozo.datacache;

public interface CacheHelper {

    int getCF(String cf);

    int[] getChangedCaches();

    int[] getAvailableCaches();

    Object getField(int typeId);

    boolean isAvailableField(int typeId);

    boolean updateField(int typeId, Object value);

    void updateTo(int[] cacheIds, Cacheable to);

    void resetCache();

    void notifyCacheChanged(int cacheType);
}
