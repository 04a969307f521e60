/*
 * Computes MD5 digests as lowercase hex strings, either of a string's bytes or of a file read
 * through a DigestInputStream. Every path ends in byteArrayToHexString, which writes each byte as
 * two hex characters, so a 16-byte digest gives 32 characters. Caught exceptions are printed
 * rather than thrown.
 */
package com.ralnozo.music.pay.utils;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {
	/**
	 * Maps values 0 to 15 to their hex digit, indexed directly by value.
	 */
	private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static String byteArrayToHexString(byte[] aBytes) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < aBytes.length; i++) {
			resultSb.append(byteToHexString(aBytes[i]));
		}
		return resultSb.toString();
	}

	private static String byteToHexString(byte aBytes) {
		// Bytes are signed, so negative values are shifted into 0..255. For example, -1 becomes
		// 255, giving digits 15 and 15, "ff"; 10 gives 0 and 10, "0a".
		int n = aBytes;
		if (n < 0) {
			n = 256 + n;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	public static String encode(String origin) {
		return encode(origin, null);
	}

	/**
	 * Empty or null input returns null; an empty or null charset name hashes the bytes in the
	 * platform default encoding.
	 */
	public static String encode(String origin, String charsetName) {
		String resultString = null;
		if (TextUtils.isEmpty(origin)) {
			return null;
		}
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			if (StringUtils.isEmpty(charsetName)) {
				resultString = byteArrayToHexString(md.digest(resultString
						.getBytes()));
			} else {
				resultString = byteArrayToHexString(md.digest(resultString
						.getBytes(charsetName)));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return resultString;
	}

	/**
	 * Hashes only what one read returns, up to length bytes from the start of the file. For a
	 * 100-byte file and a length of 1024, all 100 bytes are hashed.
	 */
	public static String fileMD5(String inputFile, int length) {
		String result = null;
		DigestInputStream digestInputStream = null;
		FileInputStream in = null;
		try {
			// 拿到一个MD5转换器（同样，这里可以换成SHA1）
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// 使用DigestInputStream
			in = new FileInputStream(inputFile);
			digestInputStream = new DigestInputStream(in, messageDigest);
			// 只读取一次，最多 length 个字节
			byte[] buffer = new byte[length];
			digestInputStream.read(buffer);
			// 获取最终的MessageDigest
			MessageDigest md = digestInputStream.getMessageDigest();
			// 拿到结果，也是字节数组，包含16个元素
			byte[] resultByteArray = md.digest();
			// 同样，把字节数组转换成字符串
			result = byteArrayToHexString(resultByteArray);
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
			noSuchAlgorithmException.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		} finally {
			try {
				// If opening the file fails, these streams are still null; the broad catches
				// absorb the resulting exception, so the null result is returned.
				digestInputStream.close();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			try {
				in.close();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return result;
	}

	public static String fileMD5(String inputFile) {
		// 缓冲区大小（这个可以抽出一个参数）
		int bufferSize = 256 * 1024;
		String result = null;
		DigestInputStream digestInputStream = null;
		MessageDigest messageDigest;
		FileInputStream in = null;
		try {
			// 拿到一个MD5转换器（同样，这里可以换成SHA1）
			messageDigest = MessageDigest.getInstance("MD5");
			// 使用DigestInputStream
			in = new FileInputStream(inputFile);
			digestInputStream = new DigestInputStream(in, messageDigest);
			// read的过程中进行MD5处理，直到读完文件
			byte[] buffer = new byte[bufferSize];
			// read returns -1 at end of file, which ends the loop once every byte has passed
			// through the digest.
			while (digestInputStream.read(buffer) > 0)
				;
			// 获取最终的MessageDigest
			MessageDigest md = digestInputStream.getMessageDigest();
			// 拿到结果，也是字节数组，包含16个元素
			byte[] resultByteArray = md.digest();
			// 同样，把字节数组转换成字符串
			result = byteArrayToHexString(resultByteArray);
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
			noSuchAlgorithmException.printStackTrace();
		} catch (IOException ioException) {
			ioException.printStackTrace();
		} finally {
			try {
				digestInputStream.close();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			try {
				in.close();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return result;
	}
}
