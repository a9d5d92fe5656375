/*
 * Background request behind CodeWithTypeDialog's OK button. onPreExecute reads the code and shows
 * a progress dialog. doInBackground checks for an empty code, then for a network, and only then
 * calls confirmOrder. onPostExecute closes both dialogs and picks one of three result dialogs. The
 * listeners given to those dialogs use this task only for its context.
 */
package com.erp.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.OrderFlowApi;
import com.erp.util.NetworkUtils;
import com.rd.llbldouz.R;

final class CouponRequestTask extends AsyncTask<Object,Object,Object>{
	
	/**
	 * Package-visible so the result-dialog listeners can start activities and send broadcasts with
	 * it.
	 */
	Context context;

	private CodeWithTypeDialog dialog;

	private String code;
	public CouponRequestTask(CodeWithTypeDialog dialog,Context context){
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... arg0) {
		// The network state is read even when the code is empty, but the empty-code message takes
		// precedence.
		boolean networkState = NetworkUtils.isNetworkAvailable(context);
		
		String message = "";
		if(TextUtils.isEmpty(code)){
			message = "验证码不能为空！";
		}else if(!networkState){
			message = "当前没有网络！";
		}else{
			OrderFlowApi orderFlowApi = new OrderFlowApi();
			System.out.println("codes:"+dialog.codeValue);
			message = orderFlowApi.confirmOrder(dialog.codeKey,code,dialog.codeValue,dialog.orderType);
		}
		return message;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		String message = (String)result;
		// 取消进度对话框
		super.onPostExecute(message);
		dialog.progressDialog.dismiss();
		  // The progress dialog is closed on every result. On a null result no result dialog
		  // appears and the code dialog stays open; otherwise the code dialog is closed first.
		  if(message != null){
			   dialog.dismiss();
			  // A success message sends two broadcasts: com.erp.minebroadcast, and
			  // com.erp.broadcast with the extra state "1".
			  if(message.contains("成功")){
				Intent intent = new Intent();
				intent.setAction("com.erp.minebroadcast");
				context.sendBroadcast(intent);
				Intent intent1 = new Intent();
				intent1.setAction("com.erp.broadcast");
				intent1.putExtra("state", "1");
				context.sendBroadcast(intent1);
			  }
			  /**优惠券订单*/
			  if(dialog.codeValue.equals("300509023817,300509023818,300509023819") && (message.contains("成功") || message.contains("已经开通"))){
				  // Chosen only when codeValue equals the listed string exactly and the message
				  // contains 成功 or 已经开通. Otherwise, a message containing 仅能订购一次 gets the second
				  // dialog, and anything else is shown as it is.
				  MessageDialog resultDialog = new  MessageDialog(context,"进入我的优惠券",R.style.dialog,"提示","您已成功领取优惠券！");
				  resultDialog.setClickListener(new CouponSuccessListener(this,resultDialog));
				  resultDialog.show();
			  }else if(message.contains("仅能订购一次")){
				  MessageDialog resultDialog = new  MessageDialog(context,"进入我的优惠券",R.style.dialog,"提示","您已经领取过优惠券，请到客户端我的便利店-我的优惠券点击使用。");
				  resultDialog.setClickListener(new CouponOrderListener(this,resultDialog));
				  resultDialog.show();
			  }else{
				  // The message itself becomes the dialog content, and the default OK text is
				  // kept.
				  MessageDialog resultDialog = new  MessageDialog(context,R.style.dialog,"提示",message);
				  resultDialog.setClickListener(new CouponMessageListener(this,resultDialog,message));
				  resultDialog.show();
			  }
		  }
		  
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The input is read here, on the main thread, before the background work starts.
		code = dialog.codeInput.getText().toString();
		dialog.progressDialog = new ProgressDialog(context);
		dialog.progressDialog.setMessage("正在请求中...");
		dialog.progressDialog.show();
	}
}
