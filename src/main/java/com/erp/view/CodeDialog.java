/*
 * Full-screen dialog that asks for a code and, on OK, checks it through a background task. The
 * caller sets codeKey, codeValue and orderId before the user presses OK. onCreate inflates the
 * layout and wires both buttons to one listener, which either starts a CodeVerifyTask or dismisses
 * the dialog. The task reads codeInput and those fields, and keeps its progress dialog in
 * progressDialog so it can close it when the result arrives.
 */
package com.erp.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.llbldouz.R;

public final class CodeDialog extends Dialog {

	private String title = "";
	
	private String content = "";
	
	private String okText = "确定";
	
	private boolean showCancel = false;
	
	private Button okButton;
	
	private Button cancelButton;

	private TextView titleView;

	private TextView contentView;
	
	/**
	 * Sent with the entered code in the cancel request; it stays empty unless setCodeKey is
	 * called.
	 */
	String codeKey = "";
	
	EditText codeInput;
	
	String codeValue = "";
	
	/** 请求进度条 */
	ProgressDialog progressDialog;
	
	Context context;
	
	public CodeDialog(Context context,String okText,int style,String title,String content){
		super(context, R.style.dialog);
		this.title = title;
		this.content = content;
		this.okText = okText;
		this.context = context;
	}
	
	/**
	 * Put as the "id" extra of the broadcast sent after a successful request; it stays 0 unless
	 * setOrderId is called.
	 */
	int orderId = 0;
	
	/** 事件监听器 */
	private View.OnClickListener clickListener = new CodeDialogClickListener(this);
	
	public final void setOrderId(int orderId){
		this.orderId = orderId;
	}
	
	public final void setCodeKey(String codeKey){
		this.codeKey = codeKey;
	}
	
	public final void setCodeValue(String codeValue){
		this.codeValue = codeValue;
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_sub_box);
		titleView = (TextView)findViewById(R.id.msg_title);
		contentView = (TextView)findViewById(R.id.msg_content);
		codeInput = (EditText)findViewById(R.id.code);

		// Title and content are set only when both are non-empty; otherwise the layout's own texts
		// remain. Content is parsed as HTML.
		if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)){
			titleView.setText(title);
			contentView.setText(Html.fromHtml(content));
		}
		// The window attributes are widened to fill the parent in both directions and then written
		// back to the window.
		ViewGroup.LayoutParams params = getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		params.height = ViewGroup.LayoutParams.FILL_PARENT;
		getWindow().setAttributes((WindowManager.LayoutParams) params);
		okButton = (Button)findViewById(R.id.ok);
		cancelButton = (Button)findViewById(R.id.cancle);
		okButton.setText(okText);
		okButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}
}
