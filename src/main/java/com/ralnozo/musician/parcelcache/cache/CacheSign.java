/*
 * Identifies a pool entry by type and key. Equality and hash use both fields and allow nulls, so
 * two signs built from equal strings find the same entry.
 */
package com.ralnozo.musician.parcelcache.cache;

/**
 * 签名
 */
public class CacheSign {
    private String type;
    private String key;

    public CacheSign(String type, String key) {
        this.type = type;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    /**
     * Because hashCode reads type and key, changing either on a sign already stored as a pool key
     * leaves that entry unreachable under the new value.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CacheSign cacheSign = (CacheSign) o;

        if (type != null ? !type.equals(cacheSign.type) : cacheSign.type != null) return false;
        return key != null ? key.equals(cacheSign.key) : cacheSign.key == null;
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CacheSign{" +
                "type='" + type + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
