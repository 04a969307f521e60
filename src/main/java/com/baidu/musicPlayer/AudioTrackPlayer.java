/*
 * Plays raw PCM through a streaming AudioTrack, pulling the data from a LearnPlayer on its own
 * HandlerThread. start() builds the track if needed and posts RENDER_START, which begins a
 * self-reposting chain of RENDER_RUN messages; each one fetches up to one buffer from LearnPlayer
 * and writes it. pause, stop and release post RENDER_STOP, which removes queued RENDER_RUN
 * messages and so breaks the chain. Writes and track teardown lock the same player instance. The
 * position is derived from bytes written since the last track creation or completed seek, plus the
 * start position, so prepare() must set the byte rate before start().
 */
package com.baidu.musicPlayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.baidu.util.learncore.LearnPlayer;
import com.baidu.utility.LogHelper;

import java.io.IOException;

public class AudioTrackPlayer {
	private static final String tag = "AudioTrackPlayer";
	private LogHelper logHelper = new LogHelper(tag);
	private AudioTrack mAudioTrack;//audio player
	int mStreamtype = AudioManager.STREAM_MUSIC;
	private int mBufferSize = 0; //audio player buffer size
	private int mMiniBufferDevice = 8*1024;//Device buffer size(AudioTrack buffer size)
	private int mStartPos = 0;  //start pos time ,unit ms
	/**
	 * Pending seek target in ms; OnseekComplete(true) copies it into mStartPos.
	 */
	private int mStartPosTem = 0; 
	private int mSampleRateInHz = 44100;
	private int mChannels = 2; 
	private int mBitPerSample = 16;
	/**
	 * Set by prepare and cleared by the first fetch that returns data, so LearnPlayer is notified
	 * once per prepare.
	 */
	private boolean mFirstFrame = false;
	private long mAudioTrackSum = 0; //total bytes written to the audio track
	private long mAudioTrackSumStart = 0; //written byte count at the current start pos
	private int mBytePerSec = 0;
	private LearnPlayer mLearnPlayer = null;
	private boolean mIsPlaying = false;
	private final static int RENDER_START = 1;
	private final static int RENDER_RUN = 2;
	private final static int RENDER_STOP = 3;
	/**
	 * Length of the render thread's scratch array, so each RENDER_RUN asks for at most this many
	 * bytes; it is also the floor for the track buffer.
	 */
	private final static int RENDER_ONCE_BUFFER_SIZE = 8*1024;
	private LearnRenderHandlerThread mRenderThread = new LearnRenderHandlerThread("render");//write to audio thread
	private Handler mRenderhandler = null;
	
	/**
	 * The thread is started before getLooper() so a looper exists. The thread itself is the
	 * Handler callback, so every message runs in handleMessage on the render thread.
	 */
	public AudioTrackPlayer(){
		mRenderThread.start(); //start thread
		mRenderhandler = new Handler(mRenderThread.getLooper(), mRenderThread);//user define thread 
	}
	
	public AudioTrackPlayer(LearnPlayer learnPlayer){
		mRenderThread.start(); //start thread
		mRenderhandler = new Handler(mRenderThread.getLooper(),mRenderThread);//user define thread 
		mLearnPlayer = learnPlayer;
	} 
	public void prepare()throws IOException,IllegalStateException {
		mStartPos = 0;
		mAudioTrackSum = 0;
		mAudioTrackSumStart = 0;
		// Example: 44100 Hz, 2 channels, 16 bits gives 44100*2*16/8 = 176400 bytes per second.
		mBytePerSec = mSampleRateInHz*mChannels*mBitPerSample/8;
		mIsPlaying = false;
		mFirstFrame = true;
	}	
	
	public void setSampleRate(int sampleRateInHz){
		mSampleRateInHz = sampleRateInHz;
	}
	
	public void setChannels(int num){
		mChannels = num;
	}
	
	public void setBitsPerSample(int bitsPerSample){
		mBitPerSample = bitsPerSample;
	}
	
	public void start()throws IllegalStateException {
		logHelper.infoShow("start start ");
		int bytePerSec = mBytePerSec;
		// Only a count of 1 maps to mono; any other value uses stereo. The track is always 16-bit
		// PCM, and mBitPerSample only affects the byte rate.
		int nChannelNum = (mChannels == 1)?AudioFormat.CHANNEL_OUT_MONO:AudioFormat.CHANNEL_OUT_STEREO;
		int minBufSize = AudioTrack.getMinBufferSize(mSampleRateInHz,nChannelNum,AudioFormat.ENCODING_PCM_16BIT);
		if (minBufSize <= 0) {
			throw new IllegalStateException("minBufSize less than zero");
		}
		logHelper.infoShow("minBufSize = " + minBufSize);
		mMiniBufferDevice = minBufSize;
		
		// Checked again inside the lock, so a render-thread write never overlaps creation of the
		// track.
		if(mAudioTrack == null) {
			synchronized (this) {
				logHelper.infoShow("bytepersec = " + bytePerSec);
				// four times the device minimum, but not more than bytePerSec/2 (0.5 second)
				minBufSize = (minBufSize*4 > bytePerSec/2) ? bytePerSec/2:minBufSize*4;
				// round the BufferSize down to a multiple of 1024
				minBufSize = minBufSize/1024*1024;
				// Example: a device minimum of 14144 gives 56576, which is below 88200, and rounds
				// down to 56320. A byte rate of 0 (prepare not called) yields 0, which this raises
				// to 8192.
				minBufSize = (minBufSize >=RENDER_ONCE_BUFFER_SIZE)?minBufSize: RENDER_ONCE_BUFFER_SIZE;
				logHelper.infoShow("minBufSize = " + minBufSize);
				if (mAudioTrack == null) {
					mAudioTrack = new AudioTrack(mStreamtype,mSampleRateInHz,nChannelNum,AudioFormat.ENCODING_PCM_16BIT,minBufSize,AudioTrack.MODE_STREAM);						
				} 
				// Caps each render request, sets getMiniBufferMS, and is the amount
				// getCurrentPosition treats as not yet heard.
				mBufferSize = minBufSize;

				// new track, so the written byte count starts again
				mAudioTrackSumStart = mAudioTrackSum;
			}
			//用audiotrack度重新play
			mAudioTrack.play();
		}
		else {
			// Resumes a paused track without resetting the byte counters.
			mAudioTrack.play();

		}
		if (mRenderhandler != null) {//清空缓冲队列，重新发送render信息消息
			mRenderhandler.removeMessages(RENDER_START);
			mRenderhandler.sendEmptyMessage(RENDER_START);
		}
		mIsPlaying = true;
		logHelper.infoShow("start end ");
	}
	
	public void stop()throws IllegalStateException {
		logHelper.infoShow("stop start ");
		releaseAudiotrack();
		mIsPlaying = false;
		mFirstFrame = false;
		logHelper.infoShow("stop end ");
	}
	
	public void pause()throws IllegalStateException {
		logHelper.infoShow("pause start ");
		if (mRenderhandler != null) {//清空缓冲队列，重新发送render信息消息
			mRenderhandler.removeMessages(RENDER_STOP);
			mRenderhandler.sendEmptyMessage(RENDER_STOP);
		}
		if ( mAudioTrack != null) {
			// Pausing keeps the buffered data, so start() resumes from it.
			mAudioTrack.pause();
		}
		mIsPlaying = false;
		logHelper.infoShow("pause end ");
	}
	
	public boolean isPlaying() {
		if ( mAudioTrack != null) {
			return mIsPlaying;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Example: 14144*1000/176400 = 80 ms. It returns 100 before prepare sets the rate; 1000L keeps
	 * the product from overflowing int.
	 */
	public int getDeviceMinbufferMS() {
		return (mBytePerSec==0) ? 100 :(int) (mMiniBufferDevice*1000L/mBytePerSec);
	}
	
	public int getMiniBufferMS() {
		return (mBytePerSec==0) ? 400 : (int) (mBufferSize*1000L/mBytePerSec);
	}
	/**
	 * Negative values are ignored and the previous pending target is kept; the reported position
	 * does not change until OnseekComplete.
	 */
	public void seekTo(int mesc)throws IllegalStateException {
		logHelper.infoShow("seekTo start " + mesc);
		//pending start pos, applied when the seek completes
		if (mesc >= 0) {
			mStartPosTem = mesc;
		}
		logHelper.infoShow("seekTo end mStartPosTem " + mStartPosTem);
	}
	
	public int getCurrentPosition() {
		int res = 0;
		if (mAudioTrack != null) {
			try {
				// Subtracts the track buffer size less 15 bytes from the written count. Example:
				// 200000 bytes written since the base, with mBufferSize 56320, leaves 143695
				// bytes, which is 814 ms at 176400 bytes per second; that is then added to
				// mStartPos.
				long bufferframe = (mBufferSize - 15);
				long record = (mAudioTrackSum - mAudioTrackSumStart - bufferframe);
				record = (record < 0) ? 0 : record;
				if (mBytePerSec != 0) {
					int currenttime = (int) (record * 1000/mBytePerSec);
					res = mStartPos + currenttime;
				}
			} catch (Exception e) {
				logHelper.errorShow(e.toString());
			}
		}
		// Never returns below 1, including when no track exists.
		res = (res <= 0) ? 1 : res;
		return res;
	}
	// control the thread will not conflict with other opertion
	public void release() {
		// Quitting the looper drops queued render messages. With the handler set to null, start
		// and pause send nothing, so this object cannot render again.
		logHelper.infoShow("release start ");
		releaseAudiotrack();
		if(mRenderThread != null){
			mRenderThread.getLooper().quit();
		}
		mRenderThread = null;
		mRenderhandler = null;
		logHelper.infoShow("release end ");
	}

	/**
	 * RENDER_STOP is queued before the lock is taken. Because writes hold the same lock, the track
	 * is torn down only between writes, and the render thread then sees null. The reference is
	 * cleared even if teardown throws.
	 */
	private void releaseAudiotrack(){
		if (mRenderhandler != null) {
			mRenderhandler.removeMessages(RENDER_STOP);
			mRenderhandler.sendEmptyMessage(RENDER_STOP);
		}
		synchronized (this) {
			if ( mAudioTrack != null) {
				try {
					mAudioTrack.pause();
					mAudioTrack.flush();
					mAudioTrack.stop();
					mAudioTrack.release();	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mAudioTrack = null;
		}
	}
	/**
	 * mAudioTrackSum is left alone; the next start() rebases mAudioTrackSumStart onto it.
	 */
	public void reset() {
		logHelper.infoShow("reset start ");
		releaseAudiotrack();
		mStartPos = 0;
		mAudioTrackSumStart = 0;
		mIsPlaying = false;
		mFirstFrame = false;
		logHelper.infoShow("reset end ");
	}
	
	public void setAudioStreamType(int streamtype) {
		mStreamtype = streamtype;
	}
	
	
	/**
	 * Serves as both the render thread and its Handler.Callback.
	 */
	private class LearnRenderHandlerThread extends HandlerThread implements Handler.Callback {
		private byte[] mData = new byte[RENDER_ONCE_BUFFER_SIZE];

		public LearnRenderHandlerThread(String name) {
			super(name);
		}

		@Override
		public boolean handleMessage(Message msg) {//user define thread ,receive the message
			if (msg.what == RENDER_RUN) {
					// Requests min(mBufferSize, 8192) bytes.
					int bufferSize = (mBufferSize < mData.length)?mBufferSize:mData.length;
					int size = mLearnPlayer.getRenderBuffer(mData, bufferSize);
					if (size > 0) {
						synchronized (AudioTrackPlayer.this) {
							// A chunk is written and counted only while a track exists and the
							// chunk is at most 10*1024 bytes; otherwise it is dropped, but the
							// chain still continues.
							if (mAudioTrack != null && size <= 10*1024) {//10k is very large
								mAudioTrack.write(mData,0,size);//write audio data
								mAudioTrackSum += size;
							}
							if (mAudioTrack == null) {
								logHelper.infoShow("mAudioTrack = null, sizeInBytes=%d" +size);
							}
						}
						
						// With data, the next RENDER_RUN is queued at once, and the stream-mode
						// write paces the loop. With no data, it retries 1 ms later.
						if(mRenderhandler != null){
							mRenderhandler.sendEmptyMessage(RENDER_RUN);//RENDER_RUN
						}
		
						if (mFirstFrame) {//AV sync
							mFirstFrame = false;
							logHelper.infoShow("AudioTrack first write");
							// Sent even when the chunk was dropped, because the flag is cleared on
							// any non-empty fetch.
							mLearnPlayer.sendMessage(200, 900, 0, null);//send messag to player
						}
		
					}
					else {
						if(mRenderhandler != null){
							mRenderhandler.sendEmptyMessageAtTime(RENDER_RUN,SystemClock.uptimeMillis()+1);
						}
					}
			}
			else if (msg.what == RENDER_START) {
				logHelper.infoShow("render RENDER_START start");
				// Only starts the RENDER_RUN chain; the RENDER_RUN messages do the work.
				synchronized (AudioTrackPlayer.this) {
					if(mRenderhandler != null){
						mRenderhandler.sendEmptyMessage(RENDER_RUN);
					}
				}
				logHelper.infoShow("render RENDER_START end");
			}
			else if (msg.what == RENDER_STOP) {
				logHelper.infoShow("render RENDER_STOP start");
				synchronized (AudioTrackPlayer.this) {
					if(mRenderhandler != null){
						// Only a running RENDER_RUN reposts itself, so removing the queued ones
						// stops rendering.
						mRenderhandler.removeMessages(RENDER_RUN);
					}
				}
				logHelper.infoShow("render RENDER_STOP end");
			}
			return true;
		}
	}
	
	
	/**
	 * On success, discards queued audio and rebases the counters so the position restarts at the
	 * seek target. On failure, it clears the pending target and leaves mStartPos unchanged.
	 */
	public void OnseekComplete(boolean successed) {
		if (successed) {

			//flush cached data when seek complete,
			if (mAudioTrack != null) {
				try {
					mAudioTrack.flush();//get rid of the buffer data
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mAudioTrackSumStart = mAudioTrackSum;
			mStartPos = mStartPosTem;
			logHelper.debugShow("OnseekComplete mStartPos " + mStartPos + "mStartPosTem" + mStartPosTem);
		}
		else {
			//seek error
			mStartPosTem = 0;
			logHelper.warnShow("OnseekComplete error ");
		}
	}
	public void OnPlayComplete() {
	}
}
