package com.norvimex.sdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvimex.sdk.EgmSDK;
import com.norvimex.sdk.constant.EgmSDKConstant;

/**
 * Opens the SDK's database on EgmSDK's Activity and creates tb_user, the stored account that
 * DBManager reads and writes.
 */
public class DBHelper extends SQLiteOpenHelper {

	public DBHelper() {
		super(EgmSDK.me().getActivity(), EgmSDKConstant.DATABASE_NAME, null, EgmSDKConstant.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tb_user (UserID INTEGER, Username TEXT, OpenID TEXT, AccessToken TEXT, PlatformType INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 当前只有版本1
	}

}
