/*
 * String keys naming user settings: mobile-network playback and download, traffic reminders, cache
 * clearing and hot dynamic recommendations.
 */
package com.ralnozo.musician.application.constant;

public class Setting {
    public static final String ALLOW_MOBILE_PLAY = "allow_mobile_play";
    public static final String ALLOW_MOBILE_DOWNLOAD = "allow_mobile_download";
    public static final String TRAFFIC_REMIND = "traffic_remind";
    public static final String CLEAN_CACHE = "clean_cache";
    public static final String HOT_DYNAMIC_RECOMMEND = "hot_dynamic_recommend";
}
