/*
 * Downloads a caller-supplied URL as a streamed body, so Retrofit does not buffer large files in
 * memory.
 */
package com.ralnozo.musician.net.apiservice;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadApiService {

    /**
     * 下载文件
     *
     * @param url .
     * @return .
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

}
