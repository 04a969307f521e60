/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.ralnozo.musician.datalayer.access;

public interface IAccess {

}
