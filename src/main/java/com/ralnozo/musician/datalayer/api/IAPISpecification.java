package com.ralnozo.musician.datalayer.api;

/**
 * 作为API Specification的标识
 */

public interface IAPISpecification {

}
