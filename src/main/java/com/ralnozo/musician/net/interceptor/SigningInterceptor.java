/*
 * Implements OkHttp's Interceptor with an intercept method that returns no response object.
 */
package com.ralnozo.musician.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SigningInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        return null;
    }
}
