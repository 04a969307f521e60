package com.baidu.utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileHelper extends BaseCommonHelper {
	private static FileHelper instance = new FileHelper();
	public static FileHelper sharedPreferences() {
		return instance;
	}
	/**
	 * This method is determine a file exists
	 * @param filePath: file path
	 * @return
	 */
	public boolean ExistsFilePath(String filePath){
		// False for any input CheckStringIsNULL rejects.
		if(CheckStringIsNULL(filePath)) 
			return false;
		File checkFile = new File(filePath);
		return checkFile.exists();
	}
	/**
	 * This method opens a file for read and write; if remaster is false the
	 * file is truncated first
	 * @param absolutePath
	 * @param remaster
	 * @return
	 */
	public RandomAccessFile OpenFile(String absolutePath,boolean remaster){
		if(CheckStringIsNULL(absolutePath)){
			return null;
		}else{
			try {
				File file = null;
				if(ExistsFilePath(absolutePath)){
					file = new File(absolutePath);
				}else{
					file =  new File(absolutePath);
				}
				
				// With remaster false the file is created or truncated to zero length first; with
				// true, existing content is kept and "rw" creates a missing file.
				if(!remaster){
					new FileOutputStream(file, remaster).close();
				}
				RandomAccessFile fp = new RandomAccessFile(file, "rw");
				return fp;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				// Other I/O errors fall through to return null as well.
				e.printStackTrace();
			};
		}
		return null;
	}
	/**
	 * This method is create path,if not exist create
	 * @param absoultePath: path 
	 * @return: true create path success,false failed
	 */
	public boolean Mkdir(String absoultePath){
		// Also false when the path already exists, so false does not mean the directory is
		// missing.
		if(CheckStringIsNULL(absoultePath) || ExistsFilePath(absoultePath)){
			return false;
		}
		File mkDir = new File(absoultePath);
		return mkDir.mkdirs();
	}
}
