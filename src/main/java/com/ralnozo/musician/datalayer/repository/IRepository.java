package com.ralnozo.musician.datalayer.repository;

import java.util.List;

public interface IRepository<T> {

    /**
     * 添加对象
     *
     * @param item 添加的ITEM对象
     */
    void add(T item);

    void add(Iterable<T> items);

    void update(T item);

    void remove(T item);

    void remove(ISpecification specification);

    /**
     * 根据选择条件 查询对象
     *
     * @param spec 选择条件
     * @return 查询对象列表
     */
    List<T> query(ISpecification spec);

}
