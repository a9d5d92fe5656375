package com.erp.callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.erp.util.UiHelper;

/**
 * Applies download progress on the Looper thread: message 1 carries a percent for the dialog, and
 * message 2 ends the download by installing the file or showing a network error, depending on
 * owner.success.
 */
final class DownloadHandler extends Handler {

	private ApkDownloader owner;

	DownloadHandler(ApkDownloader owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			Bundle data = msg.getData();
			int percent = data.getInt("percent");
			owner.progressDialog.setProgress(percent);
			// At 100 percent the dialog closes early with a notice, and the later message 2
			// dismisses it again before installing.
			if (percent >= 100) {
				owner.progressDialog.dismiss();
				UiHelper.showMessage(owner.context, "下载完成，准备安装...");
			}
		}
		if (msg.what == 2) {
			// success is set by the download thread before it sends message 2.
			if (owner.success) {
				owner.progressDialog.dismiss();
				UiHelper.installApk(owner.context, owner.filePath);
			} else {
				owner.progressDialog.dismiss();
				UiHelper.showMessage(owner.context, "网络出现异常，下载失败。");
			}

		}
		super.handleMessage(msg);
	}
}
