/*
 * Keeps image records in Image2.db, each with a version, remote logo URL, local path, time and
 * click URL. saveImages appends a batch, and getUnloadedImage returns the first record whose path
 * is still empty. updateImage writes path and other fields by matching the logo URL, and
 * getAllImages reads everything back. Every method opens a fresh ImageDbHelper and database in the
 * shared fields and closes them before returning, so the fields hold no open connection between
 * calls.
 */
package com.erp.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.erp.model.PicV;
import com.erp.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库基本操作类
 * 
 */
public final class ImageStore {

	private Context context = null;
	private SQLiteDatabase database = null; // 数据库
	private ImageDbHelper dbHelper = null; // 数据库Helper
	private String logTag = "ImageBase";

	/**
	 * 构造函数
	 * 
	 * @param ct
	 */
	public ImageStore(final Context ct) {
		context = ct;
	}

	/**
	 * 查询所有图片信息
	 * 
	 * @return
	 */
	public final ArrayList getAllImages() {
		Logger.log(logTag, "进行查询。。。", true);
		dbHelper = new ImageDbHelper(context);
		database = dbHelper.getWritableDatabase();
		ArrayList imgList = new ArrayList();
		Cursor cursor = database.query("img", null, null, null, null, null, null);
		
		// On an empty table moveToFirst returns false, so the first getInt below throws. The
		// exception is logged and an empty list is returned.
		boolean result=cursor.moveToFirst();
		Logger.log(logTag, "进行查询状态："+result, true);
		try {
			do {
				PicV pic = new PicV();
				// Indexes follow the created column order, skipping seqid at 0.
				pic.version = cursor.getInt(1);
				pic.logoUrl = cursor.getString(2);
				pic.path = cursor.getString(3);
				pic.time = cursor.getInt(4);
				pic.clickUrl = cursor.getString(5);
				imgList.add(pic);
			} while (cursor.moveToNext());
		} catch (Exception ex) {
			Logger.log(logTag, ex.toString(), true);
		}
		cursor.close();
		dbHelper.close();
		database.close();
		return imgList;
	}

	public final void saveImages(final List imgList) {
		dbHelper = new ImageDbHelper(context);
		database = dbHelper.getWritableDatabase();

		database.beginTransaction();
		// The transaction is marked successful before any insert, so endTransaction commits all
		// rows inserted in the loop together.
		database.setTransactionSuccessful();

		int size = imgList.size();
		for(int i=0;i<size;i++){
			// Each element must be a PicV, or the cast throws.
			PicV picv = (PicV) imgList.get(i);
			ContentValues contentValues = new ContentValues();// 实例化一个ContentValues用来装载要插入的数据
			contentValues.put("version", picv.version);
			contentValues.put("logourl", picv.logoUrl);
			contentValues.put("time", picv.time);
			contentValues.put("clickurl", picv.clickUrl);
			contentValues.put("path", picv.path);
			database.insert("img", "seqid", contentValues);
		}
		
		database.endTransaction();
		dbHelper.close();
		database.close();
	}

	public final boolean updateImage(final PicV pic) {
		dbHelper = new ImageDbHelper(context);
		database = dbHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();// 实例化一个ContentValues用来装载要插入的数据
		contentValues.put("version", pic.version);
		contentValues.put("logourl", pic.logoUrl);
		contentValues.put("time", pic.time);
		contentValues.put("path", pic.path);

		// Every row whose logourl equals the given one is updated. clickurl is not in the values
		// and stays unchanged. Returns false when no row matched.
		int row = database.update("img", contentValues, "logourl=?", new String[] { pic.logoUrl });
		dbHelper.close();
		database.close();
		return (row > 0);
	}

	/**
	 * 获取第一张未下载好（本地路径为空）的图片
	 * 
	 * @return
	 */
	public final PicV getUnloadedImage() {
		PicV pic = null;
		dbHelper = new ImageDbHelper(context);
		database = dbHelper.getWritableDatabase();

		Logger.log(logTag, "开始获取未下载好的图片:getPicV()", true);
		Cursor cursor = database.query("img", null, null, null, null, null, null);
		if (cursor.moveToFirst()) {
			do {
				String path = cursor.getString(3);
				// TextUtils.isEmpty treats both a null and an empty path as not yet downloaded.
				// The loop stops at the first such row, and null is returned when every row has a
				// path or the table is empty.
				if (TextUtils.isEmpty(path)) {
					pic = new PicV();
					pic.version = cursor.getInt(1);
					pic.logoUrl = cursor.getString(2);
					pic.path = path;
					pic.time = cursor.getInt(4);
					pic.clickUrl = cursor.getString(5);
					break;
				}
			} while (cursor.moveToNext());
		}

		cursor.close();
		dbHelper.close();
		database.close();
		return pic;
	}

	/**
	 * 
	 * 清空图片信息表 功能：清空图片信息表 参数：无 返回：是否删除了记录
	 */
	public final Boolean clearImages() {
		dbHelper = new ImageDbHelper(context);
		database = dbHelper.getWritableDatabase();

		// A null where clause deletes all rows and returns their count, so an empty table gives
		// false.
		int deletedRows = database.delete("img", null, null);
		boolean result = (deletedRows > 0);

		dbHelper.close();
		database.close();
		return result;
	}
}
