package com.erp.util;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkUtils {

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean available = false;
		// Without an active network the answer is false.
		if (connectivityManager.getActiveNetworkInfo() != null) {
			available = connectivityManager.getActiveNetworkInfo().isAvailable();
		}
		return available;
	}
}
