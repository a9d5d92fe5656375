/*
 * Handles OrderAdapter's confirm dialog for accounts that are not fcs accounts: ok dismisses the
 * dialog and starts an SmsCodeTask, while cancel only dismisses it, just as FcsConfirmListener
 * does.
 */
package com.erp.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.rd.llbldouz.R;

final class OrderConfirmListener implements OnClickListener {
	private OrderAdapter owner;

	OrderConfirmListener(OrderAdapter adapter) {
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
