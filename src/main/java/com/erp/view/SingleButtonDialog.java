/*
 * Full-screen dialog built from the dialog_msg2 layout whose single OK button dismisses it through
 * a SingleButtonDialogListener.
 */
package com.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.rd.llbldouz.R;

public final class SingleButtonDialog extends Dialog {

	private Button okButton;
	
	private View.OnClickListener clickListener = new SingleButtonDialogListener(this);
	
	public SingleButtonDialog(Context context,int style){
		super(context, R.style.dialog);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_msg2);
		okButton = (Button)findViewById(R.id.ok);

		// The window attributes are set to fill the parent in both directions and then written
		// back to the window.
		ViewGroup.LayoutParams params = getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		params.height = ViewGroup.LayoutParams.FILL_PARENT;
		getWindow().setAttributes((WindowManager.LayoutParams) params);
		okButton.setOnClickListener(clickListener);
		}

}
