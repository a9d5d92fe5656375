package com.erp.callback;

import android.content.DialogInterface;

/**
 * "Later" button: it only tells the callback that the update was declined, and the dialog closes
 * on the click.
 */
final class UpdateLaterListener implements DialogInterface.OnClickListener {

	private UpdateHandler handler;

	UpdateLaterListener(UpdateHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (handler.checker.callback != null) {
			handler.checker.callback.onUpdateDeclined();
		}
	}
}
