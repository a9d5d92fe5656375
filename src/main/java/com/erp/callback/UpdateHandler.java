package com.erp.callback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Receives UpdateChecker's status messages on its Looper thread and passes each status to the
 * callback when one is set. For an update it shows a dialog with "update now" and "later" buttons.
 * For a forced update it shows a dialog whose only button is update, so the dialog can only be
 * left by updating.
 */
final class UpdateHandler extends Handler {

	private String featureText;
	UpdateChecker checker;

	UpdateHandler(UpdateChecker checker) {
		this.checker = checker;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == UpdateChecker.STATUS_ERROR) {
			if (checker.callback != null) {
				checker.callback.onCheckResult(UpdateChecker.STATUS_ERROR);
			}

		} else if (msg.what == UpdateChecker.STATUS_LATEST) {
			if (checker.callback != null) {
				checker.callback.onCheckResult(UpdateChecker.STATUS_LATEST);
			}
		} else if (msg.what == UpdateChecker.STATUS_UPDATE) {
			if (checker.callback != null) {
				checker.callback.onCheckResult(UpdateChecker.STATUS_UPDATE);
			}
			AlertDialog.Builder builder = null;
			DialogInterface.OnClickListener listener = null;
			Bundle bundle = msg.getData();
			// The "feature" text comes from the bundle that UpdateChecker.run filled in.
			featureText = bundle.getString("feature");
			bundle.getString("url");
			builder = new AlertDialog.Builder(checker.context);
			listener = new UpdateNowListener(this);

			// With setCancelable(false), the back key cannot close the dialog, so one of the
			// buttons must be chosen.
			builder.setTitle("有新的版本").setMessage(featureText).setCancelable(false)
			        .setPositiveButton("现在更新", listener)
			        .setNegativeButton("下次再说", new UpdateLaterListener(this));
			AlertDialog alert = builder.create();
			alert.show();

		} else if (msg.what == UpdateChecker.STATUS_FORCE_UPDATE) {
			if (checker.callback != null) {
				checker.callback.onCheckResult(UpdateChecker.STATUS_FORCE_UPDATE);
			}
			AlertDialog.Builder builder = null;
			DialogInterface.OnClickListener listener = null;
			Bundle bundle = msg.getData();
			// A forced-update message is expected to carry a "feature" string in its data, just
			// like STATUS_UPDATE.
			featureText = bundle.getString("feature");
			bundle.getString("url");
			builder = new AlertDialog.Builder(checker.context);
			listener = new ForceUpdateListener(this);

			builder.setTitle("有新的版本").setMessage(featureText).setCancelable(false)
			        .setPositiveButton("更新", listener);
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
}
