/*
 * Defines the SQLite schema of the feedback cache: file fcsfeedback.db at version 1 with table
 * feedback, whose columns in order are tid, phonenum, answer, issue, antime, istime. An upgrade
 * drops and recreates the table, losing its rows.
 */
package com.erp.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 反馈数据库
 * 
 */
final class FeedbackDbHelper extends SQLiteOpenHelper {

	/**
	 * 构造函数
	 */
	public FeedbackDbHelper(Context context) {
		super(context, "fcsfeedback.db", null, 1);
	}

	/**
	 * 创建表
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table feedback(tid integer primary key,phonenum varchar,answer varchar,issue varchar,antime varchar,istime varchar)");
	}

	/**
	 * 更新数据库：删除旧表后重建
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS feedback");
		onCreate(db);
	}
}
