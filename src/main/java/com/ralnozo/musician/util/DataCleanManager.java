package com.ralnozo.musician.util;

import android.content.Context;
import android.os.Environment;

import com.ralnozo.utils.MusicianUtils;

import java.io.File;

/**
 * The cache row of the settings page: the size of the app's caches and their removal.
 */
public class DataCleanManager {

    /**
     * Size of the internal and (while mounted) external cache, e.g. "1.5 MB". The size is the one
     * FileUtils keeps, recounted when it has timed out.
     */
    public static String getCacheSize() {
        return FileUtils.formatFileSize(FileUtils.getCacheSize(MusicianUtils.getContext()));
    }

    /**
     * Deletes everything in the internal cache and, while mounted, the external cache. The cache
     * folders themselves stay, and the stored size is set to 0.
     */
    public static void cleanApplicationData() {
        Context context = MusicianUtils.getContext();
        cleanFolder(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cleanFolder(context.getExternalCacheDir());
        }
        PerfUtils.setCacheSize(context, 0);
    }

    private static void cleanFolder(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtils.deleteFile(file);
            }
        }
    }
}
