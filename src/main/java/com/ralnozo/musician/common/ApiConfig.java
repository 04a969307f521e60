/*
 * Holds the base server addresses for each deployment environment and a mutable HOST field that
 * selects the active one. Payment endpoints have their own set of addresses, one per environment,
 * in the nested PayHost class.
 */
package com.ralnozo.musician.common;

public class ApiConfig {
    /**
     * 线上环境
     * 下面两个是发布版本 所用的地址
     */

    public static final String PRODUCT_ENV_HOST = "http://app.example/";
    public static final String PRODUCT_HTTPS_ENV_HOST = "https://secure-app.example/";
    /**
     * QA环境
     */
    public static final String QA_ENV_HOST = "http://192.168.217.122:80/";

    /**
     * 预发布环境
     */
    public static final String PREVIEW_ENV_HOST = "http://192.168.0.64:8903/";

    /**
     * 开发环境
     */
    public static final String RD_ENV_HOST = "http://192.168.217.16:8088/";

    /**
     * Not final, so it can be reassigned at runtime to any of the environment constants; it starts
     * on the production host. Every host ends in a slash, so relative request paths can be
     * appended directly.
     */
    public static String HOST = PRODUCT_ENV_HOST;

    /**
     * Payment base paths for each environment, each ending in a slash so that payment calls append
     * their own path segment.
     */
    public static class PayHost {
        public static final String PRODUCT_ENV_HOST_PAY = "https://payment.example/tradesystemapi/v1/tradeSystem/pay/";//线上环境
        public static final String QA_ENV_HOST_PAY = "http://192.168.217.121:10002/v1/tradeSystem/pay/";//测试环境
        public static final String PREVIEW_ENV_HOST_PAY = "http://192.168.3.14:9302/v1/tradeSystem/pay/";//预发布环境

        public static final String RD_ENV_HOST_PAY = "http://192.168.218.114:8081/v1/tradeSystem/pay/";//开发环境
    }

}
