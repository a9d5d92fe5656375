package com.erp.callback;

import android.view.View;

import com.erp.util.AppDownloader;
import com.erp.view.MessageDialog;

/**
 * Download button of UpdateCheckTask's dialog: it closes the dialog and starts an AppDownloader
 * with the clicked view, the update URL and fixed package and label arguments.
 */
final class UpdateClickListener implements View.OnClickListener {

	private final MessageDialog dialog;
	private UpdateCheckTask updateTask;

	UpdateClickListener(UpdateCheckTask updateTask, MessageDialog dialog) {
		this.updateTask = updateTask;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		new AppDownloader(updateTask.context, v, updateTask.updateInfo.getUrl(),
		        "com.rd.llbld", "流量便利店", 2).start();
	}
}
