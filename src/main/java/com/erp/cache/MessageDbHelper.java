/*
 * Defines the SQLite schema for cached messages: file msg.db at version 1 with table msg of id,
 * title, content, url. An upgrade drops and recreates msg, discarding existing messages.
 */
package com.erp.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 消息数据库
 * 
 */
final class MessageDbHelper extends SQLiteOpenHelper {

	/**
	 * 构造函数
	 */
	public MessageDbHelper(Context context) {
		super(context, "msg.db", null, 1);
	}

	/**
	 * 创建表
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table msg(id integer primary key,title varchar,content varchar,url varchar)");
	}

	/**
	 * 更新数据库：删除旧表后重建
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS msg");
		onCreate(db);
	}
}
