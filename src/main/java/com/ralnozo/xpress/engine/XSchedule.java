/*
 * Spreads work over three places: a main-thread handler for progress and state callbacks, one
 * "XWorker" HandlerThread for database writes, and a fixed pool of three threads for tasks. The
 * engine is fetched from the XPressManager singleton each time rather than stored. Progress is a
 * self-rescheduling loop: each UPDATE_PORGERESS refreshes all presses and queues the next one
 * after the configured interval while hasWorking returns true.
 */
package com.ralnozo.xpress.engine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ralnozo.xpress.XPressConfig;
import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XSign;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 总任务调度
 * 
 */
public class XSchedule {

	public static final int UPDATE_PORGERESS = -111;
	public static final int UPDATE_POOLS_ALL = -112;
	public static final int UPDATE_XPRESS = -113;
	public static final int UPDATE_XCHUNK = -114;
	public static final int UPDATE_XPRESS_STATE = -115;

	private final XPressConfig mConfig;

	public XSchedule(XPressConfig mConfig) {
		super();
		this.mConfig = mConfig;

		initHandler();
		initThreadPool();

	}

	private Handler mUIHandler;
	private Handler mWorkerHandler;
	private ExecutorService mThreadPool;

	private void initHandler() {
		mUIHandler = new Handler(mConfig.getContext().getMainLooper(),
				new UICallback());
		HandlerThread mWorkThread = new HandlerThread("XWorker",
				Thread.MAX_PRIORITY);
		mWorkThread.start();
		mWorkerHandler = new Handler(mWorkThread.getLooper(),
				new WorkerCallback());
	}

	private void initThreadPool() {
		this.mThreadPool = Executors.newFixedThreadPool(3);
	}

	public void runOnUiThread(Runnable runnable) {
		mUIHandler.post(runnable);
	}

	public void runOnWorkerThread(Runnable runnable) {
		mWorkerHandler.post(runnable);
	}

	public void runOnPool(Runnable runnable) {
		mThreadPool.execute(runnable);
	}

	public void requestUpdateProgress() {
		mUIHandler.sendEmptyMessage(UPDATE_PORGERESS);
	}

	public XEngine getEngine() {
		return XPressManager.getInstance().getEngine();
	}

	private class UICallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message msg) {
			boolean flag = false;
			switch (msg.what) {
			case UPDATE_PORGERESS:
				updateProgress();
				// Dropping the pending progress messages collapses a burst of requests from start,
				// pause or cancel into this one refresh, so at most one delayed message stays
				// queued.
				mUIHandler.removeMessages(UPDATE_PORGERESS);
				XEngine engine = XPressManager.getInstance().getEngine();
				if(engine.hasWorking()) {
					mUIHandler.sendEmptyMessageDelayed(UPDATE_PORGERESS, mConfig.getUpdateInterval());	
				}
				flag = true;
				break;
			case UPDATE_XPRESS_STATE : 
				// The sign travels in obj, with the old state in arg1 and the new state in arg2,
				// as packed by sendStateChangedMessage.
				XSign sign = (XSign) msg.obj;
				getEngine().refreshStateChange(sign , msg.arg1 , msg.arg2);
				break;
			default:
				break;
			}

			return flag;
		}

	}

	private void updateProgress() {
		this.getEngine().refreshProgress();

	}


	private class WorkerCallback implements Handler.Callback {

		public WorkerCallback() {

		}

		@Override
		public boolean handleMessage(Message msg) {
			boolean flag = false;
			switch (msg.what) {
			case UPDATE_XPRESS:
				getEngine().writeXPress((XSign) msg.obj);
				flag = true;
				break;
			case UPDATE_XCHUNK:
				getEngine().writeXChunk((XSign) msg.obj);
				flag = true;
				break;
			case UPDATE_POOLS_ALL:
				// Dropping the queued write-alls makes bursts coalesce: after five sendWorkMessage
				// calls, five targeted writes run, and the first write-all that runs removes the
				// other write-alls still queued behind it.
				mWorkerHandler.removeMessages(UPDATE_POOLS_ALL);
				getEngine().writeAllPressToDB();
				flag = true;
				break;
			default:
				break;
			}

			return flag;
		}

	}

	public void sendWorkMessage(int what, XSign sign) {
		Message msg = mWorkerHandler.obtainMessage();
		msg.what = what;
		msg.obj = sign;
		mWorkerHandler.sendMessage(msg);
		// Every targeted write is followed by a full pool write, so presses that did not send a
		// message are persisted too.
		sendWriteAllMessage();
	}

	private void sendWriteAllMessage() {
		mWorkerHandler.sendEmptyMessage(UPDATE_POOLS_ALL);

	}

	public void sendStateChangedMessage(XSign sign , int oldState , int newState) {
		mUIHandler.sendMessage(mUIHandler.obtainMessage(UPDATE_XPRESS_STATE, oldState, newState, sign));
	}

}
