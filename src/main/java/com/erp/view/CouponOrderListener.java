/*
 * Click handler for the result dialog shown when the message contains 仅能订购一次. The OK button opens
 * MineCouponActivity and then dismisses the dialog; clicks on other buttons do nothing.
 */
package com.erp.view;

import android.view.View;

import com.erp.MineCouponActivity;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

final class CouponOrderListener implements View.OnClickListener {

	private CouponRequestTask requestTask;
	
	private final MessageDialog dialog;
	
	CouponOrderListener(CouponRequestTask requestTask,MessageDialog dialog){
		this.requestTask = requestTask;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		switch(view.getId()){
		case R.id.ok:
			// 进入我的优惠券
			UiHelper.startActivity(requestTask.context,MineCouponActivity.class);
			dialog.dismiss();
			break;
		}
	}
}
