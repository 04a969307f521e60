/*
 * Captures PCM with AudioRecord on one background thread, hands each read buffer to a
 * RecordListener, and counts the bytes to report recorded duration. It is a process-wide singleton
 * used as create, prepareRecord, startRecord, then pauseRecord or stopRecord, then destroy. The
 * worker loops while bIsAlive and reads only when a record exists and bStartRecord is set;
 * otherwise it sleeps 10 ms. Reads and record release lock the manager. Failures reach the
 * listener as numeric codes through onRecordErrorNotify.
 */
package com.baidu.musicRecorder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.baidu.utility.LogHelper;
import com.utility.publicInterface.RecordListener;

public class RecorderManager implements Runnable {
	private static final String tag = "RecorderManager";
	private LogHelper logHelper = new LogHelper(tag);
	
	private static final RecorderManager instance = new RecorderManager();
	private int bufferSizeInBytes = 0;                  //录音设备的最小缓存
	private int nSampleRate = 44100;					//默认采样率
	private int nChannelNum = AudioFormat.CHANNEL_IN_MONO;                                 //默认单通道
	private int nAudioFormat = AudioFormat.ENCODING_PCM_16BIT;                    //默认PCM16格式编码
	private final static int nAudioSource = MediaRecorder.AudioSource.DEFAULT;   //默认的音频采集源	
	private volatile boolean bIsAlive = true;           //线程死活标志
	/**
	 * Incremented by create and decremented by destroy; a worker is started and joined only while
	 * it is 0.
	 */
	private int nThreadRef = 0;                         //线程使命状态
	private static final int nSleepTime = 10;           //空闲时sleep的时间
	
	private volatile boolean bStartRecord = false;
	private int nRecordSize = 8 * 1024;                 //每次读录音设备的大小
	private byte [] buffer = new byte[nRecordSize];		//缓冲区大小
	/**
	 * With the 50 ms sleep after each empty read, this is about 16 s of silence before an error is
	 * reported.
	 */
	private static final int MAX_NO_DATA_COUNT = 320;
	
	private RecordListener mRecordListener = null;

	private Thread mWorkThread = null;
	private AudioRecord mAudioRecord = null;
	private boolean mSingWhenRecording = false;
	private int mStreamtype = AudioManager.STREAM_MUSIC;
	private int mTotalRecordByte = 0;
	
	private
	RecorderManager() {}

	public static final RecorderManager sharedPreferenceRecorderManager() {
		return instance;
	}
	public void setSingWhenRecording(boolean singing) {
		logHelper.infoShow("mSingWhenRecording " + singing);
		mSingWhenRecording = singing;
	}
	
	public void setRecordListener(RecordListener listener) {
		mRecordListener = listener;
	}
	
	/**
	 * The array is reallocated only when the size changes; the AudioRecord buffer floor is 4× this
	 * size, so set it before prepareRecord.
	 */
	public void setRecordBufferSize(int size) {
		logHelper.infoShow("setRecordBufferSize " + size);
		if (size != nRecordSize) {
			nRecordSize = size;
			buffer = new byte[nRecordSize];
		}
	}
	
	/**
	 * channelCount is used as an AudioFormat channel mask, both for getMinBufferSize and in the
	 * stereo check in getTotalRecordMs.
	 */
	public void setRecordSettings(int sampleRateInHz, int channelCount, int audioFormat) {
		nSampleRate = sampleRateInHz;
		nChannelNum = channelCount;
		nAudioFormat = audioFormat;
	}
	
	/**
	 * Example: a device minimum of 3584 becomes 14336 and is raised to 8192*4 = 32768. On either
	 * error result no record is created, so prepareRecord returns false.
	 */
	private void createRecordResource() {
		releaseRecordResource();
		bufferSizeInBytes = AudioRecord.getMinBufferSize(nSampleRate, nChannelNum, nAudioFormat);
		logHelper.debugShow("AudioRecord.getMinBufferSize:" + bufferSizeInBytes);
		
		if (bufferSizeInBytes == AudioRecord.ERROR_BAD_VALUE)
		{
			if (mRecordListener != null) {
				mRecordListener.onRecordErrorNotify(32769);
			}
		}
		else if (bufferSizeInBytes == AudioRecord.ERROR)
		{
			if (mRecordListener != null) {
				mRecordListener.onRecordErrorNotify(32770);
			}
		}
		else {
			//when start ,there is bad cond ,then it finished at once,and generate the invalid audio
			bufferSizeInBytes = bufferSizeInBytes * 4;
			if (bufferSizeInBytes < (nRecordSize*4)) {
				bufferSizeInBytes = (nRecordSize*4);
			}
			logHelper.debugShow("AudioRecord set MinBufferSize:" + bufferSizeInBytes);
			mAudioRecord = new AudioRecord(nAudioSource, nSampleRate, nChannelNum, nAudioFormat, bufferSizeInBytes);
		}
	}
	
	private void releaseRecordResource() { 
		if (mAudioRecord != null) {
			// stop is called only on an initialized record; release is always called.
			if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
				mAudioRecord.stop();
			}
			mAudioRecord.release();
			mAudioRecord = null;
			logHelper.infoShow("releaseRecordResource");
		}	
	}
	
	//destroy --> stop --> prepare --> create --> start , if destroy too quick createBaseResource create a new thread
//after destroy,thread may still in makng ,but nThreadRef==0,system will create a new thread make this two thread make,lead error in dwon.
	private void createBaseResource() {
		// kill origin thread with old reference
		killWorkThread();
		
		// killWorkThread joins the old thread only when the count is 0, and createWorkThread
		// starts one only when it is 0; bIsAlive is set true either way, keeping an existing
		// worker alive.
		createWorkThread();

		nThreadRef++;	
	}

	private void createWorkThread() {
		bIsAlive = true;
		logHelper.infoShow("record createWorkThread nThreadRef " + nThreadRef);
		if (nThreadRef == 0) { 
			mWorkThread = new Thread(this);
			mWorkThread.start();
		}
	}
	
	private void killWorkThread() {
		if (nThreadRef == 0) {// MUST，if not comp the thread ,not create new thread
			if(mWorkThread != null && mWorkThread.isAlive()) {
				// Clearing the flag ends the run loop, and join waits for it to finish.
				bIsAlive = false;			
				try {
					mWorkThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mWorkThread = null;			
			}	
		}
	}
	
	
	public void create() {
		createBaseResource();
		mTotalRecordByte = 0;
		logHelper.infoShow("RecordManager create");
	}
	
	/**
	 * Example: after two creates and one destroy the count is 1, so the worker keeps running and
	 * only the record is released.
	 */
	public void destroy() {
		bStartRecord = false;
		nThreadRef--;
		synchronized (this) {
			releaseRecordResource();
		}
		killWorkThread();
		logHelper.infoShow("RecordManager destroy");
	}
	
	/**
	 * Returns true only if a record was built and reached STATE_INITIALIZED.
	 */
	public boolean prepareRecord() {
		try {
			createRecordResource();
			if (mAudioRecord != null) {
				if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
					return true;
				}
				else {
					if (mRecordListener != null) {
						mRecordListener.onRecordErrorNotify(32772);
					}
				}
			}
		}catch(IllegalStateException e) {
			if (mRecordListener != null) {
				mRecordListener.onRecordErrorNotify(32770);
			}
			logHelper.errorShow(e.getMessage());
		}
		return false;
	}
	
	/**
	 * Does nothing if prepareRecord produced no record.
	 */
	public void startRecord() {
		logHelper.debugShow("startRecord begin");
		if (mAudioRecord != null) {
			mAudioRecord.startRecording();
			bStartRecord = true;
		}	
		logHelper.debugShow("startRecord end");
	}
	
	public void pauseRecord() {
		logHelper.debugShow("pauseRecord begin");
		bStartRecord = false;
		if (mAudioRecord != null) {
			// Keeps the record, so startRecord can resume it without preparing again.
			mAudioRecord.stop();
		}	
		logHelper.debugShow("pauseRecord end");
	}
	/**
	 * Releases the record, so prepareRecord is needed before the next start; the duration count
	 * restarts at 0.
	 */
	public void stopRecord() {
		logHelper.infoShow("stopRecord");
		bStartRecord = false;
		synchronized (this) {
			logHelper.infoShow("stopRecord enter");			
			releaseRecordResource();
		}
		mTotalRecordByte = 0;
	}
		
	public int getTotalRecordMs() { //change the byte ->samplerate -> ms
		int nChannelCount = 1;
		if (nChannelNum == AudioFormat.CHANNEL_IN_STEREO) {
			nChannelCount = 2;
		}
		int nBytesPerSample = 1;
		if (nAudioFormat == AudioFormat.ENCODING_PCM_16BIT) {
			nBytesPerSample = 2;
		}
		// Example: mono 16-bit at 44100 Hz is 88200 bytes/s, so 441000 bytes gives 5000 ms. Masks
		// other than stereo count as one channel, and formats other than 16-bit as one byte.
		return (int)(mTotalRecordByte*1000L /(nChannelCount*nSampleRate*nBytesPerSample));
	}

	private void sleepTime(long millis) {
		try {
			Thread.sleep(millis);               
		} catch (InterruptedException e) {
			e.printStackTrace();
		}  
	}
	
	@Override
	public void run() {
		int nReadSize = 0;      //bytes got by the last read
		int nRecordIsNull = 0;  //count of reads in a row that got no data
		while (bIsAlive) {
			if (mAudioRecord != null && bStartRecord) {//bStartRecord is true
				// must synchronized , if not it crash when audiorecord stop .
				synchronized (this) {
					nReadSize = 0;
					if (mAudioRecord != null && bStartRecord) {
						// Blocks while holding the lock, so stopRecord and destroy wait up to one
						// read before releasing.
						nReadSize = mAudioRecord.read(buffer, 0, nRecordSize);         //blocked read
					if (nReadSize < 0) {//error,when record {argument is invalid}
						logHelper.infoShow("mAudioRecord error");
							if (mRecordListener != null) {
								mRecordListener.onRecordErrorNotify(32771);
							}	
							nReadSize = 0;
							// Skips counting and the callback, then re-checks the loop flags.
							continue;
					}
					else if (nReadSize == 0) {
							nRecordIsNull++;
							if (nRecordIsNull > MAX_NO_DATA_COUNT) {
						logHelper.infoShow("mAudioRecord error no data");
								if (mRecordListener != null) {
									mRecordListener.onRecordErrorNotify(32773);
								}	
								nRecordIsNull = 0;
							}
							// Sleeps while holding the lock. The counter resets after a report, so
							// the error repeats for every 321 empty reads.
							sleepTime(50);
						logHelper.infoShow("mAudioRecord no data " + nRecordIsNull);
					}
					else {
						nRecordIsNull = 0; // clear counter when recv vaild data.
					}
					}
				}
				// After an empty read, or when recording stopped between checks, this adds 0, and
				// the listener is still called with a size of 0 outside the lock.
				mTotalRecordByte += nReadSize;				
				if (mRecordListener != null) {
					mRecordListener.onRecordDataDidRead(buffer, nReadSize);
				}
			}
			else {   // idle, sleep until recording starts or the thread is stopped
				sleepTime(nSleepTime);
			}
		}
	}
}
