/*
 * Combines static helpers (package version lookup and comparison, app launching, phone masking,
 * stream copying, MD5 and storage state) with instance methods that read, insert and clear rows of
 * the img table in ad.db through AdDbHelper. Each instance method builds a new helper, opens a
 * writable database, runs one operation and closes both. The shared fields hold these objects only
 * for the length of that call. saveAd only appends, so after several saves loadAd still returns
 * whichever row the query yields first, unless clearAd has emptied the table before the save.
 */
package com.erp.cache;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.erp.model.KeyValueInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * 数据库基本操作类
 * 
 */
public class AdStore {

	private Context context = null;
	private SQLiteDatabase database = null; // 数据库
	private AdDbHelper dbHelper = null; // 数据库Helper

	public AdStore(Context ct) {
		context = ct;
	}

	/**
	 * 获取版本号
	 * 
	 * @return 指定包名应用的版本名称
	 */
	public static String getVersionName(Context context, String package_name) {
		// An empty string is returned when context is null or the package is not found, so callers
		// such as needsUpdate must cope with an empty version.
		String versionName = "";
		if (context != null) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(package_name,
						0);
				versionName = info.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionName;
	}

	/**
	 * 隐藏手机号中间四位
	 */
	public static String maskPhone(String phone) {
		// Strings of 10 or fewer characters give an empty string. For 13812345678 the result is
		// 138****5678, and any characters past the eleventh are dropped.
		return TextUtils.isEmpty(phone) || phone.length() <= 10 ? "" : phone.substring(0, 3)
				+ "****" + phone.substring(7, 11);
	}

	/**
	 * 将输入流复制到输出流
	 */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		// Copies in 1024-byte chunks until read returns -1; an I/O error stops the copy and is
		// thrown to the caller, and neither stream is closed here.
		byte buffer[] = new byte[1024];
		int bytesRead = 0;
		while ((bytesRead = in.read(buffer, 0, 1024)) != -1)
			out.write(buffer, 0, bytesRead);
	}

	/**
	 * 启动指定包名的应用
	 */
	public static void launchApp(String applicationPackage, Activity activity) {

		Intent mIntent = new Intent();
		PackageManager packageManager = activity.getPackageManager();
		// getLaunchIntentForPackage returns null when the package has no launch activity; then
		// nothing is started.
		mIntent = packageManager.getLaunchIntentForPackage(applicationPackage);
		if (mIntent == null) {
			return;
		}
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		activity.startActivity(mIntent);
	}

	/**
	 * 判断服务器版本是否不低于本地版本且与本地版本不同
	 */
	public static boolean needsUpdate(Context context, String package_name, String serverVersion) {
		boolean needUpdate = false;
		String clientVersion = getVersionName(context, package_name);

		try {
			// Compared segment by segment, a missing segment counting as 0, so "1.10" is newer
			// than "1.9" and "1.3" newer than "1.2.5".
			String[] srvVer = serverVersion.split("\\.");
			String[] localVer = clientVersion.split("\\.");
			int diff = 0;
			// The loop stops at the first segment pair that differs, so later segments never
			// override an earlier difference.
			for (int i = 0; diff == 0 && i < Math.max(srvVer.length, localVer.length); i++) {
				// A non-numeric segment, an empty local version from getVersionName, or a null
				// serverVersion throws here; the catch below turns that into false.
				diff = (i < srvVer.length ? Integer.valueOf(srvVer[i]) : 0)
						- (i < localVer.length ? Integer.valueOf(localVer[i]) : 0);
			}
			// Equal numbers with different strings still count as an update: server 1.0 against
			// local 1 ends with diff 0, the strings differ, so the result is true. A lower server
			// version such as 1.2 against 1.3 gives -1 and false.
			if (diff >= 0) {
				if (!clientVersion.equals(serverVersion)) {
					needUpdate = true;
				}
			}
		} catch (Exception e) {
			needUpdate = false;
		}
		return needUpdate;
	}

	/**
	 * 检查应用是否安装
	 */
	public static boolean isPackageInstalled(String packageName, Context context) {
		boolean installed = false;
		// Null or empty names report false without querying the package manager.
		if (packageName != null && !"".equals(packageName)) {
			try {
				// GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
				// data, and those count as installed here.
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
						packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				if (appInfo != null) {
					installed = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				;
			}
		}
		return installed;
	}

	/**
	 * 计算字符串的MD5值（小写十六进制）
	 */
	public static String md5(final String source) {
		StringBuffer sb = new StringBuffer();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset. A null source throws, the empty catch
			// swallows it, and an empty string is returned.
			md.update(source.getBytes());
			final byte[] bytes = md.digest();
			int i;
			for (int offset = 0; offset < bytes.length; offset++) {
				// Java bytes are signed, so -1 becomes 255 here. Values below 16 get a leading
				// zero, so 10 prints as 0a and every byte yields exactly two hex digits.
				i = bytes[offset];
				if (i < 0) {
					i += 256;
				}
				if (i < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(i));
			}
		} catch (final Exception e) {
		}
		return sb.toString().toLowerCase();
	}

	public static boolean isExternalStorageMounted() {
		// True only for the exact mounted state, so read-only external storage counts as not
		// mounted.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 载入广告图
	 * 
	 * @return KeyValueInfo
	 */
	public final KeyValueInfo loadAd() {

		KeyValueInfo kvInfo = null;
		dbHelper = new AdDbHelper(context);
		database = dbHelper.getWritableDatabase();

		// Columns come back in table order seqid, version, msg, msgurl, which is why indexes 1 to
		// 3 are read. Only the first row becomes the result, and an empty table returns null.
		Cursor cursor = database.query("img", null, null, null, null, null, null);

		if (cursor.moveToFirst()) {
			kvInfo = new KeyValueInfo();
			kvInfo.version = cursor.getInt(1);
			kvInfo.msg = cursor.getString(2); // 标语
			kvInfo.msgUrl = cursor.getString(3); // 指向的链接
		}

		cursor.close();
		dbHelper.close();
		database.close();

		return kvInfo;
	}

	public final boolean saveAd(final KeyValueInfo kvInfo) {
		dbHelper = new AdDbHelper(context);
		database = dbHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();// 实例化一个ContentValues用来装载要插入的数据
		contentValues.put("version", kvInfo.version);
		contentValues.put("msg", kvInfo.msg);
		contentValues.put("msgurl", kvInfo.msgUrl);
		// seqid is the null column hack and, as an integer primary key, gets its value from
		// SQLite. A failed insert returns -1, which maps to false.
		long result = database.insert("img", "seqid", contentValues);
		dbHelper.close();
		database.close();
		return (result != -1);
	}

	/**
	 * 清空广告图 <br/>
	 * 功能：清空广告图 <br/>
	 * 参数：无 <br/>
	 * 返回：是否删除了记录
	 */
	public final Boolean clearAd() {
		dbHelper = new AdDbHelper(context);
		database = dbHelper.getWritableDatabase();

		// A null where clause deletes every row and returns their count, so an already empty table
		// gives false.
		int deletedRows = database.delete("img", null, null);
		boolean result = (deletedRows > 0);

		dbHelper.close();
		database.close();
		return result;
	}
}
