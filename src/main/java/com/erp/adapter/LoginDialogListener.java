/*
 * Closes OrderAdapter's not-logged-in dialog on any click inside it, whichever view was tapped.
 */
package com.erp.adapter;

import android.view.View;
import android.view.View.OnClickListener;

final class LoginDialogListener implements OnClickListener {
	private OrderAdapter owner;

	LoginDialogListener(OrderAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		owner.confirmDialog.dismiss();

	}

}
