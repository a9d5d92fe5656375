package com.erp.callback;

import android.content.DialogInterface;

/**
 * Positive button of the forced-update dialog: it tells the checker's callback the download is
 * starting, then downloads the APK from the URL in the checker's updateInfo.
 */
final class ForceUpdateListener implements DialogInterface.OnClickListener {

	private UpdateHandler handler;

	ForceUpdateListener(UpdateHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (handler.checker.callback != null) {
			handler.checker.callback.onDownloadStart();
		}
		// updateInfo is filled by UpdateChecker.run before the update message that leads to this
		// dialog is sent.
		ApkDownloader downloader = new ApkDownloader(handler.checker.context,
				handler.checker.updateInfo.getUrl());
		downloader.start();
	}
}
