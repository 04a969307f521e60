package com.ralnozo.musician.datalayer.cache;

import com.ralnozo.musician.datalayer.repository.IRepository;

/**
 * 作为Cache Repository的标识
 */

public interface ICacheRepository<T> extends IRepository<T> {

}
