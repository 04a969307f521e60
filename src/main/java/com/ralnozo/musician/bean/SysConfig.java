/*
 * Read-only system configuration: cookie_config lists the cookies to write, and showTpassGuide is
 * false when never filled.
 */
package com.ralnozo.musician.bean;

import java.util.List;

/**
 * 系统配置
 * cookie_config: 需要写入的cookie, showTpassGuide: 是否显示T通行证引导
 */
public class SysConfig {

    private List<CookieConfigBean> cookie_config;
    private boolean showTpassGuide;

    public SysConfig() {
    }

    public List<CookieConfigBean> getCookie_config() {
        return cookie_config;
    }

    public boolean isShowTpassGuide() {
        return showTpassGuide;
    }

    /**
     * 需要写入的cookie
     */
    public static class CookieConfigBean {

        /**
         * One cookie entry with domain, name and value; none has a setter, and each is null until
         * filled.
         */
        private String domain;
        private String name;
        private String value;

        public CookieConfigBean() {
        }

        public String getDomain() {
            return domain;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
