package com.ralnozo.musician.datalayer.db;

import com.ralnozo.musician.datalayer.repository.IRepository;

/**
 * 作为DB Repository的标识
 */

public interface IDBRepository<T> extends IRepository<T> {

}
