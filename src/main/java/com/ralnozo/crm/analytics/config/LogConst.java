/*
 * Shared keys for the default components, plus the scheme, host and path of a URL and the key
 * holding an action id.
 */
package com.ralnozo.crm.analytics.config;

public class LogConst {
    public static final String DEFAULT_CACHE = "DEFAULT_CACHE";
    public static final String DEFAULT_UPLOAD = "DEFAULT_UPLOAD";
    public static final String DEFAULT_CAPTURE = "DEFAULT_CAPTURE";

    /**
     * These four are not final, so they can be changed at run time.
     */
    public static String CRM_SCHEME = "http";
    public static String CRM_HOST = "click.analytics.example";
    public static String CRM_PATH = "v.gif";
    public static String CRM_KEY = "action";
}
