/*
 * Click handler for the coupon-received dialog. The OK button opens MineCouponActivity through the
 * task's context and then dismisses the dialog; clicks on other buttons are ignored.
 */
package com.erp.view;

import android.view.View;

import com.erp.MineCouponActivity;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

final class CouponSuccessListener implements View.OnClickListener {

	private CouponRequestTask requestTask;
	
	private final MessageDialog dialog;
	
	CouponSuccessListener(CouponRequestTask requestTask,MessageDialog dialog){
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
