/*
 * Full-screen message dialog with a title, HTML content and three buttons (OK, cancel and coupon),
 * all sent to one click listener. The constructors only store texts and flags, and onCreate builds
 * the view from them. So setClickListener must be called before the dialog is first created for
 * its listener to be attached. By default every click dismisses the dialog.
 */
package com.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.rd.llbldouz.R;

public final class MessageDialog extends Dialog {

	private String title = "";
	
	private String content = "";
	
	private String okText = "确定";
	
	private boolean showCancel = false;
	
	private boolean showCoupon = false;
	
	private Button okButton;
	
	private Button cancelButton;
	
	private Button couponButton;

	private TextView titleView;

	private TextView contentView;
	
	/**
	 * 
	 * @param context 上下文
	 * @param okText 确定按钮文本
	 * @param style 样式
	 * @param title 标题
	 * @param content 内容
	 */
	public MessageDialog(Context context,String okText,int style,String title,String content){
		super(context, R.style.dialog);
		this.title = title;
		this.content = content;
		this.okText = okText;
	}
	
	/**
	 * Keeps the default OK text 确定 and leaves showCancel false.
	 */
	public MessageDialog(Context context,int style,String title,String content){
		super(context, R.style.dialog);
		this.title = title;
		this.content = content;
	}
	
	/**
	 * A message under the title "提示".
	 */
	public MessageDialog(Context context,String content){
		this(context, R.style.dialog, "提示", content);
	}
	
	/**
	 * With showCancel true, onCreate makes the cancel button visible; otherwise the button keeps
	 * the visibility set in the layout.
	 */
	public MessageDialog(Context context,String okText,int style,String title,String content,boolean showCancel){
		super(context, R.style.dialog);
		this.title = title;
		this.content = content;
		this.okText = okText;
		this.showCancel = showCancel;
	}
	
	/** 事件监听器 */
	private View.OnClickListener clickListener = new MessageDialogListener(this);
	
	/**
	 * Leaves title and content empty, so onCreate sets no text and the layout's own texts show.
	 */
	public MessageDialog(Context context,int style){
		super(context, R.style.dialog);
	}
	
	/**
	 * Replaces the default dismissing listener; the new one decides whether a click closes the
	 * dialog.
	 */
	public final void setClickListener(View.OnClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.dialog_msg);
		titleView = (TextView)findViewById(R.id.msg_title);
		contentView = (TextView)findViewById(R.id.msg_content);
		
		// Texts are set only when both title and content are non-empty; content is parsed as HTML.
		if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)){
			titleView.setText(title);
			contentView.setText(Html.fromHtml(content));
		}
		ViewGroup.LayoutParams params = getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		params.height = ViewGroup.LayoutParams.FILL_PARENT;
		getWindow().setAttributes((WindowManager.LayoutParams) params);
		okButton = (Button)findViewById(R.id.ok);
		cancelButton = (Button)findViewById(R.id.cancle);
		couponButton = (Button)findViewById(R.id.yhq);
		okButton.setText(okText);
		// The cancel button is only ever made visible here, never hidden.
		if(showCancel){
			cancelButton.setVisibility(View.VISIBLE);
		}
		// All three buttons share one listener, which must tell them apart by view id if it needs
		// to.
		okButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		couponButton.setOnClickListener(clickListener);
	}

}
