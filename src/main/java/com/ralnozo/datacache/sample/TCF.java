/*
 * Int type ids 0 to 4, the same numbers CacheTest_CacheHelper.getCF returns per name.
 */
package com.ralnozo.datacache.sample;

class TCF {
    static final int name = 0;
    static final int age = 1;
    static final int male = 2;
    static final int numbers = 3;
    static final int obj_list = 4;
}
