/*
 * Closes OrderListAdapter's not-logged-in dialog on any click inside it, doing nothing else.
 */
package com.erp.adapter;

import android.view.View;
import android.view.View.OnClickListener;

final class OrderListLoginListener implements OnClickListener {
	private OrderListAdapter owner;

	OrderListLoginListener(OrderListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		owner.confirmDialog.dismiss();
	}

}
