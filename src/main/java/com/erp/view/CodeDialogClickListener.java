/*
 * Click handler for CodeDialog: OK starts a new CodeVerifyTask with the dialog's context,
 * R.id.cancle dismisses, and other views are ignored.
 */
package com.erp.view;

import android.view.View;

import com.rd.llbldouz.R;

final class CodeDialogClickListener implements View.OnClickListener {

	private CodeDialog dialog;
	
	CodeDialogClickListener(CodeDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		switch(view.getId()){
		case R.id.ok:
			new CodeVerifyTask(dialog,dialog.context).execute();
			break;
		case R.id.cancle:
			dialog.dismiss();
			break;
		}
	}
}
