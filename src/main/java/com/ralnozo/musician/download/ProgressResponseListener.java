/*
 * Callback that receives bytes read against total length, with a completion flag.
 */
package com.ralnozo.musician.download;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
