/*
 * Adds the app's fixed request headers to every outgoing OkHttp request. On each call it reads the
 * current token from AccountManager and the device id, then sets the version, versioncode, from,
 * tn, timestamp, deviceid and Cookie headers before passing the rebuilt request down the chain.
 */
package com.ralnozo.musician.net.interceptor;

import com.baidu.android.common.util.DeviceId;
import com.ralnozo.musician.application.MusicianApplicationLike;
import com.ralnozo.musician.sapi.AccountManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws
            IOException {

        // The token is read on every request, so a token change takes effect on the next call. A
        // null token becomes the text token=null through string concatenation.
        String token = AccountManager.getInstance().getToken();
        String cookie = "token=" + token;

        String DeviceID = DeviceId.getDeviceID(MusicianApplicationLike.getContext());
        /**
         *header参数说明
         *  version
         *  versioncode
         *  from
         *  tn
         *  timestamp
         *  deviceid
         *  Cookie
         */
        Request request = chain.request().newBuilder()
                .addHeader("version", "1.4.5")
                .addHeader("versioncode", String.valueOf(145))
                .addHeader("from", "1")
                .addHeader("tn", "json")
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .addHeader("deviceid", DeviceID)
                .addHeader("Cookie", cookie)
                .build();
        // The original request's headers are kept. Because addHeader appends, a header of the same
        // name that is already present is sent alongside these values rather than replaced.
        return chain.proceed(request);
    }
}
