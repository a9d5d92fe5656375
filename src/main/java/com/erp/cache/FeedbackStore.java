/*
 * Stores and reads feedback entries (issue, answer and their times) keyed by phone number in
 * fcsfeedback.db. One FeedbackDbHelper is created in the constructor and reused. Each method opens
 * the database from it, runs one delete, insert or query, and closes it, so the next call reopens
 * it. getFeedbackByPhone reads columns by position and so depends on the column order
 * FeedbackDbHelper creates.
 */
package com.erp.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.erp.model.FeedBack;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 数据库基本操作类
 * 
 */
public final class FeedbackStore {

	private Context context = null;
	private FeedbackDbHelper dbHelper = null;

	/**
	 * 构造函数
	 * 
	 * @param ct
	 */
	public FeedbackStore(final Context ct) {
		context = ct;
		dbHelper = new FeedbackDbHelper(context);
	}

	/**
	 * 删除
	 * 
	 * @param phnum
	 * @return
	 */
	public final Boolean deleteByPhone(final String phnum) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		String where = "phonenum=?";
		String[] whereValue = { phnum };
		// Removes every row for that phone number; false when none matched.
		boolean result = (database.delete("feedback", where, whereValue) > 0);

		database.close();
		return result;
	}

	/**
	 * 批量保存反馈
	 * 
	 * @param fbackList
	 */
	public final void saveAll(final List fbackList) {
		SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

		// The transaction is marked successful before the loop, so endTransaction commits every
		// row inserted by then. A single insert that fails returns -1, and the loop moves on to
		// the next entry.
		dataBase.beginTransaction();
		dataBase.setTransactionSuccessful();
		// Each element is cast to FeedBack, so the list must hold only FeedBack objects.
		ListIterator iterator = fbackList.listIterator();
		while (iterator.hasNext()) {
			FeedBack fback = (FeedBack) iterator.next();
			ContentValues contentValues = new ContentValues();// 实例化一个ContentValues用来装载要插入的数据
			contentValues.put("phonenum", fback.phoneNum);
			contentValues.put("issue", fback.issue);
			contentValues.put("answer", fback.answer);
			contentValues.put("antime", fback.answerTime);
			contentValues.put("istime", fback.issueTime);
			dataBase.insert("feedback", "tid", contentValues);
		}
		dataBase.endTransaction();
		dataBase.close();
	}

	public final boolean saveFeedback(final FeedBack fback) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		ContentValues contentValues = new ContentValues();// 实例化一个ContentValues用来装载要插入的数据
		contentValues.put("phonenum", fback.phoneNum);
		contentValues.put("issue", fback.issue);
		contentValues.put("answer", fback.answer);
		contentValues.put("antime", fback.answerTime);
		contentValues.put("istime", fback.issueTime);

		// tid is left out, and SQLite assigns it as the integer primary key.
		long result = database.insert("feedback", "tid", contentValues);
		database.close();

		return (result != -1);
	}

	/**
	 * 查询某个手机号的所有反馈
	 * 
	 * @param phnum
	 * @return
	 */
	public final List getFeedbackByPhone(final String phnum) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		List msgList = new ArrayList();
		Cursor cursor = database.query("feedback", null, "phonenum=?", new String[] { phnum },
				null, null, null);
		if (cursor != null) {
			try {
				// With no matching rows the first getString throws, the empty catch swallows it,
				// and an empty list is returned.
				cursor.moveToFirst();
				do {
					FeedBack feedback = new FeedBack();
					// Indexes 1 to 5 follow the table order phonenum, answer, issue, antime,
					// istime; index 0 (tid) is not read.
					feedback.phoneNum = cursor.getString(1);
					feedback.answer = cursor.getString(2);
					feedback.issue = cursor.getString(3);
					feedback.answerTime = cursor.getString(4);
					feedback.issueTime = cursor.getString(5);
					msgList.add(feedback);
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
}
