/*
 * Click handler for the general result dialog that CouponRequestTask shows. Any click dismisses
 * the dialog. If the shown message contains 成功, it also sends a com.erp.fcd broadcast through the
 * task's context.
 */
package com.erp.view;

import android.content.Intent;
import android.view.View;

final class CouponMessageListener implements View.OnClickListener {

	private CouponRequestTask requestTask;
	
	private final MessageDialog dialog;
	
	private final String message;
	
	CouponMessageListener(CouponRequestTask requestTask,MessageDialog dialog,String message){
		this.requestTask = requestTask;
		this.dialog = dialog;
		this.message = message;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		  if(message.contains("成功")){
			  Intent intent = new Intent();
			  intent.setAction("com.erp.fcd");
			  requestTask.context.sendBroadcast(intent);
		  }
	}
}
