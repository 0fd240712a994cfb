/*
 * Stores and reads the locally saved login account in the SQLite table tb_user through DBHelper.
 * Every public data method takes a fresh helper from getHelper, runs one query or statement, then
 * closes that helper before returning, so no connection is held between calls. findFirst reads the
 * final row of the table, and hasAccount and getAccessToken are both derived from its result. The
 * single DBManager is created by an enum holder.
 */
package com.norvimex.sdk.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvimex.sdk.util.CommUtil;

import java.util.HashMap;
import java.util.Map;

public class DBManager {

	/**
	 * The enum constant is created once by the JVM's class initialization on first use of me(),
	 * which gives a lazily built, single DBManager without explicit locking.
	 */
	private enum DBManagerSingleton {
		INSTANCE;
		
		private DBManager instance;
		DBManagerSingleton() {
			instance = new DBManager();
		}
	}

	/**
	 * Private so that the enum holder is the only creator.
	 */
	private DBManager() {
		
	}

	/**
	 * Null check lets callers close unconditionally.
	 */
	private void close(DBHelper instance) {
		if (instance != null) {
			instance.close();
		}
	}
	
	/**
	 * 返回数据库管理对象
	 *
	 */
	public static DBManager me() {
		return DBManagerSingleton.INSTANCE.instance;
	}

	/**
	 * 获取数据库操作句柄
	 *
	 */
	@SuppressWarnings("WeakerAccess")
	public DBHelper getHelper() {
		// Returns a new helper on every call; whoever takes it is responsible for closing it.
		return new DBHelper();
	}

	/**
	 * 判断是否有账号信息 
	 * true:	有
	 * false:	没有
	 *
	 */
	public boolean hasAccount() {
		// True exactly when findFirst found at least one row, since findFirst returns an empty
		// map, not null, when the table has no rows.
		Map<String, String> content = findFirst();
		return !content.isEmpty();
	}
	
	/**
	 * 获取AccessToken 
	 */
	public String getAccessToken() {
		Map<String, String> content = findFirst();
		// An empty table yields an empty string instead of null.
		if (content.isEmpty()) {
			return "";
		}
		return CommUtil.null2String(content.get("AccessToken"));
	}

	/**
	 * 获取最后一条记录
	 *
	 */
	public Map<String, String> findFirst() {
		// Returned as-is (empty) when no row exists, so callers can test isEmpty() instead of
		// null.
		Map<String, String> content = new HashMap<String, String>();
		DBHelper instance = getHelper();
		SQLiteDatabase readableDatabase = instance.getReadableDatabase();
		Cursor cursor = readableDatabase.rawQuery("SELECT * FROM tb_user", null);
		// A null or zero-row cursor closes what was opened and returns the empty map before any
		// column is read.
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor != null) {
				cursor.close();
			}
			close(instance);
			return content;
		}
		// Moves to the final row of the result, so when several rows exist, as happens after
		// repeated insert calls, the values come from the last one returned.
		cursor.moveToLast();
		String user_id = cursor.getString(cursor.getColumnIndex("UserID"));
		String user_name = cursor.getString(cursor.getColumnIndex("Username"));
		String open_id = cursor.getString(cursor.getColumnIndex("OpenID"));
		String access_token = cursor.getString(cursor.getColumnIndex("AccessToken"));
		String platform_type = cursor.getString(cursor.getColumnIndex("PlatformType"));
		content.put("UserID", user_id);
		content.put("Username", user_name);
		content.put("OpenID", open_id);
		content.put("AccessToken", access_token);
		content.put("PlatformType", platform_type);
		// Cursor is closed before the helper that owns its database.
		cursor.close();
		close(instance);
		return content;
	}

	/**
	 * 插入数据
	 *
	 */
	public void insert(long user_id, String user_name, String open_id, String access_token, int platform_type) {
		DBHelper instance = getHelper();
		SQLiteDatabase db = instance.getWritableDatabase();
		// Placeholders are bound in column order from the Object array below, with user_id and
		// platform_type boxed as Long and Integer.
		String sql = "INSERT INTO tb_user (UserID,Username,OpenID,AccessToken,PlatformType) VALUES (?,?,?,?,?);";
		// Appends a row rather than replacing; earlier rows stay until clearTable runs.
		db.execSQL(sql, new Object[] { user_id, user_name, open_id, access_token, platform_type });
		close(instance);
	}

	/**
	 * 删除数据
	 *
	 */
	public void clearTable() {
		DBHelper instance = getHelper();
		SQLiteDatabase db = instance.getWritableDatabase();
		// A null where clause deletes every row in tb_user.
		db.delete("tb_user", null, null);
		close(instance);
	}

}
