/*
 * Checks the server's update.xml for a newer version code than the installed one, on a background
 * thread. When a newer version exists it offers a download dialog wired to UpdateClickListener. In
 * manual mode it also shows a progress dialog while checking and reports "up to date" or "request
 * timed out" afterwards.
 */
package com.erp.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.erp.model.UpdateInfo;
import com.erp.util.AppVersionHelper;
import com.erp.util.UiHelper;
import com.erp.util.UpdateUtil;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检查更新
 */
public final class UpdateCheckTask extends AsyncTask {

	Context context;
	UpdateInfo updateInfo;
	private ProgressDialog progressDialog;
	/**
	 * Set from the manual flag: true shows the checking dialog and result messages, false stays
	 * silent unless an update is found.
	 */
	private boolean showProgress = false;
	private String updateUrl = System.getProperty("fcs.server", "http://203.0.113.10:9002/fcs/") + "version/update.xml";

	public UpdateCheckTask(Context context, boolean manual) {
		this.context = context;
		this.showProgress = manual;
	}

	private Boolean checkForUpdate() {
		// ret stays false if anything in the try throws.
		boolean ret = false;
		try {
			AppVersionHelper versionHelper = new AppVersionHelper(context);
			int currentVersion = versionHelper.getVersionCode();
			URL infoUrl = new URL(updateUrl);
			HttpURLConnection connection = (HttpURLConnection) infoUrl
					.openConnection();
			// Only the connect step is limited, to 2000 ms.
			connection.setConnectTimeout(2000);
			InputStream inputStream = connection.getInputStream();
			updateInfo = UpdateUtil.parseUpdateInfo(inputStream);
			int serverVersion = updateInfo.getVersion();
			// The server version must be strictly greater; for example, server 12 against
			// installed 11 gives true, and 12 against 12 gives false.
			ret = serverVersion > currentVersion;
		} catch (Exception e) {
		}
		return ret;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return checkForUpdate();
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The dialog exists only in manual mode, because onPreExecute creates it only then.
		if (showProgress) {
			progressDialog.dismiss();
		}

		if (!(Boolean) result) {
			// 前台显示alert
			if (showProgress) {
				// 没有取到版本信息（网络失败）时不说已是最新版本
				UiHelper.showMessage(context, updateInfo == null ? "请求超时，稍后重试！" : "您当前已经是最新版本了！");
			}
		} else {
			// A true result requires updateInfo to have been parsed, so its description is
			// available here.
			MessageDialog dialog = new MessageDialog(context, "下载更新",
					R.style.dialog, "提示", updateInfo.getDescription());
			// The listener reads this task's context and updateInfo fields when clicked.
			dialog.setClickListener(new UpdateClickListener(this, dialog));
			dialog.show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (showProgress) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("正在检测中...");
			progressDialog.show();
		}
	}
}
