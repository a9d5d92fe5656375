/*
 * Click handler for CodeWithTypeDialog: OK starts a new CouponRequestTask with the dialog's
 * context, R.id.cancle dismisses, and other views are ignored.
 */
package com.erp.view;

import android.view.View;

import com.rd.llbldouz.R;

final class CodeWithTypeDialogListener implements View.OnClickListener {

	private CodeWithTypeDialog dialog;
	
	CodeWithTypeDialogListener(CodeWithTypeDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		switch(view.getId()){
		case R.id.ok:
			new CouponRequestTask(dialog,dialog.context).execute();
			break;
		case R.id.cancle:
			dialog.dismiss();
			break;
		}
	}
}
