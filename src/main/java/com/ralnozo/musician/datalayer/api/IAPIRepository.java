package com.ralnozo.musician.datalayer.api;

import com.ralnozo.musician.datalayer.repository.IRepository;

/**
 * 作为API Repository的标识
 */

public interface IAPIRepository<T> extends IRepository<T> {

}
