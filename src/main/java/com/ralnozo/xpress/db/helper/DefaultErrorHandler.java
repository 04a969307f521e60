/*
 * Logs details of a database that SQLite reports as corrupt; onCorruption writes the path, schema
 * version, page size and maximum size at INFO level and does nothing else.
 */
package com.ralnozo.xpress.db.helper;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralnozo.xpress.util.LogUtils;

public class DefaultErrorHandler implements DatabaseErrorHandler {

	private static final String TAG = "DefaultErrorHandler";

	@Override
	public void onCorruption(SQLiteDatabase db) {

		LogUtils.log(Log.INFO, TAG, "DatabaseErrorHandler onCorruption");
		LogUtils.log(Log.INFO , TAG,  db.getPath());
		LogUtils.log(Log.INFO , TAG,  String.valueOf(db.getVersion()));
		LogUtils.log(Log.INFO , TAG,  String.valueOf(db.getPageSize()));
		LogUtils.log(Log.INFO , TAG,  String.valueOf(db.getMaximumSize()));
	}

}
