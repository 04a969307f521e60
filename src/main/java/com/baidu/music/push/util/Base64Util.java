package com.baidu.music.push.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class Base64Util {

    private Base64Util() {
    }

    /**
     * Base64 of data on one line, as text in the given charset (the proxy's Basic credentials).
     */
    public static String encode(byte[] data, String charset) throws UnsupportedEncodingException {
        return new String(Base64.encode(data, Base64.NO_WRAP), charset);
    }
}
