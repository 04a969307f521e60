package com.ralnozo.musician.datalayer.db;

/**
 * 作为DB Specification的标识
 */

public interface IDBSpecification {

}
