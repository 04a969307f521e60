/*
 * Base repository that satisfies the API, cache and database repository interfaces at once. Until
 * a subclass overrides them, every add, update, remove and query throws NoAvailableException.
 * Callers can hold one type for any storage source, and subclasses override only the operations
 * they support.
 */
package com.ralnozo.musician.datalayer.repository;

import com.ralnozo.musician.datalayer.api.IAPIRepository;
import com.ralnozo.musician.datalayer.cache.ICacheRepository;
import com.ralnozo.musician.datalayer.db.IDBRepository;
import com.ralnozo.musician.datalayer.exception.NoAvailableException;

import java.util.List;

public abstract class AbstractRepository<T> implements
        IAPIRepository<T>, ICacheRepository<T>, IDBRepository<T> {

    @Override
    public void add(T item) {
        throw new NoAvailableException();
    }

    @Override
    public void add(Iterable<T> items) {
        throw new NoAvailableException();
    }

    @Override
    public void update(T origin) {
        throw new NoAvailableException();
    }

    @Override
    public void remove(T item) {
        throw new NoAvailableException();
    }

    @Override
    public void remove(ISpecification specification) {
        throw new NoAvailableException();
    }

    @Override
    public List<T> query(ISpecification specification) {
        throw new NoAvailableException();
    }
}
