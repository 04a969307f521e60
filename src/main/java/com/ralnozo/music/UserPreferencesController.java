/*
 * Keeps the app's login, account and third-party sign-in data in a private SharedPreferences file
 * named "passport", behind a lazily built singleton. createInstance must run first to store the
 * application context; until then getInstance returns null. The constructor opens the file and
 * keeps one shared Editor: each typed setter writes one key and calls apply, and each getter reads
 * with a fixed default of false, "", 0 or 0L. setLoginId and setThirdId also record the account
 * type, and setThirdId overwrites the user id as well. removeAllUserInfo clears the session keys
 * in one apply but keeps the platform app ids and keys, device id, tpl and register date.
 */
package com.ralnozo.music;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.android.common.util.DeviceId;
import com.ralnozo.music.entity.response.LoginResponseEntity;
import com.ralnozo.music.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息的配置表
 */
public final class UserPreferencesController {

  // 用户信息
  public static final String TOKEN = "token";
  /**
   * These strings are the names already stored on devices, so changing any value makes the data
   * saved under the old name unreadable.
   */
  public static final String IS_NEED_UPDATE = "is_need_update";
  public static final String INIT_USER_INFO = "init_user_info";
  public static final String USER_NAME = "user_name";
  public static final String USER_SEX = "user_sex";
  public static final String USER_PHONE = "user_phone";
  public static final String USER_EMAIL = "user_email";
  public static final String USER_ID = "user_id";
  public static final String USER_AVATAR = "user_avatar";
  public static final String USER_STATUS = "user_status";
  public static final String REFRESH_TOKEN = "refresh_token";
  public static final String ACCOUNT_TYPE = "account_type";

  // 微信登录相关
  public static final String WECHAT_APP_ID = "app_id_wechat";
  /**
   * WeChat keys come in main and "sub" pairs, each with its own getter and setter; nothing in this
   * class keeps a pair in step.
   */
  public static final String WECHAT_SUB_APP_ID = "sub_app_id_wechat";
  public static final String WECHAT_APP_SECRET = "wechat_app_secret";
  public static final String WECHAT_SUB_APP_SECRET = "wechat_sub_app_secret";
  public static final String WECHAT_TOKEN = "wechat_access_token";
  public static final String WECHAT_SUB_TOKEN = "wechat_sub_access_token";
  public static final String WECHAT_REFRESH_TOKEN = "wechat_refresh_token";
  public static final String WECHAT_SUB_REFRESH_TOKEN = "wechat_sub_refresh_token";
  /**
   * The WeChat expiry is stored as the int it is given, unlike QQ_EXPIRES, which is turned into an
   * absolute time.
   */
  public static final String WECHAT_EXPIRES = "wechat_expires";
  public static final String WECHAT_SUB_EXPIRES = "wechat_sub_expires";
  public static final String OPEN_ID = "open_id";
  public static final String SUB_OPEN_ID = "sub_open_id";

  // QQ登录相关
  public static final String QQ_APP_ID = "app_id_qq";
  public static final String QQ_APP_KEY = "qq_app_key";
  public static final String QQ_TOKEN = "qq_access_token";
  /**
   * Holds an absolute deadline in epoch milliseconds, computed by setQQExpires, not the raw
   * seconds value the caller passed.
   */
  public static final String QQ_EXPIRES = "qq_expires";

  // 微博登录相关
  public static final String WEIBO_APP_KEY = "app_key_weibo";
  public static final String WEIBO_APP_SECRET = "weibo_app_secret";
  public static final String WEIBO_APP_REDIRECT_URL = "app_redirect_url_weibo";
  public static final String WEIBO_TOKEN = "weibo_access_token";
  /**
   * Stored and returned as a long exactly as given, with no conversion.
   */
  public static final String WEIBO_EXPIRES = "weibo_expires";
  public static final String WEIBO_REFRESH_TOKEN = "weibo_refresh_token";

  // 第三方登录相关
  public static final String THIRD_ID = "third_id";
  /**
   * Setting SUB_THIRD_ID does not change USER_ID or the account type, unlike THIRD_ID.
   */
  public static final String SUB_THIRD_ID = "sub_third_id";
  public static final String THIRD_NAME = "third_name";

  // 设备id相关
  public static final String DEVICE_ID = "device_id";

  // 渠道号相关
  public static final String TPL = "tpl";

  // 注册时间
  public static final String REGISTER_DATE = "register_date";

  /**
   * Cleared by removeAllUserInfo together with the session tokens.
   */
  public static final String BAIDU_BDUSS = "baidu_bduss";

  // 第三方登录后的用户信息
  public static final String THIRD_LOGIN_NICK_NAME = "wechat_nick_name";
  public static final String THIRD_LOGIN_SEX = "wechat_sex";
  public static final String THIRD_LOGIN_HEAD_IMAGE_URL = "wechat_head_image_url";

  /**
   * Only ever holds the application context, which createInstance sets once.
   */
  private static Context mContext = null;
  private static UserPreferencesController mPreferences = null;

  /**
   * One Editor is shared by every setter, so any edit still pending on it is written by the next
   * apply, whichever method calls it.
   */
  private SharedPreferences mSharedPreferences = null;
  private SharedPreferences.Editor mEditor = null;

  /**
   * 避免Activity被销毁引用
   */
  static synchronized void createInstance(Context context) {
    // Only the first call has an effect; later calls with another context are ignored.
    if (mContext == null) {
      // Keeping the application context instead of the caller's context avoids holding a destroyed
      // Activity alive through this static field.
      mContext = context.getApplicationContext();
    }
  }

  public static synchronized UserPreferencesController getInstance() {
    // Returns null until createInstance has run; after that the same instance is returned on every
    // call.
    if (mContext != null && mPreferences == null) {
      mPreferences = new UserPreferencesController();
    }
    return mPreferences;
  }

  private UserPreferencesController() {
    // MODE_PRIVATE limits the "passport" file to this app.
    mSharedPreferences = mContext.getSharedPreferences("passport", Context.MODE_PRIVATE);
    // The editor is created once here and reused for the life of the singleton.
    mEditor = mSharedPreferences.edit();
  }

  private void setBoolean(String key, boolean value) {
    mEditor.putBoolean(key, value);
    // apply updates the in-memory values at once and writes to disk in the background, so a getter
    // right after sees the new value.
    mEditor.apply();
  }

  /**
   * Passing null to putString removes the key, so getString then returns "".
   */
  private void setString(String key, String value) {
    mEditor.putString(key, value);
    mEditor.apply();
  }

  private void setInt(String key, int value) {
    mEditor.putInt(key, value);
    mEditor.apply();
  }

  private void setLong(String key, long value) {
    mEditor.putLong(key, value);
    mEditor.apply();
  }

  private boolean getBoolean(String key) {
    return mSharedPreferences.getBoolean(key, false);
  }

  private String getString(String key) {
    // A missing key and a stored empty string both read as "", so callers cannot tell them apart.
    return mSharedPreferences.getString(key, "");
  }

  private int getInt(String key) {
    // An unset key reads as 0, which getAccountType turns into the first enum constant.
    return mSharedPreferences.getInt(key, 0);
  }

  private long getLong(String key) {
    return mSharedPreferences.getLong(key, 0);
  }

  /**
   * 将字符串数组连接成一个字符串
   *
   * @param srcArrays 数组
   * @param split 拼接符
   * @return 返回由字符串数组拼接出来的一个字符串
   */
  public static String covertArraysToString(List<String> srcArrays, String split) {
    // A null or empty list gives "".
    if (srcArrays == null || srcArrays.size() == 0) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (String src : srcArrays) {
      // A separator follows every element, including the last: ["a","b"] with "," gives "a,b,".
      sb.append(src).append(split);
    }
    return sb.toString();
  }

  /**
   * 将字符串转成字数组
   *
   * @param srcString 字符串
   * @param split 拼接符
   * @return 返回字符串转成的数组
   */
  public static ArrayList<String> covertStringToArrays(String srcString, String split) {
    // Returns null, not an empty list, when the text or the separator is null or empty.
    if (srcString == null || srcString.length() == 0 || split == null || split.length() == 0) {
      return null;
    }
    // String.split treats the separator as a regular expression, so characters such as "." or "|"
    // must be escaped by the caller; trailing empty pieces are dropped, so "a,b," splits into
    // ["a","b"].
    String[] srcList = srcString.split(split);
    ArrayList<String> destList = null;
    // An input made only of separators, such as "," with ",", splits into zero pieces, and the
    // method then returns null.
    if (srcString != null && srcList.length != 0) {
      destList = new ArrayList<String>();
      for (int i = 0; i < srcList.length; i++) {
        String temp = srcList[i];
        // Empty pieces and any piece StringUtils.isEmpty flags are skipped: "a,,b" with "," yields
        // ["a","b"].
        if (temp != null && temp.length() != 0 && !StringUtils.isEmpty(temp)) {
          destList.add(temp);
        }
      }
    }
    return destList;
  }

  public void setToken(String token) {
    setString(UserPreferencesController.TOKEN, token);
  }

  public String getToken() {
    return getString(UserPreferencesController.TOKEN);
  }

  public void setInitUserInfo(boolean isExist) {
    setBoolean(UserPreferencesController.INIT_USER_INFO, isExist);
  }

  public boolean isInitUserInfo() {
    return getBoolean(UserPreferencesController.INIT_USER_INFO);
  }

  public void setUserName(String userName) {
    setString(UserPreferencesController.USER_NAME, userName);
  }

  public String getUserName() {
    return getString(UserPreferencesController.USER_NAME);
  }

  public void setSex(int sex) {
    setInt(UserPreferencesController.USER_SEX, sex);
  }

  public int getSex() {
    return getInt(UserPreferencesController.USER_SEX);
  }

  public void setPhoneNumber(String phoneNumber) {
    setString(UserPreferencesController.USER_PHONE, phoneNumber);
  }

  public String getPhoneNumber() {
    return getString(UserPreferencesController.USER_PHONE);
  }

  public void setEmail(String email) {
    setString(UserPreferencesController.USER_EMAIL, email);
  }

  public String getEmail() {
    return getString(UserPreferencesController.USER_EMAIL);
  }

  public void setLoginId(String loginId) {
    setString(UserPreferencesController.USER_ID, loginId);
    // The account type becomes NORMAL only for a non-empty id; an empty id clears nothing and
    // leaves the previous account type in place.
    if (!StringUtils.isEmpty(loginId)) {
      // 保存账号登陆类型
      setAccountType(LoginResponseEntity.AccountType.NORMAL);
    }
  }

  public String getLoginId() {
    return getString(UserPreferencesController.USER_ID);
  }

  public void setAvatar(String avatar) {
    setString(UserPreferencesController.USER_AVATAR, avatar);
  }

  public String getAvatar() {
    return getString(UserPreferencesController.USER_AVATAR);
  }

  public void setStatus(int status) {
    setInt(UserPreferencesController.USER_STATUS, status);
  }

  public int getStatus() {
    return getInt(UserPreferencesController.USER_STATUS);
  }

  public void setRefreshToken(String refreshToken) {
    setString(UserPreferencesController.REFRESH_TOKEN, refreshToken);
  }

  public String getRefreshToken() {
    return getString(UserPreferencesController.REFRESH_TOKEN);
  }

  public void setRegisterDate(String date) {
    setString(UserPreferencesController.REGISTER_DATE, date);
  }

  public String getRegisterDate() {
    return getString(UserPreferencesController.REGISTER_DATE);
  }

  public void setOpenId(String openId) {
    setString(UserPreferencesController.OPEN_ID, openId);
  }

  public String getOpenId() {
    return getString(UserPreferencesController.OPEN_ID);
  }

  public void setSubOpenId(String subOpenId) {
    setString(UserPreferencesController.SUB_OPEN_ID, subOpenId);
  }

  public String getSubOpenId() {
    return getString(UserPreferencesController.SUB_OPEN_ID);
  }

  public void setThirdId(String thirdId) {
    // The third-party id is written to USER_ID as well, so getLoginId returns it after a
    // third-party login.
    setString(UserPreferencesController.USER_ID, thirdId);
    setString(UserPreferencesController.THIRD_ID, thirdId);
    // The account type becomes THIRD only for a non-empty id.
    if (!StringUtils.isEmpty(thirdId)) {
      // 保存第三方登录账号登陆类型
      setAccountType(LoginResponseEntity.AccountType.THIRD);
    }
  }

  public boolean isBaiduUser() {
    // An unset third name reads as "", so this is false until the name "baidu" has been stored.
    return "baidu".equals(getThirdName());
  }

  public String getThirdId() {
    return getString(UserPreferencesController.THIRD_ID);
  }

  public void setSubThirdId(String subThirdId) {
    setString(UserPreferencesController.SUB_THIRD_ID, subThirdId);
  }

  public String getSubThirdId() {
    return getString(UserPreferencesController.SUB_THIRD_ID);
  }

  public void setThirdName(String loginName) {
    setString(UserPreferencesController.THIRD_NAME, loginName);
  }

  public String getThirdName() {
    return getString(UserPreferencesController.THIRD_NAME);
  }

  public void setNeedUpate(boolean needUpate) {
    setBoolean(UserPreferencesController.IS_NEED_UPDATE, needUpate);
  }

  public boolean isNeedUpdate() {
    return getBoolean(UserPreferencesController.IS_NEED_UPDATE);
  }

  /**
   * 设置账号登录类型
   */
  public void setAccountType(LoginResponseEntity.AccountType type) {
    // Stored as the enum ordinal, so reordering or inserting AccountType constants changes what
    // existing saved values mean.
    setInt(UserPreferencesController.ACCOUNT_TYPE, type.ordinal());
  }

  /**
   * 获取账号登录类型
   */
  public LoginResponseEntity.AccountType getAccountType() {
    // A missing key reads as 0 and returns the first constant; a stored ordinal past the end of
    // values() throws ArrayIndexOutOfBoundsException.
    return LoginResponseEntity.AccountType.values()[getInt(UserPreferencesController.ACCOUNT_TYPE)];
  }

  public void removeAllUserInfo() {
    // Each removal is only queued on the shared editor; nothing is written until the apply at the
    // end.
    mEditor.remove(UserPreferencesController.TOKEN);
    mEditor.remove(UserPreferencesController.INIT_USER_INFO);
    mEditor.remove(UserPreferencesController.USER_NAME);
    mEditor.remove(UserPreferencesController.USER_SEX);
    mEditor.remove(UserPreferencesController.USER_PHONE);
    mEditor.remove(UserPreferencesController.USER_EMAIL);
    mEditor.remove(UserPreferencesController.USER_ID);
    mEditor.remove(UserPreferencesController.USER_AVATAR);
    mEditor.remove(UserPreferencesController.USER_STATUS);
    mEditor.remove(UserPreferencesController.REFRESH_TOKEN);
    mEditor.remove(UserPreferencesController.OPEN_ID);
    mEditor.remove(UserPreferencesController.SUB_OPEN_ID);
    mEditor.remove(UserPreferencesController.THIRD_ID);
    mEditor.remove(UserPreferencesController.SUB_THIRD_ID);
    mEditor.remove(UserPreferencesController.THIRD_NAME);
    mEditor.remove(UserPreferencesController.IS_NEED_UPDATE);
    mEditor.remove(UserPreferencesController.ACCOUNT_TYPE);
    mEditor.remove(UserPreferencesController.WECHAT_TOKEN);
    mEditor.remove(UserPreferencesController.WECHAT_SUB_TOKEN);
    mEditor.remove(UserPreferencesController.WECHAT_REFRESH_TOKEN);
    mEditor.remove(UserPreferencesController.WECHAT_SUB_REFRESH_TOKEN);
    mEditor.remove(UserPreferencesController.WECHAT_EXPIRES);
    mEditor.remove(UserPreferencesController.WECHAT_SUB_EXPIRES);
    mEditor.remove(UserPreferencesController.QQ_TOKEN);
    mEditor.remove(UserPreferencesController.QQ_EXPIRES);
    mEditor.remove(UserPreferencesController.WEIBO_TOKEN);
    mEditor.remove(UserPreferencesController.WEIBO_REFRESH_TOKEN);
    mEditor.remove(UserPreferencesController.WEIBO_EXPIRES);
    mEditor.remove(UserPreferencesController.BAIDU_BDUSS);
    mEditor.remove(UserPreferencesController.THIRD_LOGIN_NICK_NAME);
    mEditor.remove(UserPreferencesController.THIRD_LOGIN_SEX);
    mEditor.remove(UserPreferencesController.THIRD_LOGIN_HEAD_IMAGE_URL);
    // One apply writes every queued removal at once, so readers never see a half-cleared session.
    mEditor.apply();
  }

  /**
   * 设置设备Id
   *
   * @param deviceId 设备Id
   */
  public void setDeviceId(String deviceId) {
    setString(UserPreferencesController.DEVICE_ID, deviceId);
  }

  /**
   * 获取设备Id
   *
   * @return 返回设备唯一标识
   */
  public String getDeviceId() {
    // The library id is fetched on every call, even when a stored value will be returned.
    String deviceId = DeviceId.getDeviceID(mContext);
    String sharedPreferenceId = getString(UserPreferencesController.DEVICE_ID);
    // The first call with no stored id saves the library value, and later calls return that saved
    // id even if the library would now report a different one.
    if (StringUtils.isEmpty(sharedPreferenceId)) {
      setDeviceId(deviceId);
      sharedPreferenceId = deviceId;
    }
    return sharedPreferenceId;
  }

  public void setTpl(String tpl) {
    setString(UserPreferencesController.TPL, tpl);
  }

  public String getTpl() {
    String tpl = getString(UserPreferencesController.TPL);
    // With no stored tpl the default "other" is saved on first read, so later reads return it from
    // storage.
    if (StringUtils.isEmpty(tpl)) {
      setTpl("other");
      tpl = "other";
    }
    return tpl;
  }

  public void setWeChatAppId(String appId) {
    setString(UserPreferencesController.WECHAT_APP_ID, appId);
  }

  public String getWeChatAppId() {
    return getString(UserPreferencesController.WECHAT_APP_ID);
  }

  public void setWeChatSubAppId(String appId) {
    setString(UserPreferencesController.WECHAT_SUB_APP_ID, appId);
  }

  public String getWeChatSubAppId() {
    return getString(UserPreferencesController.WECHAT_SUB_APP_ID);
  }

  public void setWeChatAppSecret(String appSecret) {
    setString(UserPreferencesController.WECHAT_APP_SECRET, appSecret);
  }

  public String getWeChatAppSecret() {
    return getString(UserPreferencesController.WECHAT_APP_SECRET);
  }

  public void setWeChatSubAppSecret(String appSecret) {
    setString(UserPreferencesController.WECHAT_SUB_APP_SECRET, appSecret);
  }

  public String getWeChatSubAppSecret() {
    return getString(UserPreferencesController.WECHAT_SUB_APP_SECRET);
  }

  public void setWeChatAccessToken(String token) {
    setString(UserPreferencesController.WECHAT_TOKEN, token);
  }

  public String getWeChatAccessToken() {
    return getString(UserPreferencesController.WECHAT_TOKEN);
  }

  public void setWeChatSubAccessToken(String token) {
    setString(UserPreferencesController.WECHAT_SUB_TOKEN, token);
  }

  public String getWeChatSubAccessToken() {
    return getString(UserPreferencesController.WECHAT_SUB_TOKEN);
  }

  public void setWeChatRefreshToken(String refreshToken) {
    setString(UserPreferencesController.WECHAT_REFRESH_TOKEN, refreshToken);
  }

  public String getWeChatRefreshToken() {
    return getString(UserPreferencesController.WECHAT_REFRESH_TOKEN);
  }

  public void setWeChatSubRefreshToken(String refreshToken) {
    setString(UserPreferencesController.WECHAT_SUB_REFRESH_TOKEN, refreshToken);
  }

  public String getWeChatSubRefreshToken() {
    return getString(UserPreferencesController.WECHAT_SUB_REFRESH_TOKEN);
  }

  /**
   * Stored as given; the getter returns the same number with no adjustment for elapsed time.
   */
  public void setWeChatExpires(int expires) {
    setInt(UserPreferencesController.WECHAT_EXPIRES, expires);
  }

  public int getWeChatExpires() {
    return getInt(UserPreferencesController.WECHAT_EXPIRES);
  }

  public void setWeChatSubExpires(int expires) {
    setInt(UserPreferencesController.WECHAT_SUB_EXPIRES, expires);
  }

  public int getWeChatSubExpires() {
    return getInt(UserPreferencesController.WECHAT_SUB_EXPIRES);
  }

  public void setQQAppId(String appId) {
    setString(UserPreferencesController.QQ_APP_ID, appId);
  }

  public String getQQAppId() {
    return getString(UserPreferencesController.QQ_APP_ID);
  }

  public void setQQAppKey(String appKey) {
    setString(UserPreferencesController.QQ_APP_KEY, appKey);
  }

  public String getQQAppKey() {
    return getString(UserPreferencesController.QQ_APP_KEY);
  }

  public void setQQAccessToken(String accessToken) {
    setString(UserPreferencesController.QQ_TOKEN, accessToken);
  }

  public String getQQAccessToken() {
    return getString(UserPreferencesController.QQ_TOKEN);
  }

  public void setQQExpires(long expires) {
    // Converts seconds from now into an absolute deadline in milliseconds: expires 7200 at time T
    // stores T + 7,200,000.
    setLong(UserPreferencesController.QQ_EXPIRES,
        System.currentTimeMillis() + expires * 1000);
  }

  public long getQQExpires() {
    // Returns the seconds left until the deadline: stored T + 7,200,000 read at T + 1,000,000
    // gives 6200. The result is negative after expiry, and with no stored value it is the negative
    // of the current time in seconds.
    return (getLong(UserPreferencesController.QQ_EXPIRES)
        - System.currentTimeMillis()) / 1000;
  }

  public void setWeiboAppKey(String appKey) {
    setString(UserPreferencesController.WEIBO_APP_KEY, appKey);
  }

  public String getWeiboAppKey() {
    return getString(UserPreferencesController.WEIBO_APP_KEY);
  }

  public void setWeiboAppSecret(String appSecret) {
    setString(UserPreferencesController.WEIBO_APP_SECRET, appSecret);
  }

  public String getWeiboAppSecret() {
    return getString(UserPreferencesController.WEIBO_APP_SECRET);
  }

  public void setWeiboAppRedirectUrl(String redirectUrl) {
    setString(UserPreferencesController.WEIBO_APP_REDIRECT_URL, redirectUrl);
  }

  public String getWeiboAppRedirectUrl() {
    // The unqualified constant names the same key the setter writes.
    return getString(WEIBO_APP_REDIRECT_URL);
  }

  public void setWeiboAccessToken(String token) {
    setString(UserPreferencesController.WEIBO_TOKEN, token);
  }

  public String getWeiboAccessToken() {
    return getString(UserPreferencesController.WEIBO_TOKEN);
  }

  public void setWeiboExpires(long expires) {
    // Unlike setQQExpires, the value is saved unchanged, so its unit is whatever the caller
    // passes.
    setLong(UserPreferencesController.WEIBO_EXPIRES, expires);
  }

  public long getWeiboExpires() {
    return getLong(UserPreferencesController.WEIBO_EXPIRES);
  }

  public void setWeiboRefreshToken(String refreshToken) {
    setString(UserPreferencesController.WEIBO_REFRESH_TOKEN, refreshToken);
  }

  public String getWeiboRefreshToken() {
    return getString(UserPreferencesController.WEIBO_REFRESH_TOKEN);
  }

  public void setBaiduBduss(String bduss) {
    setString(UserPreferencesController.BAIDU_BDUSS, bduss);
  }

  public String getBaiduBduss() {
    // Returns "" when unset or after removeAllUserInfo.
    return getString(UserPreferencesController.BAIDU_BDUSS);
  }

  public void setThirdLoginNickName(String nickName) {
    setString(UserPreferencesController.THIRD_LOGIN_NICK_NAME, nickName);
  }

  public String getThirdLoginNickName() {
    return getString(UserPreferencesController.THIRD_LOGIN_NICK_NAME);
  }

  public void setThirdLoginSex(int sex) {
    // An unset value reads as 0, the same as a stored 0.
    setInt(UserPreferencesController.THIRD_LOGIN_SEX, sex);
  }

  public int getThirdLoginSex() {
    return getInt(UserPreferencesController.THIRD_LOGIN_SEX);
  }

  public void setThirdLoginHeadImageUrl(String headImageUrl) {
    // Cleared by removeAllUserInfo along with the third-party nickname and sex.
    setString(UserPreferencesController.THIRD_LOGIN_HEAD_IMAGE_URL, headImageUrl);
  }

  public String getThirdLoginHeadImageUrl() {
    return getString(UserPreferencesController.THIRD_LOGIN_HEAD_IMAGE_URL);
  }


}
