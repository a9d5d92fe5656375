package com.erp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 本应用的版本信息
 */
public final class AppVersionHelper {
	private Context context;

	public AppVersionHelper(Context context) {
		this.context = context;
	}

	private PackageInfo getPackageInfo() {
		try {
			// Flag 0: only the basic fields (versionName, versionCode) are needed.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public final String getVersionName() {
		PackageInfo info = getPackageInfo();
		// An empty name and code 0 stand for unreadable package info, so callers never get null
		// here.
		return info == null ? "" : info.versionName;
	}

	public final int getVersionCode() {
		PackageInfo info = getPackageInfo();
		return info == null ? 0 : info.versionCode;
	}
}
