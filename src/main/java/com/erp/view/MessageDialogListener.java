/*
 * Default listener for MessageDialog: a click on any of its buttons dismisses the dialog.
 */
package com.erp.view;

import android.view.View;

final class MessageDialogListener implements View.OnClickListener {

	private MessageDialog dialog;
	
	MessageDialogListener(MessageDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
