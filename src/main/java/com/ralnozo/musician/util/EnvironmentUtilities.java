package com.ralnozo.musician.util;

import android.os.Environment;

import com.ralnozo.utils.MusicianUtils;

import java.io.File;

/**
 * Folders the app keeps its files in: under "musician" on the external storage while it is
 * mounted, else under the app's own files folder.
 */
public class EnvironmentUtilities {

    private static final String APP_DIR = "musician";

    private static String getBasePath() {
        File base;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = new File(Environment.getExternalStorageDirectory(), APP_DIR);
        } else {
            base = new File(MusicianUtils.getContext().getFilesDir(), APP_DIR);
        }
        return base.getAbsolutePath();
    }

    private static String getPath(String child) {
        File dir = new File(getBasePath(), child);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where downloaded songs are stored (the download engine's base path).
     */
    public static String getDownloadMusicPath() {
        return getPath("download");
    }

    /**
     * Where the player caches songs while streaming.
     */
    public static String getCacheMusicPath() {
        return getPath("cache" + File.separator + "music");
    }

    /**
     * Where saved photos go. Callers add "/" and a file name.
     */
    public static String getDownloadPhotoPath() {
        return getPath("photo");
    }
}
