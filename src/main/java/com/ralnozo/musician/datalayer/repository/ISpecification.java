package com.ralnozo.musician.datalayer.repository;

/**
 * Repository查询条件的标识
 */

public interface ISpecification {

}
