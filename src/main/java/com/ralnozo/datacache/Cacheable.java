/*
 * Object that hands out the CacheHelper giving access to its fields.
 */
package com.ralnozo.datacache;

public interface Cacheable {

    CacheHelper getHelper();

}
