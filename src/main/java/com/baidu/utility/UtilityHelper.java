package com.baidu.utility;

import android.os.Environment;

public class UtilityHelper extends BaseCommonHelper {
	private static UtilityHelper instance = new UtilityHelper();
	/**
	 * This method is initialize constructor
	 * @return common preferences
	 */
	public static UtilityHelper sharedPreferences() {
		return instance;
	}
	private UtilityHelper(){
		super();
	}
	/**
	 * Captured once at class initialization; later storage changes are not seen.
	 */
	private static String externalStorageString = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * This method is get external storage 
	 * @return String
	 */
	public String getExternalStorageString(){
		return externalStorageString;
	}
	/**
	 * This method builds a wave file header for the given data size
	 * @param dataSize: data size
	 * @return: byte
	 */
	public byte[] BuildWaveFileHeader(int dataSize){
		// Fixed to 44100 Hz, 2 channels. The RIFF size is dataSize + 36 (the 44-byte header minus
		// the 8 bytes of "RIFF" and the size field), so 8820 data bytes give 8856.
		return Native_BuildWaveFileHeader(dataSize, dataSize+36, 44100, 2, 44100 * 2 * 2);
	}
	/**
	 * This method is build wave file header info
	 * @param dataSize
	 * @param dwFileSize
	 * @param RecorderSampleRate
	 * @param channels
	 * @param dwBytesPerSec
	 * @return byte[] wave header info
	 */
	private byte[] Native_BuildWaveFileHeader(long dataSize, 
			long dwFileSize, long RecorderSampleRate, int channels, long dwBytesPerSec){         	
        // A canonical 44-byte WAV header; every multi-byte field is little-endian.
        byte[] buffer = new byte[44];
        int pos = 0;
         
        buffer[pos++] = 'R';
        buffer[pos++] = 'I';
        buffer[pos++] = 'F';
        buffer[pos++] = 'F';
        
        // Only the low 32 bits are written; larger sizes wrap.
        buffer[pos++] = (byte) (dwFileSize & 0xff);
        buffer[pos++] = (byte) ((dwFileSize >> 8) & 0xff);
        buffer[pos++] = (byte) ((dwFileSize >> 16) & 0xff);
        buffer[pos++] = (byte) ((dwFileSize >> 24) & 0xff);
        
        buffer[pos++] = 'W';
        buffer[pos++] = 'A';
        buffer[pos++] = 'V';
        buffer[pos++] = 'E';
        
        buffer[pos++] = 'f';
        buffer[pos++] = 'm';
        buffer[pos++] = 't';
        buffer[pos++] = ' ';
        
        // The fmt chunk size is 16 for plain PCM.
        buffer[pos++] = 0x10;
        buffer[pos++] = 0x00;
        buffer[pos++] = 0x00;
        buffer[pos++] = 0x00;
        
        // Format 1 means uncompressed PCM.
        buffer[pos++] = (byte)0x01;
        buffer[pos++] = 0x00;
        
        // Only the low byte of channels is written; the high byte is always 0.
        buffer[pos++] = (byte)channels;
        buffer[pos++] = 0x00;
        
        buffer[pos++] = (byte) (RecorderSampleRate & 0xff);
        buffer[pos++] = (byte) ((RecorderSampleRate >> 8) & 0xff);
        buffer[pos++] = (byte) ((RecorderSampleRate >> 16) & 0xff);
        buffer[pos++] = (byte) ((RecorderSampleRate >> 24) & 0xff);
        
        buffer[pos++] = (byte) (dwBytesPerSec & 0xff);
        buffer[pos++] = (byte) ((dwBytesPerSec >> 8) & 0xff);
        buffer[pos++] = (byte) ((dwBytesPerSec >> 16) & 0xff);
        buffer[pos++] = (byte) ((dwBytesPerSec >> 24) & 0xff);

        // Block align: 2 channels × 2 bytes per sample = 4. It does not follow the channels
        // argument.
        buffer[pos++] = (byte)0x04;
        buffer[pos++] = 0x00;
        
        // bits per sample
        buffer[pos++] = 0x10;
        buffer[pos++] = 0x00;

        buffer[pos++] = 'd';
        buffer[pos++] = 'a';
        buffer[pos++] = 't';
        buffer[pos++] = 'a';
        

        buffer[pos++] = (byte) (dataSize & 0xff);
        buffer[pos++] = (byte) ((dataSize >> 8) & 0xff);
        buffer[pos++] = (byte) ((dataSize >> 16) & 0xff);
        buffer[pos++] = (byte) ((dataSize >> 24) & 0xff);
        
        return buffer;
	}
}
