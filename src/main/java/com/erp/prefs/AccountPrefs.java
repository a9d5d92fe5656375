package com.erp.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Typed getters and setters over two SharedPreferences files: "acount" holds the account,
 * settings, counters and sign-in date, and "pic" holds the picture version. Each method opens the
 * file by name and writes with commit, which writes to disk before returning, and nothing is
 * cached beyond the context. Missing values fall back to fixed defaults, with "-2" marking that no
 * IMSI or number is stored.
 */
public final class AccountPrefs {
	private Context context = null;

	public AccountPrefs(Context context) {
		this.context = context;
	}

	public final String getImsi() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// "-2" marks that no IMSI is stored, so a missing value does not match an IMSI read from
		// the SIM.
		return preferences.getString("imsi", "-2");
	}

	public final void setNewMsgCount(int msgCount) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The count is kept under the key "new_msg3", and getNewMsgCount reads it back with a
		// default of 0.
		editor.putInt("new_msg3", msgCount);
		editor.commit();
	}
	
	public final void setFlowQueryTime(long queryTime) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("cz_mflow", queryTime);
		editor.commit();
	}
	
	public final void setImsi(String imsi) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("imsi", imsi);
		editor.commit();
	}

	public final void setWarningEnabled(boolean isChecked) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("kg", isChecked);
		editor.commit();
	}
	
	/**
	 * Stores a boolean under any key the caller chooses; isFlagSet reads it back with a default of
	 * false.
	 */
	public final void setFlag(boolean value, String flag) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(flag, value);
		editor.commit();
	}
	
	public final String getAccountNumber() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// A stored number starting with "fcs" is reported as "-2", the same as no number;
		// getSavedPhone returns the raw value instead.
		String number = preferences.getString("num", "-2");
		if (number.startsWith("fcs")) {
			number = "-2";
		}
		return number;
	}

	/**
	 * 保存的号码，原样返回（含"fcs"前缀）
	 */
	public final String getSavedPhone() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// This reads the same "num" key as getAccountNumber but skips the "fcs" check.
		return preferences.getString("num", "-2");
	}
	public final void setPicVersion(int version) {
		// The "pic" file is separate, so clearAll does not reset this version.
		SharedPreferences preferences = context.getSharedPreferences("pic", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("version", version);
		editor.commit();
	}

	public final void setAccountNumber(String number) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// null or empty is stored as "-2", so a cleared number reads the same as one that was
		// never set.
		if (TextUtils.isEmpty(number)) {
			number = "-2";
		}
		editor.putString("num", number);
		editor.commit();
	}
	
	public final void set3gSwitch(boolean isChecked) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("kg3g", isChecked);
		editor.commit();
	}
	
	public final String getPoints() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// Points are kept as a string, with "0" when none are stored.
		return preferences.getString("jf", "0");
	}
	
	public final void setPoints(String points) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("jf", points);
		editor.commit();
	}
	
	public final void set3gSuccess(boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("kg3gsuccess", value);
		editor.commit();
	}
	
	public final String getFlowReply() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// The flow reply defaults to an empty string.
		return preferences.getString("mf", "");
	}
	
	public final void setFlowReply(String flowReply) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("mf", flowReply);
		editor.commit();
	}
	
	public final long getFlowQueryTime() {
		SharedPreferences preferences = context.getSharedPreferences("acount", Context.MODE_PRIVATE);
		// Returns 0 when no query time has been stored.
		return preferences.getLong("cz_mflow", 0);
	}

	public final void setRemindThreshold(String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The threshold is stored as a string, and getRemindThreshold returns "80" when it is
		// unset.
		editor.putString("remind_3g", data);
		editor.commit();
	}
	
	public final void clearAll() {
		SharedPreferences preferences = context.getSharedPreferences("acount", Context.MODE_PRIVATE);
		// Clears only the "acount" file; the "pic" version and the "client" navigation flag
		// remain.
		preferences.edit().clear().commit();
	}
	
	public final boolean isFlagSet(String flag) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		return preferences.getBoolean(flag, false);
	}
	
	public final void setAvatar(String url) {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("head", url);
		editor.commit();
	}
	
	/**
	 * 检查今天是否已签到，并记录今天的日期
	 * @return 是否已签到。true:已签到，false:未签到。
	 */
	public final boolean checkDailySignIn() {
		Date date = new Date();
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		String lastSignInDate = preferences.getString("cz_qd", "");
		// Dates are yyyy-MM-dd strings in the default time zone, so a day changes when that zone
		// passes midnight.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
				.format(date);
		// The result compares the stored date with today before today is saved, so the first call
		// of a day returns false and later calls that day return true.
		boolean isSigned = today.equals(lastSignInDate);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("cz_qd", today);
		editor.commit();
		return isSigned;
	}

	/**
	 * 今天是否已签到（只读，不记录日期）
	 */
	public final boolean isSignedToday() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
				.format(new Date());
		// Uses the same comparison as checkDailySignIn but writes nothing.
		return today.equals(preferences.getString("cz_qd", ""));
	}
	
	public final int getNewMsgCount() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		return preferences.getInt("new_msg3", 0);
	}
	
	public final String getRemindThreshold() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount",Context.MODE_PRIVATE);
		// When no threshold is stored, "80" is returned.
		return preferences.getString("remind_3g", "80");
	}
	
	public final boolean isWarningEnabled() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// Warnings are on by default.
		return preferences.getBoolean("kg", true);
	}
	
	public final boolean is3gSwitch() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// The 3G switch is on by default.
		return preferences.getBoolean("kg3g", true);
	}
	
	public final boolean is3gSuccess() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		// Returns false until set3gSuccess(true) has been called.
		return preferences.getBoolean("kg3gsuccess", false);
	}
	public final String getAvatar() {
		SharedPreferences preferences = context.getSharedPreferences(
				"acount", Context.MODE_PRIVATE);
		return preferences.getString("head", "");
		}
	
	public final int getPicVersion() {
		SharedPreferences preferences = context.getSharedPreferences("pic",
				Context.MODE_PRIVATE);
		// The picture version defaults to 1 when nothing is stored.
		return preferences.getInt("version", 1);
	}
}
