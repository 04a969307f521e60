/*
 * Caches presses keyed by sign, up to 1000 entries because sizeOf is not overridden. A miss asks
 * the engine to query or create the press. Any entry removed or replaced is handed to the engine's
 * writeXPress.
 */
package com.ralnozo.xpress.pool;

import android.util.LruCache;

import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XSign;

/**
 * 本地缓存池
 * 维护本地缓存命中率
 * <p>
 * 目前只是维护命中策略
 */
public class XPressPool extends LruCache<XSign, XPress> {

    public XPressPool() {
        super(1000);
    }

    @Override
    protected XPress create(XSign key) {
        /*查询或者生成下载任务*/
        return XPressManager.getInstance().getEngine().queryOrCreatePress(key);
    }

    @Override
    protected void entryRemoved(boolean evicted, XSign key, XPress oldValue, XPress newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (null != oldValue) {
            XPressManager.getInstance().getEngine().writeXPress(oldValue);
        }
    }
}
