/*
 * Handles the confirm dialog that OrderAdapter opens for fcs accounts: ok dismisses it and starts
 * an SmsCodeTask for the adapter's selected product, while cancel only dismisses it.
 */
package com.erp.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.rd.llbldouz.R;

final class FcsConfirmListener implements OnClickListener {
	private OrderAdapter owner;

	FcsConfirmListener(OrderAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			owner.confirmDialog.dismiss();
			new SmsCodeTask(owner, owner.context).execute(new String[0]);
			break;
		case R.id.cancle:
			owner.confirmDialog.dismiss();
			break;
		default:
			break;
		}
	}

}
