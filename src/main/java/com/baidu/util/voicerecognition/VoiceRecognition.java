package com.baidu.util.voicerecognition;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.baidu.musicRecorder.RecorderManager;
import com.baidu.utility.LogHelper;
import com.utility.publicInterface.RecordListener;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Receives raw PCM from RecorderManager and forwards it to the native recognizer; results and
 * errors reach the caller through VoiceRecognitionListener on the handler's thread.
 */
public class VoiceRecognition implements RecordListener {
	public static final int VOICE_RECOGNITION_SAMPLERATE = 44100;
	public static final int VOICE_RECOGNITION_CHANNEL = 2;
	public static final int VOICE_RECOGNITION_BITSPERSAMPLE = 16;
	
	private static final String tag = "VoiceRecognition";
	private static final LogHelper logHelper = new LogHelper(tag);
	/**
	 * Used both as the message code for recorder errors and as the only message type EventHandler
	 * forwards to the listener.
	 */
	private static final int EVoiceRecognitionClientErrorStatus = 200;
	
	VoiceRecognitionListener mRecognitionListener = null;
	// 保存外部所使用的context对象
	private static Context longLifeContext = null;
	// for EventHandler
	private EventHandler mEventHandler;
	// accessed by native methods
	@SuppressWarnings("unused")
	private int mNativeContext;

	static {
		// Both libraries must be loaded before native_init, which runs once per class load.
		System.loadLibrary("basecore");
		System.loadLibrary("voicerecognition");
		native_init();
	}

	/**
	 * Default constructor.
	 * <p>
	 * When done with the VoiceRecognition, you should call
	 * {@link #releaseVoiceRecognition()}, to free the resources.
	 * </p>
	 */
	public VoiceRecognition() {
		this(null);
	}
	/**
	 * enable global log switch
	 * 
	 * @param enableLog
	 */
	public static void enableGlobalLog(boolean enableLog) {
		logHelper.enableLog(enableLog);
		native_enableGlobalLog(enableLog ? 1 : 0);
	}
	/**
	 * here you can set an general context @see VoiceRecognition could hold onto
	 * this context to get some system information.
	 * 
	 * @param context
	 *            general context instance
	 */
	public static void setLongLifeContext(Context context) {
		// Static, so it is shared by every instance; it must be set before construction for
		// environment info to reach the native side.
		longLifeContext = context;
	}
	/**
	 * set an listener
	 * @param listener
	 */
	public void setRecognitionListener(VoiceRecognitionListener listener) {
		mRecognitionListener=listener;
	}
	/**
	 * start an voice recognition action
	 * @param netSetting
	 * @throws IllegalStateException
	 */
	public void startVoiceRecognition(int netSetting) throws IllegalStateException {
		logHelper.debugShow("startVoiceRecognition:" + netSetting);
		// native start 
		native_start(netSetting); 
		
		// set record settings 
		if (!RecorderManager.sharedPreferenceRecorderManager().prepareRecord()) {
			// native_start has already run when this is thrown.
			native_stop();
			throw new IllegalStateException("recorder not prepared !");
		}
		
		RecorderManager.sharedPreferenceRecorderManager().create();
		RecorderManager.sharedPreferenceRecorderManager().startRecord();
	}
	/**
	 * stop an recognition action
	 * @throws IllegalStateException
	 */
	public void stopVoiceRecognition() throws IllegalStateException {
		logHelper.debugShow("stopVoiceRecognition");
		// Native side stops first, then the recorder.
		native_stop();
		RecorderManager.sharedPreferenceRecorderManager().stopRecord();
	}
	/**
	 * get result maybe
	 * @param resultIndex
	 * @throws IllegalStateException
	 */
	public String getResultMaybe(int resultIndex) throws IllegalStateException {
		return native_get_result_maybe(resultIndex);
	}
	/**
	 * get current record db
	 * @throws IllegalStateException
	 */
	public float getCurrentRecorddB() throws IllegalStateException {
		return native_get_current_record_dB();
	}
	/**
	 * release an recognition,not use more...
	 */
	public void releaseVoiceRecognition() {
		logHelper.debugShow("releaseVoiceRecognition");
		// Clearing the static context affects all instances; later constructions skip
		// setEnvironmentInfo until it is set again.
		RecorderManager.sharedPreferenceRecorderManager().destroy();
		native_release();
		longLifeContext = null;
	}
	
	private static native void native_setEnvironmentInfo(String deviceid,
			String mobiletype, String os, String osversion, String docid,
			String docver);
	public static void setProxy(String proxy, int port, String user,
			String passwd) {
		native_setProxy(proxy, port, user, passwd);
	}
	public static void setUserAgent(String ua) throws IllegalArgumentException {
		logHelper.debugShow("setUserAgent:" + ua);
		native_setUserAgent(ua);
	}
	public static void setPartner(String partner) throws IllegalArgumentException {
		logHelper.debugShow("setPartner:" + partner);
		native_setPartner(partner);
	}
	public static void setCustomHttpHeader(String key, String values,
			String keyList) throws IllegalArgumentException {
		logHelper.debugShow("setCustomHttpHeader keys:" + key + " values: "+ values + " seperator: " + keyList);
		native_setCustomHttpHeader(key, values, keyList);
	}
	
	/**
	 * Constructor.
	 * <p>
	 * When done with the VoiceRecognition, you should call
	 * {@link #releaseVoiceRecognition()}, to free the resources.
	 * </p>
	 * @param looper Looper to create events handler on. If null, looper on
	 * the caller thread is used. If no looper on caller thread, looper of
	 * mainthread is used. If no looper ofMain thread is avaiable, no eventhand
	 * is attached
	 */
	public VoiceRecognition(Looper looper) {
		// Picks the handler's looper in order: the given one, the caller's, then the main one;
		// with none, events are dropped.
		if (looper != null) {
			logHelper.infoShow("VoiceRecognition eventlooper out");
			mEventHandler = new EventHandler(this, looper);
		} else {
			logHelper.infoShow("AudioPlayer eventlooper null");
			// Get the current event looper
			Looper mLooper = Looper.myLooper();
			if (mLooper != null) {
				mEventHandler = new EventHandler(this, mLooper);
			} else {
				// No event looper in this thread, try main thread's
				mLooper = Looper.getMainLooper();
				if (mLooper != null) {
					mEventHandler = new EventHandler(this, mLooper);
				} else {
					// No looper.
					mEventHandler = null;
				}
			}
		}
		// The weak reference is the cookie native code hands back to postEventFromNative, so the
		// native side does not keep this object alive.
		native_setup(new WeakReference<VoiceRecognition>(this),VOICE_RECOGNITION_SAMPLERATE,VOICE_RECOGNITION_CHANNEL,VOICE_RECOGNITION_BITSPERSAMPLE);
		// Runs after native_setup and sends only when setLongLifeContext was called earlier.
		VoiceRecognition.setEnvironmentInfo();
		
		RecorderManager.sharedPreferenceRecorderManager().setRecordListener(this);
		RecorderManager.sharedPreferenceRecorderManager().setRecordSettings(VOICE_RECOGNITION_SAMPLERATE, 12, VOICE_RECOGNITION_CHANNEL);
		// At 44100 Hz, 2 channels and 16 bits (176400 bytes per second), 8820 bytes would hold 50
		// ms of audio.
		RecorderManager.sharedPreferenceRecorderManager().setRecordBufferSize(8820);
	}

	
	@Override
	public boolean onRecordDataDidRead(byte[] buffer, int size) {
		native_setRecordBuffer(buffer, size);
		// Always true, whatever the native call does with the buffer.
		return true;
	}
	@Override
	public void onRecordErrorNotify(int error) {
		// map recorder error codes to client error codes
		if (32769 == error) {
			VoiceRecognition.this.SendMessage(EVoiceRecognitionClientErrorStatus,
					100, 0, null);
		} else if (32770 == error) {
			VoiceRecognition.this.SendMessage(EVoiceRecognitionClientErrorStatus,
					101, 0, null);
		} else if (32772 == error) {
			VoiceRecognition.this.SendMessage(EVoiceRecognitionClientErrorStatus,
					102, 0, null);
		} else if (32773 == error) {
			VoiceRecognition.this.SendMessage(EVoiceRecognitionClientErrorStatus,
					102, 0, null);
		}
	}
	
	// -------------------------private -------------------------------
	private void SendMessage(int message, int arg1, int arg2, Object obj) {
		// Without a handler the message is silently dropped.
		if (mEventHandler != null) {
			Message m = mEventHandler.obtainMessage();
			m.what = message;
			m.arg1 = arg1;
			m.arg2 = arg2;
			m.obj = obj;
			mEventHandler.sendMessage(m);
		}
	}
	private class EventHandler extends Handler {
		private VoiceRecognition mAudioPlayer;

		public EventHandler(VoiceRecognition mp, Looper looper) {
			super(looper);
			mAudioPlayer = mp;
		}
		@Override
		public void handleMessage(Message msg) {
			logHelper.infoShow("handleMessage msg = " + msg.what);
			// Events are dropped, not delivered, while mNativeContext is 0.
			if (mAudioPlayer.mNativeContext == 0) {
				logHelper
						.warnShow("mediaplayer went away with unhandled events");
				return;
			}
			logHelper.infoShow("msg = " + msg.what + " begin");
			switch (msg.what) {
			case EVoiceRecognitionClientErrorStatus:
				String hypothesis = (String)msg.obj;
				int finish = msg.arg1;
				// The listener is read when the message is handled, not when it was posted.
				if(mRecognitionListener != null){
					mRecognitionListener.onVoiceRecognitionClientResult(finish, hypothesis);
				}
				break;
			default:
				logHelper.errorShow("Unknown message type " + msg.what);
			}
			logHelper.infoShow("msg = " + msg.what + " end");
		}
	};
	
	// ------------------------------------------------------------
	private native float native_get_current_record_dB()throws IllegalStateException;
	private native String native_get_result_maybe(int buffer)throws IllegalStateException;
	private native void native_setRecordBuffer(byte[] buffer, int readbytes);
	private static final native void native_enableGlobalLog(int enableLog);
	private static native void native_setUserAgent(String ua)throws IllegalArgumentException;
	private static native void native_setPartner(String partner)throws IllegalArgumentException;
	private static native void native_setCustomHttpHeader(String key, String values, String keyList)throws IllegalArgumentException;
	private static native void native_setProxy(String proxy, int port,String username, String passwd);
	private final native void native_setup(Object AudioService_this,int audioSource, int outputFormat, int outputEncoder);
	private native void native_start(int netType) throws IllegalStateException;
	private native void native_stop() throws IllegalStateException;
	private native void native_release();
	private static final native void native_init();
	
	
	private static void setEnvironmentInfo() {
		if (longLifeContext != null) {
			TelephonyManager tm = (TelephonyManager) longLifeContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			// String concatenation turns a null id into the text "null", so the hash inputs are
			// never null.
			String deviceId = "" + tm.getDeviceId();
			String iMSI = "" + tm.getSimSerialNumber();
			String androidID = "" + Settings.Secure.getString(longLifeContext.getContentResolver(), Settings.Secure.ANDROID_ID);

			UUID uuid = new UUID((androidID + deviceId).hashCode(),
					((long) (deviceId + iMSI).hashCode() << 32)
							| (iMSI + androidID).hashCode());

			String getuuid = uuid.toString();
			String mobileType = Build.MODEL;
			String osversion = Build.VERSION.RELEASE;
			String os = "Android";
			String docid = longLifeContext.getPackageName();
			String docver = "";
			// On failure docver stays empty and the call still goes ahead.
			try {
				final PackageManager packageManager = longLifeContext
						.getPackageManager();
				final PackageInfo packageInfo = packageManager.getPackageInfo(
						longLifeContext.getPackageName(), 0);
				docver = packageInfo.versionName;
				if( docver == null){
					docver = "";
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			logHelper.debugShow("SetEnvironmentInfo:" + getuuid + ","+ mobileType + "," + os + "," + osversion + ","+ docid + "," + docver +",");
			native_setEnvironmentInfo(getuuid, mobileType, os, osversion,
					docid, docver);
		}
	}
	/**
	 * Called from native code when an interesting event happens. This method
	 * just uses the EventHandler system to post the event back to the main app
	 * thread. We use a weak reference to the original VoiceRecognition object so that
	 * the native code is safe from the object disappearing from underneath it.
	 * (This is the cookie passed to native_setup().)
	 */
	private static void postEventFromNative(Object voicerecognition_ref, int what,
			int arg1, int arg2, Object obj) {
		logHelper.infoShow("postEventFromNative");
		// Returns quietly once the instance has been collected.
		VoiceRecognition mp = (VoiceRecognition)((WeakReference)voicerecognition_ref).get();
		if (mp == null) {
			logHelper.infoShow("postEventFromNative ap null");
			return;
		}
		if (mp.mEventHandler != null) {
			logHelper.infoShow("postEventFromNative message");
			Message m = mp.mEventHandler.obtainMessage(what, arg1, arg2, obj);
			mp.mEventHandler.sendMessage(m);
		}
	}
}
