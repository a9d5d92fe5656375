/*
 * Saves, lists and deletes messages in msg.db. The single MessageDbHelper from the constructor is
 * reused, while each method opens the database, runs one statement and closes it. saveMessage lets
 * SQLite assign ids, getAllMessages reads them back, and deleteMessage takes such an id.
 */
package com.erp.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.erp.model.MsgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库基本操作类
 * 
 */
public final class MessageStore {

	private Context context = null;
	private MessageDbHelper dbHelper = null;

	/**
	 * 构造函数
	 * 
	 * @param ct
	 */
	public MessageStore(final Context ct) {
		context = ct;
		dbHelper = new MessageDbHelper(context);
	}

	/**
	 * 删除
	 * 
	 * @param seqid
	 * @return
	 */
	public final Boolean deleteMessage(final int seqid) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		String where = "id=?";
		// The int id is bound as a string. Returns false when no row had that id.
		String[] whereValue = { String.valueOf(seqid) };
		boolean result = (database.delete("msg", where, whereValue) > 0);

		database.close();
		return result;
	}

	/**
	 * 查询所有
	 * 
	 * @return
	 */
	public final List getAllMessages() {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		List msgList = new ArrayList();
		Cursor cursor = database.query("msg", null, null, null, null, null, null);
		if (cursor != null) {
			try {
				// An empty table makes the first getInt throw, the empty catch hides it, and an
				// empty list comes back. Columns are read by position in the created order id,
				// title, content, url.
				cursor.moveToFirst();
				do {
					MsgInfo msg = new MsgInfo();
					msg.id = cursor.getInt(0);
					msg.title = cursor.getString(1);
					msg.content = cursor.getString(2);
					msg.url = cursor.getString(3);
					msgList.add(msg);
				} while (cursor.moveToNext());
			} catch (Exception e) {
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		database.close();
		return msgList;
	}

	/**
	 * 保存消息
	 * 
	 * @param msg
	 */
	public final boolean saveMessage(final MsgInfo msg) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues contentValues = new ContentValues();// 实例化一个ContentValues用来装载要插入的数据
		contentValues.put("title", msg.title);
		contentValues.put("content", msg.content);
		contentValues.put("url", msg.url);

		// id is omitted so SQLite assigns it as the integer primary key. A -1 result from insert
		// maps to false.
		long result = database.insert("msg", "id", contentValues);
		database.close();

		return (result != -1);
	}
}
