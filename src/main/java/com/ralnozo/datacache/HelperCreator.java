/*
 * Factory that builds the CacheHelper for a given Cacheable object.
 */
package com.ralnozo.datacache;

public interface HelperCreator {
    CacheHelper create(Cacheable cache);
}
