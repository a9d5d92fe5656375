/*
 * Performs the daily sign-in for points on behalf of MoreActivity. onPreExecute shows the
 * activity's progressDialog, and doInBackground resolves the phone number and calls
 * AccountApi.signIn. onPostExecute dismisses the dialog and always shows the returned text in a
 * MessageDialog, whether that text is a server reply or a local notice such as the offline or
 * not-logged-in message.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.erp.api.AccountApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.view.MessageDialog;
import com.rd.llbldouz.R;

/**
 * 签到送积分
 */
final class MoreSignInTask extends AsyncTask{
	private MoreActivity moreActivity;
	private Context context;
	
	public MoreSignInTask(MoreActivity moreActivity, Context context) {
		this.moreActivity = moreActivity;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		String output = null;
		
		if(!NetworkUtils.isNetworkAvailable(context)){
			output= "当前没有网络！";
		}else {
			moreActivity.imsi = PhoneInfo.getImsi(context);
			
			moreActivity.phone = moreActivity.sessionHelper.getAccountNumber();
			if (moreActivity.phone.startsWith("fcs")) {
				moreActivity.phone = moreActivity.phone.replace("fcs", "");
				AccountApi accountApi = new AccountApi();
				output =  accountApi.signIn(moreActivity.phone);
			} else {
				// Without the "fcs" prefix, the stored number counts only if the SIM's IMSI still
				// matches the session's. A mismatch blanks it, so the login check below fails.
				if(moreActivity.imsi.equals(moreActivity.sessionHelper.getImsi())){
					moreActivity.phone = moreActivity.sessionHelper.getAccountNumber();
				} else {
					moreActivity.phone = "";
				}
				if(TextUtils.isEmpty(moreActivity.phone) || moreActivity.phone.equalsIgnoreCase("error") || moreActivity.phone.equals("-2")) {
					output =  "您当前没有登录，请先登录再签到！";
				}else {
					AccountApi accountApi = new AccountApi();
					output =  accountApi.signIn(moreActivity.phone);
				}
			}
		}
		
		return output;
	}
	
	@Override
	protected final void onPostExecute(Object object) {
		String result = (String)object;
		super.onPostExecute(result);
		moreActivity.progressDialog.dismiss();
		// Success is judged only by the reply containing "成功". In that case a "com.erp.broadcast"
		// with state "1" is sent before the dialog appears.
		if(result.contains("成功")) {
			// 记录今天已签到，首页刷新时不再签到
			moreActivity.sessionHelper.checkDailySignIn();
			Intent intent = new Intent();
			intent.setAction("com.erp.broadcast");
			intent.putExtra("state", "1");
			context.sendBroadcast(intent);
		}
		MessageDialog dialog = new MessageDialog(context, R.style.dialog, "签到拿积分", result);
		dialog.show();
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		moreActivity.progressDialog = new ProgressDialog(context);
		moreActivity.progressDialog.setMessage("正在请求中...");
		moreActivity.progressDialog.show();
	}
	
}
