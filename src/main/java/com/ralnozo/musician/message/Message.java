/*
 * Defines the contract for messages passed between app components, together with the shared
 * numeric change-type codes and bundle keys. BaseMessage implements the accessors. A sender stores
 * one of these codes with setChangeType, and a receiver reads it back with getChangeType and
 * compares it by value. Keyed data travels as Parcelable values. The single untyped object is
 * meant for in-process delivery only. The String constants beside the state codes hold
 * human-readable descriptions, not keys.
 */
package com.ralnozo.musician.message;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Message extends android.os.Parcelable {
	/**
	 * getChangeType returns this when no type has been set, so an unset message reads as an error.
	 */
	int STATE_ERROR         = -2251;
	int STATE_ALL_CHANGE    = -14654;
	String ERROR      = "错误, 请求出错或者其他";
	String NO_CHANGE  = "无更改, 表示数据或UI没有更改";
	String ALL_CHANGE = "全部更改, 表示数据或UI全部需要刷新";

	/**
	 * Bundle key under which BaseMessage stores the id. MESSAGE_ID_DEFAULT is returned when none
	 * is stored.
	 */
	String MESSAGE_ID         = "MESSAGE_ID";
	String MESSAGE_ID_DEFAULT = "MESSAGE_ID_DEFAULT";

	void setMessageId(@NonNull String messageId);

	@NonNull
	String getMessageId();

	/**
	 * Returns BaseMessage so that calls can be chained. BaseMessage returns null for an empty key.
	 */
	BaseMessage putData(@NonNull String key, Parcelable data);

	@SuppressWarnings("unchecked")
	@Nullable
	<T extends Parcelable> T getData(@NonNull String key);

	//只是单进程传递响应事件使用,putData
	BaseMessage putData(@Nullable Object data);

	//只是单进程传递响应事件使用, getData
	@Nullable
	Object getData();

	/*-----------------------------------------------------------------------------------------*/

	int GET_DYNAMIC_SUCCESS     = -8003;
	/**
	 * Receivers compare codes by value, so a new code must differ from every existing number here,
	 * STATE_ERROR and STATE_ALL_CHANGE included.
	 */
	int GET_DYNAMIC_SUCCESS_ALL = -8002;
	int GET_DYNAMIC_ERROR       = -8004;

	int GET_DYNAMIC_HISTORY_SUCCESS = -8005;
	int GET_DYNAMIC_HISTORY_ERROR   = -8006;
	int GET_DYNAMIC_HISTORY_NULL    = -8007;

	int POST_DYNAMIC_SUCCESS = -8992;
	int POST_DYNAMIC_ERROR   = -8891;

	int RE_DYNAMIC_LIST      = -8892;
	int GET_COMMENTLIST_SUCCESS = -9000;
	int GET_COMMENTLIST_ERROR   = -9001;

	int ADD_COMMENT_SUCCESS = -9002;
	int ADD_COMMENT_ERROR   = -9003;

	int ADD_THUMB_SUCCESS = -9004;
	int ADD_THUMB_ERROR   = -9005;

	int DELETE_THUMB_SUCCESS = -9006;
	int DELETE_THUMB_ERROR   = -9007;

	int REPORT_SUCCESS = -9008;
	int REPORT_ERROR   = -9009;

	int GET_MESSAGE_COMMENTLIST_SUCCESS = -9010;
	int GET_MESSAGE_COMMENTLIST_ERROR   = -9011;

	int GET_MESSAGE_THUMBLIST_SUCCESS = -9012;
	int GET_MESSAGE_THUMBLIST_ERROR   = -9013;

	int PUSH_INFO_THUMB_AND_COMMENT = -9014;

	int GET_OPERATE_INFO_SUCCESS = -9015;
	int GET_OPERATE_INFO_ERROR   = -9016;

	int DELETE_DYNAMIC_SUCCESS = -9017;
	int DELETE_DYNAMIC_ERROR   = -9018;

	int GET_USER_PHOTO_SUCCESS = -9019;
	int GET_USER_PHOTO_ERROR   = -9020;

	/**
	 * Here the success code is -9022 and the error code -9021, so success/error pairs do not
	 * follow one fixed offset.
	 */
	int GET_WALLET_INFO_SUCCESS = -9022;
	int GET_WALLET_INFO_ERROR   = -9021;


	int GET_SHOW_START_INFO_SUCCESS = -9023;
	int GET_SHOW_START_INFO_ERROR   = -9024;
	int SHOW_START_INFO_REFRESH     = -9025;

	int GET_SHOW_START_LIST_SUCCESS = -9026;
	int GET_SHOW_START_LIST_ERROR   = -9027;

	int GET_SHOW_CITY_LIST_SUCCESS = -9028;
	int GET_SHOW_CITY_LIST_ERROR   = -9029;

	int GET_SHOW_HOSTER_DETAIL_SUCCESS = -9030;
	int GET_SHOW_HOSTER_DETAIL_ERROR   = -9031;

	int GET_HOSTER_SHOW_LIST_SUCCESS = -9032;
	int GET_HOSTER_SHOW_LIST_ERROR   = -9033;
	int SET_SHOW_LIST_TIME           = -9034;

	int GET_SHOW_PLACE_DETAIL_SUCCESS = -9035;
	int GET_SHOW_PLACE_DETAIL_ERROR   = -9036;

	int GET_PLACE_SHOW_LIST_SUCCESS = -9037;
	int GET_PLACE_SHOW_LIST_ERROR   = -9038;

	int GET_SHOW_START_TICKET_CHANGED = -9039;

	int GET_SHOW_START_PAY_SUCCESS = -9040;
	int GET_SHOW_START_PAY_PRE     = -9041;
	int GET_SHOW_START_PAY_POST    = -9042;
	int GET_SHOW_START_PAY_FAIL    = -9043;
	int GET_SHOW_START_PAY_ERROR   = -9044;

	int GET_PAID_ORDER_LIST_SUCCESS   = -9045;
	int GET_PAID_ORDER_LIST_ERROR     = -9046;
	int GET_UNPAID_ORDER_LIST_SUCCESS = -9047;
	int GET_UNPAID_ORDER_LIST_ERROR   = -9048;

	int GET_DYNAMIC_DETAIL_SUCCESS = -8023;
	int GET_DYNAMIC_DETAIL_ERROR   = -8024;

	/**
	 * These two codes use five digits (-90019, -90020), outside the -9xxx run, and do not clash
	 * with -9019 or -9020.
	 */
	int COMMENT_DELETE_SUCCESS = -90019;
	int COMMENT_DELETE_ERROR = -90020;

	int REPLY_COMMENT_SUCCESS = -9102;
	int REPLY_COMMENT_ERROR   = -9103;
}
