/*
 * Unchecked exception that carries only a message about an oversized image.
 */
package com.ralnozo.musician.exception;

public class ImageTooLargeException extends RuntimeException {

    public ImageTooLargeException(String message) {
        super(message);
    }

}
