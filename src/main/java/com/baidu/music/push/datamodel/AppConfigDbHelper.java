/*
 * Stores one push configuration row per app in a local SQLite table and maps rows to and from
 * ConfigurationData objects. Reads go through queryConfigs, which queryByAppId and
 * getAppIdByPackageName build on. Writes build their column values with toContentValues. Each
 * public call opens the database through the helper and closes it again before returning. Failures
 * are logged, not thrown: callers get an empty list, -1 or 0 instead, so a result must be checked
 * rather than assumed to succeed.
 */
package com.baidu.music.push.datamodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.music.push.util.LogHelper2;

import java.util.ArrayList;
import java.util.List;

public final class AppConfigDbHelper extends SQLiteOpenHelper {
	private static LogHelper2 logger = new LogHelper2("PushAppConfigDb");
	/**
	 * Every column except id is NOT NULL, which is why toContentValues replaces a null SDK version
	 * or device token with an empty string. id is assigned by SQLite and is never read back into
	 * ConfigurationData.
	 */
	private String createTableSql = "CREATE TABLE AppConfigData(id INTEGER PRIMARY KEY AUTOINCREMENT, app_id INTEGER not null,channel_id TEXT not null,baidu_uid TEXT not null,package_name TEXT not null,app_version TEXT not null,last_message TEXT not null,push_enable INTEGER not null,start_time INTEGER not null,end_time INTEGER not null,third_party_sdk_version TEXT not null,device_token TEXT not null );";

	public AppConfigDbHelper(Context context) {
		// Schema version 3 is passed to the helper; raising it makes the next open run onUpgrade,
		// which discards every stored row.
		super(context, "PushAppConfg.db", null, 3);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		logger.info("Start to Create AppConfigData Table");
		try {
			// A failed create is only logged, so later queries and writes on the missing table
			// fall into their own error paths.
			db.execSQL(createTableSql);
			logger.info("Create Table AppConfigData successfully!");
		} catch (SQLException ex) {
			logger.info("Create Table AppConfigData failed!");
			LogHelper2.logStackTrace(ex);
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		logger.info("onUpgrade");
		try {
			db.execSQL("DROP TABLE IF EXISTS AppConfigData");
		} catch (SQLException ex) {
			LogHelper2.logStackTrace(ex);
		}
		// Recreating after the drop means an upgrade from any older version starts with an empty
		// table; existing configs are not migrated.
		onCreate(db);
	}

	private static ContentValues toContentValues(ConfigurationData app) {
		ContentValues values = new ContentValues();
		values.put("app_id", Integer.valueOf(app.getAppId()));
		values.put("channel_id", app.getChannelId());
		values.put("baidu_uid", app.getBaiduUid());
		values.put("package_name", app.getPackageName());
		values.put("app_version", app.getAppVersion());
		values.put("last_message", app.getMsgId());
		values.put("push_enable", Integer.valueOf(app.getPushEnable()));
		// The long times are narrowed to int here and widened back in queryConfigs, so a save and
		// reload keeps only their low 32 bits.
		values.put("start_time", Integer.valueOf((int) app.getStartTime()));
		values.put("end_time", Integer.valueOf((int) app.getEndTime()));
		// A null string would break the NOT NULL constraint and fail the insert, so null becomes
		// an empty string.
		if (app.getThirdPartySdkVersion() == null) {
			values.put("third_party_sdk_version", "");
		} else {
			values.put("third_party_sdk_version", app.getThirdPartySdkVersion());
		}
		if (app.getDeviceToken() == null) {
			values.put("device_token", "");
		} else {
			values.put("device_token", app.getDeviceToken());
		}
		return values;
	}

	/**
	 * Builds one ConfigurationData per row, reading each column by name. A null whereKey selects
	 * every row, and whereValue fills the single placeholder. Any exception is logged and the rows
	 * gathered so far are returned, so callers never receive null.
	 */
	private List<ConfigurationData> queryConfigs(String whereKey, String whereValue) {
		SQLiteDatabase db = null;
		List<ConfigurationData> list = new ArrayList();
		try {
			db = getReadableDatabase();
			if (db != null) {
				String str = "AppConfigData";
				String[] whereValueArray;
				if (whereValue != null) {
					whereValueArray = new String[] { whereValue };
				} else {
					whereValueArray = null;
				}
				Cursor c = db.query(str, null, whereKey, whereValueArray, null, null, null);
				if (c != null) {
					if (c.getCount() > 0) {
						while (c.moveToNext()) {
							ConfigurationData configInfo = new ConfigurationData();
							configInfo.setAppId(c.getInt(c.getColumnIndex("app_id")));
							configInfo.setChannelId(c.getString(c.getColumnIndex("channel_id")));
							configInfo.setBaiduUid(c.getString(c.getColumnIndex("baidu_uid")));
							configInfo.setPackageName(c.getString(c.getColumnIndex("package_name")));
							configInfo.setAppVersion(c.getString(c.getColumnIndex("app_version")));
							configInfo.setMsgId(c.getString(c.getColumnIndex("last_message")));
							configInfo.setPushEnable(c.getInt(c.getColumnIndex("push_enable")));
							configInfo.setStartTime((long) c.getInt(c.getColumnIndex("start_time")));
							configInfo.setEndTime((long) c.getInt(c.getColumnIndex("end_time")));
							configInfo.setThirdPartySdkVersion(
									c.getString(c.getColumnIndex("third_party_sdk_version")));
							configInfo.setDeviceToken(c.getString(c.getColumnIndex("device_token")));
							list.add(configInfo);
						}
					}
				}
				if (c != null) {
					c.close();
				}
				// Closed after every query, so the next public call opens it again through the
				// helper.
				db.close();
			}
		} catch (Exception ex) {
			LogHelper2.logStackTrace(ex);
		}
		return list;
	}

	/**
	 * Zero is a wildcard: 0 returns every row, while for example 7 runs app_id=? with the argument
	 * "7".
	 */
	public final List<ConfigurationData> queryByAppId(int appId) {
		if (appId != 0) {
			return queryConfigs("app_id=?", String.valueOf(appId));
		}
		return queryConfigs(null, null);
	}

	public final long insertConfig(ConfigurationData app) {
		long lnRet = -1L;
		if (app != null) {
			try {
				SQLiteDatabase db = getWritableDatabase();
				// Returns the new row id, or -1 when app is null or the insert fails.
				lnRet = db.insert("AppConfigData", null, toContentValues(app));
				if (db != null) {
					db.close();
				}
			} catch (Exception ex) {
				LogHelper2.logStackTrace(ex);
			}
		}
		return lnRet;
	}

	public final long updateConfig(ConfigurationData app) {
		long lnRet = -1L;
		if (app != null) {
			try {
				SQLiteDatabase db = getWritableDatabase();
				// Rows are matched by app_id; when none match, the result is 0 and no row is
				// added, so a config has to be inserted before it can be updated.
				lnRet = (long) db.update("AppConfigData", toContentValues(app), "app_id=?",
						new String[] { String.valueOf(app.getAppId()) });
				if (db != null) {
					db.close();
				}
			} catch (Exception ex) {
				LogHelper2.logStackTrace(ex);
			}
		}
		return lnRet;
	}

	public final long deleteByAppId(String appId) {
		long lnRet = -1L;
		if (appId != null) {
			try {
				SQLiteDatabase db = getWritableDatabase();
				// Returns the number of rows removed: 0 if no row has that id, -1 for a null id or
				// a failure.
				lnRet = (long) db.delete("AppConfigData", "app_id=?", new String[] { appId });
				if (db != null) {
					db.close();
				}
			} catch (Exception ex) {
				LogHelper2.logStackTrace(ex);
			}
		}
		return lnRet;
	}

	/**
	 * Only the first matching row's app id is used; -1 means no row carries this package name.
	 */
	public final int getAppIdByPackageName(String packageName) {
		List<ConfigurationData> list = queryConfigs("package_name=?", packageName);
		if (!list.isEmpty()) {
			return list.get(0).getAppId();
		}
		return -1;
	}
}
