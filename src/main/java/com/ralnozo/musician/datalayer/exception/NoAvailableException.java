/*
 * Unchecked exception thrown by repository operations that a given repository does not support.
 */
package com.ralnozo.musician.datalayer.exception;

/**
 * 用于在Repository中不需要进行的操作 调用
 */

public class NoAvailableException extends RuntimeException {

    public NoAvailableException() { }
}
