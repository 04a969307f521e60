/*
 * Callback that receives bytes written against total length, with a completion flag.
 */
package com.ralnozo.musician.download;

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
