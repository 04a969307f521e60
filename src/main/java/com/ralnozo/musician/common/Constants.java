/*
 * Build-time switches and fixed values for the app: the default channel, the patch name, the debug
 * and test flags, a sharing app key, the store-channel icon choice and whether thumbnails are
 * used.
 */
package com.ralnozo.musician.common;

public class Constants {
    public static final String DEFAULT_CHANNEL = "yyr";
    /***
     * 是否打印日志，打包时必须设为false
     */
    public static final boolean PRINT_LOG = false;
    public static final String TINKER_PATCH_NAME = "MusicianTinkerPatch";
    /***
     * 是否使用Monkey
     */
    public static final boolean RUNNING_MONKEY = false;
    /***
     * 是否使用内存泄露检测
     */
    public static final boolean RUNNING_LEAKCANARY = false;

    public static final String SHARESDK_APP_KEY = "YOUR_SHARESDK_APP_KEY";

    /***
     * 小米推送调试
     */
    public static final boolean MIS_PUSH_DEBUG = false;

    /***
     * 应用商店渠道
     */
    public enum SFIcon {
        BAIDU,
        TENCENT,
        PP,
        HUAWEI,
        ZS_360,
        NONE
    }

    /**
     * Fixed at compile time to one SFIcon member; NONE is the one member that names no store.
     */
    public static final SFIcon APP_SP_ICON = SFIcon.NONE;

    /***
     * 是不是要用缩略图
     */
    public static final boolean USE_THUMBNAIL = true;

}
