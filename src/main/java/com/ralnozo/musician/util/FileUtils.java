/*
 * File and storage helpers for the cache directory, recorded-audio file paths, recursive delete
 * and size, human-readable sizes, stream-to-file copying, and media or image type detection. The
 * cache directory is the external cache when external storage is mounted and the internal cache
 * otherwise; the audio path helpers and loadStream2Cache build on it. getCacheSize keeps a stored
 * size through PerfUtils and rescans both cache directories only when PerfUtils reports that value
 * timed out. Many helpers catch their own errors and signal failure by returning 0, null, false or
 * an empty string. copyfile and loadStream2Cache rethrow instead.
 */
package com.ralnozo.musician.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.orhanobut.logger.Logger;
import com.ralnozo.utils.MusicianUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * <p>
 * Description： 文件操作工具类
 * </p>
 */

public class FileUtils {

    /**
     * Format names returned by getImageFormat for the JPEG and PNG MIME types.
     */
    public static final String JPG = "jpg";
    public static final String PNG = "png";

    /**
     * 获取储存Cache的路径
     *
     * @return 存储路径
     */
    public static String getCachePath() {
        // Falls back to "/" when no cache directory is available. It creates the directory if it
        // doesn't exist yet and ignores a failed mkdirs.
        File mFile = getCacheDir();
        if (mFile == null) {
            return "/";
        }
        if (!mFile.exists()) {
            try {
                mFile.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mFile.getAbsolutePath();
    }

    public static File getCacheDir() {
        File mFile;
        // The external cache is chosen only while media is mounted; getExternalCacheDir can still
        // return null, which getCachePath handles.
        if (isSDCardAvaliable()) {
            mFile = MusicianUtils.getContext().getExternalCacheDir();
        } else {
            mFile = MusicianUtils.getContext().getCacheDir();
        }
        return mFile;
    }

    /**
     * 获取WebView缓存目录
     *
     * @return 存储路径
     */
    public static File getWebCacheDir() {
        // Only builds the path; the web_cache directory is not created here.
        return new File(getCacheDir(), "web_cache");
    }

    /**
     * SDCard路径
     *
     * @return File
     */
    public static File getSDCardPath() {
        // Returns null when external storage isn't mounted, so callers must check before using the
        // result.
        if (isSDCardAvaliable()) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /**
     * 判断SDCard是否可用
     */
    public static boolean isSDCardAvaliable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getAAcFilePath(String audioRecordFileName) {
        // Example: name "rec1" gives <cache path>/rec1.aac. The sibling helpers differ only in the
        // extension, and none of them creates the file.
        return FileUtils.getCachePath() + "/" + audioRecordFileName + ".aac";
    }

    public static String getPcmFilePath(String audioRecordFileName) {
        return FileUtils.getCachePath() + "/" + audioRecordFileName + ".pcm";
    }

    public static String getM4aFilePath(String audioRecordFileName) {
        return FileUtils.getCachePath() + "/" + audioRecordFileName + ".m4a";
    }

    public static String getAcmFilePath(String audioRecordFileName) {
        return FileUtils.getCachePath() + "/" + audioRecordFileName + ".acm";
    }

    public static String getWavFilePath(String audioRecordFileName) {
        return FileUtils.getCachePath() + "/" + audioRecordFileName + ".wav";
    }

    /**
     * 删除文件夹内所有内容
     *
     * @param filePath
     */
    public static void deleteFile(String filePath) {
        // A null or empty path is ignored without the "file missing" log the File overload writes.
        if (!TextUtils.isEmpty(filePath))
            deleteFile(new File(filePath));
    }

    public static boolean exists(String filePath){
        if (TextUtils.isEmpty(filePath))
            return false;
        else
            return new File(filePath).exists();
    }

    /**
     * 删除文件夹内所有内容
     */
    public static void deleteFile(File file) {
        // Deletes depth-first: children are removed recursively before the directory itself,
        // because File.delete fails on a non-empty directory. A null or missing file only logs.
        if (file != null && file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                // listFiles returns null on an I/O error or without permission; in that case only
                // the directory's own delete below is attempted.
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                if (files != null) {
                    for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                        deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                    }
                }
            }
            file.delete(); // 删除文件夹
        } else {
            Log.i("fileUtils", "文件不存在");
        }
    }

    /**
     * 获取缓存文件大小
     *
     * @param file the file
     * @return the long
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file != null) {
            // Non-directories, including paths that don't exist, take length(), which is 0 for a
            // missing file. Directories are summed recursively, and any error there leaves the
            // size at 0.
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                try {
                    size = getFolderSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Sums file lengths across every nested subdirectory; a directory whose listing comes back
     * null adds 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (int i = 0; i < fileList.length; i++) {
            // 如果下面还有文件
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size the file size
     * @return string
     */
    public static String formatFileSize(long size) {
        // Units are powers of 1024, and each branch picks the largest unit the size reaches.
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;

        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            // Above 100 of a unit the decimal is dropped: 150 * 1048576 bytes gives "150 MB",
            // while 1536 bytes gives "1.5 KB".
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            // Below 1024 the raw byte count is printed, e.g. 512 gives "512 B".
            return String.format("%d B", size);
        }
    }

    /**
     * format download Progress.
     *
     * @param current the current size
     * @param total   the total size
     * @return string
     */
    public static String formatProgress(long current, long total) {
        // Example: current 1536 and total 3145728 give "1.5 KB/3.0 MB".
        return formatFileSize(current) + "/" + formatFileSize(total);
    }

    /**
     * 获取本地缓存文件大小
     */
    public static long getCacheSize(Context context) {

        // The stored size is reused until PerfUtils reports it timed out. Only then are the cache
        // directories rescanned, and the fresh total is stored for later calls.
        boolean isTimeOut = PerfUtils.isCacheSizeTimeOut(context);
        long cacheSize;
        if (isTimeOut) {
            cacheSize = getCurrentCacheSize(context);
            PerfUtils.setCacheSize(context, cacheSize);
        } else {
            cacheSize = PerfUtils.getCacheSize(context);
        }
        return cacheSize;
    }

    /**
     * 获取当前缓存文件大小
     */
    private static long getCurrentCacheSize(Context context) {
        long size = 0;
        // The external cache is counted only while storage is mounted; the internal cache is
        // always added.
        if (isSDCardAvaliable()) {

            size = size + getFileSize(context.getExternalCacheDir());
        }
        size = size + getFileSize(MusicianUtils.getContext().getCacheDir());
        return size;
    }


    /**
     * 将一个输入流写入cache下的loadedFile缓存
     */
    public static String loadStream2Cache(Context context, InputStream inputStream) throws IOException {
        //创建缓存文件夹
        File tempFile = new File(FileUtils.getCacheDir(), "loadedFile");
        // If the directory can't be made, the FileOutputStream below throws, and the caller
        // receives that exception.
        tempFile.mkdirs();
        //缓存文件
        File cachefile = new File(tempFile, "loadfile_" + System.currentTimeMillis());
        // The file name carries the current time in milliseconds, so each call writes a separate
        // file unless two calls fall in the same millisecond.
        FileOutputStream fos = new FileOutputStream(cachefile);
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // A failed read or write removes the partial file before rethrowing. The finally block
            // closes the input first and still closes the output if that close throws.
            cachefile.delete();
            throw e;
        } finally {
            try {
                inputStream.close();
            } finally {
                fos.close();
            }
        }

        return cachefile.getAbsolutePath();
    }

    /**
     * 判断指定文件是否是音乐文件
     */
    public static boolean checkFileIsMusic(String path) {
        boolean isMusic = false;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // Any failure to open or read the source, such as a missing file or unsupported
            // format, leaves the result false. release runs in every case to free the retriever.
            mmr.setDataSource(path);
            String mimetype = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            Logger.i(" checkFileIsMusic mimeType=" + mimetype);
            if (!TextUtils.isEmpty(mimetype) && mimetype.trim().startsWith("audio")) {
                isMusic = true;
            }
        } catch (Exception e) {

        } finally {
            try { mmr.release(); } catch (Exception e) { }
        }
        return isMusic;
    }

    /**
     * 获取音乐时长
     */
    public static int getMusicDuration(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
            String strDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration metadata is in milliseconds. A missing key yields null, which parseInt
            // rejects, so the method returns 0.
            return Integer.parseInt(strDuration);
        } catch (Exception e) {

        } finally {
            try { mmr.release(); } catch (Exception e) { }
        }
        return 0;
    }

    public static String getMediaMIMEType(String file) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            File destFile = new File(file);
            // Makes the file readable by everyone before opening it. Any Throwable, not only
            // exceptions, results in null.
            destFile.setReadable(true, false);
            mmr.setDataSource(destFile.getAbsolutePath());
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (Throwable e) {
        } finally {
            try { mmr.release(); } catch (Exception e) { }
        }
        return null;
    }

    public static String getImageType(File imageFile) {
        // The metadata MIME type is tried first, and the file extension is consulted only when
        // that comes back empty. Only JPEG and PNG map to a format name; anything else returns
        // null.
        String mimeType = getMediaMIMEType(imageFile.getAbsolutePath());
        LogUtils.i("getImageType  " + mimeType);
        if (TextUtils.isEmpty(mimeType)) {  //获取失败则通过图片的拓展名获取
            String extension = getExtensionName(imageFile.getName());
            // A name with no usable dot comes back whole from getExtensionName, so the lookup is
            // then made with the full file name.
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        LogUtils.i("getImageType  " + mimeType);
        if (!TextUtils.isEmpty(mimeType)) {
            return getImageFormat(mimeType);
        }
        return null;
    }

    @Nullable
    public static String getImageFormat(String mimeType) {
        String type = null;
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        // Exact, case-sensitive match; any other MIME type leaves type null.
        switch (mimeType) {
            case "image/jpeg":
                type = JPG;
                break;
            case "image/png":
                type = PNG;
                break;
        }
        return type;
    }

    /**
     * Gets extension name of a file.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // Example: "a.tar.gz" gives "gz". "song" and "song." have nothing after a dot, so the
            // name itself is returned rather than an empty string.
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * 写入text到文件
     *
     * @param appened 是否在文件末尾追加内容
     */
    public static void writeText2File(File desc, String logText, boolean appened) {
        FileOutputStream fos = null;
        try {
            // appened true adds to the end of an existing file, false replaces its content. Errors
            // are printed and not passed to the caller.
            fos = new FileOutputStream(desc, appened);
            fos.write(logText.getBytes("UTF-8"));
            fos.flush();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 文件下载
     *
     * @param body 流
     * @return true if 成功, false otherwise
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String saveFilePath) {
        try {

            File futureStudioIconFile = new File(saveFilePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the length is unknown; here it feeds only the progress
                // log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // Copies in 4 KB chunks and logs the running total after each chunk.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.w("saveFile", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // Returns true only after the whole body is copied and flushed. An IOException
                // while copying, or while closing in the finally block, makes the result false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 复制文件
     *
     * @param src:源文件
     * @param desc:目标文件
     * @return 复制成功返回 true
     */
    public static boolean copyfile(File src, File desc) throws Exception {
        boolean result = false;

        // Null arguments, a source that isn't an existing regular file, or a destination checkFile
        // can't prepare all give false. I/O errors are printed and rethrown.
        if (null == src || null == desc) {
            return result;
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            if (src.isFile() && src.exists()) {
                // checkFile creates the destination and its parent directories when needed; an
                // existing destination file is overwritten by the stream below.
                if (!checkFile(desc)) {
                    return result;
                }
                input = new FileInputStream(src);
                output = new FileOutputStream(desc);
                byte[] buff = new byte[1024];
                int len = 0;
                while ((len = input.read(buff)) > 0) {
                    output.write(buff, 0, len);
                }
                result = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (null != input) {
                input.close();
            }
            if (null != output) {
                output.close();
            }
        }
        return result;
    }

    /**
     * 检测文件 存在 true ，文件创建成功 true ，否则 false
     *
     * @param file
     */
    public static boolean checkFile(File file) throws IOException {
        boolean result = false;
        if (null == file) {
            return result;
        }
        // An existing directory at this path is passed to delete before the parent directories are
        // made and the file is created.
        if (!(file.isFile() && file.exists())) {
            if (file.exists() && !file.isFile()) {
                file.delete();
            }
            File pFile = file.getParentFile();
            pFile.mkdirs();
            // createNewFile returns true only when this call made the file.
            result = file.createNewFile();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 根据url获取文件后缀名
     *
     * @param url
     */
    public static String getUrlFileExtName(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String extName = "";
        int index = url.lastIndexOf(".");
        if (index > 0) {
            try {
                extName = url.subSequence(index + 1, url.length()).toString();
                // 此处为了处理url中间带“.” “./” 等类似问题
                if (extName.length() > 5) {
                    return "";
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return extName;
    }

    /**
     * 获取url文件名
     *
     * @param url
     */
    public static String getUrlFileName(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String name = "";
        int m = url.lastIndexOf(".");
        int s = url.lastIndexOf("/");
        if (s > 0) {
            try {
                // 最后一个“.”不在文件名中时取到末尾
                name = url.substring(s + 1, m < s ? url.length() : m);
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
        return name;
    }
}
