/*
 * Records whether the navigation page has been shown, as the boolean "isNav" in the "client"
 * preference file; it reads false until setNavigated(true) is committed.
 */
package com.erp.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 导航页标记
 */
public final class NavigationPrefs {

	private Context context = null;

	public NavigationPrefs(Context context) {
		this.context = context;
	}

	public final void setNavigated(boolean hasNavigated) {
		SharedPreferences preferences = context.getSharedPreferences("client",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isNav", hasNavigated);
		// commit writes to disk before returning, so the flag is stored once this method ends.
		editor.commit();
	}

	public final boolean isNavigated() {
		SharedPreferences preferences = context.getSharedPreferences("client",
				Context.MODE_PRIVATE);
		return preferences.getBoolean("isNav", false);
	}
}
