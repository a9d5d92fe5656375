/*
 * Defines the SQLite schema of the ad cache: file ad.db at schema version 2 with one table img of
 * seqid, version, msg, msgurl. Raising the version drops and recreates img, so stored ad rows are
 * lost.
 */
package com.erp.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 广告数据库
 * 
 */
final class AdDbHelper extends SQLiteOpenHelper {

	/**
	 * 构造函数
	 */
	public AdDbHelper(Context context) {
		super(context, "ad.db", null, 2);
	}

	/**
	 * 创建表
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table img(seqid integer primary key,version integer,msg varchar,msgurl varchar)");
	}

	/**
	 * 更新数据库：删除旧表后重建
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS img");
		onCreate(db);
	}
}
