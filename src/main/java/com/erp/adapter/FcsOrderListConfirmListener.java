/*
 * Handles the confirm dialog that OrderListAdapter opens for fcs accounts: ok dismisses it and
 * runs an OrderRequestTask with the adapter's actionLabel as its only argument, while cancel only
 * dismisses it.
 */
package com.erp.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.rd.llbldouz.R;

final class FcsOrderListConfirmListener implements OnClickListener {
	private OrderListAdapter owner;

	FcsOrderListConfirmListener(OrderListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			owner.confirmDialog.dismiss();
			// actionLabel is read at tap time, so it holds the label set by the click that opened
			// this dialog.
			new com.erp.adapter.OrderRequestTask(owner, owner.context).execute(new String[] { owner.actionLabel });
			break;
		case R.id.cancle:
			owner.confirmDialog.dismiss();
			break;
		default:
			break;
		}
	}

}
