/*
 * Downloads an APK with a visible progress dialog and then opens the system package installer for
 * it. onPreExecute creates the dialog on the UI thread, doInBackground runs installApk, which
 * passes the dialog to UpdateUtil.downloadApk, and onPostExecute closes the dialog and shows
 * "下载失败" when the result is false.
 */
package com.erp.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.erp.util.UpdateUtil;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

import java.io.File;

/**
 * 下载并安装apk
 */
public final class InstallApkTask extends AsyncTask {

	private String apkPath;
	private Context context;
	private ProgressDialog progressDialog;

	public InstallApkTask(Context context, String apkPath) {
		super();
		this.apkPath = apkPath;
		this.context = context;
	}

	/**
	 * 下载和安装apk
	 * 
	 * @return 是否成功
	 */
	private Boolean installApk() {
		try {
			// progressDialog is non-null here because onPreExecute runs before doInBackground.
			File tempFile = UpdateUtil.downloadApk(apkPath, progressDialog);
			// 休眠3秒
			Thread.sleep(3 * 1000);

			// ACTION_VIEW with the package-archive MIME type hands the downloaded file to the
			// system installer.
			Intent intent = new Intent();
			// 执行动作
			intent.setAction(Intent.ACTION_VIEW);
			// 执行的数据类型
			intent.setDataAndType(Uri.fromFile(tempFile),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
			progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including the download itself, returns false, which onPostExecute turns
			// into the failure dialog.
			return false;
		}
		return true;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return installApk();
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);

		progressDialog.dismiss();
		// The result is the Boolean from installApk, unboxed here.
		if (!(Boolean) result) {
			new MessageDialog(context, R.style.dialog, "提示", "下载失败").show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载……");
		progressDialog.show();
	}
}
