/*
 * Holds the string keys that screens use to pass values to each other through intent extras, such
 * as the push-click flag that MusicianActivity reads and then clears in onCreate. The class
 * declares only constants and has no instance state or behaviour. Keys are matched exactly and
 * their casing is mixed, so senders and receivers should both use the constant rather than
 * retyping the text.
 */
package com.ralnozo.musician.application;

import com.ralnozo.musician.jump.JumpScheme;

public final class Extra {
    /**
     * Reuses the router's parameter name instead of a literal, so a value stored under this key
     * and one carried by a jump link share one name and stay in step if JumpScheme changes it.
     */
    public static final String ALBUM_ID = JumpScheme.PARAM_ALBUM_ID;
    public static final String SONG = "SONG";
    public static final String SONG_ID = "SONG_ID";
    public static final String SONG_LISTS = "SONG_LISTS";
    /**
     * The stored text differs from the constant's name in spelling and casing, so anything written
     * by hand must use "songlist_id" exactly.
     */
    public static final String SONG_LIST_ID = "songlist_id";
    public static final String SONG_LIST_TAG_ID = "SONG_LIST_TAG_ID";

    public static final String RANK = "RANK";
    public static final String GENRE = "GENRE";
    public static final String PUSH_INTENT = "PUSH_INTENT";
    public static final String TYPE = "type";


    public static final String PLE_ID = "PLE_ID";
    public static final String PAGE = "PAGE";
    public static final String IS_EDIT = "IS_EDIT";
    public static final String NEW_VERSION = "NEW_VERSION";
    public static final String CF_ID = "CF_ID";

    public static final String ORDER = "ORDER";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String SPONSOR_ID = "sponsor_id";
    public static final String SITE_ID = "site_id";
    public static final String SUCCESS = "SUCCESS";
    /**
     * 代表从哪里进入这个页面的
     */
    public static final String ORIGIN = "ORIGIN";
    /**
     * 资讯关联对象的主键
     */
    public static final String COMMENT_TARGET_ID = "COMMENT_TARGET_ID";
    public static final String CONSIGNEE_ID = "CONSIGNEE_ID";
    public static final String CONSIGNEE_ITEM = "CONSIGNEE_ITEM";
    /**
     * 打开专辑信息默认进入的Tab
     */
    public static final String OPEN_ALBUM_TAB = "OPEN_ALBUM_TAB";
    /**
     * 标签初始化失败
     */
    public static final String TAG_INIT_FAILURE = "TAG_INIT_FAILURE";


    /**
     * 第三方登录类型
     */
    public static final String THIRD_PARTY_TYPE = "third_party_type";
    /**
     * 第三方登录昵称
     */
    public static final String THIRD_PARTY_NICKNAME = "third_party_nickname";
    /**
     * 第三方登录头像Url
     */
    public static final String THIRD_PARTY_AVATAR_URL = "third_party_avatar_url";

    /**
     * 第三方唯一id
     */
    public static final String THIRD_PARTY_OPENID = "third_party_openid";


    public static final String DEFAULT_TITLE = "DEFAULT_TITLE";
    public static final String TITLE_RESOURCE = "TITLE_RESOURCE";
    /**
     * 是否打开进度页面
     */
    public static final String IS_OPEN_PROGRESS_PAGE = "IS_OPEN_PROGRESS_PAGE";
    public static final String MUSICIANSTYLE = "MUSICIANSTYLE";
    /**
     * 二维码地址
     */
    public static final String QR_CODE = "QR_CODE";
    /**
     * 手机验证码
     */
    public static final String VERIFY_CODE = "verify_code";
    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";
    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    /**
     * 是否是小米推送点击跳转
     */
    public static final String MIS_PUSH_ONCLICK = "MIS_PUSH_ONCLICK";
    /**
     * 登录成功后需要做的事情，传入该数据
     */
    public static final String VIEW_MODEL = "VIEW_MODEL";
    public static final String SEARCH_KEY = "search_key";
}
