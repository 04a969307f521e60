/*
 * Runs press jobs keyed by XSign, keeping live XPress objects in the XPools cache and persisting
 * them and their chunks through two DAOs. start, pause, cancel and delete change a press's state
 * and then ask XSchedule for a progress refresh; start also submits an XPressTask to the fixed
 * thread pool. Persistence requests (updateXPress, updateXChunk) become messages on the worker
 * thread, which calls back into writeXPress and writeXChunk here. Progress and state-change
 * requests go to the main thread and come back to refreshProgress and refreshStateChange, which
 * notify the registered callbacks. hasWorking decides whether the main-thread progress loop keeps
 * rescheduling itself.
 */
package com.ralnozo.xpress.engine;

import com.ralnozo.xpress.XCallback;
import com.ralnozo.xpress.XPressConfig;
import com.ralnozo.xpress.db.dao.XChunkDao;
import com.ralnozo.xpress.db.dao.XPressDao;
import com.ralnozo.xpress.model.XChunk;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;
import com.ralnozo.xpress.task.XPressTask;
import com.ralnozo.xpress.task.XTask;
import com.ralnozo.xpress.util.LogUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class XEngine {

	private static final String TAG = XEngine.class.getSimpleName();

	private final XPressConfig mConfig;
	private final XSchedule mSchedule;

	private final XPools mPools;

	private final XPressDao mXPressDao;
	private final XChunkDao mXChunkDao;

	
	/**
	 * Creating XSchedule starts its worker HandlerThread and thread pool, so each engine owns its
	 * own threads; both DAOs share the config's context.
	 */
	public XEngine(XPressConfig mConfig) {
		super();
		this.mConfig = mConfig;

		this.mSchedule = new XSchedule(mConfig);
		this.mPools = new XPools(mConfig);

		mXPressDao = new XPressDao(mConfig.getContext());
		mXChunkDao = new XChunkDao(mConfig.getContext());
	}

	public XPools getPools() {
		return mPools;
	}

	/**
	 * 用户编程接口:Engine启动任务
	 */
	public void start(XSign sign) {
		LogUtils.log(1, TAG, "start " + sign);
		// getPress reads only the in-memory LRU pool, never the database, so the press must
		// already be loaded there.
		final XPress press = getPress(sign);
		// DOING is the only value hasWorking treats as active, so setting it here keeps the
		// progress loop alive.
		press.setPressState(XPressState.DOING);
		XPressTask task = new XPressTask(press);
		mSchedule.runOnPool(task);
		requestRefreshProgress();

	}

	/**
	 * 用户编程接口:Engine暂停任务
	 */
	public void pause(XSign sign) {
		LogUtils.log(1, TAG, "pause " + sign);
		final XPress press = getPress(sign);
		press.setPressState(XPressState.PAUSE);
		requestRefreshProgress();
	}

	/**
	 * 用户编程接口:取消
	 */
	public void cancel(XSign sign) {
		XPress press = getPress(sign);
		press.setPressState(XPressState.CANCEL);
		requestRefreshProgress();
	}

	/**
	 * 用户编程接口:删除
	 * 
	 */
	public void delete(XSign sign) {
		LogUtils.log(1, TAG, "delete " + sign);
		// A pooled press is set to WAIT before it is evicted, then its chunk rows and its press
		// row are deleted whether or not it was in memory.
		if (hasInPool(sign)) {
			final XPress press = getPress(sign);
			press.setPressState(XPressState.WAIT);
			mPools.getPressPool().remove(sign);
		}
		mXChunkDao.deleteAll(sign);
		mXPressDao.delete(sign);

		requestRefreshProgress();
	}
	
	/**
	 * 请求更新进度
	 */
	public void requestRefreshProgress() {
		mSchedule.requestUpdateProgress();

	}

	public XPress getPress(XSign sign) {
		return mPools.getPressPool().get(sign);
	}

	/**
	 * 从数据库中查询（如果不存在，新建）记录
	 */
	public XPress queryOrCreatePress(XSign sign) {
		// The first query runs unlocked; the repeat query under the DAO lock lets only one of two
		// racing callers insert a row for the same sign. Chunks are reloaded from the database on
		// every call, including for a press that was just created.
		XPress press = mXPressDao.query(sign);
		if (press == null) {
			synchronized (mXPressDao) {
				press = mXPressDao.query(sign);
				if (press == null) {
					press = new XPress(sign);
					mXPressDao.insert(press);
				}
			}
		}
		List<XChunk> chunks = mXChunkDao.query(sign);
		press.setChunks(chunks);
		return press;
	}

	public void execute(XTask task) {
		mSchedule.runOnPool(task);

	}


	/**
	 * The write is queued on the worker thread instead of running on the caller's thread, and
	 * sendWorkMessage also queues a full write of the pool.
	 */
	public void updateXChunk(XSign sign) {
		mSchedule.sendWorkMessage(XSchedule.UPDATE_XCHUNK, sign);

	}

	public void updateXPress(XSign sign) {
		mSchedule.sendWorkMessage(XSchedule.UPDATE_XPRESS, sign);
	}

	/**
	 * getAllXPress returns a snapshot copy, so presses added or evicted during the loop do not
	 * disturb it.
	 */
	public void writeAllPressToDB() {
		Collection<XPress> presses = mPools.getAllXPress();
		for (XPress press : presses) {
			writeXPress(press);
		}

	}

	public void writeXPress(XSign sign) {
		XPress press = mPools.getPressPool().get(sign);
		writeXPress(press);
	}

	/**
	 * Updates only the chunk rows of the pooled press; writeXPress also updates the press row.
	 */
	public void writeXChunk(XSign sign) {
		XPress press = mPools.getPressPool().get(sign);
		List<XChunk> chunks = press.getChunks();
		if (chunks != null) {
			for (XChunk xChunk : chunks) {
				writeXChunk(xChunk);
			}
		}

	}

	private void writeXChunk(XChunk xChunk) {
		mXChunkDao.update(xChunk);
	}

	public void writeXPress(XPress press) {
		mXPressDao.update(press);
		List<XChunk> chunks = press.getChunks();
		if (chunks != null) {
			for (XChunk xChunk : chunks) {
				writeXChunk(xChunk);
			}
		}
	}

	public void refreshProgress() {
		Collection<XPress> presses = mPools.getAllXPress();
		for (XPress xPress : presses) {
			refreshProgress(xPress);
		}
	}

	/**
	 * Runs on the main thread from the progress loop; the callback set is copy-on-write, so a
	 * callback may add or remove callbacks while this loop iterates.
	 */
	public void refreshProgress(XPress press) {
		Set<XCallback> callbacks = mPools.getCallbacks(press.getSign());
		if (callbacks != null) {
			Iterator<XCallback> it = callbacks.iterator();
			while (it.hasNext()) {
				XCallback callback = it.next();
				callback.onProgressUpdate(press.getSign(),
						press.getSuccessLength(), press.getLength());
			}
		}
	}

	/**
	 * Posts to the main thread, where refreshStateChange delivers oldState and newState to the
	 * callbacks.
	 */
	public void onXPressStateChanged(XSign sign, int oldState, int newState) {
		mSchedule.sendStateChangedMessage(sign, oldState, newState);

	}

	public void refreshStateChange(XSign sign, final int oldState, final int newState) {
		Set<XCallback> callbacks = mPools.getCallbacks(sign);
		if (callbacks != null) {
			Iterator<XCallback> it = callbacks.iterator();
			while (it.hasNext()) {
				XCallback callback = it.next();
				callback.onStateChange(sign, oldState, newState);
			}
		}
		
		
	}

	public void createChunks(List<XChunk> xChunks) {
		if(xChunks != null) {
			for(XChunk xChunk : xChunks) {
				mXChunkDao.insert(xChunk);
			}
		}
	}

	public void deleteChunk(XChunk chunk) {
		if(chunk != null) {
			mXChunkDao.delete(chunk);
		}
	}

	public void deleteAllChunk(XSign sign) {
		if(sign != null) {
			mXChunkDao.deleteAll(sign);
		}
	}

	/**
	 * While above zero, each call only counts down. Once it reaches zero, every call scans the
	 * pool: a press in state DOING resets it to 100, otherwise it drops to -1 and the loop ends.
	 */
	int downTick = 100;
	/**
	 * Worked example: after a scan finds a DOING press, downTick is 100; the next 100 calls return
	 * true while counting down to 0, and the following call scans again. So the loop can keep
	 * running for about 101 update intervals after the last press leaves DOING. At -1, every call
	 * rescans, so a press entering DOING restarts the count.
	 */
	public boolean hasWorking() {
		if(downTick <= 0) {
			downTick = -1;
			Collection<XPress> all = mPools.getAllXPress();
			Iterator<XPress> it = all.iterator();
			while(it.hasNext()) {
				XPress xPress = it.next();
				if(xPress.getPressState() == XPressState.DOING) {
					downTick = 100;
					break;
				}
			}
		}else {
			downTick--;
		}
		return downTick >= 0;
	}

	/**
	 * An in-memory press is preferred, since it can be newer than its row; the DAO answers only
	 * for signs not in the pool.
	 */
	public boolean hasSuccess(XSign sign) {
		 XPress press = getXPressFromMemory(sign);
		 if(press != null) {
			 return press.hasSuccess();
		 }else {
			 return this.mXPressDao.hasSuccess(sign);
		 }
		 
	}

	public boolean hasInPool(final XSign sign) {
		XPress xPress = getXPressFromMemory(sign);
		return xPress == null?false : true;
	}

	/**
	 * Matches by equals over a snapshot instead of calling LruCache.get, which leaves the cache's
	 * recency order unchanged.
	 */
	private XPress getXPressFromMemory(final XSign sign) {
		Collection<XPress> all = mPools.getAllXPress();
		Iterator<XPress> it = all.iterator();
		while(it.hasNext()) {
			XPress xPress = it.next();
			if(xPress.getSign().equals(sign)) {
				return xPress;
			}
		}
		return null;
	}

	
}
