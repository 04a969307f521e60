package com.ralnozo.musician.datalayer.repository;

import com.ralnozo.musician.datalayer.api.IAPISpecification;
import com.ralnozo.musician.datalayer.cache.ICacheSpecification;
import com.ralnozo.musician.datalayer.db.IDBSpecification;

/**
 * Persistence Ignorance 无知持久化：默认持久化问题返回逻辑和数据不应该关注它以什么样的方式进行持久化；
 * <p>
 * 制定统一规范，无论是数据层调用的是API，Cache还是DB，接口始终保持一致
 */

public abstract class AbstractSpecification implements IAPISpecification, ICacheSpecification, IDBSpecification {


}
