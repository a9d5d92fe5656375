package com.erp.callback;

import android.content.DialogInterface;

import com.erp.SplashActivity;
import com.erp.util.AppDownloader;

/**
 * "Update now" button: it sets SplashActivity.backAllowed, downloads from the checker's update URL
 * with no view passed, then tells the callback that the download started.
 */
final class UpdateNowListener implements DialogInterface.OnClickListener {

	private UpdateHandler handler;

	UpdateNowListener(UpdateHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The static flag is set before the download begins.
		SplashActivity.backAllowed = true;
		new AppDownloader(handler.checker.context, null,
				handler.checker.updateInfo.getUrl(), "com.rd.llbld", "流量便利店", 2)
		        .start();
		if (handler.checker.callback != null) {
			handler.checker.callback.onDownloadStart();
		}
	}
}
