/*
 * Downloads an APK from a URL to external storage on a worker thread while a progress dialog is
 * shown. DownloadRunnable does the transfer and posts messages to DownloadHandler, which reads
 * this object's package-private fields to move the dialog and then install the file or report a
 * failure.
 */
package com.erp.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import com.erp.util.UiHelper;

public final class ApkDownloader {

	Context context;
	String url;
	ProgressDialog progressDialog;
	/**
	 * totalSize, downloadedSize and success are written by the download thread and read by the
	 * handler.
	 */
	int totalSize = 0;
	int downloadedSize = 0;
	boolean success = true;
	DownloadHandler handler = null;
	String filePath;

	public ApkDownloader(Context context, String url) {
		this.context = context;
		this.url = url;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("文件下载中...");
		// A range of 0 to 100 matches the percent that DownloadRunnable computes.
		progressDialog.setMax(100);
		progressDialog.setCancelable(false);
		// The no-argument Handler binds to the constructing thread's Looper, so the object must be
		// created on a thread that has one, such as the UI thread.
		handler = new DownloadHandler(this);
		// The fixed file name means each download overwrites the previous file.
		filePath = Environment.getExternalStorageDirectory()
				+ "/com.rd.llbld.apk";
	}

	public final void start() {
		// The download starts only when external storage is mounted; otherwise the user gets a
		// message.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			progressDialog.show();
			new Thread(new DownloadRunnable(this)).start();
			if (!success) {

			}
		} else {
			UiHelper.showMessage(context, "抱歉，没有找到SD(TF)卡，无法下载文件。");
		}
	}
}
