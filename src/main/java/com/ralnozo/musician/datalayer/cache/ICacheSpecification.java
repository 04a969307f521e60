package com.ralnozo.musician.datalayer.cache;

/**
 * 作为Cache Specification的标识
 */

public interface ICacheSpecification {

}
