/*
 * Watches logcat for this app being uninstalled. onStart loads AccountPrefs and starts a
 * LogcatReader that feeds each log line to onResult. When a line names both the DELETE action and
 * this package, onResult unbinds the stored account through AccountApi.
 */
package com.erp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.erp.api.AccountApi;
import com.erp.prefs.AccountPrefs;

public class AndroidLogcatScannerService extends Service implements ResultListener {

	private AccountPrefs prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		prefs = new AccountPrefs(this);

		new LogcatReader(this).start();
	}

	@Override
	public final void onResult(String data) {

		// 如果是删除包的事件,则解绑账号
		if (data.contains("android.intent.action.DELETE") && 
				data.contains(this.getPackageName())) {
			AccountApi api = new AccountApi();
			String sessionKey = "-1";
			if (prefs != null) {
				sessionKey = prefs.getAccountNumber();
			}

			// The fcs prefix is removed with replace, so "fcsABC" becomes "ABC"; when prefs is
			// null the key stays "-1".
			if (sessionKey.startsWith("fcs")) {
				sessionKey = sessionKey.replace("fcs", "");
			}
			api.unbindAccount(sessionKey);
		}
	}

}
