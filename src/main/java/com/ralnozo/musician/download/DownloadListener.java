/*
 * Callback contract for download progress, completion and failure.
 */
package com.ralnozo.musician.download;

@SuppressWarnings("unused")
public interface DownloadListener {

    void onProgressUpdate(long progress, long total);

    void onCompleted();

    void onError(Throwable e);
}
