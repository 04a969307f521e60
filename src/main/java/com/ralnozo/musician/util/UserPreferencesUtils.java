/*
 * Keeps per-user settings and cached login data in a private SharedPreferences file, reached
 * through a singleton that init must create before getInstance is used. Each getter and setter
 * pairs a key constant with the putX/getX helpers inherited from SharedPrefUtil, which work on the
 * sharedPreferences field assigned in init. Each boolean getter supplies its own default for an
 * unset key.
 */
package com.ralnozo.musician.util;

import android.content.Context;

import com.ralnozo.musician.audio.BasePlayService;

public class UserPreferencesUtils extends SharedPrefUtil {
    /**
     * Every key below lives in this one file, so changing a key string leaves values already saved
     * under the old name unread.
     */
    private static final String FILE_LOGIN_PREFERENCE = "user_file";
    private static final String SHOW_HELP = "show_help";
    private static final String SHOW_REWARD_GUIDE = "show_reward_guide";
    private static final String WALLET_POINT = "wallet_point";
    private static final String CURRENT_API = "current_api";
    private static final String LOCATION_CITY = "location_city";

    private static final String USER_LOGIN_BDUSS = "user_login_bduss";
    private static final String USER = "user_json";
    private static final String SHOW_TPASS_TIP = "show_tpass_tip";
    private static final String HAS_FANS = "has_new_fans";
    private static final String HAS_DOWNLOAD = "has_new_download";
    private static final String PLAY_MODE = "play_mode";
    private static final String CONTINUE_PLAY = "is_continue_play";
    private static final String CONTINUE_VIDEO_PLAY = "is_continue_video_play";
    private static UserPreferencesUtils instance;
    private static final String SHOWSTART_DISTRIBUTION_NAME = "showstart_distribution_name";
    private static final String SHOWSTART_DISTRIBUTION_PHONE = "showstart_distribution_phone";

    /**
     * Only the first call has an effect; later calls with another context keep the original file.
     */
    public static void init(Context ctx) {
        if (instance == null) {
            instance = new UserPreferencesUtils();
            instance.sharedPreferences = ctx.getSharedPreferences(FILE_LOGIN_PREFERENCE, Context.MODE_PRIVATE);
        }
    }

    /**
     * Before init this only logs an error and returns null, so a chained call on the result throws
     * NullPointerException.
     */
    public static UserPreferencesUtils getInstance() {
        if (instance == null) {
            LogUtils.e("UserPreferencesUtils", "You Should Initicalized UserPreferencesUtils Before Use it !!!");
        }
        return instance;
    }


    /**
     * 设置当前API环境
     */
    public void setCurrentApi(String currentApi) {
        putString(CURRENT_API, currentApi);
    }

    /**
     * 获取当前API环境
     */

    public String getCurrentApi() {
        return getString(CURRENT_API);
    }

    /**
     * Calling toString() on userJosn makes a null argument throw NullPointerException instead of
     * storing anything.
     */
    public void setUser(String userJosn) {
        putString(USER, userJosn.toString());
    }


    public String getUser() {
        return getString(USER);
    }


    public String getLocationCity() {
        return getString(LOCATION_CITY);
    }

    public void setLocationCity(String locationCity) {
        putString(LOCATION_CITY, locationCity);
    }

    public void setShowHelp(boolean showHelp) {
        putBoolean(SHOW_HELP, showHelp);
    }

    public boolean isShowHelp() {
        // Defaults to false when unset, whereas isShowRewardGuide and isShowWalletPoint default to
        // true.
        return getBoolean(SHOW_HELP, false);
    }

    public void setShowRewardGuide(boolean isShowRewardGuide){
        putBoolean(SHOW_REWARD_GUIDE, isShowRewardGuide);
    }

    public boolean isShowRewardGuide(){
        return getBoolean(SHOW_REWARD_GUIDE, true);
    }

    public void setShowWalletPoint(boolean isShowWalletPoint){
        putBoolean(WALLET_POINT, isShowWalletPoint);
    }

    public boolean isShowWalletPoint(){
        return getBoolean(WALLET_POINT, true);
    }

    public void setUserBduss(String bduss) {
        putString(USER_LOGIN_BDUSS, bduss);
    }

    public String getUserBduss() {
        return getString(USER_LOGIN_BDUSS);
    }

    public void setShowTpassTip(boolean show_tpass_tip) {
        putBoolean(SHOW_TPASS_TIP, show_tpass_tip);
    }

    //始终不显示，不读取已保存的值
    public boolean isShowTpassTip() {
        return false;

    }
    public void setHasFans(boolean hasFans) {
        putBoolean(HAS_FANS, hasFans);
    }
    public boolean isHasFans() {
        // HAS_FANS and HAS_DOWNLOAD default to false, so each flag reads true only after its
        // setter has stored true.
        return getBoolean(HAS_FANS, false);
    }
    public void setHasDownload(boolean hasDownload) {
        putBoolean(HAS_DOWNLOAD, hasDownload);
    }
    public boolean isHasDownload() {
        return getBoolean(HAS_DOWNLOAD, false);
    }
    public void setPlayMode(int mode) {
        // Stored as a plain int with no check against the modes BasePlayService defines.
        putInt(PLAY_MODE, mode);
    }
    public int getPlayMode() {
        // Returns MODE_SEQUENCE when no mode has been saved.
        return getInt(PLAY_MODE,BasePlayService.MODE_SEQUENCE);
    }

    /**
     * Name and phone are kept under separate keys and read back independently; an unset one yields
     * whatever getString returns for a missing key.
     */
    public void setShowstartDistributionName(String userName) {
        putString(SHOWSTART_DISTRIBUTION_NAME, userName);
    }

    public String getShowstartDistributionName() {
        return getString(SHOWSTART_DISTRIBUTION_NAME);
    }

    public void setShowstartDistributionPhone(String userPhone) {
        putString(SHOWSTART_DISTRIBUTION_PHONE, userPhone);
    }

    public String getShowstartDistributionPhone() {
        return getString(SHOWSTART_DISTRIBUTION_PHONE);
    }

}
