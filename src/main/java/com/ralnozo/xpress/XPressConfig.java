/*
 * Holds download settings: the context, an optional base directory and an update interval that
 * starts at 500. The builder creates its config in its constructor, and build returns that same
 * instance. Only the base path can be set through the builder.
 */
package com.ralnozo.xpress;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 默认配置
 */
public class XPressConfig {
    public Context mContext;
    public String mBasePath;
    private long updateInterval = 500;

    private XPressConfig(Context context) {
        this.mContext = context;
    }

    public long getUpdateInterval() {
        return updateInterval;
    }

    public Context getContext() {
        return mContext;
    }

    public String getBasePath() {
        // A null or empty base path falls back to an "xpress" folder under the app cache
        // directory.
        return TextUtils.isEmpty(mBasePath) ? new File(mContext.getCacheDir(), "xpress").getAbsolutePath() : mBasePath;
    }

    public static class XPressConfigBuilder {
        private final Context mContext;
        private XPressConfig mConfig;

        public XPressConfigBuilder(Context context) {
            mContext = context;
            mConfig = new XPressConfig(context);
        }

        /**
         * 设置下载基础路径
         *
         * @param path 要下载到的路径
         * @return Builder
         */
        public XPressConfigBuilder setBasePath(String path) {
            mConfig.mBasePath = path;
            return this;
        }

        public XPressConfig build() {
            return mConfig;
        }
    }
}
