/*
 * Background request behind CodeDialog's OK button. onPreExecute reads the code and shows a
 * progress dialog. doInBackground sends the cancel request unless the code is empty. onPostExecute
 * closes the progress dialog and shows the returned message. When the message contains 成功, it also
 * broadcasts com.erp.orderTrack with the order id and closes the code dialog.
 */
package com.erp.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.OrderFlowApi;
import com.erp.util.UiHelper;

final class CodeVerifyTask extends AsyncTask<Object,Object,Object>{
	
	private Context context;

	private CodeDialog dialog;
	
	private String code;
	
	public CodeVerifyTask(CodeDialog dialog,Context context){
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... arg0) {
		String message  = "";
		// An empty code gets a local message, and no request is sent.
		if(TextUtils.isEmpty(code)){
			message = "验证码不能为空！";
		}else{
			OrderFlowApi orderFlowApi = new OrderFlowApi();
			message = orderFlowApi.cancelOrder(dialog.codeKey, code,dialog.codeValue);
			System.out.println("LscCancleBoxDialog:"+message);
		}
		return message;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		String message = (String) result;
		super.onPostExecute(message);
		dialog.progressDialog.dismiss();
		// A null result shows nothing, and the code dialog stays open.
		if (message != null) {
			if (message.contains("成功")) {
				Intent intent = new Intent();
				intent.setAction("com.erp.orderTrack");
				intent.putExtra("id",dialog.orderId);
				context.sendBroadcast(intent);
				dialog.dismiss();
			}
			UiHelper.showMessage(context, message);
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
