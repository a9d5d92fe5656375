/*
 * Checks for a newer app version on its own thread and reports the outcome through UpdateHandler.
 * run checks the network and the IMSI, reads the installed version code, downloads and parses
 * update.xml, and sends a status code as the message's what value. UpdateHandler then tells the
 * callback and shows the update dialog on the Looper thread, and its listeners read updateInfo,
 * context and callback from this object.
 */
package com.erp.callback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.erp.model.UpdateInfo;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.util.UpdateUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新调用这个类的start()方法就可以了
 */
public final class UpdateChecker implements Runnable {

	/**
	 * These values are used as Message.what codes between run and UpdateHandler.
	 */
	public static int STATUS_ERROR = 0;
	public static int STATUS_LATEST = 1;
	public static int STATUS_UPDATE = 2;
	public static int STATUS_FORCE_UPDATE = 3;
	UpdateInfo updateInfo;
	Context context;
	DownloadCallback callback;
	/**
	 * Created in the constructor, so it binds to the constructing thread's Looper; build this
	 * object on the UI thread.
	 */
	private UpdateHandler handler;
	private Thread thread;

	private String updateUrl = System.getProperty("fcs.server", "http://203.0.113.10:9002/fcs/") + "version/update.xml";

	public UpdateChecker(Context context) {
		this.context = context;
		handler = new UpdateHandler(this);
	}

	/**
	 * Each call starts a new thread running run.
	 */
	public final void start() {
		thread = new Thread(this);
		thread.start();
	}

	public final void setCallback(DownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			String imsi = PhoneInfo.getImsi(context);
			// The IMSI is read a second time if the first read is empty; only null aborts with an
			// error.
			if (TextUtils.isEmpty(imsi))
				imsi = PhoneInfo.getImsi(context);
			if (imsi == null) {
				handler.sendEmptyMessage(STATUS_ERROR);
				return;
			}
			// If the package lookup fails the version stays 0, so any server version above 0
			// counts as an update.
			int currentVersion = 0;
			try {
				currentVersion = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			try {
				URL infoUrl = new URL(updateUrl);
				HttpURLConnection connection = (HttpURLConnection) infoUrl
						.openConnection();
				connection.setConnectTimeout(2000);
				InputStream inputStream = connection.getInputStream();
				// On any exception updateInfo is not assigned by this attempt, and a null value is
				// reported as an error below.
				updateInfo = UpdateUtil.parseUpdateInfo(inputStream);
				inputStream.close();
				connection.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Message msg = new Message();
			if (updateInfo == null) {
				msg.what = STATUS_ERROR;
				handler.sendMessage(msg);
			} else {
				int serverVersion = updateInfo.getVersion();
				// For example, server 5 against installed 4 sends STATUS_UPDATE with the feature
				// text and URL in the bundle.
				if (serverVersion > currentVersion) {
					msg.what = STATUS_UPDATE;
					Bundle data = new Bundle();
					data.putString("feature", updateInfo.getDescription());
					data.putString("url", updateInfo.getUrl());
					msg.setData(data);
					handler.sendMessage(msg);
				} else {
					msg.what = STATUS_LATEST;
					handler.sendMessage(msg);
				}
			}
		} else {
			handler.sendEmptyMessage(STATUS_ERROR);
		}
	}
}
