/*
 * Click listener that dismisses its SingleButtonDialog on any click, whatever view was pressed.
 */
package com.erp.view;

import android.view.View;

final class SingleButtonDialogListener implements View.OnClickListener {

	private SingleButtonDialog dialog;
	
	SingleButtonDialogListener(SingleButtonDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
