package com.ralnozo.musician.util;

import java.io.File;

public class SDCardSizeUtil {

    /**
     * True when the storage that holds downloads has at least sizeMb megabytes free for the app.
     */
    public static boolean isAvaiableSpace(int sizeMb) {
        File dir = new File(EnvironmentUtilities.getDownloadMusicPath());
        long usable = dir.getUsableSpace();
        return usable >= sizeMb * 1024L * 1024L;
    }
}
