/*
 * Full-screen code-entry dialog like CodeDialog, except that OK starts a CouponRequestTask, which
 * also sends orderType with the code. Callers set codeKey and codeValue, and optionally orderType,
 * before OK is pressed. onCreate inflates the layout and wires both buttons to one listener. The
 * task reads codeInput, keeps its progress dialog in progressDialog, and dismisses this dialog
 * once a non-null result arrives.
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

public final class CodeWithTypeDialog extends Dialog {

	private String title = "";
	
	private String content = "";
	
	private String okText = "确定";
	
	private boolean showCancel = false;
	
	private Button okButton;
	
	private Button cancelButton;

	private TextView titleView;

	private TextView contentView;
	
	/**
	 * Sent with the entered code to confirmOrder; it stays empty unless setCodeKey is called.
	 */
	String codeKey = "";
	
	EditText codeInput;
	
	/**
	 * Also passed to confirmOrder. CouponRequestTask compares it for exact equality with a fixed
	 * value to choose which result dialog appears.
	 */
	String codeValue = "";
	
	/** 请求进度条 */
	ProgressDialog progressDialog;
	
	/**
	 * Passed unchanged to confirmOrder; it stays "-1" unless setOrderType is called.
	 */
	String orderType = "-1";
	
	Context context;
	
	public CodeWithTypeDialog(Context context,String okText,int style,String title,String content){
		super(context, R.style.dialog);
		this.title = title;
		this.content = content;
		this.okText = okText;
		this.context = context;
	}
	
	/** 事件监听器 */
	private View.OnClickListener clickListener = new CodeWithTypeDialogListener(this);
	
	public final void setCodeKey(String codeKey){
		this.codeKey = codeKey;
	}
	
	public final void setOrderType(String orderType){
		this.orderType = orderType;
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

		// Title and content are set only when both are non-empty; content is parsed as HTML.
		if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)){
			titleView.setText(title);
			contentView.setText(Html.fromHtml(content));
		}
		// Widens the window to fill the parent in both directions and writes the attributes back
		// to the window.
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
