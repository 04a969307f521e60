/*
 * Relative weights for estimating the memory that cached objects take, meant only as a rough
 * reference.
 */
package com.ralnozo.musician.datalayer.bean.cache;

/**
 * 占用内存的估算单位，仅做参考
 */
@SuppressWarnings("unused")
public class CacheSize {
    //Boolean, Byte, Short, Character, Float, Integer = 1;
    public static final int NATIVE_TYPE = 1;
    public static final int OBJECT_REFERENCE = 2;
    public static final int STRING = 3;
    public static final int OBJECT_BASE = 5;
    public static final int LIST_REFERENCE = 10;
}
