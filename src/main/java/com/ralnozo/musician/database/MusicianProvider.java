/*
 * Exposes the downloadsong table through a content provider under the musician authority, with
 * query, insert, bulk insert, update, delete and batched operations, all running on the shared
 * MusicianDatabaseHelper. Each write notifies observers of the URI it was given. During applyBatch
 * a thread-local flag makes insert and delete on that thread skip their own notifications, and the
 * batch then sends one notification per distinct URI when it ends. An unmatched URI makes query
 * return null and update return 0.
 */
package com.ralnozo.musician.database;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.ralnozo.musician.util.LogUtils;

import java.util.ArrayList;

public class MusicianProvider extends ContentProvider {

	private static final String TAG = MusicianProvider.class.getSimpleName();

	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	public static final String TABLE_DOWNLOAD = "downloadsong";

	public static final int DOWNLOAD_ITEM = 1;

	private MusicianDatabaseHelper mDbHelper;

	private boolean mIsTransactionOnGoing = false;

	/**
	 * Per thread, so a batch running on one thread does not silence notifications from inserts or
	 * deletes on other threads.
	 */
	private final ThreadLocal<Boolean> mBatchOnThisThread = new ThreadLocal<Boolean>();

	static {
		// Only the bare table path is registered, so a URI with an id appended, like the one
		// insert returns, gets NO_MATCH.
		URI_MATCHER.addURI(MusicianDB.AUTHORITY, TABLE_DOWNLOAD, DOWNLOAD_ITEM);

	}

	private Context mContext;

	@Override
	public boolean onCreate() {
		mContext = getContext();
		mDbHelper = MusicianDatabaseHelper.getInstance(mContext);
		return true;
	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) {
		// Slots after a failing operation stay null in the returned array.
		ContentProviderResult[] results = new ContentProviderResult[operations.size()];
		int noOfOperations = 0;
		// While the batch flag is set for this thread, insert and delete called on it skip their
		// own notifications. The collected URIs are notified once each in the finally block.
		mIsTransactionOnGoing = true;
		mBatchOnThisThread.set(Boolean.TRUE);
		ArrayList<Uri> notifyTargets = new ArrayList<Uri>();
		try {
			for (ContentProviderOperation operation : operations) {
				results[noOfOperations] = operation.apply(this, results, noOfOperations + 1);
				// The URI is recorded only after apply returns, so a failing operation's URI is
				// not notified.
				Uri uri = operation.getUri();
				// Keeps each URI once: the first is always added and later ones only if not seen
				// yet. For example, three inserts and a delete on the same URI produce a single
				// notification.
				if (noOfOperations + 1 == 1) {
					notifyTargets.add(uri);
				} else if (!notifyTargets.contains(uri)) {
					notifyTargets.add(uri);
				}
				noOfOperations++;
			}
		} catch (OperationApplicationException e) {
			e.printStackTrace();
			LogUtils.e(TAG, "batch failed: " + e.getLocalizedMessage());
		} finally {
			// 批量操作结束后统一通知变更
			mIsTransactionOnGoing = false;
			// Cleared in finally so the flag never outlives the batch, even when an exception
			// escapes.
			mBatchOnThisThread.remove();
			if (notifyTargets != null && notifyTargets.size() > 0) {
				for (Uri uri : notifyTargets) {
					getContext().getContentResolver().notifyChange(uri, null);
				}
			}
		}
		return results;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		int match = URI_MATCHER.match(uri);
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		if (db == null) {
			return null;
		}
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String groupBy = null;
		// Optional limit parameter on the URI; for example ?limit=20 caps the result at 20 rows,
		// and when it is absent the value is null and no limit applies.
		String limit = uri.getQueryParameter("limit");
		switch (match) {

		case DOWNLOAD_ITEM:
			qb.setTables(TABLE_DOWNLOAD);
			break;

		default:
			LogUtils.d(TAG, "++unknown uri!");
			return null;
		}
		try {
			cursor = qb.query(db, projection, selection, selectionArgs, groupBy, null, sortOrder, limit);
			if (cursor != null) {
				// Ties the cursor to the request URI, so notifyChange calls from the write methods
				// mark the cursor's data as changed.
				cursor.setNotificationUri(getContext().getContentResolver(), uri);
			}
		} catch (Exception e) {
			e.printStackTrace();
			cursor = null;
		}
		return cursor;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		db.beginTransaction();
		int length = 0;
		try {
			length = values.length;
			for (int i = 0; i < length; i++) {
				insertInternal(uri, values[i]);

			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return length;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// A null result, from an unmatched URI or a failed insert, sends no notification.
		Uri newUri = insertInternal(uri, initialValues);
		if (newUri != null) {
			if (!Boolean.TRUE.equals(mBatchOnThisThread.get())) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
		}
		return newUri;
	}

	/**
	 * Returns the table URI with the new row id appended, or null when the URI does not match, the
	 * insert fails or any exception is caught.
	 */
	private Uri insertInternal(Uri uri, ContentValues initialValues) {
		long rowId = 0;
		Uri resultUri = null;
		try {
			int match = URI_MATCHER.match(uri);

			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			switch (match) {

			case DOWNLOAD_ITEM:
				// SQLiteDatabase.insert returns -1 on failure, such as a UNIQUE song_id conflict,
				// and the rowId > 0 check turns that into a null result.
				rowId = db.insert(TABLE_DOWNLOAD, "", initialValues);
				if (rowId > 0) {
					resultUri = ContentUris.withAppendedId(uri, rowId);
				}
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
			resultUri = null;
		}

		return resultUri;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count = 0;
		int match = URI_MATCHER.match(uri);
		LogUtils.d(TAG, "delete() uri=" + uri + " match=" + match);
		try {
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			switch (match) {

			case DOWNLOAD_ITEM:
				count = db.delete(TABLE_DOWNLOAD, where, whereArgs);
				break;

			}

			if (uri != null) {
				if (!Boolean.TRUE.equals(mBatchOnThisThread.get())) {
					getContext().getContentResolver().notifyChange(uri, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public String getType(Uri url) {
		// Returns an empty string for every URI, whether it matches or not.
		return "";
	}

	@Override
	public int update(Uri uri, ContentValues initialValues, String userWhere, String[] whereArgs) {
		int count = 0;
		int match = URI_MATCHER.match(uri);
		LogUtils.d(TAG, "+++update,uri:" + uri + ",match:" + match);
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		switch (match) {
		
		case DOWNLOAD_ITEM:
			count = db.update(TABLE_DOWNLOAD, initialValues, userWhere, whereArgs);
			getContext().getContentResolver().notifyChange(uri, null);
			break;

		default:
			LogUtils.d(TAG, "++unknown uri!");
			return 0;
		}
		return count;
	}

	/**
	 * Joins two selections with AND; for example "status=1" and "song_id=?" give "status=1 AND
	 * song_id=?", and an empty side returns the other one unchanged. The clauses are not
	 * parenthesized, so an OR inside one of them groups with the other's AND by SQL precedence.
	 */
	private static String concatSelections(String selection1, String selection2) {
		if (TextUtils.isEmpty(selection1)) {
			return selection2;
		} else if (TextUtils.isEmpty(selection2)) {
			return selection1;
		} else {
			return selection1 + " AND " + selection2;
		}
	}
}
