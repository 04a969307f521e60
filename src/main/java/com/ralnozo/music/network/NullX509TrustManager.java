/*
 * X509TrustManager whose two check methods are empty, so no chain handed to it is rejected on
 * either the client or the server side.
 */
package com.ralnozo.music.network;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 不校验证书的TrustManager，仅在Config.DEBUG_MODE下由NetworkHelper安装（测试服务器使用自签名证书）。
 */
public class NullX509TrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null, so callers can iterate it without a null check.
        return new X509Certificate[0];
    }
}
