/*
 * Claims the free data for the user behind MineFreeFlowActivity off the UI thread, and writes the
 * IMSI and user id into that activity's fields along the way. onPreExecute shows a progress dialog
 * that is stored on the activity. doInBackground returns either a fixed Chinese error message or
 * the AccountApi reply. onPostExecute dismisses the dialog, sets the claim button from that text
 * and shows the text as a message.
 */
package com.erp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.erp.api.AccountApi;
import com.erp.util.NetworkUtils;
import com.erp.util.PhoneInfo;
import com.erp.util.UiHelper;
import com.rd.llbldouz.R;

final class FreeFlowClaimTask extends AsyncTask {
	private Context context;
	private MineFreeFlowActivity activity;
	public FreeFlowClaimTask(MineFreeFlowActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			return "当前没有网络！";
		}
		
		activity.imsi = PhoneInfo.getImsi(context);
		activity.userId = activity.sessionHelper.getSavedPhone();

		String result;
		// A saved phone with the fcs prefix skips the IMSI match and the login check; replace
		// removes every fcs in the string, not only the leading one.
		if (activity.userId.startsWith("fcs")) {
			activity.userId = activity.userId.replace("fcs", "");
			result = new AccountApi().claimFreeFlow(activity.userId, activity.imsi);
		} else {
			// When the device IMSI equals the bound IMSI, the user id is re-read from the session
			// before it is validated; another SIM has none.
			if (activity.imsi.equals(activity.sessionHelper.getImsi())) {
				activity.userId = activity.sessionHelper.getSavedPhone();
			} else {
				activity.userId = "";
			}
			
			if (TextUtils.isEmpty(activity.userId) || activity.userId.equalsIgnoreCase("error") || activity.userId.equals("-2")) {
				return "您当前没有登录，请先登录再签到！";
			}
			
			result = new AccountApi().claimFreeFlow(activity.userId, activity.imsi);
		}
		return result;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The dialog was created in onPreExecute, which runs before this method.
		activity.progressDialog.dismiss();
		String resultString = (String) result;
		System.out.println(resultString);
		activity.container.setVisibility(View.VISIBLE);
		// Returned text containing 成功 disables the button. No network, not logged in, or any other
		// reply makes it clickable again.
		if (resultString.contains("成功")) {
			// 已签到
			activity.claimButton.setBackgroundResource(R.drawable.btn_unclick);
			activity.claimButton.setFocusable(false);
			activity.claimButton.setClickable(false);
		} else {
			activity.claimButton.setBackgroundResource(R.drawable.button_yellow_bg);
			activity.claimButton.setFocusable(true);
			activity.claimButton.setClickable(true);						
		}
		UiHelper.showMessage(context, resultString);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setMessage("正在领取中...");
		activity.progressDialog.show();
	}
}
