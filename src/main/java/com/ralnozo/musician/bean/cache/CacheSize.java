/*
 * Named integer weights, one for each kind of field: native, string, object reference, object base
 * and list reference.
 */
package com.ralnozo.musician.bean.cache;

public class CacheSize {
    public static final int NATIVE_TYPE = 1;
    public static final int OBJECT_REFERENCE = 2;
    public static final int OBJECT_BASE = 5;
    public static final int STRING = 3;
    public static final int LIST_REFERENCE = 10;
}
