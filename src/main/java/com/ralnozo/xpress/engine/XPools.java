/*
 * Holds the two in-memory registries the engine reads: a set of callbacks per sign and an LRU
 * cache of XPress objects backed by XPressPool. The engine iterates callbacks on the main thread
 * while other threads register or remove them, which is why each set is a CopyOnWriteArraySet.
 */
package com.ralnozo.xpress.engine;

import android.util.LruCache;

import com.ralnozo.xpress.XCallback;
import com.ralnozo.xpress.XPressConfig;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XSign;
import com.ralnozo.xpress.pool.XPressPool;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class XPools {

	private final XPressConfig mConfig;

	private HashMap<XSign, Set<XCallback>> mCallbackPool = new HashMap<>();

	// 内存中的XPress缓存，注意内存情况
	private LruCache<XSign, XPress> mPressPool = null;

	public XPools(XPressConfig mConfig) {
		super();
		this.mConfig = mConfig;
		mPressPool = new XPressPool();

	}

	public Set<XCallback> getCallbacks(XSign sign) {
		if (sign == null) {
			return null;
		}
		return mCallbackPool.get(sign);
	}

	/**
	 * Null arguments are ignored. The set for a sign is created under this lock after a second
	 * lookup, and adding an existing callback again has no effect because it is a set.
	 */
	public void addCallback(XSign sign, XCallback callback) {
		if (sign == null || callback == null) {
			return;
		}
		Set<XCallback> callbacks = mCallbackPool.get(sign);
		if (callbacks == null) {
			synchronized (this) {
				callbacks = mCallbackPool.get(sign);
				if (callbacks == null) {
					callbacks = new CopyOnWriteArraySet<>();
					mCallbackPool.put(sign, callbacks);
				}
			}
		}

		callbacks.add(callback);

	}

	public void removeCallback(XSign sign, XCallback callback) {
		if (sign == null || callback == null) {
			return;
		}

		// Removing the last callback leaves an empty set mapped to the sign.
		Set<XCallback> xCallbacks = mCallbackPool.get(sign);
		if (xCallbacks != null) {
			xCallbacks.remove(callback);
		}

	}

	public Collection<XPress> getAllXPress() {
		// snapshot copies the cache's entries, so the returned values do not change when the pool
		// does.
		return mPressPool.snapshot().values();
	}

	public LruCache<XSign, XPress> getPressPool() {
		return mPressPool;
	}

}
