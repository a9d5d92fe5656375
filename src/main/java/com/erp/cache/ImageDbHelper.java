/*
 * Defines the SQLite schema for cached image records: file Image2.db at version 2 with table img
 * of seqid, version, logourl, path, time, clickurl. An upgrade drops and recreates img, discarding
 * its rows.
 */
package com.erp.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 图片信息数据库
 * 
 */
final class ImageDbHelper extends SQLiteOpenHelper {

	/**
	 * 构造函数
	 */
	public ImageDbHelper(Context context) {
		super(context, "Image2.db", null, 2);
	}

	/**
	 * 创建表
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table img(seqid integer primary key,version integer,logourl varchar,path varchar,time integer,clickurl varchar)");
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
